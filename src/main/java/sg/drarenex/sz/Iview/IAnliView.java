/*
 * Screen callbacks for showing and hiding loading, showing errors, and receiving fetched News.
 */
package sg.drarenex.sz.Iview;

import sg.drarenex.sz.bean.News;

public interface IAnliView {
	void showLoading();

	void hideLoading();

	void showError();

	void setAnli(News anli);
}
