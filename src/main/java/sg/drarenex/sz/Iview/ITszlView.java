/*
 * Screen callbacks for showing and hiding loading, showing errors, and receiving a TszlBean.
 */
package sg.drarenex.sz.Iview;

import sg.drarenex.sz.bean.TszlBean;

public interface ITszlView {
	void showLoading();

	void hideLoading();

	void showError();
	void setTszl(TszlBean tszlBean);
}
