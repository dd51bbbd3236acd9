/*
 * Screen callbacks for showing and hiding loading, showing errors, and receiving an Xmjb.
 */
package sg.drarenex.sz.Iview;

import sg.drarenex.sz.bean.Xmjb;

public interface IXmjbView {
	void showLoading();

	void hideLoading();

	void showError();

	void setXmjb(Xmjb xmjb);
}
