/*
 * Screen callbacks for showing and hiding loading, showing errors, and receiving a XmzdBean.
 */
package sg.drarenex.sz.Iview;

import sg.drarenex.sz.bean.XmzdBean;

public interface IXmjbInfoView {
	void showLoading();

	void hideLoading();

	void showError();

	void setXmjbInfo(XmzdBean xmzdBean);
}
