/*
 * Contract for getHot, which takes no input, and getSearch, which takes query text.
 */
package sg.drarenex.sz.model;

import sg.drarenex.sz.Presenter.lintener.OnSearchLintener;

public interface SearchModel {
    void getHot(OnSearchLintener lintener);

    void getSearch(OnSearchLintener lintener, String txt);
}
