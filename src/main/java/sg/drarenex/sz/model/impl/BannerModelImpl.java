/*
 * Loads Banner data with an asynchronous GET tagged ac=banner and filtered by keshiid and page.
 * The JSON body is parsed into a Banner bean and handed to the listener. Any parse failure and any
 * request failure both end in the listener's onError.
 */
package sg.drarenex.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import sg.drarenex.sz.Presenter.lintener.OnBannerLintener;
import sg.drarenex.sz.bean.Banner;
import sg.drarenex.sz.model.BannerModel;
import sg.drarenex.sz.tools.GsonUtils;

public class BannerModelImpl implements BannerModel {
    @Override
    public void getBanner(final OnBannerLintener lintener, String ksid, int page) {
        // Each call creates its own client and request; nothing is kept between calls.
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = new StringRequest("http://www.clinic.example/plus/wap/loadapp.php").setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "banner");
        req.addUrlParam("keshiid", ksid);
        req.addUrlParam("page", String.valueOf(page));
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // Parse errors and exceptions from lintener.onSuccess are caught together, so
                // either one turns into onError.
                try {
                    Banner banner = GsonUtils.getSingleBean(s, Banner.class);
                    lintener.onSuccess(banner);
                } catch (Exception e) {
                    e.printStackTrace();
                    lintener.onError();
                }
            }
            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // On a failed request the exception is not passed on; the listener only learns
                // that an error happened.
                lintener.onError();
                KLog.e("error");
            }
        }));
    }
}
