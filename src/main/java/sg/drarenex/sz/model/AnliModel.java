/*
 * Contract for loading one page of Anli data for a ksid.
 */
package sg.drarenex.sz.model;

import sg.drarenex.sz.Presenter.lintener.OnAnliLintener;

public interface AnliModel {
    void getAnli(OnAnliLintener lintener, String ksid,int page);
}
