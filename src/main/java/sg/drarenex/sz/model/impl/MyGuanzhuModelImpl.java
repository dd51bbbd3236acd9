/*
 * Loads one page of MyGuanzhu data for a uid with an asynchronous GET tagged ac=myguangzhu. The
 * type parameter is sent to the server and also decides how the reply is parsed: "3" gives a
 * Zhuanjia, "4" gives a News_Gz, and any other value gives an Xmjb_Gz. Each of these goes to its
 * own listener callback, and every failure ends in onError.
 */
package sg.drarenex.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import sg.drarenex.sz.Presenter.lintener.OnMyGuanzhuLintener;
import sg.drarenex.sz.bean.News_Gz;
import sg.drarenex.sz.bean.Xmjb_Gz;
import sg.drarenex.sz.bean.Zhuanjia;
import sg.drarenex.sz.model.MyGuanzhuModel;
import sg.drarenex.sz.tools.GsonUtils;

public class MyGuanzhuModelImpl implements MyGuanzhuModel {

    @Override
    public void getGuanzhu(final OnMyGuanzhuLintener lintener, final String type, String uid, int page) {
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = new StringRequest("http://www.clinic.example/plus/wap/loadapp.php").setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "myguangzhu");
        req.addUrlParam("uid", uid);
        req.addUrlParam("type", type);
        req.addUrlParam("page", String.valueOf(page));
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    // Logs the raw body as JSON before parsing, whatever its shape.
                    KLog.json(s);
                    // The type check runs inside the try, so a null type throws
                    // NullPointerException here and is reported as onError.
                    if (type.equals("3")) {
                        Zhuanjia zj = GsonUtils.getSingleBean(s, Zhuanjia.class);
                        lintener.onSuccess_zj(zj);
                    } else if (type.equals("4")) {
                        News_Gz ns = GsonUtils.getSingleBean(s, News_Gz.class);
                        lintener.onSuccess_wz(ns);
                    } else {
                        Xmjb_Gz xm = GsonUtils.getSingleBean(s, Xmjb_Gz.class);
                        lintener.onSuccess_xm(xm);
                    }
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
