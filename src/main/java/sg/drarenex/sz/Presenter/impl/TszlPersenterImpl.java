/*
 * Wires an ITszlView to a TszlModelImpl that it creates. getTszl shows loading and asks the model
 * for page PageNum with this presenter as listener, and the model answers on onSuccess or onError.
 */
package sg.drarenex.sz.Presenter.impl;

import sg.drarenex.sz.Iview.ITszlView;
import sg.drarenex.sz.Presenter.TszlPersenter;
import sg.drarenex.sz.Presenter.lintener.OnTszlLintener;
import sg.drarenex.sz.bean.TszlBean;
import sg.drarenex.sz.model.TszlModel;
import sg.drarenex.sz.model.impl.TszlModelImpl;

public class TszlPersenterImpl implements TszlPersenter, OnTszlLintener {
	private ITszlView iView;
	private TszlModel model;

	public TszlPersenterImpl(ITszlView view) {
		this.iView = view;
		model = new TszlModelImpl();
	}

	@Override
	public void getTszl(int PageNum) {
		iView.showLoading();
		model.getTszl(this, PageNum);
	}

	@Override
	public void onSuccess(TszlBean tszlBean) {
		iView.setTszl(tszlBean);
		// Hidden only after setTszl has received the page.
		iView.hideLoading();
	}

	@Override
	public void onError() {
		iView.showError();
	}
}
