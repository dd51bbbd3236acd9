/*
 * Handles two requests through one NewsModelImpl that it creates: a paged news list by typeid and
 * an image set by typeid. Both show loading first. The model replies through onSuccess or
 * onSuccess_img, each sent to its own view setter before loading is hidden, and both requests
 * share onError.
 */
package sg.drarenex.sz.Presenter.impl;

import sg.drarenex.sz.Iview.INewsView;
import sg.drarenex.sz.Presenter.NewsPersenter;
import sg.drarenex.sz.Presenter.lintener.OnNewsLintener;
import sg.drarenex.sz.bean.News;
import sg.drarenex.sz.model.NewsModel;
import sg.drarenex.sz.model.impl.NewsModelImpl;

public class NewsPersenterImpl implements NewsPersenter, OnNewsLintener {
	private INewsView iNewsView;
	private NewsModel newsModel;

	public NewsPersenterImpl(INewsView newsView) {
		this.iNewsView = newsView;
		newsModel = new NewsModelImpl();
	}

	@Override
	public void getNews(String typeid, int PageNum) {
		iNewsView.showLoading();
		newsModel.getNews(this, typeid, PageNum);
	}

	@Override
	public void getNews_Images(String typeid) {
		iNewsView.showLoading();
		newsModel.getNews_Images(this, typeid);
	}

	@Override
	public void onSuccess(News news) {
		iNewsView.setNews(news);
		iNewsView.hideLoading();
	}

	/**
	 * Reply to getNews_Images, kept apart from onSuccess so that images reach setNews_Images.
	 */
	@Override
	public void onSuccess_img(News news) {
		iNewsView.setNews_Images(news);
		iNewsView.hideLoading();
	}

	@Override
	public void onError() {
		iNewsView.showError();
	}
}
