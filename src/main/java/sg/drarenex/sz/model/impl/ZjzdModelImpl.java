/*
 * Fetches one ZjzdBean by id for a given uid. getZjInfo sends a GET with ac=zjinfo, parses the
 * reply and passes it to OnZjzdLintener.onSuccess. A network failure, or any exception while
 * parsing or delivering, calls onError. The method returns before the request finishes, so callers
 * see results only through the listener.
 */
package sg.drarenex.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import sg.drarenex.sz.Presenter.lintener.OnZjzdLintener;
import sg.drarenex.sz.bean.ZjzdBean;
import sg.drarenex.sz.model.ZjzdModel;
import sg.drarenex.sz.tools.GsonUtils;

public class ZjzdModelImpl implements ZjzdModel{
    @Override
    public void getZjInfo(final OnZjzdLintener lintener, String id, String uid) {
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = new StringRequest("http://www.clinic-app.example/plus/wap/loadapp.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "zjinfo");

        req.addUrlParam("id",id);
        // For id 15 and uid 5, the query carries ac=zjinfo, id=15 and uid=5; both values are sent
        // as given.
        req.addUrlParam("uid",uid);

        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    // The listener's onSuccess is inside the same try as parsing, so an exception
                    // from it is reported as onError.
                    ZjzdBean zjzdBean = GsonUtils.getSingleBean(s, ZjzdBean.class);
                    lintener.onSuccess(zjzdBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    lintener.onError();
                }
            }
            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // The listener gets no details; only a fixed log line records the failure.
                lintener.onError();
                KLog.e("error");
            }

        }));
    }
}
