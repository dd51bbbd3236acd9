/*
 * Contract for loading one page of Zhuanjia data for a ksid and uid.
 */
package sg.drarenex.sz.model;

import sg.drarenex.sz.Presenter.lintener.OnZhuanjiaLintener;

public interface ZhuanjiaModel {
    void getZhuanjia(OnZhuanjiaLintener lintener, String ksid, String uid, int page);
}
