/*
 * Screen callbacks for loading and error states, plus separate setters for yes and no results.
 */
package sg.drarenex.sz.Iview;

import sg.drarenex.sz.bean.YuyueBean;

public interface IGuanZhuView {
	void showLoading();

	void hideLoading();

	void showError();

	void setGuanZhu_yes(YuyueBean yy);
	void setGuanZhu_no(YuyueBean yy);
}
