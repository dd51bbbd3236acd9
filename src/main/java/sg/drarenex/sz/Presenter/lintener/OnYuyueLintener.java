/*
 * Callback through which a model returns a YuyueBean, or reports an error.
 */
package sg.drarenex.sz.Presenter.lintener;

import sg.drarenex.sz.bean.YuyueBean;

public interface OnYuyueLintener {
    void onSuccess(YuyueBean yuyuebean);

    void onError();
}
