/*
 * Contract for loading one page of Tszl data, keyed only by page.
 */
package sg.drarenex.sz.model;

import sg.drarenex.sz.Presenter.lintener.OnTszlLintener;

public interface TszlModel {
    void getTszl(OnTszlLintener lintener, int page);
}
