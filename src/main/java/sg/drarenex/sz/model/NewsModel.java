/*
 * Contract for paged news loading plus a separate unpaged image fetch, sharing one listener.
 */
package sg.drarenex.sz.model;

import sg.drarenex.sz.Presenter.lintener.OnNewsLintener;

public interface NewsModel {
    void getNews(OnNewsLintener lintener, String ksid, int page);

    void getNews_Images(OnNewsLintener lintener, String ksid);
}
