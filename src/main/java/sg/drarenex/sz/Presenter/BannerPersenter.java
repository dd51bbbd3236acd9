/*
 * Requests page PageNum of banner data for a typeid; the implementation reports back through its
 * view.
 */
package sg.drarenex.sz.Presenter;

public interface BannerPersenter {
	void getBanner(String typeid, int PageNum);
}
