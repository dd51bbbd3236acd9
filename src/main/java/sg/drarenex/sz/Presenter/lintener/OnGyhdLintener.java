/*
 * Delivers a GyhdBean result to the caller, or an error through onError.
 */
package sg.drarenex.sz.Presenter.lintener;

import sg.drarenex.sz.bean.GyhdBean;

public interface OnGyhdLintener {
    void onSuccess(GyhdBean gyhdbean);

    void onError();
}
