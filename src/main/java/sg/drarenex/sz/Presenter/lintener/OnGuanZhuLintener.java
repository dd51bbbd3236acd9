/*
 * Separate success callbacks for follow and unfollow answers, plus one error callback.
 */
package sg.drarenex.sz.Presenter.lintener;

import sg.drarenex.sz.bean.YuyueBean;

public interface OnGuanZhuLintener {
    void onSuccess_yes(YuyueBean yuyuebean);

    void onSuccess_no(YuyueBean yuyuebean);

    void onError();
}
