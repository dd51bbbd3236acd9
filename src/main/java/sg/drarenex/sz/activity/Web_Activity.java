/*
 * Article screen. initWidget reads the article id and the stored uid, then asks
 * WzInfoPersenterImpl for the article. setWzInfo renders the title and body, sets the share fields
 * and applies the follow state. The follow button goes through GuanZhuPersenterImpl, and followed
 * turns each answer into a toast and, on success, a new status that also selects the button icon.
 */
package sg.drarenex.sz.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import sg.drarenex.R;
import sg.drarenex.sz.Iview.IGuanZhuView;
import sg.drarenex.sz.Iview.IWzInfoView;
import sg.drarenex.sz.Presenter.impl.GuanZhuPersenterImpl;
import sg.drarenex.sz.Presenter.impl.WzInfoPersenterImpl;
import sg.drarenex.sz.bean.Wenzhang;
import sg.drarenex.sz.bean.YuyueBean;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.PreferenceHelper;
import sg.drarenex.sz.tools.ViewInject;

/**
 * 文章: extra "wzid" 的文章, 标题为 extra "head"; 头部分享为该文章; 关注按钮关注该文章 (type "4", 我的关注的文章)
 */
public class Web_Activity extends IBaseActivity implements IWzInfoView, IGuanZhuView, View.OnClickListener {
    WebView web;
    String wzid;
    ImageButton guanzhu;
    String uid;
    /**
     * Follow state as reported by the server, "1" meaning followed; it stays "0" until the article
     * loads.
     */
    String status = "0";
    GuanZhuPersenterImpl GzImpl;

    @Override
    public void initWidget() {
        setContentView(R.layout.web);
        web = (WebView) findViewById(R.id.web_view);
        guanzhu = (ImageButton) findViewById(R.id.web_guanzhu);
        guanzhu.setVisibility(View.VISIBLE);
        guanzhu.setOnClickListener(this);
        wzid = getIntent().getStringExtra("wzid");
        // Falls back to "0" when no mid is stored, which onClick treats as not logged in.
        uid = PreferenceHelper.readString(this, "denglu", "mid", "0");
        GzImpl = new GuanZhuPersenterImpl(this);
        ((TextView) findViewById(R.id.head_text_name)).setText(getIntent().getStringExtra("head"));
        new WzInfoPersenterImpl(this).getWzInfo(wzid, uid);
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
        // The share link is the fxurl resource with this article's id appended as a query.
        fx_url = getResources().getString(R.string.fxurl) + "?ac=info&id=" + wzid;
        // The title is prepended as centered bold HTML before the trimmed body, and the combined
        // markup goes through JzznActivity.getHtmlData.
        String t = "<p align=\"center\"><b>" + wz.getTitle() + "</b></p>";
        web.loadDataWithBaseURL("http://www.wap.portal.example/", JzznActivity.getHtmlData(t + wz.getBody().trim()),
                "text/html", "UTF-8", null);
        setStatus(wz.getStatus());
    }

    /** As on the disease and expert screens: a login is needed; status "1" unfollows, else follows. */
    @Override
    public void onClick(View v) {
        if (uid.equals("0"))
            ViewInject.toast("请先登录");
        else if (status.equals("1"))
            GzImpl.getGuanZhu_no("4", uid, wzid);
        else
            GzImpl.getGuanZhu_yes("4", uid, wzid);
    }

    @Override
    public void setGuanZhu_yes(YuyueBean y) {
        followed(y, "关注", "1");
    }

    @Override
    public void setGuanZhu_no(YuyueBean y) {
        followed(y, "取消", "0");
    }

    /** The answer's codes as Jbzd_Activity reads them: "1" done, "-1" already so, else failed. */
    private void followed(YuyueBean y, String what, String now) {
        if (y.getStatus().equals("-1")) {
            ViewInject.toast("已经关注");
        } else if (y.getStatus().equals("1")) {
            ViewInject.toast(what + "成功");
            // Only a confirmed change updates status, so the icon does not flip on failure or on
            // the "-1" code.
            setStatus(now);
        } else {
            ViewInject.toast(what + "失败");
        }
    }

    private void setStatus(String s) {
        status = s;
        guanzhu.setImageResource(s.equals("1") ? R.drawable.guanzhu_yes : R.drawable.guanzhu_no);
    }
}
