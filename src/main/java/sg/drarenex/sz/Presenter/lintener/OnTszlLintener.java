/*
 * Model callback that returns a TszlBean, or reports an error through onError.
 */
package sg.drarenex.sz.Presenter.lintener;

import sg.drarenex.sz.bean.TszlBean;

public interface OnTszlLintener {
    void onSuccess(TszlBean tszlbean);

    void onError();
}
