/*
 * Fetches news from the server with asynchronous GETs tagged ac=xinwendongtai. getNews sends
 * keshiid and a page number and reports through onSuccess. getNews_Images sends the same ac and
 * keshiid without a page and reports through onSuccess_img. Both parse the body into a News bean,
 * so a listener serving both calls tells them apart only by which callback fires. Failures from
 * either method go to the shared onError.
 */
package sg.drarenex.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import sg.drarenex.sz.Presenter.lintener.OnNewsLintener;
import sg.drarenex.sz.bean.News;
import sg.drarenex.sz.model.NewsModel;
import sg.drarenex.sz.tools.GsonUtils;

public class NewsModelImpl implements NewsModel {
    @Override
    public void getNews(final OnNewsLintener lintener, String ksid, int page) {
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = new StringRequest("http://www.clinic.example/plus/wap/loadapp.php").setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "xinwendongtai");
        req.addUrlParam("keshiid", ksid);
        // Only getNews adds the page parameter, sent as decimal text: page 3 becomes page=3.
        req.addUrlParam("page", String.valueOf(page));
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    // The parse and the listener call share one try, so an exception in
                    // lintener.onSuccess is also reported as onError.
                    News ns = GsonUtils.getSingleBean(s, News.class);
                    lintener.onSuccess(ns);
                } catch (Exception e) {
                    e.printStackTrace();
                    lintener.onError();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                lintener.onError();
                KLog.e("error");
            }
        }));
    }

    @Override
    public void getNews_Images(final OnNewsLintener lintener, String ksid) {
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = new StringRequest("http://www.clinic.example/plus/wap/loadapp.php").setMethod(HttpMethods.Get);
        // Same ac and keshiid as getNews. Without a page parameter, the server receives whatever
        // default it applies for a missing page.
        req.addUrlParam("ac", "xinwendongtai");
        req.addUrlParam("keshiid", ksid);
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    News ns = GsonUtils.getSingleBean(s, News.class);
                    // The separate callback lets a listener keep image results apart from list
                    // pages, even though both use the same News type.
                    lintener.onSuccess_img(ns);
                } catch (Exception e) {
                    e.printStackTrace();
                    lintener.onError();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Failures here reach the same onError as getNews, so the listener cannot tell
                // which of the two requests failed.
                lintener.onError();
                KLog.e("error");
            }
        }));

    }
}
