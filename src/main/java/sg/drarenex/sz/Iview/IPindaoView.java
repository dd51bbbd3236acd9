/*
 * Screen callbacks for showing and hiding loading, showing errors, and receiving a Pindao.
 */
package sg.drarenex.sz.Iview;

import sg.drarenex.sz.bean.Pindao;

public interface IPindaoView {
	void showLoading();

	void hideLoading();

	void showError();

	void setPindao(Pindao pd);
}
