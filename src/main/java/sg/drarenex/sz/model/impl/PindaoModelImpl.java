/*
 * Fetches one Pindao record for a ksid. getPindao builds a GET request with ac=getinfobyid and the
 * ksid, and runs it asynchronously on a LiteHttp client created for this call alone. It returns at
 * once, and the OnPindaoLintener then gets either the parsed bean or onError.
 */
package sg.drarenex.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import sg.drarenex.sz.Presenter.lintener.OnPindaoLintener;
import sg.drarenex.sz.bean.Pindao;
import sg.drarenex.sz.model.PindaoModel;
import sg.drarenex.sz.tools.GsonUtils;

public class PindaoModelImpl implements PindaoModel {
    @Override
    public void getPindao(final OnPindaoLintener lintener, String ksid) {
        // A new client is created on every call and never kept, so nothing is shared between
        // requests from this class.
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = new StringRequest("http://www.clinic-app.example/plus/wap/loadapp.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("ac","getinfobyid");

        req.addUrlParam("ksid",ksid);
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // The listener's own onSuccess runs inside this try. An exception thrown by it,
                // like one thrown while parsing, also ends in onError, so the same response can
                // produce onSuccess followed by onError.
                try {
                    Pindao pd = GsonUtils.getSingleBean(s, Pindao.class);
                    lintener.onSuccess(pd);
                } catch (Exception e) {
                    e.printStackTrace();
                    lintener.onError();
                }
            }
            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // The listener gets no details of the failure; the exception and response go no
                // further than this method.
                lintener.onError();
                KLog.e("error");
            }

        }));
    }
}
