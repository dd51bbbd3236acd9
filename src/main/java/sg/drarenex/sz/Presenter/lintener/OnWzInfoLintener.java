/*
 * Delivers a Wenzhang result to the caller, or an error through onError.
 */
package sg.drarenex.sz.Presenter.lintener;

import sg.drarenex.sz.bean.Wenzhang;

public interface OnWzInfoLintener {
    void onSuccess(Wenzhang wenzhang);

    void onError();
}
