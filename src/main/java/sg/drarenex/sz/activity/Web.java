/*
 * Opens the page from the url extra in a WebView with JavaScript enabled and titles it from head.
 * Both values are also kept in fx_url and fx_title.
 */
package sg.drarenex.sz.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import sg.drarenex.R;
import sg.drarenex.sz.main.IBaseActivity;

/**
 * 网页: 在 WebView 中打开 extra "url", 标题为 extra "head"
 */
public class Web extends IBaseActivity {
    @Override
    public void initWidget() {
        setContentView(R.layout.web);
        fx_url = getIntent().getStringExtra("url");
        fx_title = getIntent().getStringExtra("head");
        ((TextView) findViewById(R.id.head_text_name)).setText(fx_title);
        WebView web = (WebView) findViewById(R.id.web_view);
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(fx_url);
    }
}
