/*
 * Fetches one detail record through ac=jingbinginfo for an id and a uid. The reply is parsed as an
 * XmzdBean and passed to OnXmjbInfoLintener.onSuccess. Network failure, or any exception while
 * parsing or delivering, leads to onError. The request runs asynchronously on a LiteHttp client
 * created per call.
 */
package sg.drarenex.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import sg.drarenex.sz.Presenter.lintener.OnXmjbInfoLintener;
import sg.drarenex.sz.bean.XmzdBean;
import sg.drarenex.sz.model.XmjbInfoModel;
import sg.drarenex.sz.tools.GsonUtils;

public class XmjbInfoModelImpl implements XmjbInfoModel {
    @Override
    public void getXmjbInfo(final OnXmjbInfoLintener lintener, String id, String uid) {
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = new StringRequest("http://www.clinic-app.example/plus/wap/loadapp.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("ac","jingbinginfo");
        // id and uid are sent as given; for id 7 and uid 3 the query carries ac=jingbinginfo, id=7
        // and uid=3.
        req.addUrlParam("id",id);
        req.addUrlParam("uid",uid);

        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    // The target type is XmzdBean, so the shape of this reply is defined by that
                    // class.
                    XmzdBean xm = GsonUtils.getSingleBean(s, XmzdBean.class);
                    lintener.onSuccess(xm);
                } catch (Exception e) {
                    e.printStackTrace();
                    lintener.onError();
                }
            }
            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Transport failures reach the listener only as a bare onError, with nothing from
                // the exception passed on.
                lintener.onError();
                KLog.e("error");
            }

        }));
    }
}
