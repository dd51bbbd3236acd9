package sg.drarenex.sz.Presenter.impl;

import sg.drarenex.sz.Iview.INewsView;
import sg.drarenex.sz.Presenter.NewsPersenter;
import sg.drarenex.sz.Presenter.lintener.OnNewsLintener;
import sg.drarenex.sz.bean.News;
import sg.drarenex.sz.model.NewsModel;
import sg.drarenex.sz.model.impl.NewsModelImpl;

public class NewsPersenterImpl implements NewsPersenter, OnNewsLintener {
	private INewsView iNewsViewView;
	private NewsModel newsModel;

	/**
	 * Builds its own model; both news requests report to this view.
	 */
	public NewsPersenterImpl(INewsView newsView) {
		this.iNewsViewView = newsView;
		newsModel = new NewsModelImpl();
	}

	@Override
	public void getNews(String typeid, int PageNum) {
		// Both requests show the same indicator; either success path hides it.
		iNewsViewView.showLoading();
		newsModel.getNews(this, typeid, PageNum);
	}

	@Override
	public void getNews_Images(String typeid) {
		iNewsViewView.showLoading();
		newsModel.getNews_Images(this, typeid);
	}

	@Override
	public void onSuccess(News news) {
		iNewsViewView.setNews(news);
		iNewsViewView.hideLoading();
	}

	@Override
	public void onSuccess_img(News news) {
		// Image results use their own setter but the same hideLoading step.
		iNewsViewView.setNews_Images(news);
		iNewsViewView.hideLoading();
	}

	@Override
	public void onError() {
		// A single error path for both requests; hideLoading is not called.
		iNewsViewView.showError();
	}
}
