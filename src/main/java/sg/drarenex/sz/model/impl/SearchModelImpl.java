/*
 * Runs two independent lookups that report to one OnSearchLintener. getSearch sends ac=search with
 * a keyword and delivers a SerachBean to onSuccess. getHot sends ac=hotwords with no other
 * parameter and delivers a Keshi to onHotSuccess. Both build a fresh LiteHttp client, run
 * asynchronously, and send every network or parsing failure to the same onError, so a listener
 * used for both cannot tell which request failed.
 */
package sg.drarenex.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import sg.drarenex.sz.Presenter.lintener.OnSearchLintener;
import sg.drarenex.sz.bean.Keshi;
import sg.drarenex.sz.bean.SerachBean;
import sg.drarenex.sz.model.SearchModel;
import sg.drarenex.sz.tools.GsonUtils;

public class SearchModelImpl implements SearchModel {
    @Override
    public void getSearch(final OnSearchLintener lintener,String keyword) {
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = new StringRequest("http://www.clinic-app.example/plus/wap/loadapp.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("ac","search");

        // The keyword is passed through unchanged; for the keyword abc the query carries ac=search
        // and keyword=abc.
        req.addUrlParam("keyword",keyword);
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // Parsing and the listener call share one try, so an exception from either of them
                // is routed to onError.
                try {
                    SerachBean serachBean = GsonUtils.getSingleBean(s, SerachBean.class);
                    lintener.onSuccess(serachBean);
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
    public void getHot(final OnSearchLintener lintener) {
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = new StringRequest("http://www.clinic-app.example/plus/wap/loadapp.php")
                .setMethod(HttpMethods.Get);
        // Only the action parameter is sent. The reply is parsed as Keshi rather than SerachBean
        // and goes to onHotSuccess rather than onSuccess.
        req.addUrlParam("ac","hotwords");


        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    Keshi ks = GsonUtils.getSingleBean(s, Keshi.class);
                    lintener.onHotSuccess(ks);
                } catch (Exception e) {
                    e.printStackTrace();
                    lintener.onError();
                }
            }
            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // This is the same onError used by getSearch, so failures of the two requests look
                // identical to the listener.
                lintener.onError();
                KLog.e("error");
            }

        }));
    }
}
