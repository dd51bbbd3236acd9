/*
 * Screen callbacks for showing and hiding loading, showing errors, and receiving a Wenzhang.
 */
package sg.drarenex.sz.Iview;

import sg.drarenex.sz.bean.Wenzhang;

public interface IWzInfoView {
	void showLoading();

	void hideLoading();

	void showError();

	void setWzInfo(Wenzhang wz);
}
