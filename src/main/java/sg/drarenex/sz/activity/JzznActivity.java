/*
 * Shows a guide article in a WebView and lets two radio tabs switch between the article whose id
 * arrives in the "wzid" extra and a fixed article id. getwz sends an asynchronous GET with ac=info
 * and the id, parses the JSON reply into a Wenzhang and sets the header to its title. It then
 * loads the title plus body, wrapped by getHtmlData, into the WebView. Each request opens a
 * progress dialog, which is dismissed on success, on a parse or render error, and on network
 * failure.
 */
package sg.drarenex.sz.activity;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.umeng.analytics.MobclickAgent;

import sg.drarenex.R;
import sg.drarenex.sz.bean.Wenzhang;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.GsonUtils;
import sg.drarenex.sz.tools.ViewInject;

public class JzznActivity extends IBaseActivity {
    WebView web;

    @Override
    public void initWidget() {
        setContentView(R.layout.jzzn);
        init();
    }

    RadioGroup rg;
    RadioButton rb1, rb2;
    TextView head;
    ImageButton left;

    private void init() {
        // lite must exist before the first getwz call below, which uses it.
        lite = LiteHttp.newApacheHttpClient(null);
        web = (WebView) findViewById(R.id.web_jzzn);
        rg = (RadioGroup) findViewById(R.id.include_jzznrg);
        rb1 = (RadioButton) findViewById(R.id.include_jzznrb1);
        rb2 = (RadioButton) findViewById(R.id.include_jzznrb2);
        head= (TextView) findViewById(R.id.head_text_name);
        final String wzid = getIntent().getStringExtra("wzid");
        // The "head" extra shows only until the first response arrives, when onSuccess replaces it
        // with the article title.
        String title = getIntent().getStringExtra("head");
        head.setText(title);
        getwz(wzid);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.include_jzznrb1:
                        // This tab label is likewise replaced by the loaded article's title once
                        // the request succeeds.
                        head.setText("就诊流程");
                        getwz(wzid);
                        rb1.setChecked(true);
                        rb2.setChecked(false);
                        break;
                    case R.id.include_jzznrb2:
                        head.setText("夜门诊");
                        getwz("95444");
                        rb1.setChecked(false);
                        rb2.setChecked(true);
                        break;
                }
            }
        });
    }

    Wenzhang wz;
    LiteHttp lite;
    ProgressDialog pd;

    private void getwz(String wzid) {
        pd = ViewInject.getProgress(this);
        StringRequest req = new StringRequest("http://www.hospital.example/plus/wap/loadapp.php").setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "info");
        req.addUrlParam("id", wzid);
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                try {
                    wz = GsonUtils.getSingleBean(s, Wenzhang.class);
                    String title = wz.getTitle();
                    head.setText(title);
                    // The title is placed as a centred bold paragraph ahead of the trimmed body,
                    // so it heads the page as well as the header bar.
                    String t = "<p align=\"center\"><b>" + title + "</b></p>";
                    // The base URL lets relative image and link paths in the body resolve, and the
                    // page is read as UTF-8.
                    web.loadDataWithBaseURL("http://www.wap.portal.example/", getHtmlData(t + wz.getBody().trim()),
                            "text/html", "UTF-8", null);
                    pd.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                pd.dismiss();
            }
        }));
    }

    /**
     * Wraps bodyHTML in a full page whose head fits the viewport to the device width without zoom,
     * caps images at 260px wide with a border, and indents paragraphs by 2em. For example,
     * "<p>x</p>" becomes html, that head, then a body holding <p>x</p>.
     */
    static String getHtmlData(String bodyHTML) {
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{padding:4px;border:solid 1px #d7d7d7;max-width:260px !important;height:auto !important;background-color:#fff;border-radius:3px;overflow:hidden;}</style>" +
                "<style>p{text-indent:2em;padding:6px 0;}</style>" +
                "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("就诊指南页面"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page under the same name passed to onPageStart in onResume, so the two calls
        // pair up.
        MobclickAgent.onPageEnd("就诊指南页面");
        MobclickAgent.onPause(this);
    }
}
