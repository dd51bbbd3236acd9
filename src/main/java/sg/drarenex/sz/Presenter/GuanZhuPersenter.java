/*
 * Two requests, a yes and a no variant, each keyed by typeid, uid and id.
 */
package sg.drarenex.sz.Presenter;

public interface GuanZhuPersenter {
	void getGuanZhu_yes(String typeid, String uid, String id);
	void getGuanZhu_no(String typeid, String uid, String id);
}
