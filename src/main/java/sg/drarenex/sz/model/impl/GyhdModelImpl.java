/*
 * Fetches a GyhdBean asynchronously from a fixed endpoint and reports the outcome through the
 * supplied OnGyhdLintener. The HTTP call runs in the background, so getGyhd returns before either
 * callback fires.
 */
package sg.drarenex.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import sg.drarenex.sz.Presenter.lintener.OnGyhdLintener;
import sg.drarenex.sz.bean.GyhdBean;
import sg.drarenex.sz.model.GyhdModel;
import sg.drarenex.sz.tools.GsonUtils;

public class GyhdModelImpl implements GyhdModel {
    @Override
    public void getGyhd(final OnGyhdLintener lintener) {
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        // The request is a plain GET, and the query parameter added below selects which data the
        // endpoint returns.
        StringRequest req = new StringRequest("http://www.clinic.example/plus/wap/loadapp.php").setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "yizhen");
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    // A parse exception is caught and routed to onError. An exception thrown
                    // inside lintener.onSuccess is also caught, and it then triggers onError as
                    // well.
                    GyhdBean gyhdBean = GsonUtils.getSingleBean(s, GyhdBean.class);
                    lintener.onSuccess(gyhdBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    lintener.onError();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A transport failure gives the listener no error details; only a log line is
                // written.
                lintener.onError();
                KLog.e("error");
            }
        }));
    }
}
