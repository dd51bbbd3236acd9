/*
 * Requests a page by PageNum only, with no type filter.
 */
package sg.drarenex.sz.Presenter;

public interface TszlPersenter {
	void getTszl(int PageNum);
}
