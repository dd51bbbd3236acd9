/*
 * Sends the two opposite GuanZhu updates to the server with asynchronous GETs. getGuanZhu_yes uses
 * ac=updateguangzhu, and getGuanZhu_no uses ac=removeguangzhu. Both send the same uid, id and type
 * parameters and parse the reply into a YuyueBean. They report through separate success callbacks
 * but share one onError, so a listener cannot tell from an error which of the two calls failed.
 */
package sg.drarenex.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import sg.drarenex.sz.Presenter.lintener.OnGuanZhuLintener;
import sg.drarenex.sz.bean.YuyueBean;
import sg.drarenex.sz.model.GuanZhuModel;
import sg.drarenex.sz.tools.GsonUtils;

public class GuanZhuModelImpl implements GuanZhuModel {
    @Override
    public void getGuanZhu_yes(final OnGuanZhuLintener lintener, String type, String uid, String id) {
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = new StringRequest("http://www.clinic.example/plus/wap/loadapp.php").setMethod(HttpMethods.Get);
        // The ac value is the only request difference from getGuanZhu_no, which sends
        // removeguangzhu with the same three parameters.
        req.addUrlParam("ac", "updateguangzhu");
        req.addUrlParam("uid", uid);
        req.addUrlParam("id", id);
        req.addUrlParam("type", type);
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // Both the YuyueBean parse and the listener call sit inside the try, so an
                // exception from either one is turned into onError.
                try {
                    YuyueBean yy = GsonUtils.getSingleBean(s, YuyueBean.class);
                    // onSuccess_yes tells the listener that this reply answers the update call
                    // rather than the remove call.
                    lintener.onSuccess_yes(yy);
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
    public void getGuanZhu_no(final OnGuanZhuLintener lintener, String type, String uid, String id) {
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = new StringRequest("http://www.clinic.example/plus/wap/loadapp.php").setMethod(HttpMethods.Get);
        // Same request shape as getGuanZhu_yes, differing only in this ac value.
        req.addUrlParam("ac", "removeguangzhu");
        req.addUrlParam("uid", uid);
        req.addUrlParam("id", id);
        req.addUrlParam("type", type);
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    YuyueBean yy = GsonUtils.getSingleBean(s, YuyueBean.class);
                    // Replies to the remove call arrive through onSuccess_no, but they use the
                    // same YuyueBean type as onSuccess_yes.
                    lintener.onSuccess_no(yy);
                } catch (Exception e) {
                    e.printStackTrace();
                    lintener.onError();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // This onError is the same callback that getGuanZhu_yes uses for its failures.
                lintener.onError();
                KLog.e("error");
            }
        }));
    }
}
