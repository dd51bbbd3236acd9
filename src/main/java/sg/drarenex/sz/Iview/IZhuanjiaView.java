/*
 * Screen callbacks for showing and hiding loading, showing errors, and receiving a Zhuanjia.
 */
package sg.drarenex.sz.Iview;

import sg.drarenex.sz.bean.Zhuanjia;

public interface IZhuanjiaView {
	void showLoading();

	void hideLoading();

	void showError();

	void setZhuanjia(Zhuanjia zhuanjia);
}
