/*
 * Fetches one page for a typeid and uid through a MyGuanzhuModelImpl that it creates and sends the
 * reply to an IMyGuanzhuView. The model answers through one of three success callbacks; each
 * passes its own bean type to the matching setter and then hides loading. Failures go to
 * showError.
 */
package sg.drarenex.sz.Presenter.impl;

import sg.drarenex.sz.Iview.IMyGuanzhuView;
import sg.drarenex.sz.Presenter.MyGuanzhuPersenter;
import sg.drarenex.sz.Presenter.lintener.OnMyGuanzhuLintener;
import sg.drarenex.sz.bean.News_Gz;
import sg.drarenex.sz.bean.Xmjb_Gz;
import sg.drarenex.sz.bean.Zhuanjia;
import sg.drarenex.sz.model.MyGuanzhuModel;
import sg.drarenex.sz.model.impl.MyGuanzhuModelImpl;

public class MyGuanzhuPersenterImpl implements MyGuanzhuPersenter,
		OnMyGuanzhuLintener {
	private IMyGuanzhuView iView;
	private MyGuanzhuModel model;

	public MyGuanzhuPersenterImpl(IMyGuanzhuView view) {
		this.iView = view;
		model = new MyGuanzhuModelImpl();
	}

	@Override
	public void getGuanzhu(String typeid, String uid, int PageNum) {
		iView.showLoading();
		model.getGuanzhu(this, typeid, uid, PageNum);
	}

	/**
	 * Any of the three success callbacks ends the loading state.
	 */
	@Override
	public void onSuccess_zj(Zhuanjia zhuanjia) {
		iView.setzj(zhuanjia);
		iView.hideLoading();
	}

	@Override
	public void onSuccess_wz(News_Gz news) {
		iView.setwz(news);
		iView.hideLoading();
	}

	@Override
	public void onSuccess_xm(Xmjb_Gz xmjb) {
		iView.setxm(xmjb);
		iView.hideLoading();
	}

	@Override
	public void onError() {
		iView.showError();
	}
}
