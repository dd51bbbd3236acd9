/*
 * Drives an IGuanZhuView through a GuanZhuModelImpl that it creates. The yes and no requests both
 * show loading and pass typeid, uid and id to the matching model call. Each request has its own
 * success callback, which feeds the matching view setter, while both share a single onError.
 */
package sg.drarenex.sz.Presenter.impl;

import sg.drarenex.sz.Iview.IGuanZhuView;
import sg.drarenex.sz.Presenter.GuanZhuPersenter;
import sg.drarenex.sz.Presenter.lintener.OnGuanZhuLintener;
import sg.drarenex.sz.bean.YuyueBean;
import sg.drarenex.sz.model.GuanZhuModel;
import sg.drarenex.sz.model.impl.GuanZhuModelImpl;

public class GuanZhuPersenterImpl implements GuanZhuPersenter,
		OnGuanZhuLintener {
	private IGuanZhuView iView;
	private GuanZhuModel model;

	public GuanZhuPersenterImpl(IGuanZhuView view) {
		this.iView = view;
		model = new GuanZhuModelImpl();
	}

	@Override
	public void getGuanZhu_yes(String typeid, String uid, String id) {
		iView.showLoading();
		model.getGuanZhu_yes(this, typeid, uid, id);
	}
	@Override
	public void getGuanZhu_no(String typeid, String uid, String id) {
		iView.showLoading();
		model.getGuanZhu_no(this, typeid, uid, id);
	}

	@Override
	public void onSuccess_yes(YuyueBean yy) {
		iView.setGuanZhu_yes(yy);
		iView.hideLoading();
	}

	@Override
	public void onSuccess_no(YuyueBean yy) {
		iView.setGuanZhu_no(yy);
		iView.hideLoading();
	}
	@Override
	public void onError() {
		// Shared by both requests and takes no arguments, so the view cannot tell which one
		// failed.
		iView.showError();
	}
}
