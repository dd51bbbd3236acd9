/*
 * Connects an IPindaoView to a PindaoModelImpl that it creates. getPindao shows loading and passes
 * the typeid with this presenter as listener, and the reply comes back through onSuccess or
 * onError.
 */
package sg.drarenex.sz.Presenter.impl;

import sg.drarenex.sz.Iview.IPindaoView;
import sg.drarenex.sz.Presenter.PindaoPersenter;
import sg.drarenex.sz.Presenter.lintener.OnPindaoLintener;
import sg.drarenex.sz.bean.Pindao;
import sg.drarenex.sz.model.PindaoModel;
import sg.drarenex.sz.model.impl.PindaoModelImpl;

public class PindaoPersenterImpl implements PindaoPersenter, OnPindaoLintener {
	private IPindaoView iView;
	private PindaoModel model;

	public PindaoPersenterImpl(IPindaoView view) {
		this.iView = view;
		model = new PindaoModelImpl();
	}

	@Override
	public void getPindao(String typeid) {
		iView.showLoading();
		model.getPindao(this, typeid);
	}

	@Override
	public void onSuccess(Pindao pd) {
		iView.setPindao(pd);
		// Hidden only after setPindao has received the data.
		iView.hideLoading();
	}

	@Override
	public void onError() {
		iView.showError();
	}
}
