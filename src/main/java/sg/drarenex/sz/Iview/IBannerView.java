/*
 * Screen callbacks for showing and hiding loading, showing errors, and receiving a Banner.
 */
package sg.drarenex.sz.Iview;

import sg.drarenex.sz.bean.Banner;

public interface IBannerView {
	void showLoading();

	void hideLoading();

	void showError();

	void setBanner(Banner banner);
}
