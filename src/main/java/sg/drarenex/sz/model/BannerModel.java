/*
 * Contract for loading Banner data for a ksid and page.
 */
package sg.drarenex.sz.model;

import sg.drarenex.sz.Presenter.lintener.OnBannerLintener;

public interface BannerModel {
    void getBanner(OnBannerLintener lintener, String ksid,int page);
}
