/*
 * Screen callbacks for loading and errors, plus setters for SerachBean results and a Keshi from
 * setHot.
 */
package sg.drarenex.sz.Iview;

import sg.drarenex.sz.bean.Keshi;
import sg.drarenex.sz.bean.SerachBean;

public interface ISearchView {
	void showLoading();

	void hideLoading();

	void showError();

	void setSearch(SerachBean serachBean);
	void setHot(Keshi ks);
}
