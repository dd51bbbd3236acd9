/*
 * Model callback carrying an Xmjb result, or an error through onError.
 */
package sg.drarenex.sz.Presenter.lintener;

import sg.drarenex.sz.bean.Xmjb;

public interface OnXmjbLintener {
    void onSuccess(Xmjb xmjb);

    void onError();
}
