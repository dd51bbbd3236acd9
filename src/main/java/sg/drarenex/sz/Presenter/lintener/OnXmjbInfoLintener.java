/*
 * Callback that hands back an XmzdBean on success, or calls onError.
 */
package sg.drarenex.sz.Presenter.lintener;

import sg.drarenex.sz.bean.XmzdBean;

public interface OnXmjbInfoLintener {
    void onSuccess(XmzdBean xmzdbean);

    void onError();
}
