/*
 * Wires an IXmjbInfoView to an XmjbInfoModelImpl that it creates. getXmjbInfo shows loading and
 * passes id, uid and this presenter to the model. The model's onSuccess hands the XmzdBean to
 * setXmjbInfo and then hides loading, while onError shows the error.
 */
package sg.drarenex.sz.Presenter.impl;

import sg.drarenex.sz.Iview.IXmjbInfoView;
import sg.drarenex.sz.Presenter.XmjbInfoPersenter;
import sg.drarenex.sz.Presenter.lintener.OnXmjbInfoLintener;
import sg.drarenex.sz.bean.XmzdBean;
import sg.drarenex.sz.model.XmjbInfoModel;
import sg.drarenex.sz.model.impl.XmjbInfoModelImpl;

/**
 * Also acts as the model's listener, which is why this instance is passed along to the model.
 */
public class XmjbInfoPersenterImpl implements XmjbInfoPersenter,
		OnXmjbInfoLintener {
	private IXmjbInfoView iView;
	private XmjbInfoModel model;

	public XmjbInfoPersenterImpl(IXmjbInfoView view) {
		this.iView = view;
		model = new XmjbInfoModelImpl();
	}

	@Override
	public void getXmjbInfo(String id, String uid) {
		iView.showLoading();
		model.getXmjbInfo(this, id, uid);
	}

	@Override
	public void onSuccess(XmzdBean xmzdBean) {
		iView.setXmjbInfo(xmzdBean);
		iView.hideLoading();
	}

	@Override
	public void onError() {
		iView.showError();
	}
}
