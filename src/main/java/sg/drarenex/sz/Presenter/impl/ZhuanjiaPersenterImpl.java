/*
 * Shows loading and asks ZhuanjiaModelImpl for a page of Zhuanjia by typeid and uid, receiving the
 * answer itself as OnZhuanjiaLintener. A result goes to the view, then loading is hidden. A
 * failure calls only showError, which must dismiss any loading indicator itself.
 */
package sg.drarenex.sz.Presenter.impl;

import sg.drarenex.sz.Iview.IZhuanjiaView;
import sg.drarenex.sz.Presenter.ZhuanjiaPersenter;
import sg.drarenex.sz.Presenter.lintener.OnZhuanjiaLintener;
import sg.drarenex.sz.bean.Zhuanjia;
import sg.drarenex.sz.model.ZhuanjiaModel;
import sg.drarenex.sz.model.impl.ZhuanjiaModelImpl;

public class ZhuanjiaPersenterImpl implements ZhuanjiaPersenter, OnZhuanjiaLintener {
	private IZhuanjiaView iView;
	private ZhuanjiaModel model;

	public ZhuanjiaPersenterImpl(IZhuanjiaView view) {
		this.iView = view;
		model = new ZhuanjiaModelImpl();
	}

	@Override
	public void getZhuanjia(String typeid, String uid, int PageNum) {
		iView.showLoading();
		model.getZhuanjia(this, typeid, uid, PageNum);
	}

	@Override
	public void onSuccess(Zhuanjia zhuanjia) {
		iView.setZhuanjia(zhuanjia);
		iView.hideLoading();
	}

	@Override
	public void onError() {
		iView.showError();
	}
}
