/*
 * Submits one booking with eight values. getYuyue sends them as query parameters of a GET to a
 * different script from the other models, keyed by doa=zjyy rather than ac. It parses the reply as
 * a YuyueBean, logs the raw JSON and passes the bean to OnYuyueLintener.onSuccess. Network
 * failures and any exception while parsing, logging or delivering lead to onError. The call is
 * asynchronous.
 */
package sg.drarenex.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import sg.drarenex.sz.Presenter.lintener.OnYuyueLintener;
import sg.drarenex.sz.bean.YuyueBean;
import sg.drarenex.sz.model.YuyueModel;
import sg.drarenex.sz.tools.GsonUtils;

public class YuyueModelImpl implements YuyueModel{
    @Override
    public void getYuyue(final OnYuyueLintener lintener, String name, String tel, String zjid, String yydate, String zjname, String yy_shiduan, String mid, String keshi
    ) {
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = new StringRequest("http://www.clinic-app.example/plus/wap/appdata.php")
                .setMethod(HttpMethods.Get);
        // The action key here is doa, not ac as in the other model requests.
        req.addUrlParam("doa", "zjyy");

        // Every value, including name and tel, is appended to the URL as a query parameter.
        req.addUrlParam("name",name);
        req.addUrlParam("tel",tel);
        req.addUrlParam("zjid",zjid);
        req.addUrlParam("yydate",yydate);
        req.addUrlParam("zjname",zjname);
        req.addUrlParam("yy_shiduan",yy_shiduan);
        req.addUrlParam("mid",mid);
        // Values are sent exactly as given; no field is checked for emptiness or format here.
        req.addUrlParam("keshi",keshi);

        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    YuyueBean yy = GsonUtils.getSingleBean(s, YuyueBean.class);
                    // The log comes after parsing, so a reply that fails to parse is never logged
                    // as JSON here.
                    KLog.json(s);
                    lintener.onSuccess(yy);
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
