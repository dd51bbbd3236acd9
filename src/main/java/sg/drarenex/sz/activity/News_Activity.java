/*
 * Shows a paged list of articles whose source is chosen by the "head" text the screen was opened
 * with. init picks one of three modes by that text: "科室动态" loads news from page 1, "技术优势" loads
 * TszlBean items from page 1, and any other text shows the image pager, loads its images and loads
 * news from page 2. The presenter callbacks setNews, setTszl and setNews_Images fill the list and
 * the pager. Pull-down refresh and pull-up load change the shared page counter and repeat the
 * mode's request. A tapped row opens Web_Activity for that item's id.
 */
package sg.drarenex.sz.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.calrilor.pullrefreshview.layout.BaseFooterView;
import com.calrilor.pullrefreshview.layout.BaseHeaderView;

import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.Iview.INewsView;
import sg.drarenex.sz.Iview.ITszlView;
import sg.drarenex.sz.Presenter.impl.NewsPersenterImpl;
import sg.drarenex.sz.Presenter.impl.TszlPersenterImpl;
import sg.drarenex.sz.adapter.NewsList_Adapter;
import sg.drarenex.sz.bean.News;
import sg.drarenex.sz.bean.NewsList;
import sg.drarenex.sz.bean.TszlBean;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.ViewInject;
import sg.drarenex.sz.view.ExpandFooterView;
import sg.drarenex.sz.view.ExpandHeaderView;
import sg.drarenex.sz.view.ItemClickListener;

public class News_Activity extends IBaseActivity implements INewsView, ITszlView,
                                         BaseHeaderView.OnRefreshListener,
                                         BaseFooterView.OnLoadListener, ItemClickListener {

    @Bind(R.id.view_vp_newslist)
    View view_vp_newslist;

    @Bind(R.id.head_ibtn_menu)
    ImageButton headMenu;
    @Bind(R.id.head_text_name)
    TextView headName;

    /**
     * Screen title from the "head" extra; it also selects the mode, so requests and callbacks
     * compare it against the two fixed titles.
     */
    String name;

    @Bind(R.id.recy_header_newslist)
    ExpandHeaderView recyheader;
    @Bind(R.id.recy_footer_newslist)
    ExpandFooterView recyFooter;

    @Bind(R.id.pullable_recyid_newslist)
    RecyclerView Recy_Newslist;
    @Bind(R.id.include_xmzd_fvp)
    ViewPager include_xmzd_fvp;

    String ksid;
    /**
     * Next page to request; each callback reads it to decide whether to build a new adapter or
     * append.
     */
    int page = 1;
    /**
     * Rows the adapter got on the first page; onItemClick looks items up here by position.
     */
    private List<NewsList> list_news;
    NewsPersenterImpl newsImpl;
    TszlPersenterImpl tszlImpl;

    NewsList_Adapter newsList_adapter;

    @Override
    protected void onResume() {
        super.onResume();
        // The page name is the title text, so each title is counted as a separate page; onPause
        // ends it with the same text.
        MobclickAgent.onPageStart(headName.getText().toString()); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause () {
        super.onPause();
        MobclickAgent.onPageEnd(headName.getText().toString());
        MobclickAgent.onPause(this);
    }

    @Override
    public void initWidget() {
        setContentView(R.layout.newslist);
        // Binding must come after setContentView so the ids resolve, and before init, which uses
        // the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        newsImpl = new NewsPersenterImpl(this);
        tszlImpl = new TszlPersenterImpl(this);
        // The "head" extra must be present, because name.equals is called on it below.
        ksid = getIntent().getStringExtra("ksid");
        name = getIntent().getStringExtra("head");
        headName.setText(name);
        /***
         * 设置监听
         */
        recyheader.setOnRefreshListener(this);
        recyFooter.setOnLoadListener(this);
        if (name.equals("科室动态")) { //加载科室数据
            newsImpl.getNews(ksid,page);

            view_vp_newslist.setVisibility(View.GONE);
        } else if (name.equals("技术优势")) { //加载技术优势
            tszlImpl.getTszl(page);

            view_vp_newslist.setVisibility(View.GONE);
        } else {
            // Images go to the pager and the list starts at page 2; setNews then builds a new
            // adapter for page 2 instead of appending.
            page = 2;
            view_vp_newslist.setVisibility(View.VISIBLE);

            newsImpl.getNews_Images(ksid);
            newsImpl.getNews(ksid,page);
        }
    }

    @Override
    public void showLoading() {
        // The first call gets the dialog from ViewInject.getProgress; later calls reuse the stored
        // one and show it again.
        if (pd == null)
            pd = ViewInject.getProgress(this);
        else
            pd.show();
    }

    @Override
    public void hideLoading() {
        // pd is shared with showLoading, so this dismisses whichever dialog showLoading last
        // created or showed.
        pd.dismiss();
    }

    @Override
    public void showError() {
        hideLoading();
    }

    @Override
    public void setTszl(TszlBean tszl) {
        setRecy_ALy(Recy_Newslist); //加载适配器
        // Page 1 replaces the adapter and list_news. Later pages append only when non-empty,
        // passing page * 5, so page 3 passes 15.
        if (page == 1) {
            newsList_adapter = new NewsList_Adapter(tszl.getTszllist());
            Recy_Newslist.setAdapter(newsList_adapter);
            list_news = tszl.getTszllist();
        } else {
            if (tszl.getTszllist().size() != 0) {
                newsList_adapter.add(tszl.getTszllist(),page * 5);
            }

        }
        newsList_adapter.notifyDataSetChanged();
        // The click listener is set again on each callback, so a freshly made adapter also gets
        // it.
        newsList_adapter.setItemClickListener(this,"");
    }

    @Override
    public void setNews(News news) {
        setRecy_ALy(Recy_Newslist); //加载适配器

        // Each branch treats its own first page as a reset: page 1 for "科室动态" and page 2 for the
        // pager mode. For later pages the second argument to add is page * 5 or (page - 1) * 5, so
        // page 3 passes 15 in the first mode and 10 in the second.
        if (name.equals("科室动态")) {
            if (page == 1) {
                newsList_adapter = new NewsList_Adapter(news.getNewlist());
                Recy_Newslist.setAdapter(newsList_adapter);
                list_news = news.getNewlist();
            } else {
                if (news.getNewlist().size() != 0)
                    newsList_adapter.add(news.getNewlist(), page * 5);
            }
        } else {
            if (page == 2) {
                newsList_adapter = new NewsList_Adapter(news.getNewlist());
                Recy_Newslist.setAdapter(newsList_adapter);
                list_news = news.getNewlist();
            } else {
                if (news.getNewlist().size() != 0) {
                    newsList_adapter.add(news.getNewlist(),(page-1) * 5);
                }

            }
        }

        newsList_adapter.notifyDataSetChanged();
        newsList_adapter.setItemClickListener(this,"");
    }

    @Override
    public void setNews_Images(News news) {
        // The pager images arrive as the same News type as the list and are handed to addnews
        // along with the pager.
        addnews(news.getNewlist(),include_xmzd_fvp);
    }

    /***
     * 上拉加载
     */
    @Override
    public void onLoad(final BaseFooterView baseFooterView) {
        // The page is raised at once but requested 500 ms later, and the runnable reads page when
        // it runs. stopLoad is called right after the request call returns.
        page++;
        recyFooter.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (name.equals("科室动态"))
                    newsImpl.getNews(ksid,page);
                else if (name.equals("技术优势"))
                    tszlImpl.getTszl(page);
                else
                    newsImpl.getNews(ksid,page);
                recyFooter.stopLoad();
            }
        },500);
    }


    @Override
    public void onRefresh(final BaseHeaderView baseHeaderView) {
        // page is reset to 1 first. The pager mode sets 2 inside the runnable so that its request
        // matches setNews's page == 2 reset, and it also reloads the pager images.
        page = 1;
        recyheader.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (name.equals("科室动态"))
                    newsImpl.getNews(ksid,page);
                else if (name.equals("技术优势"))
                    tszlImpl.getTszl(page);
                else {
                    page = 2;
                    newsImpl.getNews(ksid,page);
                    newsImpl.getNews_Images(ksid);
                }

                recyheader.stopRefresh();
            }
        },500);
    }


    @Override
    public void onItemClick(View view, int postion,String flag) {
        // The position indexes list_news directly, and the title is passed on as "head".
        startActivity(new Intent(this, Web_Activity.class).putExtra("wzid",list_news.get(postion).getId()).putExtra("head",name));
    }

    @Override
    public void onItemLongClick(View view, int postion) {

    }

    @Override
    public void onItemSubViewClick(View view, int postion) {

    }
}
