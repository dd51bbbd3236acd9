/*
 * Fetches one page of Anli entries with an asynchronous GET tagged ac=anli, then parses the JSON
 * body into a News bean for the caller's listener. The method returns as soon as the request is
 * queued. The result arrives later through the listener's onSuccess or onError.
 */
package sg.drarenex.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import sg.drarenex.sz.Presenter.lintener.OnAnliLintener;
import sg.drarenex.sz.bean.News;
import sg.drarenex.sz.model.AnliModel;
import sg.drarenex.sz.tools.GsonUtils;

public class AnliModelImpl implements AnliModel {
    @Override
    public void getAnli(final OnAnliLintener lintener, String ksid, int page) {
        // A new client is built on every call, so no client object is shared between requests.
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = new StringRequest("http://www.clinic.example/plus/wap/loadapp.php").setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "anli");
        req.addUrlParam("keshiid", ksid);
        // The page number is sent as decimal text, so page 2 becomes page=2 in the query.
        req.addUrlParam("page", String.valueOf(page));
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // The try wraps both the parse and the listener call. An exception thrown inside
                // lintener.onSuccess therefore also leads to onError, after success handling has
                // begun.
                try {
                    News anli = GsonUtils.getSingleBean(s, News.class);
                    lintener.onSuccess(anli);
                } catch (Exception e) {
                    e.printStackTrace();
                    lintener.onError();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Transport or HTTP failures reach the listener only as a bare onError, with no
                // exception or response detail.
                lintener.onError();
                KLog.e("error");
            }
        }));
    }
}
