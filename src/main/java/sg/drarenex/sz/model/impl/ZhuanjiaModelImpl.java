/*
 * Loads one page of Zhuanjia data for a ksid and a uid. getZhuanjia sends a GET with ac=zhuanjia,
 * parses the reply as Zhuanjia and passes it to OnZhuanjiaLintener.onSuccess. Network failures and
 * any exception while parsing or delivering go to onError. The request runs asynchronously on a
 * LiteHttp client built for this call.
 */
package sg.drarenex.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import sg.drarenex.sz.Presenter.lintener.OnZhuanjiaLintener;
import sg.drarenex.sz.bean.Zhuanjia;
import sg.drarenex.sz.model.ZhuanjiaModel;
import sg.drarenex.sz.tools.GsonUtils;

public class ZhuanjiaModelImpl implements ZhuanjiaModel {
    @Override
    public void getZhuanjia(final OnZhuanjiaLintener lintener, String ksid, String uid, int page) {
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = new StringRequest("http://www.clinic-app.example/plus/wap/loadapp.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("ac","zhuanjia");
        req.addUrlParam("keshiid",ksid);
        // The ksid argument goes out as keshiid and the uid argument as mid. For ksid 2, uid 9 and
        // page 1, the query carries ac=zhuanjia, keshiid=2, mid=9 and page=1.
        req.addUrlParam("mid",uid);
        req.addUrlParam("page",String.valueOf(page));

        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    // A throw from parsing or from the listener's onSuccess is caught and reported
                    // as onError.
                    Zhuanjia zj = GsonUtils.getSingleBean(s, Zhuanjia.class);
                    lintener.onSuccess(zj);
                } catch (Exception e) {
                    e.printStackTrace();
                    lintener.onError();
                }
            }
            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // This failure path only notifies the listener; unlike the other models, it writes
                // nothing to the log.
                lintener.onError();
            }

        }));
    }
}
