/*
 * Screen callbacks for showing and hiding loading, showing errors, and receiving a ZjzdBean.
 */
package sg.drarenex.sz.Iview;

import sg.drarenex.sz.bean.ZjzdBean;

public interface IZjzdView {
	void showLoading();

	void hideLoading();

	void showError();

	void setZjInfo(ZjzdBean zjzdBean);
}
