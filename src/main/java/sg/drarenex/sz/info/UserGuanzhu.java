/*
 * Shows the signed-in user's followed items in one list, switching among three categories
 * (project/basic entries, experts, news) through a radio group. The stored member id and the
 * shared tp and page fields decide each request, which goes through the presenter. Results come
 * back to setxm, setzj or setwz. For page 1 these install a fresh adapter; for later pages they
 * append to the current one. Pulling up on the footer increases page and asks again for the same
 * category, and row clicks are routed by the flag each adapter was given.
 */
package sg.drarenex.sz.info;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.calrilor.pullrefreshview.layout.BaseFooterView;

import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.Iview.IMyGuanzhuView;
import sg.drarenex.sz.Presenter.impl.MyGuanzhuPersenterImpl;
import sg.drarenex.sz.activity.Jbzd_Activity;
import sg.drarenex.sz.activity.Web_Activity;
import sg.drarenex.sz.activity.Xmzd_Activity;
import sg.drarenex.sz.activity.ZhuanJia_zdActivity;
import sg.drarenex.sz.adapter.NewsList_Adapter;
import sg.drarenex.sz.adapter.Xmjb_Adapter;
import sg.drarenex.sz.adapter.Zhuanjia_Adapter;
import sg.drarenex.sz.bean.NewsList;
import sg.drarenex.sz.bean.News_Gz;
import sg.drarenex.sz.bean.XmjbList;
import sg.drarenex.sz.bean.Xmjb_Gz;
import sg.drarenex.sz.bean.Zhuanjia;
import sg.drarenex.sz.bean.ZjList;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.GsonUtils;
import sg.drarenex.sz.tools.PreferenceHelper;
import sg.drarenex.sz.tools.ViewInject;
import sg.drarenex.sz.view.ExpandFooterView;
import sg.drarenex.sz.view.FullyLinearLayoutManager;
import sg.drarenex.sz.view.ItemClickListener;
import sg.drarenex.sz.view.MyRadioButton;

/**
 *
 * 关注
 */

public class UserGuanzhu extends IBaseActivity implements IMyGuanzhuView, ItemClickListener , BaseFooterView.OnLoadListener {

    /**
     * Radio group whose checked button id picks the category; the listener set in init reacts to
     * each change.
     */
    private RadioGroup rg;
    private MyRadioButton rb1, rb2, rb3;
    private TextView head;
    private RecyclerView recyclerView;
    private LiteHttp lite;
    private ProgressDialog pd;
    private Xmjb_Adapter xmadapter;
    private Zhuanjia_Adapter zjadapter;
    private NewsList_Adapter newsadapter;
    /**
     * Member id read from preferences; "0" means not logged in and blocks every request in isdl.
     */
    private String mid;
    private ExpandFooterView recy_footer;
    /**
     * One-based page of the current category. The request, the set callbacks and onLoad all share
     * it, and it is reset to 1 whenever the category changes.
     */
    private int page = 1;
    private MyGuanzhuPersenterImpl Impl;
    /**
     * Lists kept from the first-page response of each category, so click and long-click positions
     * can be mapped back to an entry's id, name, type and status.
     */
    private List<NewsList> list_new;
    /**
     * Category code of the list on screen: "5", "3" or "4". onItemLongClick uses it to pick which
     * adapter and list to unfollow from.
     */
    private String tp;
    private List<ZjList> list_zj;
    private List<XmjbList> list_xm;
    @Override
    public void initWidget() {
        setContentView(R.layout.user_guanzhu);
        init();
    }
    private void init(){
        head = (TextView) findViewById(R.id.head_text_name);
        rg = (RadioGroup) findViewById(R.id.user_guanzhu_rg);
        rb1 = (MyRadioButton) findViewById(R.id.user_guanzhu_rb1);
        rb2 = (MyRadioButton) findViewById(R.id.user_guanzhu_rb2);
        rb3 = (MyRadioButton) findViewById(R.id.user_guanzhu_rb3);
        recy_footer = (ExpandFooterView) findViewById(R.id.recy_footer_myguanzhu);
        recyclerView = (RecyclerView) findViewById(R.id.user_guanzhu_recyclerView);
        // Falls back to "0" when nothing is saved under "denglu"/"mid", which isdl treats as
        // logged out.
        mid = PreferenceHelper.readString(this, "denglu", "mid", "0");

        // The presenter is given this activity as its view, so its results arrive through the
        // IMyGuanzhuView methods below.
        Impl = new MyGuanzhuPersenterImpl(this);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this, 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Reaching the footer calls onLoad to fetch the next page.
        recy_footer.setOnLoadListener(this);
        head.setText("我的关注");
        lite = LiteHttp.newApacheHttpClient(null);
        // The first tab starts on project/basic entries, so the initial load uses "5" without
        // waiting for a radio change.
        tp = "5";
        isdl(mid, "5");
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                switch (checkedId) {
                    case R.id.user_guanzhu_rb1:
                        tp = "5";
                        // page is reset before the request so the response is handled as page 1.
                        // It then replaces the previous category's adapter instead of being
                        // appended to it.
                        page=1;
                        isdl(mid, "5");

                        break;
                    case R.id.user_guanzhu_rb2:
                        tp = "3";
                                page=1;
                        isdl(mid, "3");

                        break;
                    case R.id.user_guanzhu_rb3:
                        tp = "4";
                                page=1;
                        isdl(mid, "4");

                        break;
                }
            }
        });
    }

    /**
     * Guards every request. With no logged-in member it only shows a "please log in first" toast;
     * otherwise it asks the presenter for the given category at the current page.
     */
    private void isdl(String mid,String type){
        if (mid.equals("0")) {
            ViewInject.toast("请先登录");
        }else{
            Impl.getGuanzhu(type,mid,page);
        }
    }

    //3表示专家,4表示新闻 5表示项目与基本已关注的列表
    private void getGuanzhu(String id,final String type, final int page) {
        pd = ViewInject.getProgress(this);
        StringRequest req = new StringRequest("http://www.hospital.example/plus/wap/loadapp.php").setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "myguangzhu");
        req.addUrlParam("uid", id);
        req.addUrlParam("type", type);
        req.addUrlParam("page", page+"");
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                try {
                    if (type.equals("5")) {//项目基本
                        Xmjb_Gz xm = GsonUtils.getSingleBean(s, Xmjb_Gz.class);
                        xmadapter = new Xmjb_Adapter(UserGuanzhu.this, xm.getJblist());
                        if (xm.getJblist().size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            if (page == 1) {
                                recyclerView.setVisibility(View.VISIBLE);
                                recyclerView.setAdapter(xmadapter);
                            } else {
                                xmadapter.add(xm.getJblist(), page * 5);
                            }
                        }

                    } else if (type.equals("3")) {//专家
                        Zhuanjia zj = GsonUtils.getSingleBean(s, Zhuanjia.class);
                        zjadapter = new Zhuanjia_Adapter(
                                UserGuanzhu.this, zj.getZjlist());
                        if (zj.getZjlist().size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            if (page == 1) {
                                recyclerView.setVisibility(View.VISIBLE);
                                recyclerView.setAdapter(zjadapter);
                            } else {
                                zjadapter.add(zj.getZjlist(), page * 5);
                            }
                        }
                    } else {//新闻文章
                        News_Gz news = GsonUtils.getSingleBean(s, News_Gz.class);
                        newsadapter = new NewsList_Adapter(
                                news.getXwlist());
                        if (news.getXwlist().size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            if (page == 1) {
                                recyclerView.setVisibility(View.VISIBLE);
                                recyclerView.setAdapter(newsadapter);
                            } else {
                                newsadapter.add(news.getXwlist(), page * 5);
                            }
                        }
                    }
                    pd.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(HttpException e, Response<String> response) {
                pd.dismiss();
            }
        }));
    }

    /**
     * Reports this screen to the analytics library; onPageStart here and onPageEnd in onPause must
     * stay paired under the same page name.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的关注页面");
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的关注页面");
        MobclickAgent.onPause(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    /**
     * Receives the expert list. An empty first page hides the list, and page 1 builds a new
     * adapter and keeps its list for clicks. A later non-empty page is appended with page*5, so
     * page 3 passes 15. A later empty page hides the footer, since there is nothing more to load.
     */
    @Override
    public void setzj(Zhuanjia zj) {
        if(zj.getZjlist().size() == 0 && page == 1){
            recyclerView.setVisibility(View.GONE);
        }else{
            setRecy_ALy(recyclerView);
            if (page == 1) {
                zjadapter = new Zhuanjia_Adapter(
                        UserGuanzhu.this, zj.getZjlist());
                list_zj = zj.getZjlist();
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(zjadapter);
                recy_footer.setVisibility(View.VISIBLE);
            } else if (zj.getZjlist().size() != 0) {
                zjadapter.add(zj.getZjlist(), page * 5);
            } else {
                //没有数据
                recy_footer.setVisibility(View.GONE);
            }
        }
        // The click listener is attached after every response, and "zj" tells onItemClick which
        // list the position belongs to. The null check covers an empty first page, where no
        // adapter has been built yet.
        if (zjadapter != null) {
            zjadapter.setItemClickListener(this, "zj");
        }
    }

    /**
     * Same paging rules as setzj, applied to news articles with the "news" flag.
     */
    @Override
    public void setwz(News_Gz news) {
        if(news.getXwlist().size() == 0 && page == 1){
            recyclerView.setVisibility(View.GONE);
        }else{
            setRecy_ALy(recyclerView);
            if (page == 1) {
                newsadapter = new NewsList_Adapter(
                        news.getXwlist());
                list_new = news.getXwlist();
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(newsadapter);
                recy_footer.setVisibility(View.VISIBLE);
            } else if (news.getXwlist().size() != 0) {
                newsadapter.add(news.getXwlist(), page * 5);
            } else {
                //没有数据
                recy_footer.setVisibility(View.GONE);
            }
        }
        if (newsadapter != null) {
            newsadapter.setItemClickListener(this, "news");
        }
    }

    /**
     * Same paging rules as setzj, applied to project/basic entries with the "xmjb" flag.
     */
    @Override
    public void setxm(Xmjb_Gz xmjb) {
        if(xmjb.getJblist().size() == 0 && page == 1){
            recyclerView.setVisibility(View.GONE);
        }else{
            setRecy_ALy(recyclerView);
            if (page == 1) {
                xmadapter = new Xmjb_Adapter(UserGuanzhu.this, xmjb.getJblist());
                list_xm = xmjb.getJblist();
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(xmadapter);
                recy_footer.setVisibility(View.VISIBLE);
            } else if (xmjb.getJblist().size() != 0) {
                xmadapter.add(xmjb.getJblist(),page*5);
            } else {
                //没有数据
                recy_footer.setVisibility(View.GONE);
            }
        }
        if (xmadapter != null) {
            xmadapter.setItemClickListener(this, "xmjb");
        }
    }

    /**
     * Routes a tap by the adapter's flag. "xmjb" entries open Xmzd_Activity when their type is "1"
     * and Jbzd_Activity otherwise, and "news" opens Web_Activity with the article id. Anything
     * else is treated as an expert. The position indexes into the list saved on page 1.
     */
    @Override
    public void onItemClick(View view, int postion, String flag) {
        if (flag.equals("xmjb")) {
            if (list_xm.get(postion).getType().equals("1")) {
                startActivity(new Intent(this, Xmzd_Activity.class).putExtra("id", list_xm.get(postion).getId()).putExtra("head", list_xm.get(postion).getName()));
            } else {
                startActivity(new Intent(this, Jbzd_Activity.class).putExtra("id", list_xm.get(postion).getId()).putExtra("head", list_xm.get(postion).getName()));
            }
        } else if (flag.equals("news")) {
            startActivity(new Intent(this, Web_Activity.class).putExtra("wzid", list_new.get(postion).getId()).putExtra("head", "我的关注"));
        } else {
            startActivity(new Intent(this, ZhuanJia_zdActivity.class).putExtra("head", list_zj.get(postion).getTitle()).putExtra("zjid", list_zj.get(postion).getId()));
        }
    }

    /**
     * Offers a single "取消关注" (unfollow) button. The category comes from tp rather than a flag, so
     * it acts on whichever tab is currently selected.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onItemLongClick(View view, final int postion) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_TimeDialog);
        builder.setCancelable(true);
        builder.setNeutralButton("取消关注", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (tp.equals("3")) {//专家
                    // update gets the entry's id and current status while the entry is still in
                    // the list; remove then drops that same object from the adapter.
                    zjadapter.update(postion, mid, list_zj.get(postion).getId(), list_zj.get(postion).getStatus());
                    zjadapter.remove(list_zj.get(postion));
                } else if (tp.equals("5")) {//项目基本
                    xmadapter.update(postion, mid, list_xm.get(postion).getId(), list_xm.get(postion).getStatus(), list_xm.get(postion).getType());
                    xmadapter.remove(list_xm.get(postion));
                } else {//新闻
                    newsadapter.update(postion, mid, list_new.get(postion).getId(), list_new.get(postion).getStatus());
                    newsadapter.remove(list_new.get(postion));
                }
            }
        });
        builder.create();
        builder.show();
    }

    @Override
    public void onItemSubViewClick(View view, int postion) {

    }

    /**
     * page is increased before posting, so the runnable requests the next page. stopLoad ends the
     * footer's loading state right after the request is issued, without waiting for the response.
     */
    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        page++;
        recy_footer.postDelayed(new Runnable() {
            @Override
            public void run() {
                KLog.i("page" + page);
                Impl.getGuanzhu(tp, mid, page);
                recy_footer.stopLoad();
            }
        }, 0);
    }


}
