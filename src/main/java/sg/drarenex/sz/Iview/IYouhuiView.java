/*
 * Screen callbacks for showing and hiding loading, showing errors, and receiving a Youhui.
 */
package sg.drarenex.sz.Iview;

import sg.drarenex.sz.bean.Youhui;

public interface IYouhuiView {
	void showLoading();

	void hideLoading();

	void showError();

	void setYouhui(Youhui youhui);
}
