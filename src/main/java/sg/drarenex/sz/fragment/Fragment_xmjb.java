/*
 * Shows a paged list in a RecyclerView filtered by three spinners. Every fetch goes through
 * XmjbPersenterImpl.getXmjb(ksid, flag, pageNum), and the answer comes back to setXmjb. On page 1
 * the adapter is replaced; on later pages items are appended. Pulling the header resets to page 1,
 * pulling the footer requests the next page, and a spinner pick also resets to page 1. showError
 * rolls pageNum back so a failed page can be requested again. Tapping an item opens one of two
 * activities, chosen by its type.
 */
package sg.drarenex.sz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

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
import sg.drarenex.sz.activity.Jbzd_Activity;
import sg.drarenex.sz.activity.Xmzd_Activity;
import sg.drarenex.sz.adapter.Xmjb_Adapter;
import sg.drarenex.sz.bean.Xmjb;
import sg.drarenex.sz.bean.XmjbList;
import sg.drarenex.sz.main.IBaseFragment;
import sg.drarenex.sz.tools.FirstEvent;
import sg.drarenex.sz.tools.ViewInject;
import sg.drarenex.sz.view.FullyLinearLayoutManager;
import sg.drarenex.sz.view.ItemClickListener;

//疾病项目列表使用的是recyclerview
public class Fragment_xmjb extends IBaseFragment implements IXmjbView,BaseHeaderView.OnRefreshListener,BaseFooterView.OnLoadListener,ItemClickListener {

    /**
     * Holds the list from the latest page-1 answer; onItemClick looks items up in it by adapter
     * position.
     */
    private List<XmjbList> list_xmjb;
    /**
     * The page is 1-based. onLoad raises it, while onRefresh and spinner picks reset it to 1, and
     * it must match the page the presenter is asked for.
     */
    private int pageNum = 1;
    /**
     * Filter value from select_sprks for spinner_fl; an empty string until that spinner reports a
     * pick.
     */
    private String flag = "";
    /**
     * Filter value from select_sprks for spinner_ks; an empty string until that spinner reports a
     * pick.
     */
    private String ksid = "";
    private XmjbPersenterImpl xmjb;
    /**
     * Replaced by a fresh Xmjb_Adapter on every page-1 answer; onResume attaches the click
     * listener to whichever instance is current.
     */
    private Xmjb_Adapter adapter = new Xmjb_Adapter(getActivity(),list_xmjb);
    @Bind(R.id.include_spinner1)
    Spinner spinner_ks;
    @Bind(R.id.include_spinner2)
    Spinner spinner_fl;
    @Bind(R.id.include_spinner3)
    Spinner spinner_time;
    @Bind(R.id.pullable_recyid)
    RecyclerView pullableRecyid;
    @Bind(R.id.view_botm_recy)
    View view_botm;


    @Nullable
    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyclerview, container, false);
        // Binding must happen before setRecyLy, because pullableRecyid is only set by
        // ButterKnife.bind.
        ButterKnife.bind(this, view);
        setRecyLy(pullableRecyid);
        ((BaseHeaderView) view.findViewById(R.id.recy_header)).setOnRefreshListener(this);
        ((BaseFooterView) view.findViewById(R.id.recy_footer)).setOnLoadListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        // spinner_time gets the same listener, but it changes neither filter, so a pick on it
        // simply refetches page 1 with the current filters.
        select(spinner_ks, R.array.youhui_ks);
        select(spinner_fl, R.array.yibao);
        select(spinner_time, R.array.times);
        xmjb = new XmjbPersenterImpl(this);
        xmjb.getXmjb(ksid,flag,pageNum);
    }


    @Override
    public void setXmjb(Xmjb xmjb) {
        if (pullableRecyid == null) return;   // an answer that arrives after onDestroyView unbound the views
        // A first page rebuilds the adapter and hides the bottom view, which an earlier empty page
        // may have shown.
        if (pageNum == 1) {
            adapter = new Xmjb_Adapter(getActivity(), xmjb.getNewlist());
            adapter.setItemClickListener(this, "xmjb");
            pullableRecyid.setAdapter(adapter);
            list_xmjb = xmjb.getNewlist();
            view_botm.setVisibility(View.GONE);
        } else {
            if (xmjb.getNewlist().size() != 0) {
                // Xmjb_Adapter.add receives pageNum * 5 as its second argument, for example 15
                // when page 3 arrives.
                adapter.add(xmjb.getNewlist(), pageNum * 5);
            } else {
                // An empty later page shows the bottom view instead of appending anything.
                view_botm.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("疾病项目页面");
        EventBus.getDefault().post(new FirstEvent(getResources().getString(R.string.jbxm)));
        // The tag "xmjb" is the one onItemClick checks before it opens a detail screen.
        adapter.setItemClickListener(this, "xmjb");

    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("疾病项目页面");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void showLoading() {
        // A new progress dialog is shown for every load, unlike the home page, which reuses its
        // dialog.
        pd = ViewInject.getProgress(getActivity());
    }

    @Override
    public void hideLoading() {
        pd.dismiss();
    }

    @Override
    public void showError() {
        hideLoading();
        if (pageNum > 1)
            pageNum--;   // a failed next page is asked for again on the next pull
    }

    private void setRecyLy(RecyclerView recyclerView) {
        // Items are laid out horizontally by FullyLinearLayoutManager.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onLoad(final BaseFooterView baseFooterView) {
        // The page is raised before the delay so that run() requests the new number; stopLoad ends
        // the footer animation when the request is sent, not when the answer arrives.
        pageNum ++ ;
        baseFooterView.postDelayed(new Runnable() {
            @Override
            public void run() {
                xmjb.getXmjb(ksid,flag,pageNum);
                baseFooterView.stopLoad();
            }
        }, 500);
    }

    @Override
    public void onRefresh(final BaseHeaderView baseHeaderView) {

        // Resetting to 1 makes setXmjb rebuild the adapter instead of appending to it.
        pageNum = 1;
        baseHeaderView.postDelayed(new Runnable() {
            @Override
            public void run() {
                xmjb.getXmjb(ksid,flag,pageNum);
                baseHeaderView.stopRefresh();
            }
        }, 500);
    }
    private  void select(final Spinner sp , int index){

        setting_spinner(sp, index);

        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The listener is shared, so it compares the spinner it was attached to in order
                // to decide which filter the position belongs to.
                if (sp.equals(spinner_ks))
                    ksid = select_sprks(position,"ks");
                if (sp.equals(spinner_fl))
                    flag = select_sprks(position,"fg");
                pageNum = 1;
                xmjb.getXmjb(ksid,flag,pageNum);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onItemClick(View view, int postion, String flag) {

        // Type "1" opens Xmzd_Activity and any other type opens Jbzd_Activity; both receive the
        // item id as the "id" extra.
        if (flag.equals("xmjb")) {
            if (list_xmjb.get(postion).getType().equals("1")) {
                startActivity(new Intent(getActivity(), Xmzd_Activity.class).putExtra("id", list_xmjb.get(postion).getId()));
            } else {
                startActivity(new Intent(getActivity(),Jbzd_Activity.class).putExtra("id", list_xmjb.get(postion).getId()));
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int postion) {

    }

    @Override
    public void onItemSubViewClick(View view, int postion) {

    }
}
