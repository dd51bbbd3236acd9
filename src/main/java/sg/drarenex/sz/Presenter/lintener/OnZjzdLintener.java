/*
 * Delivers a ZjzdBean result, or reports an error through onError.
 */
package sg.drarenex.sz.Presenter.lintener;

import sg.drarenex.sz.bean.ZjzdBean;

public interface OnZjzdLintener {
    void onSuccess(ZjzdBean zjzdbean);

    void onError();
}
