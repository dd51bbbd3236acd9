/*
 * Runs keyword searches and hot-list fetches through one SearchModelImpl that it creates, and
 * sends the replies to an ISearchView. A search reply comes back on onSuccess, a getHot reply on
 * onHotSuccess, and failures of either on onError.
 */
package sg.drarenex.sz.Presenter.impl;

import sg.drarenex.sz.Iview.ISearchView;
import sg.drarenex.sz.Presenter.SearchPersenter;
import sg.drarenex.sz.Presenter.lintener.OnSearchLintener;
import sg.drarenex.sz.bean.Keshi;
import sg.drarenex.sz.bean.SerachBean;
import sg.drarenex.sz.model.SearchModel;
import sg.drarenex.sz.model.impl.SearchModelImpl;

public class SearchPersenterImpl implements SearchPersenter, OnSearchLintener {
	private ISearchView iView;
	private SearchModel model;

	public SearchPersenterImpl(ISearchView view) {
		this.iView = view;
		model = new SearchModelImpl();
	}

	@Override
	public void getSearch(String Keyword) {
		iView.showLoading();
		model.getSearch(this, Keyword);
	}

	@Override
	public void getHot() {
		// Neither getHot nor onHotSuccess touches the loading state, so the indicator only changes
		// for keyword searches.
		model.getHot(this);
	}

	@Override
	public void onSuccess(SerachBean serachBean) {
		iView.setSearch(serachBean);
		iView.hideLoading();
	}
	@Override
	public void onHotSuccess(Keshi ks) {
		iView.setHot(ks);
	}
	@Override
	public void onError() {
		iView.showError();
	}
}
