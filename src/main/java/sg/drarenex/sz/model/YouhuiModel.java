/*
 * Contract for loading one page of Youhui data filtered by ks and flag.
 */
package sg.drarenex.sz.model;

import sg.drarenex.sz.Presenter.lintener.OnYouhuiLintener;

public interface YouhuiModel {
    void getYouhui(OnYouhuiLintener lintener, String ks,String flag, int page);
}
