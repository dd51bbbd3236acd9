/*
 * Lists offers page by page through YouhuiPersenterImpl, which delivers results to setYouhui. init
 * shows the offer header view, wires three filter spinners, reads ksid from the Intent, requests
 * page 1, and sets up the bottom RecyclerView and the main list. Refresh resets pageNum to 1 and
 * load-more increments it, each fetching after one second; page 1 rebuilds the adapter while later
 * pages append or show the bottom view when empty. A tap routes by the item's flag to an in-app
 * web screen, an external ACTION_VIEW intent, or the generic Web screen.
 */
package sg.drarenex.sz.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import sg.drarenex.sz.Iview.IYouhuiView;
import sg.drarenex.sz.Presenter.impl.YouhuiPersenterImpl;
import sg.drarenex.sz.adapter.Youhui_Adapter;
import sg.drarenex.sz.bean.YhNewList;
import sg.drarenex.sz.bean.Youhui;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.FirstEvent;
import sg.drarenex.sz.tools.ViewInject;
import sg.drarenex.sz.view.DividerItemDecoration;
import sg.drarenex.sz.view.ExpandFooterView;
import sg.drarenex.sz.view.ExpandHeaderView;
import sg.drarenex.sz.view.FullyLinearLayoutManager;
import sg.drarenex.sz.view.ItemClickListener;

public class YouhuiActivity extends IBaseActivity implements IYouhuiView, BaseHeaderView.OnRefreshListener,
        BaseFooterView.OnLoadListener, ItemClickListener {

    @Bind(R.id.include_spinner1)
    Spinner spinner_ks;
    @Bind(R.id.include_spinner2)
    Spinner spinner_fl;
    @Bind(R.id.include_spinner3)
    Spinner spinner_time;
    @Bind(R.id.pullable_recyid)
    RecyclerView pullableRecyid;
    @Bind(R.id.recy_header)
    ExpandHeaderView Header;
    @Bind(R.id.recy_footer)
    ExpandFooterView Footer;
    @Bind(R.id.view_botm_recy)
    View view_botm;
    @Bind(R.id.view_head_youhui)
    View view_head_youhui;
    @Bind(R.id.head_text_name)
    TextView head;
    @Bind(R.id.include_bottom_recyid)
    RecyclerView Recy_botmGridview;
    private YouhuiPersenterImpl yh_Impl;
    /**
     * Unlike Xmjb_Activity's flag, this one starts null and stays null until spinner_fl reports a
     * selection, so fetches before then pass null.
     */
    private String flag;
    private int pageNum = 1;
    private String ksid="";
    private List<YhNewList> list_yh;
    /**
     * Built at construction, while list_yh is still null. This gives onResume a non-null adapter
     * before the first page arrives; page 1 then replaces it.
     */
    private Youhui_Adapter adapter=new Youhui_Adapter(this,list_yh);

    @Override
    @Nullable
    public void initWidget() {
        setContentView(R.layout.recyclerview);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        view_head_youhui.setVisibility(View.VISIBLE);
        // The listeners are attached before yh_Impl exists. ksid and the presenter are set before
        // the first getYouhui call.
        select(spinner_ks, R.array.youhui_ks);
        select(spinner_fl, R.array.youhui_fl);
        select(spinner_time, R.array.times);
        ksid = getIntent().getStringExtra("ksid");
        sprinner_check(ksid, spinner_ks);
        yh_Impl = new YouhuiPersenterImpl(this);
        yh_Impl.getYouhui(ksid, flag, pageNum);
        Header.setOnRefreshListener(this);
        Footer.setOnLoadListener(this);
        // This text later becomes the page name that onResume and onPause send to analytics.
        head.setText("最新优惠");
        setting_botm(Recy_botmGridview);
        setRecyLy(pullableRecyid);

    }

    @Override
    public void setYouhui(Youhui youhui) {
        // Page 1 swaps in a new adapter, keeps its list for onItemClick, and hides the bottom
        // view.
        if (pageNum == 1) {
            adapter = new Youhui_Adapter(this, youhui.getNewlist());
            pullableRecyid.setAdapter(adapter);
            list_yh=youhui.getNewlist();
            view_botm.setVisibility(View.GONE);
        } else {
            // Later non-empty pages are appended; for example, page 2 passes 2*5 = 10 to add. An
            // empty page shows view_botm.
            if (youhui.getNewlist().size() != 0) {
                adapter.add(youhui.getNewlist(),pageNum*5);
            } else {
                view_botm.setVisibility(View.VISIBLE);
            }
        }
        // The listener is registered again because page 1 may have created a fresh adapter.
        adapter.notifyDataSetChanged();
        adapter.setItemClickListener(this,"yh");
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new FirstEvent(getResources().getString(R.string.h_youhui)));
        // The page name is head's text plus a suffix, matching onPageEnd in onPause.
        MobclickAgent.onPageStart(head.getText().toString()+"页面");
        MobclickAgent.onResume(this);
        // Registers the click listener on the current adapter at every resume.
        adapter.setItemClickListener(this,"yh");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(head.getText().toString()+"页面");
        MobclickAgent.onPause(this);
    }

    @Override
    public void showLoading() {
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
        hideLoading();
    }

    private void setRecyLy(RecyclerView recycle) {
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this, FullyLinearLayoutManager.HORIZONTAL);
        recycle.setLayoutManager(layoutManager);
        // addItemDecoration adds another divider on each call, so this setup runs only once, from
        // init.
        recycle.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycle.setHasFixedSize(true);
    }

    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        // The next page is requested after a 1000 ms delay; stopLoad follows the request, not the
        // response.
        pageNum++;
        Footer.postDelayed(new Runnable() {
            @Override
            public void run() {
                yh_Impl.getYouhui(ksid, flag, pageNum);
                Footer.stopLoad();
            }
        }, 1000);
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {

        // Back to page 1 so setYouhui rebuilds the list, with the same one-second delay.
        pageNum = 1;
        Header.postDelayed(new Runnable() {
            @Override
            public void run() {
                yh_Impl.getYouhui(ksid, flag,pageNum);
                Header.stopRefresh();
            }
        }, 1000);
    }

    private void select(final Spinner sp, int resid) {
        setting_spinner(sp, resid);
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // spinner_ks maps to ksid with key "ks" and spinner_fl to flag with "yh". Any
                // selection, spinner_time included, resets to page 1 and refetches.
                if (sp.equals(spinner_ks)) {
                    ksid = select_sprks(position, "ks");
                }
                if (sp.equals(spinner_fl)) {
                    flag = select_sprks(position, "yh");
                }
                pageNum = 1;
                yh_Impl.getYouhui(ksid, flag, pageNum);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onItemClick(View view, int postion, String flag) {
        // The parameter flag is the adapter tag "yh" and shadows the filter field. The item's own
        // flag picks the target screen.
        if (flag.equals("yh")) {
                // "活动" items open Web_Activity with the id as "wzid"; "淘宝" items hand their URL to
                // whatever app handles ACTION_VIEW; all others open Web with "url". Both in-app
                // screens also get the item name as "head".
                if (list_yh.get(postion).getFlag().equals("活动"))
                    startActivity(new Intent(this, Web_Activity.class).putExtra("wzid", list_yh.get(postion).getId()).putExtra("head", list_yh.get(postion).getName()));
            else if (list_yh.get(postion).getFlag().equals("淘宝")) {
                    Intent intent_TB = new Intent(Intent.ACTION_VIEW);
                    intent_TB.setData(Uri.parse(list_yh.get(postion).getUrl()));
                    startActivity(intent_TB);
                } else startActivity(new Intent(this, Web.class).putExtra("url", list_yh.get(postion).getUrl()).putExtra("head", list_yh.get(postion).getName()));
        }
    }

    @Override
    public void onItemLongClick(View view, int postion) {

    }

    @Override
    public void onItemSubViewClick(View view, int postion) {

    }
}
