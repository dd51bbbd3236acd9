/*
 * Screen callbacks for showing and hiding loading, showing errors, and receiving a YuyueBean.
 */
package sg.drarenex.sz.Iview;

import sg.drarenex.sz.bean.YuyueBean;

public interface IYuyueView {
	void showLoading();

	void hideLoading();

	void showError();

	void setYuyue(YuyueBean yuyue);

}
