/*
 * Shows a paged, filterable list fetched through XmjbPersenterImpl, which hands each page back
 * through setXmjb. init reads ksid from the launching Intent, wires three spinners whose
 * selections update ksid or flag and restart at page 1, then requests page 1. Pull-to-refresh
 * resets pageNum to 1 and pull-to-load increments it, each fetching after a short delay. Page 1
 * rebuilds the adapter; later pages append, or reveal the bottom view when empty. Item clicks open
 * one of two detail screens chosen by item type, and onResume/onPause report page views to Umeng
 * analytics.
 */
package sg.drarenex.sz.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.calrilor.pullrefreshview.layout.BaseFooterView;
import com.calrilor.pullrefreshview.layout.BaseHeaderView;

import de.greenrobot.event.EventBus;

import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.Iview.IXmjbView;
import sg.drarenex.sz.Presenter.impl.XmjbPersenterImpl;
import sg.drarenex.sz.adapter.Xmjb_Adapter;
import sg.drarenex.sz.bean.Xmjb;
import sg.drarenex.sz.bean.XmjbList;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.FirstEvent;
import sg.drarenex.sz.tools.ViewInject;
import sg.drarenex.sz.view.ExpandFooterView;
import sg.drarenex.sz.view.ExpandHeaderView;
import sg.drarenex.sz.view.FullyLinearLayoutManager;
import sg.drarenex.sz.view.ItemClickListener;

public class Xmjb_Activity extends IBaseActivity implements IXmjbView, ItemClickListener,
        BaseFooterView.OnLoadListener, BaseHeaderView.OnRefreshListener {
    @Bind(R.id.include_spinner1)
    Spinner spinner_ks;
    @Bind(R.id.include_spinner2)
    Spinner spinner_fl;
    @Bind(R.id.include_spinner3)
    Spinner spinner_time;
    @Bind(R.id.pullable_recyid)
    RecyclerView pullableRecyid;
    /**
     * Replaced on every page-1 result and appended to on later pages, so it is null until the
     * first setXmjb call.
     */
    private Xmjb_Adapter adapter;
    @Bind(R.id.recy_header)
    ExpandHeaderView Header;
    @Bind(R.id.recy_footer)
    ExpandFooterView Footer;
    /**
     * 1-based page sent with each fetch: refresh and spinner selections reset it to 1, and
     * load-more increments it.
     */
    private int pageNum = 1;
    /**
     * Filter value taken from spinner_fl. It is empty until a selection replaces it.
     */
    private String flag = "";
    private String ksid = "";
    private XmjbPersenterImpl xmjbImpl;
    @Bind(R.id.head_text_name)
    TextView head;
    @Bind(R.id.view_botm_recy)
    View view_botm;
    @Bind(R.id.view_head_youhui)
    View view_head_youhui;
    /**
     * Page-1 item list that onItemClick uses to resolve a tapped position.
     */
    private List<XmjbList> list_xmjb;

    @Nullable
    @Override
    public void initWidget() {
        // The content view must be set before ButterKnife.bind, which finds the ids in it; init
        // then relies on the bound fields.
        setContentView(R.layout.recyclerview);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Read first because sprinner_check and the first fetch both use it.
        ksid = getIntent().getStringExtra("ksid");
        head.setText("疾病项目");
        select(spinner_ks, R.array.youhui_ks);
        select(spinner_ks, R.array.youhui_ks);
        select(spinner_fl, R.array.yibao);
        select(spinner_time, R.array.times);
        // The presenter must exist before the first getXmjb call, since it and every spinner
        // listener call through xmjbImpl.
        xmjbImpl = new XmjbPersenterImpl(this);
        sprinner_check(ksid, spinner_ks);
        xmjbImpl.getXmjb(ksid, flag, pageNum);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this, FullyLinearLayoutManager.HORIZONTAL);
        pullableRecyid.setLayoutManager(layoutManager);
        view_head_youhui.setVisibility(View.VISIBLE);
        Footer.setOnLoadListener(this);
        Header.setOnRefreshListener(this);
    }

    @Override
    public void setXmjb(Xmjb xmjb) {
        // Page 1 (first load, refresh or new filter) replaces everything: a new adapter, the
        // stored list for click lookups, and a hidden bottom view.
        if (pageNum == 1) {
            adapter = new Xmjb_Adapter(this, xmjb.getNewlist());
            pullableRecyid.setAdapter(adapter);
            list_xmjb = xmjb.getNewlist();
            view_botm.setVisibility(View.GONE);
        } else {
            // Later pages append; an empty page leaves the data as is and shows view_botm instead.
            // Example: loading page 3 passes 3*5 = 15 as add's second argument.
            if (xmjb.getNewlist().size() != 0) {
                adapter.add(xmjb.getNewlist(),pageNum*5);

            }else{
                view_botm.setVisibility(View.VISIBLE);
            }
        }
        // Runs on both paths. The listener is registered again each time because page 1 creates a
        // new adapter.
        adapter.notifyDataSetChanged();
        adapter.setItemClickListener(this, "xmjb");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts a FirstEvent carrying the jbxm string on every resume, for EventBus subscribers.
        EventBus.getDefault().post(new FirstEvent(getResources().getString(R.string.jbxm)));
        // onPageStart and onPageEnd use the same page name so Umeng can pair them.
        MobclickAgent.onPageStart("疾病项目列表页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("疾病项目列表页面");
        MobclickAgent.onPause(this);
    }

    @Override
    public void showLoading() {
        // The first call only creates the dialog through ViewInject.getProgress; later calls
        // re-show the stored pd.
        if (pd == null)
            pd = ViewInject.getProgress(this);
        else
            pd.show();
    }

    @Override
    public void hideLoading() {
        pd.dismiss();
    }

    @Override
    public void showError() {
        // On error only the loading indicator is removed, and the current list stays.
        hideLoading();
    }

    private FullyLinearLayoutManager setRecyLy(RecyclerView recycle) {
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this, FullyLinearLayoutManager.HORIZONTAL);
        recycle.setLayoutManager(layoutManager);
        recycle.setHasFixedSize(true);
        return layoutManager;

    }

    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        // Incremented at once so the delayed fetch asks for the next page; setXmjb then sees
        // pageNum > 1 and appends.
        pageNum++;
        Footer.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms later on the UI thread. stopLoad is called right after the request
                // is issued, not when its result arrives.
                xmjbImpl.getXmjb(ksid, flag, pageNum);
                Footer.stopLoad();
            }
        }, 500);
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // Reset so the response takes setXmjb's page-1 path and rebuilds the adapter.
        pageNum = 1;
        Header.postDelayed(new Runnable() {
            @Override
            public void run() {
                xmjbImpl.getXmjb(ksid, flag, pageNum);
                Header.stopRefresh();
            }
        }, 500);
    }

    private void select(final Spinner sp, int resid) {
        setting_spinner(sp, resid);
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // sp tells which spinner fired: spinner_ks maps the position to ksid with key
                // "ks", and spinner_fl maps it to flag with "fg". spinner_time changes neither
                // field but still triggers a refetch.
                if (sp.equals(spinner_ks)) {
                    ksid = select_sprks(position, "ks");
                }
                if (sp.equals(spinner_fl)) {
                    flag = select_sprks(position, "fg");
                }
                // Every selection restarts at page 1, so setXmjb replaces the list rather than
                // appending.
                pageNum = 1;
                xmjbImpl.getXmjb(ksid, flag, pageNum);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onItemClick(View view, int postion, String flag) {
        // This flag parameter is the adapter tag set in setXmjb and shadows the filter field.
        if (flag.equals("xmjb")) {
            // Type "1" opens Xmzd_Activity and any other type opens Jbzd_Activity; both get the
            // item id as extra "id".
            if(list_xmjb.get(postion).getType().equals("1"))
                startActivity(new Intent(this, Xmzd_Activity.class).putExtra("id", list_xmjb.get(postion).getId()));
            else startActivity(new Intent(this, Jbzd_Activity.class).putExtra("id", list_xmjb.get(postion).getId()));
        }
    }

    @Override
    public void onItemLongClick(View view, int postion) {

    }

    @Override
    public void onItemSubViewClick(View view, int postion) {

    }
}
