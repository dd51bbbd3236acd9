/*
 * Callback through which a model returns a News result or reports an error.
 */
package sg.drarenex.sz.Presenter.lintener;

import sg.drarenex.sz.bean.News;

public interface OnAnliLintener {
    void onSuccess(News news);

    void onError();
}
