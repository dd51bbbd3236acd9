/*
 * Model callback that hands back a Zhuanjia result, or calls onError.
 */
package sg.drarenex.sz.Presenter.lintener;

import sg.drarenex.sz.bean.Zhuanjia;

public interface OnZhuanjiaLintener {
    void onSuccess(Zhuanjia zhuanjia);

    void onError();
}
