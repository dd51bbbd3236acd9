/*
 * Requests page PageNum of results for a given typeid and uid.
 */
package sg.drarenex.sz.Presenter;

public interface ZhuanjiaPersenter {
	void getZhuanjia(String typeid, String uid, int PageNum);
}
