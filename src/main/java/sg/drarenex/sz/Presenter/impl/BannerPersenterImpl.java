/*
 * Connects an IBannerView to a BannerModelImpl that it creates. getBanner marks the view as
 * loading and gives the model this presenter as its callback, and the model's onSuccess or onError
 * reply then updates the view.
 */
package sg.drarenex.sz.Presenter.impl;

import sg.drarenex.sz.Iview.IBannerView;
import sg.drarenex.sz.Presenter.BannerPersenter;
import sg.drarenex.sz.Presenter.lintener.OnBannerLintener;
import sg.drarenex.sz.bean.Banner;
import sg.drarenex.sz.model.BannerModel;
import sg.drarenex.sz.model.impl.BannerModelImpl;

public class BannerPersenterImpl implements BannerPersenter, OnBannerLintener{
	private IBannerView iView;
	private BannerModel model;

	public BannerPersenterImpl(IBannerView view) {
		this.iView = view;
		model = new BannerModelImpl();
	}
	@Override
	public void getBanner(String typeid, int PageNum) {
		iView.showLoading();
		model.getBanner(this, typeid, PageNum);
	}
	@Override
	public void onSuccess(Banner banner) {
		iView.setBanner(banner);
		// Hidden only after setBanner, so the new content is already in place.
		iView.hideLoading();
	}
	@Override
	public void onError() {
		iView.showError();
	}

}
