/*
 * Shows a paged list of success cases. The list is filtered by a department spinner and a time
 * spinner, and supports pull-to-refresh and load-more. initWidget binds views and calls init,
 * which creates AnliPersenterImpl and requests page 1. The presenter reports back through
 * showLoading, hideLoading, showError and setAnli. pageNum is shared state: spinner selection and
 * refresh reset it to 1, load-more increments it, and setAnli reads it to decide between replacing
 * and appending. Item taps open Web_Activity for the tapped case.
 */
package sg.drarenex.sz.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.calrilor.pullrefreshview.layout.BaseFooterView;
import com.calrilor.pullrefreshview.layout.BaseHeaderView;

import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.Iview.IAnliView;
import sg.drarenex.sz.Presenter.impl.AnliPersenterImpl;
import sg.drarenex.sz.adapter.NewsList_Adapter;
import sg.drarenex.sz.bean.News;
import sg.drarenex.sz.bean.NewsList;
import sg.drarenex.sz.main.IActivityManager;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.ViewInject;
import sg.drarenex.sz.view.ExpandFooterView;
import sg.drarenex.sz.view.ExpandHeaderView;
import sg.drarenex.sz.view.ItemClickListener;

/**
 * 案例
 */
public class Anli_Activity extends IBaseActivity implements IAnliView,BaseHeaderView.OnRefreshListener,BaseFooterView.OnLoadListener,ItemClickListener {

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
    private AnliPersenterImpl anli_Impl;
    private NewsList_Adapter adapter;
    private String ksid;
    /**
     * Starts at 1; setAnli treats 1 as "replace the list".
     */
    private int pageNum=1;
    /**
     * Backs item clicks. It is assigned only when page 1 arrives.
     */
    private List<NewsList> list_anli;

    @Override
    public void initWidget() {
        setContentView(R.layout.recyclerview);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
       try {
           // Finishes any Anli_Activity instance that IActivityManager still tracks; exceptions
           // are only logged, so setup continues.
           if(IActivityManager.create().findActivity(Anli_Activity.class)!=null){
               IActivityManager.create().finishActivity(Anli_Activity.class);
           }
       }catch (Exception e){
           KLog.i(e.toString());
       }
        anli_Impl = new AnliPersenterImpl(this);
        ksid = getIntent().getStringExtra("ksid");
        headName.setText("成功案例");
        // The department spinner also updates ksid on selection. The classification spinner is
        // hidden, and the time spinner only triggers refetches.
        select(spinner_ks, R.array.youhui_ks);
        spinner_fl.setVisibility(View.GONE);
        view_head.setVisibility(View.VISIBLE);
        select(spinner_time, R.array.times);
        sprinner_check(ksid,spinner_ks);
        anli_Impl.getAnli(ksid, pageNum);
        // Listeners are registered after the first request, so pull gestures drive later requests.
        Header.setOnRefreshListener(this);
        Footer.setOnLoadListener(this);
    }

    @Override
    public void showLoading() {
        // The first call creates the dialog through ViewInject.getProgress; later calls reshow the
        // same instance.
        if (pd == null) {
            pd = ViewInject.getProgress(this);
        } else {
            pd.show();
        }
    }

    @Override
    public void hideLoading() {
        // Assumes showLoading ran first, so pd is set.
        pd.dismiss();
    }

    @Override
    public void showError() {
        hideLoading();
    }

    @Override
    public void setAnli(News news) {
        setRecy_ALy(pullableRecyid);
        if (pageNum == 1) {
            // Page 1 replaces the adapter and list_anli with the new data.
            adapter = new NewsList_Adapter(news.getNewlist());
            pullableRecyid.setAdapter(adapter);
            list_anli = news.getNewlist();
        } else {
            // An empty later page leaves the list as is. Otherwise the items are appended with
            // pageNum*5, so page 3 passes 15.
            if (news.getNewlist().size() != 0) {
                adapter.add(news.getNewlist(), pageNum * 5);
            }
        }
        adapter.notifyDataSetChanged();
        // The "anli_list" flag is what onItemClick checks before navigating.
        adapter.setItemClickListener(this, "anli_list");
    }

    /**
     * spinner联动
     *
     * @param sp
     * @param resid
     */
    private void select(final Spinner sp, int resid) {
        setting_spinner(sp, resid);
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the department spinner changes ksid. Any selection, on either spinner,
                // resets to page 1 and refetches.
                if (sp.equals(spinner_ks)) {
                    ksid = select_sprks(position, "ks");
                }
                pageNum = 1;
                anli_Impl.getAnli(ksid, pageNum);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onItemClick(View view, int postion, String flag) {
        if (flag.equals("anli_list")) {
            // postion indexes list_anli, and that item's id goes to Web_Activity as "wzid".
            startActivity(new Intent(Anli_Activity.this, Web_Activity.class)
                    .putExtra("wzid", list_anli.get(postion).getId()).putExtra("head", "成功案例"));
        }

    }

    @Override
    public void onItemLongClick(View view, int postion) {

    }

    @Override
    public void onItemSubViewClick(View view, int postion) {

    }

    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        // The page is incremented now, and the request runs after 500 ms with the new value.
        pageNum += 1;
        Footer.postDelayed(new Runnable() {
            @Override
            public void run() {
                anli_Impl.getAnli(ksid, pageNum);
                Footer.stopLoad();
            }
        }, 500);
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // The reset happens before the delayed request, so setAnli replaces the list rather than
        // appending.
        pageNum = 1;
        Header.postDelayed(new Runnable() {
            @Override
            public void run() {
                anli_Impl.getAnli(ksid, pageNum);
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
        MobclickAgent.onPageEnd("案例页面");
    }
}
