/*
 * A keyword search request, plus a separate getHot request that takes no arguments.
 */
package sg.drarenex.sz.Presenter;

public interface SearchPersenter {
	void getSearch(String Keyword);
	void getHot();
}
