package sg.drarenex.sz.activity;

import android.webkit.WebView;
import android.widget.TextView;

import sg.drarenex.R;
import sg.drarenex.sz.Iview.IWzInfoView;
import sg.drarenex.sz.Presenter.impl.WzInfoPersenterImpl;
import sg.drarenex.sz.bean.Wenzhang;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.PreferenceHelper;
import sg.drarenex.sz.tools.ViewInject;

/**
 * 文章: extra "wzid" 的文章, 标题为 extra "head"; 头部分享为该文章
 */
public class Web_Activity extends IBaseActivity implements IWzInfoView {
    WebView web;
    String wzid;

    @Override
    public void initWidget() {
        setContentView(R.layout.web);
        web = (WebView) findViewById(R.id.web_view);
        wzid = getIntent().getStringExtra("wzid");
        ((TextView) findViewById(R.id.head_text_name)).setText(getIntent().getStringExtra("head"));
        new WzInfoPersenterImpl(this).getWzInfo(wzid, PreferenceHelper.readString(this, "denglu", "mid", "0"));
    }

    @Override
    public void showLoading() {
        pd = ViewInject.getProgress(this);
    }

    @Override
    public void hideLoading() {
        pd.dismiss();
    }

    @Override
    public void showError() {
        pd.dismiss();
    }

    @Override
    public void setWzInfo(Wenzhang wz) {
        fx_title = wz.getTitle();
        fx_url = getResources().getString(R.string.fxurl) + "?ac=info&id=" + wzid;
        String t = "<p align=\"center\"><b>" + wz.getTitle() + "</b></p>";
        web.loadDataWithBaseURL("http://www.wap.portal.example/", JzznActivity.getHtmlData(t + wz.getBody().trim()),
                "text/html", "UTF-8", null);
    }
}
