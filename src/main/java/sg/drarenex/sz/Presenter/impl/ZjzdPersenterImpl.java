/*
 * Fetches a ZjzdBean for an id and uid through ZjzdModelImpl and serves as the model's callback.
 * Loading is shown first and hidden only after the data reaches the view. On error only showError
 * runs, so the view closes its loading state there.
 */
package sg.drarenex.sz.Presenter.impl;

import sg.drarenex.sz.Iview.IZjzdView;
import sg.drarenex.sz.Presenter.ZjzdPersenter;
import sg.drarenex.sz.Presenter.lintener.OnZjzdLintener;
import sg.drarenex.sz.bean.ZjzdBean;
import sg.drarenex.sz.model.ZjzdModel;
import sg.drarenex.sz.model.impl.ZjzdModelImpl;

public class ZjzdPersenterImpl implements ZjzdPersenter, OnZjzdLintener {
	private IZjzdView iView;
	private ZjzdModel model;

	public ZjzdPersenterImpl(IZjzdView view) {
		this.iView = view;
		model = new ZjzdModelImpl();
	}

	@Override
	public void getZjInfo(String id, String uid) {
		iView.showLoading();
		model.getZjInfo(this, id, uid);
	}

	@Override
	public void onSuccess(ZjzdBean zjzdBean) {
		iView.setZjInfo(zjzdBean);
		iView.hideLoading();
	}

	@Override
	public void onError() {
		iView.showError();
	}
}
