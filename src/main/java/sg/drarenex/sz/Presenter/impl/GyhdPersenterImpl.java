/*
 * Links an IGyhdView to a GyhdModelImpl that it creates. getGyhd takes no arguments, shows loading
 * and lets the model report back through onSuccess, which sets the data and then hides loading, or
 * through onError.
 */
package sg.drarenex.sz.Presenter.impl;

import sg.drarenex.sz.Iview.IGyhdView;
import sg.drarenex.sz.Presenter.GyhdPersenter;
import sg.drarenex.sz.Presenter.lintener.OnGyhdLintener;
import sg.drarenex.sz.bean.GyhdBean;
import sg.drarenex.sz.model.GyhdModel;
import sg.drarenex.sz.model.impl.GyhdModelImpl;

public class GyhdPersenterImpl implements GyhdPersenter, OnGyhdLintener {
	private IGyhdView iView;
	private GyhdModel model;

	public GyhdPersenterImpl(IGyhdView view) {
		this.iView = view;
		model = new GyhdModelImpl();
	}
	@Override
	public void getGyhd() {
		iView.showLoading();
		model.getGyhd(this);
	}
	@Override
	public void onSuccess(GyhdBean gyhdBean) {
		iView.setGyhd(gyhdBean);
		iView.hideLoading();
	}
	@Override
	public void onError() {
		iView.showError();
	}

}
