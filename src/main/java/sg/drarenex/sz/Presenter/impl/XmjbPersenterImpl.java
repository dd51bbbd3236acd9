/*
 * Shows the view's loading state, then asks XmjbModelImpl for a page of Xmjb and passes itself as
 * the callback. onSuccess hands the result to the view and then hides loading. onError calls only
 * showError, so closing any loading indicator is left to the view.
 */
package sg.drarenex.sz.Presenter.impl;

import sg.drarenex.sz.Iview.IXmjbView;
import sg.drarenex.sz.Presenter.XmjbPersenter;
import sg.drarenex.sz.Presenter.lintener.OnXmjbLintener;
import sg.drarenex.sz.bean.Xmjb;
import sg.drarenex.sz.model.XmjbModel;
import sg.drarenex.sz.model.impl.XmjbModelImpl;

public class XmjbPersenterImpl implements XmjbPersenter, OnXmjbLintener {
	private IXmjbView iView;
	private XmjbModel model;

	public XmjbPersenterImpl(IXmjbView view) {
		this.iView = view;
		model = new XmjbModelImpl();
	}

	@Override
	public void getXmjb(String typeid, String flag, int PageNum) {
		iView.showLoading();
		model.getXmjb(this, typeid, flag, PageNum);
	}

	@Override
	public void onSuccess(Xmjb xmjb) {
		iView.setXmjb(xmjb);
		iView.hideLoading();
	}

	@Override
	public void onError() {
		iView.showError();
	}
}
