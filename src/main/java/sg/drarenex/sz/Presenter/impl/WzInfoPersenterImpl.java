/*
 * Connects an IWzInfoView to a WzInfoModelImpl that it creates. getWzInfo shows loading and passes
 * id, uid and this presenter to the model. onSuccess then sets the Wenzhang and hides loading,
 * while onError shows the error.
 */
package sg.drarenex.sz.Presenter.impl;

import sg.drarenex.sz.Iview.IWzInfoView;
import sg.drarenex.sz.Presenter.WzInfoPersenter;
import sg.drarenex.sz.Presenter.lintener.OnWzInfoLintener;
import sg.drarenex.sz.bean.Wenzhang;
import sg.drarenex.sz.model.WzInfoModel;
import sg.drarenex.sz.model.impl.WzInfoModelImpl;

/**
 * Also acts as the model's listener, which is why this instance is passed along to the model.
 */
public class WzInfoPersenterImpl implements WzInfoPersenter, OnWzInfoLintener {
	private IWzInfoView iView;
	private WzInfoModel model;

	public WzInfoPersenterImpl(IWzInfoView view) {
		this.iView = view;
		model = new WzInfoModelImpl();
	}

	@Override
	public void getWzInfo(String id, String uid) {
		iView.showLoading();
		model.getWzInfo(this, id, uid);
	}

	@Override
	public void onSuccess(Wenzhang wz) {
		iView.setWzInfo(wz);
		iView.hideLoading();
	}

	@Override
	public void onError() {
		iView.showError();
	}
}
