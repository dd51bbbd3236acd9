/*
 * Screen callbacks for loading and error states, plus three setters, one each for Zhuanjia,
 * News_Gz and Xmjb_Gz results.
 */
package sg.drarenex.sz.Iview;

import sg.drarenex.sz.bean.News_Gz;
import sg.drarenex.sz.bean.Xmjb_Gz;
import sg.drarenex.sz.bean.Zhuanjia;

public interface IMyGuanzhuView {
	void showLoading();

	void hideLoading();

	void showError();

	void setzj(Zhuanjia zhuanjia);
	void setwz(News_Gz news);
	void setxm(Xmjb_Gz xmjb);
}
