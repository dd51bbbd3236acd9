/*
 * Delivers a Youhui result to the caller, or signals an error through onError.
 */
package sg.drarenex.sz.Presenter.lintener;

import sg.drarenex.sz.bean.Youhui;

public interface OnYouhuiLintener {
    void onSuccess(Youhui youhui);

    void onError();
}
