/*
 * Loads one page of Youhui data filtered by ksid and flag. getYouhui sends a GET with ac=youhui,
 * parses the reply as Youhui and passes it to OnYouhuiLintener.onSuccess. Network failures and any
 * exception while parsing or delivering go to onError. The call returns before the request
 * completes.
 */
package sg.drarenex.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import sg.drarenex.sz.Presenter.lintener.OnYouhuiLintener;
import sg.drarenex.sz.bean.Youhui;
import sg.drarenex.sz.model.YouhuiModel;
import sg.drarenex.sz.tools.GsonUtils;

public class YouhuiModelImpl implements YouhuiModel {
    @Override
    public void getYouhui(final OnYouhuiLintener lintener,String ksid,String flag,int page) {
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = new StringRequest("http://www.clinic-app.example/plus/wap/loadapp.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "youhui");

        // The ksid argument is sent under the key keshiid.
        req.addUrlParam("keshiid",ksid);
        req.addUrlParam("flag",flag);
        // For ksid 4, flag 0 and page 1, the query carries ac=youhui, keshiid=4, flag=0 and
        // page=1. No range check is made on page.
        req.addUrlParam("page",String.valueOf(page));
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    // Parsing and the listener call share this try, so a throw from either becomes
                    // onError.
                    Youhui yh = GsonUtils.getSingleBean(s, Youhui.class);
                    lintener.onSuccess(yh);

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
