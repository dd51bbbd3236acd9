/*
 * Loads one page of Tszl data. getTszl sends a GET with ac=tszl and the page number, parses the
 * reply as a TszlBean and passes it to OnTszlLintener.onSuccess. A network failure, or any
 * exception while parsing or delivering, calls onError instead. The call is asynchronous and
 * returns before any callback.
 */
package sg.drarenex.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import sg.drarenex.sz.Presenter.lintener.OnTszlLintener;
import sg.drarenex.sz.bean.TszlBean;
import sg.drarenex.sz.model.TszlModel;
import sg.drarenex.sz.tools.GsonUtils;

public class TszlModelImpl implements TszlModel {
    @Override
    public void getTszl(final OnTszlLintener lintener, int page) {

        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = new StringRequest("http://www.clinic-app.example/plus/wap/loadapp.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("ac","tszl");
        // The int is sent as its decimal text, so page 3 becomes page=3. No range check is made
        // here, so 0 or negative values reach the server unchanged.
        req.addUrlParam("page",String.valueOf(page));




        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // An exception thrown by the listener's onSuccess is caught here too and turns
                // into an onError call.
                try {
                    TszlBean ts = GsonUtils.getSingleBean(s, TszlBean.class);
                    lintener.onSuccess(ts);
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
