/*
 * Model callback that carries either a Pindao result or an error.
 */
package sg.drarenex.sz.Presenter.lintener;

import sg.drarenex.sz.bean.Pindao;

public interface OnPindaoLintener {
    void onSuccess(Pindao pindao);

    void onError();
}
