/*
 * Carries a SerachBean search result, a Keshi result through onHotSuccess, or an error.
 */
package sg.drarenex.sz.Presenter.lintener;

import sg.drarenex.sz.bean.Keshi;
import sg.drarenex.sz.bean.SerachBean;

public interface OnSearchLintener {
    void onSuccess(SerachBean serachbean);

    void onHotSuccess(Keshi keshi);

    void onError();
}
