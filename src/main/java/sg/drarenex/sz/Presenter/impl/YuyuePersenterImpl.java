/*
 * Submits the eight given fields through YuyueModelImpl after showing the view's loading state;
 * this presenter is also the callback. onSuccess passes the YuyueBean answer to the view and then
 * hides loading. onError calls showError and nothing else, so ending the loading display falls to
 * the view.
 */
package sg.drarenex.sz.Presenter.impl;

import sg.drarenex.sz.Iview.IYuyueView;
import sg.drarenex.sz.Presenter.YuyuePersenter;
import sg.drarenex.sz.Presenter.lintener.OnYuyueLintener;
import sg.drarenex.sz.bean.YuyueBean;
import sg.drarenex.sz.model.YuyueModel;
import sg.drarenex.sz.model.impl.YuyueModelImpl;

public class YuyuePersenterImpl implements YuyuePersenter, OnYuyueLintener {
	private IYuyueView iView;
	private YuyueModel model;

	public YuyuePersenterImpl(IYuyueView view) {
		this.iView = view;
		model = new YuyueModelImpl();
	}

	@Override
	public void getYuyue(String name, String tel, String zjid, String yydate, String zjname, String yy_shiduan, String mid, String keshi) {
		iView.showLoading();
		model.getYuyue(this, name, tel, zjid, yydate, zjname, yy_shiduan, mid, keshi);
	}

	@Override
	public void onSuccess(YuyueBean yuyueBean) {
		iView.setYuyue(yuyueBean);
		iView.hideLoading();
	}

	@Override
	public void onError() {
		iView.showError();
	}
}
