/*
 * Lists charity-activity articles in a pull-to-refresh RecyclerView and opens a tapped article in
 * Web_Activity. initWidget sets the layout and binds the annotated views. init then creates the
 * presenter, hides the three filter spinners, registers the refresh and load listeners and
 * requests data. The presenter answers through the IGyhdView methods, chiefly setGyhd, where
 * pageNum decides whether the result replaces the list or is appended; list_anli is what item
 * clicks index into.
 */
package sg.drarenex.sz.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.calrilor.pullrefreshview.layout.BaseFooterView;
import com.calrilor.pullrefreshview.layout.BaseHeaderView;

import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.Iview.IGyhdView;
import sg.drarenex.sz.Presenter.impl.GyhdPersenterImpl;
import sg.drarenex.sz.adapter.NewsList_Adapter;
import sg.drarenex.sz.bean.GyhdBean;
import sg.drarenex.sz.bean.NewsList;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.ViewInject;
import sg.drarenex.sz.view.ExpandFooterView;
import sg.drarenex.sz.view.ExpandHeaderView;
import sg.drarenex.sz.view.ItemClickListener;

public class Gyhd_Activity extends IBaseActivity implements IGyhdView, BaseHeaderView.OnRefreshListener, BaseFooterView.OnLoadListener, ItemClickListener {
    @Bind(R.id.include_spinner1)
    Spinner spinner_ks;
    @Bind(R.id.include_spinner2)
    Spinner spinner_fl;
    @Bind(R.id.include_spinner3)
    Spinner spinner_time;
    @Bind(R.id.include_bottom_recyid)
    RecyclerView Recy_botmGridview;
    @Bind(R.id.pullable_recyid)
    RecyclerView pullableRecyid;

    @Bind(R.id.recy_header)
    ExpandHeaderView Header;
    @Bind(R.id.recy_footer)
    ExpandFooterView Footer;
    @Bind(R.id.view_head_youhui)
    View view_head;
    @Bind(R.id.head_text_name)
    TextView headName;
    private GyhdPersenterImpl gyhd_Impl;
    private NewsList_Adapter adapter;
    @Override
    public void initWidget() {
        setContentView(R.layout.recyclerview);
        // The layout must be set before bind, since bind looks the views up in it.
        ButterKnife.bind(this);//ButterKnife必须为控件定义一个成员变量
        init();
    }
    private void init() {
        gyhd_Impl = new GyhdPersenterImpl(this);
        headName.setText("公益活动");
        spinner_ks.setVisibility(View.GONE);
        spinner_fl.setVisibility(View.GONE);
        spinner_time.setVisibility(View.GONE);
        view_head.setVisibility(View.VISIBLE);
        Header.setOnRefreshListener(this);
        Footer.setOnLoadListener(this);
        gyhd_Impl.getGyhd();
    }

    @Override
    public void showLoading() {
        // The first call only builds the dialog through ViewInject.getProgress; later calls show
        // the one already built.
        if (pd == null) {
            pd = ViewInject.getProgress(this);
        } else {
            pd.show();
        }
    }

    @Override
    public void hideLoading() {
        // Relies on pd having been created by an earlier showLoading; showError depends on this
        // too, since it calls this method.
        pd.dismiss();
    }

    @Override
    public void showError() {
        hideLoading();
    }
    private int pageNum = 1;
    private List<NewsList> list_anli;
    @Override
    public void setGyhd(GyhdBean gyhd) {
        setRecy_ALy(pullableRecyid);
        // Page 1 builds a fresh adapter and keeps its list in list_anli for click lookups. A later
        // page with a non-empty result is appended, passing pageNum * 5 as the second argument, so
        // page 2 passes 10; an empty later page leaves the adapter unchanged.
        if (pageNum == 1) {
            adapter = new NewsList_Adapter(gyhd.getYzlist());
            pullableRecyid.setAdapter(adapter);
            list_anli = gyhd.getYzlist();
        } else {
            if (gyhd.getYzlist().size() != 0) {
                adapter.add(gyhd.getYzlist(), pageNum * 5);
            }
        }
        adapter.notifyDataSetChanged();
        // The flag "gyhd_list" set here is the one onItemClick checks before opening an article.
        adapter.setItemClickListener(this, "gyhd_list");
    }
    @Override
    public void onItemClick(View view, int postion, String flag) {
        if (flag.equals("gyhd_list")) {
            // postion indexes list_anli; the item's id and the title go to Web_Activity as the
            // "wzid" and "head" extras.
            startActivity(new Intent(this, Web_Activity.class).putExtra("wzid", list_anli.get(postion).getId()).putExtra("head", "公益活动"));
        }
    }
    @Override
    public void onItemLongClick(View view, int postion) {

    }

    @Override
    public void onItemSubViewClick(View view, int postion) {

    }

    @Override
    public void onLoad(final BaseFooterView baseFooterView) {
        // After a 500 ms delay the request is issued and the footer indicator stops at once,
        // without waiting for setGyhd to receive the data.
        Footer.postDelayed(new Runnable() {
            @Override
            public void run() {
                gyhd_Impl.getGyhd();
                Footer.stopLoad();
            }
        }, 500);
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // Resetting to 1 makes the next setGyhd replace the list with a new adapter instead of
        // appending.
        pageNum = 1;
        Header.postDelayed(new Runnable() {
            @Override
            public void run() {
                gyhd_Impl.getGyhd();
                Header.stopRefresh();
            }
        }, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("案例页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Ends the page under the same name passed to onPageStart in onResume, so the two calls
        // pair up.
        MobclickAgent.onPageEnd("案例页面");
    }
}
