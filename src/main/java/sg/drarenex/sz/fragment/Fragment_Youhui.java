/*
 * Shows a paged discount list filtered by department and category spinners. Presenter results
 * arrive through setYouhui, which rebuilds the adapter for page 1 or appends a later page. pageNum
 * is shared state that refresh, load-more, spinner changes and showError all move, and every
 * request reads ksid, flag and pageNum at the moment it is sent. Taps look up items in list_yh,
 * the list from the first page.
 */
package sg.drarenex.sz.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.calrilor.pullrefreshview.layout.BaseFooterView;
import com.calrilor.pullrefreshview.layout.BaseHeaderView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.Iview.IYouhuiView;
import sg.drarenex.sz.Presenter.impl.YouhuiPersenterImpl;
import sg.drarenex.sz.activity.Web;
import sg.drarenex.sz.activity.Web_Activity;
import sg.drarenex.sz.adapter.Youhui_Adapter;
import sg.drarenex.sz.bean.YhNewList;
import sg.drarenex.sz.bean.Youhui;
import sg.drarenex.sz.main.IBaseFragment;
import sg.drarenex.sz.tools.FirstEvent;
import sg.drarenex.sz.tools.ViewInject;
import sg.drarenex.sz.view.DividerItemDecoration;
import sg.drarenex.sz.view.ExpandFooterView;
import sg.drarenex.sz.view.ExpandHeaderView;
import sg.drarenex.sz.view.FullyLinearLayoutManager;
import sg.drarenex.sz.view.ItemClickListener;

/**
 * 最新优惠: 科室/类别筛选, 上拉下一页, 按类别打开(活动:文章, 淘宝:浏览器, 其它:网页)
 */
public class Fragment_Youhui extends IBaseFragment implements IYouhuiView, BaseHeaderView.OnRefreshListener,
        BaseFooterView.OnLoadListener, ItemClickListener {
    Spinner spinner_ks, spinner_fl, spinner_time;
    RecyclerView pullableRecyid;
    ExpandHeaderView Header;
    ExpandFooterView Footer;
    View view_botm;
    private YouhuiPersenterImpl yh_Impl;
    private String flag = "";
    /**
     * The page to request next, starting at 1. onLoad raises it before asking, and showError
     * lowers it again after a failed later page.
     */
    private int pageNum = 1;
    private String ksid = "";
    /**
     * Set only on a first-page result, as the same list object given to the adapter; onItemClick
     * indexes it by position.
     */
    private List<YhNewList> list_yh;
    private Youhui_Adapter adapter;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recyclerview, container, false);
    }

    @Override
    protected void initWidget(View v) {
        spinner_ks = (Spinner) v.findViewById(R.id.include_spinner1);
        spinner_fl = (Spinner) v.findViewById(R.id.include_spinner2);
        spinner_time = (Spinner) v.findViewById(R.id.include_spinner3);
        pullableRecyid = (RecyclerView) v.findViewById(R.id.pullable_recyid);
        Header = (ExpandHeaderView) v.findViewById(R.id.recy_header);
        Footer = (ExpandFooterView) v.findViewById(R.id.recy_footer);
        view_botm = v.findViewById(R.id.view_botm_recy);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        yh_Impl = new YouhuiPersenterImpl(this);
        // The spinners are wired before the first request, and every selection change also
        // requests page 1.
        select(spinner_ks, R.array.youhui_ks);
        select(spinner_fl, R.array.youhui_fl);
        select(spinner_time, R.array.times);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity(), 0);
        pullableRecyid.setLayoutManager(layoutManager);
        pullableRecyid.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // The first request, using the initial empty ksid and flag at page 1.
        yh_Impl.getYouhui(ksid, flag, pageNum);
        Header.setOnRefreshListener(this);
        Footer.setOnLoadListener(this);
    }

    /**
     * 第1页替换列表; 之后的非空页追加, 空页显示到底提示
     */
    @Override
    public void setYouhui(Youhui youhui) {
        // A page-1 result replaces the adapter outright, so a refresh or filter change drops rows
        // from earlier pages and hides the end notice.
        if (pageNum == 1) {
            adapter = new Youhui_Adapter(getActivity(), youhui.getNewlist());
            adapter.setItemClickListener(this, "yh");
            pullableRecyid.setAdapter(adapter);
            list_yh = youhui.getNewlist();
            view_botm.setVisibility(View.GONE);
        } else {
            if (youhui.getNewlist().size() != 0) {
                // pageNum * 5 is passed as the second argument of add; page 2 passes 10.
                adapter.add(youhui.getNewlist(), pageNum * 5);
            } else {
                // An empty later page shows the end notice. pageNum stays raised, so the next pull
                // asks for the page after it.
                view_botm.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("最新优惠页面");
        // Posts the h_youhui string through EventBus on every resume, so subscribers hear each
        // time this page comes back into view.
        EventBus.getDefault().post(new FirstEvent(getResources().getString(R.string.h_youhui)));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart; the page name must match exactly for Umeng to count the page.
        MobclickAgent.onPageEnd("最新优惠页面");
    }

    @Override
    public void showLoading() {
        // Creates the progress indicator once and reuses it; hideLoading and showError expect it
        // to exist already.
        if (pd == null)
            pd = ViewInject.getProgress(getActivity());
    }

    @Override
    public void hideLoading() {
        pd.dismiss();
    }

    @Override
    public void showError() {
        pd.dismiss();
        ViewInject.toast("网络异常");
        // Example: load-more moves pageNum to 3, the request fails, pageNum drops back to 2, and
        // the next pull asks for page 3 again.
        if (pageNum > 1)
            pageNum--;   // a failed next page is asked for again on the next pull
    }

    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        // Raised at once, while the request is sent only after the 1000 ms delay and reads pageNum
        // as it stands then.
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
        // Reset before the delayed request so its result takes the page-1 branch in setYouhui.
        pageNum = 1;
        Header.postDelayed(new Runnable() {
            @Override
            public void run() {
                yh_Impl.getYouhui(ksid, flag, pageNum);
                Header.stopRefresh();
            }
        }, 1000);
    }

    private void select(final Spinner sp, int resid) {
        setting_spinner(sp, resid);
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinners are told apart by reference. The time spinner changes neither
                // filter but still resets to page 1 and reloads.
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
        // Looks up the tapped item in list_yh by position, so the position must lie within that
        // list.
        YhNewList yh = list_yh.get(postion);
        if (yh.getFlag().equals("活动")) {
            startActivity(new Intent(getActivity(), Web_Activity.class).putExtra("wzid", yh.getId()).putExtra("head", yh.getName()));
        } else if (yh.getFlag().equals("淘宝")) {
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(yh.getUrl())));
        } else {
            startActivity(new Intent(getActivity(), Web.class).putExtra("url", yh.getUrl()).putExtra("head", yh.getName()));
        }
    }

    @Override
    public void onItemLongClick(View view, int postion) {

    }

    @Override
    public void onItemSubViewClick(View view, int postion) {

    }
}
