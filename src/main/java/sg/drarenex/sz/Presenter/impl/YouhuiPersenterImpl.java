/*
 * Calls showLoading, then requests a page of Youhui from YouhuiModelImpl with itself as the
 * OnYouhuiLintener. A success sets the data on the view before hiding loading. An error only calls
 * showError, so the view must close its own loading state there.
 */
package sg.drarenex.sz.Presenter.impl;

import sg.drarenex.sz.Iview.IYouhuiView;
import sg.drarenex.sz.Presenter.YouhuiPersenter;
import sg.drarenex.sz.Presenter.lintener.OnYouhuiLintener;
import sg.drarenex.sz.bean.Youhui;
import sg.drarenex.sz.model.YouhuiModel;
import sg.drarenex.sz.model.impl.YouhuiModelImpl;

public class YouhuiPersenterImpl implements YouhuiPersenter, OnYouhuiLintener {
	private IYouhuiView iView;
	private YouhuiModel model;

	public YouhuiPersenterImpl(IYouhuiView view) {
		this.iView = view;
		model = new YouhuiModelImpl();
	}

	@Override
	public void getYouhui(String typeid, String flag, int PageNum) {
		iView.showLoading();
		model.getYouhui(this, typeid, flag, PageNum);
	}

	@Override
	public void onSuccess(Youhui youhui) {
		iView.setYouhui(youhui);
		iView.hideLoading();
	}

	@Override
	public void onError() {
		iView.showError();
	}
}
