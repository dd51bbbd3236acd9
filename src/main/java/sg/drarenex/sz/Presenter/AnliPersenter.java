/*
 * Requests page PageNum of items for a typeid; the implementation reports back through its view.
 */
package sg.drarenex.sz.Presenter;

public interface AnliPersenter {
	void getAnli(String typeid, int PageNum);
}
