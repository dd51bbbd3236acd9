/*
 * Requests page PageNum of results for a given typeid and uid.
 */
package sg.drarenex.sz.Presenter;

public interface MyGuanzhuPersenter {
	void getGuanzhu(String typeid, String uid, int PageNum);
}
