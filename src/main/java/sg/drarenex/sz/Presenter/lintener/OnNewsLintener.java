/*
 * Two success paths, onSuccess and onSuccess_img, each carrying News, plus one error callback.
 */
package sg.drarenex.sz.Presenter.lintener;

import sg.drarenex.sz.bean.News;

public interface OnNewsLintener {
    void onSuccess(News news);

    void onSuccess_img(News news);

    void onError();
}
