/*
 * Screen callbacks for loading and errors, with separate setters for news and images.
 */
package sg.drarenex.sz.Iview;

import sg.drarenex.sz.bean.News;

public interface INewsView {
	void showLoading();

	void hideLoading();

	void showError();

	void setNews(News news);
	void setNews_Images(News news);
}
