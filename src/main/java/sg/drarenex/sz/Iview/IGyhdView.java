/*
 * Screen callbacks for showing and hiding loading, showing errors, and receiving a GyhdBean.
 */
package sg.drarenex.sz.Iview;

import sg.drarenex.sz.bean.GyhdBean;

public interface IGyhdView {
	void showLoading();

	void hideLoading();

	void showError();

	void setGyhd(GyhdBean gyhdBean);
}
