/*
 * Loads one page of Xmjb data filtered by ksid and flag. getXmjb sends a GET with ac=xm, parses
 * the reply as Xmjb and hands it to OnXmjbLintener.onSuccess. Network failures and any exception
 * during parsing or delivery go to onError. The request runs asynchronously on a fresh LiteHttp
 * client.
 */
package sg.drarenex.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import sg.drarenex.sz.Presenter.lintener.OnXmjbLintener;
import sg.drarenex.sz.bean.Xmjb;
import sg.drarenex.sz.model.XmjbModel;
import sg.drarenex.sz.tools.GsonUtils;

public class XmjbModelImpl implements XmjbModel {
    @Override
    public void getXmjb(final OnXmjbLintener lintener,String ksid,String flag,int page) {
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = new StringRequest("http://www.clinic-app.example/plus/wap/loadapp.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "xm");

        // The ksid argument is sent under the key keshiid, not ksid.
        req.addUrlParam("keshiid",ksid);
        req.addUrlParam("flag",flag);
        // For ksid 4, flag 1 and page 2, the query carries ac=xm, keshiid=4, flag=1 and page=2.
        // The page is not checked here.
        req.addUrlParam("page",String.valueOf(page));
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    // An exception here, whether from parsing or from the listener's onSuccess, is
                    // reported as onError.
                    Xmjb xmjb = GsonUtils.getSingleBean(s, Xmjb.class);
                    lintener.onSuccess(xmjb);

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
}
