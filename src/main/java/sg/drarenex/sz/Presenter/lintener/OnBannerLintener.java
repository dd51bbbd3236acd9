/*
 * Callback through which a model hands back a Banner or signals an error.
 */
package sg.drarenex.sz.Presenter.lintener;

import sg.drarenex.sz.bean.Banner;

public interface OnBannerLintener {
    void onSuccess(Banner banner);

    void onError();
}
