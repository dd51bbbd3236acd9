/*
 * Wires an IAnliView to an AnliModelImpl that it creates. getAnli shows the loading state and
 * passes this presenter to the model as its listener, and the model replies through onSuccess or
 * onError.
 */
package sg.drarenex.sz.Presenter.impl;

import sg.drarenex.sz.Iview.IAnliView;
import sg.drarenex.sz.Presenter.AnliPersenter;
import sg.drarenex.sz.Presenter.lintener.OnAnliLintener;
import sg.drarenex.sz.bean.News;
import sg.drarenex.sz.model.AnliModel;
import sg.drarenex.sz.model.impl.AnliModelImpl;

public class AnliPersenterImpl implements AnliPersenter, OnAnliLintener {
	private IAnliView iView;
	private AnliModel model;

	public AnliPersenterImpl(IAnliView view) {
		this.iView = view;
		// Each presenter builds and keeps its own model instance.
		model = new AnliModelImpl();
	}

	@Override
	public void getAnli(String typeid, int PageNum) {
		iView.showLoading();
		model.getAnli(this, typeid, PageNum);
	}

	@Override
	public void onSuccess(News anli) {
		iView.setAnli(anli);
		// The data is set before loading is hidden.
		iView.hideLoading();
	}

	@Override
	public void onError() {
		iView.showError();
	}
}
