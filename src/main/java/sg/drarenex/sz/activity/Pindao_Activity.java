/*
 * Shows a channel screen for one ksid and routes taps from it to other screens. initWidget sets
 * the layout, binds the views and calls init. init reads ksid and the title from the Intent,
 * creates the presenters, wires the click listeners and calls getnews to request banner, Pindao,
 * News, Youhui and Zhuanjia data for that ksid. The view-interface callbacks rebuild the adapters
 * and keep the lists in xmpd, ns and yh, so onItemClick can resolve a tapped position by its flag.
 * onClick handles the more links, the consultation buttons, the Yuyue form and expanding or
 * collapsing the Pindao grid beyond 16 items.
 */
package sg.drarenex.sz.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

import sg.drarenex.R;
import sg.drarenex.sz.Iview.IBannerView;
import sg.drarenex.sz.Iview.INewsView;
import sg.drarenex.sz.Iview.IPindaoView;
import sg.drarenex.sz.Iview.IYouhuiView;
import sg.drarenex.sz.Iview.IYuyueView;
import sg.drarenex.sz.Iview.IZhuanjiaView;
import sg.drarenex.sz.Presenter.impl.BannerPersenterImpl;
import sg.drarenex.sz.Presenter.impl.NewsPersenterImpl;
import sg.drarenex.sz.Presenter.impl.PindaoPersenterImpl;
import sg.drarenex.sz.Presenter.impl.YouhuiPersenterImpl;
import sg.drarenex.sz.Presenter.impl.YuyuePersenterImpl;
import sg.drarenex.sz.Presenter.impl.ZhuanjiaPersenterImpl;
import sg.drarenex.sz.about.AboutYDActivity;
import sg.drarenex.sz.adapter.GridPindao_Adapter;
import sg.drarenex.sz.adapter.Grid_Adapter;
import sg.drarenex.sz.adapter.News_Adapter;
import sg.drarenex.sz.adapter.Youhui_Adapter;
import sg.drarenex.sz.bean.Banner;
import sg.drarenex.sz.bean.News;
import sg.drarenex.sz.bean.Pindao;
import sg.drarenex.sz.bean.Youhui;
import sg.drarenex.sz.bean.YuyueBean;
import sg.drarenex.sz.bean.Zhuanjia;
import sg.drarenex.sz.main.IActivityManager;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.DensityUtils;
import sg.drarenex.sz.tools.PreferenceHelper;
import sg.drarenex.sz.tools.ViewInject;
import sg.drarenex.sz.view.ItemClickListener;

/**
 * 专业频道
 */
public class Pindao_Activity extends IBaseActivity implements INewsView, IYuyueView, IYouhuiView, IZhuanjiaView, IBannerView, IPindaoView, ItemClickListener, View.OnClickListener {

    @Bind(R.id.pindao_gridview_id)
    RecyclerView Recy_Gridview;
    @Bind(R.id.pindao_gridview_id2)
    RecyclerView Recy_Gridview2;
    @Bind(R.id.include_bottom_recyid)
    RecyclerView Recy_botmGridview;
    @Bind(R.id.include_listview_headright)
    TextView includeListview_right;
    @Bind(R.id.include_listview_recy_listid)
    RecyclerView Recy_Newlist;
    @Bind(R.id.include_listview_recy_listid_sec)
    RecyclerView Recy_Youhuilist;
    @Bind(R.id.viewpager_zhuanjia)
    ViewPager Vp_zj;
    @Bind(R.id.include_vp_banner)
    ViewPager Vp_banner;
    @Bind(R.id.include_listview_headtitle_sec)
    TextView includeListviewHeadtitleSec;
    @Bind(R.id.include_listview_headright_sec)
    TextView includeListviewHeadrightSec;
    @Bind(R.id.include_vp_text)
    TextView includeVpText;
    @Bind(R.id.head_text_name)
    TextView head_title;
    @Bind(R.id.zhuanjia_item_vg)
    LinearLayout zhuanjiaItemVg;
    @Bind(R.id.include_zhuanjia_btntel)
    Button includeZhuanjiaBtntel;
    @Bind(R.id.include_zhuanjia_btnzixun)
    Button includeZhuanjiaBtnzixun;

    @Bind(R.id.head_ibtn_left)
    ImageButton headIbtnLeft;

    @Bind(R.id.view_youhui_pindao)
    View view_youhui;
    @Bind(R.id.view_news_pindao)
    View view_news;
    @Bind(R.id.include_yy_spinner)
    Spinner spinner_ks;
    @Bind(R.id.include_listview_more)
    TextView news_more;

    @Bind(R.id.include_listview_more_sec)
    TextView youhui_more;

    @Bind(R.id.zhuanjia_item_more)
    TextView zj_more;

    @Bind(R.id.include_mzixun1)
    Button include_mzixun1;

    @Bind(R.id.include_mzixun2)
    ImageButton include_mzixun2;
    @Bind(R.id.include_mzixun3)
    TextView include_mzixun3;

    @Bind(R.id.include_yy_name)
    TextView user_yuyue_name;
    @Bind(R.id.include_yy_tel)
    TextView user_yuyue_tel;
    @Bind(R.id.include_yy_time)
    TextView user_yuyue_time;
    @Bind(R.id.include_yy_submit)
    Button include_yy_submit;

    @Bind(R.id.include_yy_clear)
    Button include_yy_clear;

    @Bind(R.id.include_yuyue_headright)
    TextView include_yuyue_headright;
    @Bind(R.id.searchEditText)
     EditText searchEditText;
    @Bind(R.id.pindao_line_more)
    ImageButton pindao_line_more;
    /**
     * Stays 1 within this class; it is the page passed to each request in getnews.
     */
    private int pageNum = 1;

    private Grid_Adapter adapter1;
    GridPindao_Adapter pd_adapter;
    private String ksid = "";
    private String mid = "";
    /**
     * xmpd, ns and yh hold the lists currently shown in each section. onItemClick indexes into
     * them by position, so they must be updated whenever an adapter gets a new list.
     */
    private  Pindao xmpd  = new Pindao();
    private News ns = new News();
    private  Youhui yh = new Youhui();
    /**
     * These start over the lists held by the fresh ns and yh objects, so onResume can register
     * listeners before any data arrives. setNews and setYouhui replace them with new adapters.
     */
    News_Adapter news_adapter  = new News_Adapter(ns.getNewlist());
    Youhui_Adapter youhui_adapter = new Youhui_Adapter(Pindao_Activity.this, yh.getNewlist());
    private NewsPersenterImpl newsPersenter;//新闻
    private YuyuePersenterImpl yuyueImpl;//预约
    private YouhuiPersenterImpl yhPersenter;//活动优惠
    private ZhuanjiaPersenterImpl zjPersenter;//专家预约 信息
    private BannerPersenterImpl bannerPersenter;//焦点图
    private PindaoPersenterImpl pindaoPersenter;//项目

    @Nullable
    @Override
    public void initWidget() {
        // setContentView must precede ButterKnife.bind, because binding looks up every @Bind id in
        // the content view and throws on any missing one.
        setContentView(R.layout.pindao);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Finishes a tracked instance of this activity if the activity manager finds one. Any
        // exception is only logged, so startup continues.
        try {
            if(IActivityManager.create().findActivity(Pindao_Activity.class)!=null){
                IActivityManager.create().finishActivity(Pindao_Activity.class);
            }
        } catch (Exception e) {
            KLog.i(e.toString());
        }
        // ksid is null when the caller omits the extra, and it is passed unchanged to every
        // presenter and outgoing Intent. mid falls back to "0" when nothing is stored under
        // denglu/mid.
        ksid=getIntent().getStringExtra("ksid");
        mid = PreferenceHelper.readString(Pindao_Activity.this, "denglu", "mid", "0");
        int space = 5;
        // The three_name strings and three_img TypedArray feed Grid_Adapter, whose tapped
        // positions are handled by the three_pd branch of onItemClick.
        String[] three_texts = getResources().getStringArray(R.array.three_name);
        TypedArray three_imgs = getResources().obtainTypedArray(R.array.three_img);
        setting_yysp(spinner_ks);
        head_title.setText(getIntent().getStringExtra("head"));//设置标题
        newsPersenter = new NewsPersenterImpl(Pindao_Activity.this);//新闻
        yhPersenter = new YouhuiPersenterImpl(Pindao_Activity.this);//活动优惠
        zjPersenter=new ZhuanjiaPersenterImpl(Pindao_Activity.this);//专家
        bannerPersenter = new BannerPersenterImpl(Pindao_Activity.this);//焦点图
        pindaoPersenter=new PindaoPersenterImpl(Pindao_Activity.this);//项目
        yuyueImpl=new YuyuePersenterImpl(Pindao_Activity.this);
        adapter1 = new Grid_Adapter(three_texts, three_imgs);
        // Recy_Gridview2 gets adapter1 here, whereas Recy_Gridview only receives an adapter later,
        // in setPindao.
        setRecy_AGy(Recy_Gridview2, 3, space, 20, adapter1);
        //设置科室
        sprinner_check(ksid, spinner_ks);
        //初始化新闻 优惠
        getnews();

        news_more.setOnClickListener(this);
        youhui_more.setOnClickListener(this);
        zj_more.setOnClickListener(this);
        includeZhuanjiaBtntel.setOnClickListener(this);
        includeZhuanjiaBtnzixun.setOnClickListener(this);
        include_mzixun1.setOnClickListener(this);
        include_mzixun2.setOnClickListener(this);
        include_mzixun3.setOnClickListener(this);
        include_yy_clear.setOnClickListener(this);
        include_yy_submit.setOnClickListener(this);
        pindao_line_more.setOnClickListener(this);
        user_yuyue_time.setOnClickListener(this);
        include_yuyue_headright.setOnClickListener(this);
        // The two expert buttons get click listeners above but are hidden straight away, so their
        // onClick cases run only if something makes them visible again.
        includeZhuanjiaBtntel.setVisibility(View.GONE);
        includeZhuanjiaBtnzixun.setVisibility(View.GONE);
        // Lifting the finger off the field opens Search_Activity and reports that event as
        // consumed. Every other event returns false and falls through to the EditText.
        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean consumed = false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    startActivity(new Intent(Pindao_Activity.this, Search_Activity.class));
                    consumed = true;
                }
                return consumed;
            }
        });

    }
    //初始化 所有数据
    public  void getnews(){
        // Sends five independent requests with the same ksid and pageNum, with an empty second
        // argument for the Youhui and Zhuanjia requests. Their results are consumed by setBanner,
        // setPindao, setNews, setYouhui and setZhuanjia below.
        bannerPersenter.getBanner(ksid, pageNum);//焦点图
        pindaoPersenter.getPindao(ksid);//初始化项目简介
        newsPersenter.getNews(ksid, pageNum);//新闻
        yhPersenter.getYouhui(ksid, "", pageNum);//优惠活动
        zjPersenter.getZhuanjia(ksid, "", pageNum);//专家
    }

    @Override
    public void setNews(News ns) {
        // Hides the news block when the list is empty and shows it otherwise. It then installs a
        // new adapter and copies the list into this.ns; the parameter shadows the field, so
        // this.ns is needed for onItemClick positions to match the shown rows.
        if (ns.getNewlist().size() == 0) {
            view_news.setVisibility(View.GONE);
        } else {
            view_news.setVisibility(View.VISIBLE);
        }
        setRecy_ALy(Recy_Newlist);
        news_adapter = new News_Adapter(ns.getNewlist());
        Recy_Newlist.setAdapter(news_adapter);
        news_adapter.setItemClickListener(Pindao_Activity.this, "news_pd");
        this.ns.setNewlist(ns.getNewlist());
    }

    @Override
    public void setNews_Images(News ns) {
    }

    @Override
    public void setYouhui(Youhui ns) {
        // Follows the same pattern as setNews: hide the block on an empty list, install a new
        // adapter with flag youhui_pd, and copy the list into yh for onItemClick.
        if (ns.getNewlist().size() == 0) {
            view_youhui.setVisibility(View.GONE);
        } else {
            view_youhui.setVisibility(View.VISIBLE);
        }
        setRecy_ALy(Recy_Youhuilist);
        youhui_adapter=new Youhui_Adapter(Pindao_Activity.this,ns.getNewlist());
        Recy_Youhuilist.setAdapter(youhui_adapter);
        youhui_adapter.setItemClickListener(Pindao_Activity.this, "youhui_pd");
        yh.setNewlist(ns.getNewlist());

    }

    /**
     * 显示最多六位专家
     */
    @Override
    public void setZhuanjia(Zhuanjia zj) {
        // Passes at most six experts. With 8, subList(0,6) gives items 0 to 5; with 5 or fewer,
        // the whole list goes through.
        addZj(zj.getZjlist().size()>5?zj.getZjlist().subList(0,6):zj.getZjlist(), Vp_zj);
    }

    @Override
    public void setBanner(Banner banner) {
        // The banner pager is full width and a quarter of DensityUtils.getDialogW high; a value of
        // 1080 gives a height of 270.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.getDialogW(Pindao_Activity.this) / 4);
        Vp_banner.setLayoutParams(params);
        addBanner(banner.getNewlist(), Vp_banner);
    }

    @Override
    public void showLoading() {
        // Creates the progress dialog pd only on the first call and reuses it afterwards. pd is
        // not declared in this class.
        if (pd == null) {
            pd = ViewInject.getProgress(Pindao_Activity.this);
        }

    }

    @Override
    public void hideLoading() {
        pd.dismiss();
    }

    /**
     * An error only closes the loading dialog; no message is shown here.
     */
    @Override
    public void showError() {
        hideLoading();
    }

    @Override
    public void setPindao(Pindao xmpd) {
        // Keeps the full list in xmpd and resets the more button's tag to "0", meaning collapsed.
        // With more than 16 items the button is shown and only items 0 to 15 reach the grid; 20
        // items show 16. Because the collapsed list is a prefix of xmpd, grid positions still
        // equal xmpd indexes in onItemClick.
        this.xmpd.setXmlist(xmpd.getXmlist());
        pindao_line_more.setTag("0");
        if (this.xmpd.getXmlist().size()>16){
            pindao_line_more.setVisibility(View.VISIBLE);
               pd_adapter = new GridPindao_Adapter(this.xmpd.getXmlist().subList(0,16));
        }else{
               pd_adapter = new GridPindao_Adapter(this.xmpd.getXmlist());
        }
        // The grid is laid out with a null adapter, and pd_adapter is then set separately and
        // given its own listener.
        setRecy_AGy(Recy_Gridview, 4, 5, 10, null);
        Recy_Gridview.setAdapter(pd_adapter);
        pd_adapter.setItemClickListener(Pindao_Activity.this,"pd");
    }

    @Override
    public void setYuyue(YuyueBean yuyueBean) {
        // The reply's message is shown as a toast, whatever its outcome.
        ViewInject.toast(yuyueBean.getMsg());
    }

    @Override
    protected void onResume() {
        super.onResume();
       // Re-registers the listeners on every resume. adapter1 is created in init, so this relies
       // on initWidget having run first.
       adapter1.setItemClickListener(Pindao_Activity.this, "three_pd");//三大入口
        news_adapter.setItemClickListener(Pindao_Activity.this, "news_pd");//新闻动态
        youhui_adapter.setItemClickListener(Pindao_Activity.this, "youhui_pd");//特别活动


        //友盟页面统计
        MobclickAgent.onPageStart(getIntent().getStringExtra("head")+"页面");
        // The page name is the head extra plus a fixed suffix. onPause ends the same name, so both
        // places must build it identically.
        MobclickAgent.onResume(Pindao_Activity.this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        //友盟页面统计
        MobclickAgent.onPageEnd(getIntent().getStringExtra("head")+"页面");
        MobclickAgent.onPause(Pindao_Activity.this);
    }

    @Override
    public void onItemClick(View view, int postion, String flag) {
     // Dispatches on the flag given when each adapter's listener was registered: pd, news_pd,
     // youhui_pd or three_pd. Any other flag does nothing.
     if(flag.equals("pd")){
         // A type of "1" opens Xmzd_Activity and any other type opens Jbzd_Activity. Both get the
         // item's id, ksid and the item name as head.
         if(xmpd.getXmlist().get(postion).getType().equals("1")){//三级项目
             startActivity(new Intent(Pindao_Activity.this,Xmzd_Activity.class).putExtra("id",xmpd.getXmlist().get(postion).getId()).putExtra("ksid",ksid).putExtra("head",xmpd.getXmlist().get(postion).getName()));
         }else{//非三级项目
             startActivity(new Intent(Pindao_Activity.this,Jbzd_Activity.class).putExtra("id",xmpd.getXmlist().get(postion).getId()).putExtra("ksid",ksid).putExtra("head",xmpd.getXmlist().get(postion).getName()));
         }
     }else if(flag.equals("news_pd")){
           startActivity(new Intent(Pindao_Activity.this, Web_Activity.class).putExtra("wzid", ns.getNewlist().get(postion).getId()).putExtra("head", "新闻动态"));
       }else if(flag.equals("youhui_pd")){
         // An item matching the first flag literal opens Web_Activity by article id. One matching
         // the second literal hands its url to whatever app handles ACTION_VIEW. Every other item
         // opens its url in Web.
         if(yh.getNewlist().get(postion).getFlag().equals("活动")){
             startActivity(new Intent(Pindao_Activity.this, Web_Activity.class).putExtra("wzid", yh.getNewlist().get(postion).getId()).putExtra("head", yh.getNewlist().get(postion).getName()));
         }else if(yh.getNewlist().get(postion).getFlag().equals("淘宝")){
             Intent intent = new Intent(Intent.ACTION_VIEW);
             intent.setData(Uri.parse(yh.getNewlist().get(postion).getUrl()));
             startActivity(intent);
         }else{
             startActivity(new Intent(Pindao_Activity.this, Web.class).putExtra("url", yh.getNewlist().get(postion).getUrl()).putExtra("head", yh.getNewlist().get(postion).getName()));
         }
        }else if(flag.equals("three_pd")){
         // Positions 0 to 5 open fixed screens, several with fixed wzid values. Any position past
         // 5 does nothing.
         switch (postion){
             case 0://项目频道
                 startActivity( new Intent(Pindao_Activity.this, Xmjb_Activity.class).putExtra("ksid",ksid));
                 break;
             case 1://成功案例
                 startActivity( new Intent(Pindao_Activity.this, Anli_Activity.class).putExtra("ksid",ksid).putExtra("head", "成功案例"));
                 break;
             case 2://运动医学
                 startActivity(new Intent(Pindao_Activity.this, AboutYDActivity.class).putExtra("flag", "1"));
                 break;
             case 3://特色服务
                 startActivity( new Intent(Pindao_Activity.this, Web_Activity.class).putExtra("wzid", "95424").putExtra("head", "特色服务"));
                 break;
             case 4://就诊流程
                 startActivity(new Intent(Pindao_Activity.this, JzznActivity.class).putExtra("wzid", "99493").putExtra("head", "就诊流程"));
                 break;
             case 5://停车须知
                 startActivity(new Intent(Pindao_Activity.this, Web_Activity.class).putExtra("wzid", "95452").putExtra("head", "停车须知"));
                 break;
         }
       }

    }

    @Override
    public void onItemLongClick(View view, int postion) {

    }

    @Override
    public void onItemSubViewClick(View view, int postion) {
        // A tap on an item's sub-view shows the same dialog as the include_zhuanjia_btntel and
        // include_mzixun3 buttons.
        ViewInject.getDialogView(Pindao_Activity.this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_listview_more://更多新闻
                startActivity(new Intent(Pindao_Activity.this,News_Activity.class).putExtra("head","新闻动态").putExtra("ksid",ksid));
                break;
            case R.id.include_listview_more_sec://更多特别优惠
                 startActivity(new Intent(Pindao_Activity.this,YouhuiActivity.class).putExtra("ksid",ksid));
                break;
            case R.id.zhuanjia_item_more://更多专家
                startActivity(new Intent(Pindao_Activity.this, Zhuanjia_listActivity.class).putExtra("ksid",ksid));
                break;
            case R.id.include_zhuanjia_btntel://一键拨打
                ViewInject.getDialogView(Pindao_Activity.this);
                break;
            case R.id.include_zhuanjia_btnzixun:
                // include_zhuanjia_btnzixun and include_mzixun1 both open Yuyue_Activity with
                // ksid.
                startActivity(new Intent(Pindao_Activity.this, Yuyue_Activity.class).putExtra("ksid",ksid));
                break;
            case R.id.include_mzixun1:
                startActivity(new Intent(Pindao_Activity.this, Yuyue_Activity.class).putExtra("ksid",ksid));
                break;
            case R.id.include_mzixun2:
                startActivity(new Intent(Pindao_Activity.this, Web.class).putExtra("url", getResources().getString(R.string.zxurl)).putExtra("head", "在线咨询"));
                break;
            case R.id.include_mzixun3:
                ViewInject.getDialogView(Pindao_Activity.this);
                break;
            case R.id.include_yy_time:
                ViewInject.getDateDialog(Pindao_Activity.this, user_yuyue_time);
                break;
            //保存预约信息
            case R.id.include_yy_submit:
                // Name, phone and time are trimmed before checking. The form is rejected with a
                // toast if any of them is empty, or if the selected spinner item is empty or
                // equals the prompt literal tested here. Otherwise the request sends mid and the
                // department name, with empty strings in the unused positions.
                String  n =user_yuyue_name.getText().toString().trim();
                String t = user_yuyue_tel.getText().toString().trim();
                String  m=user_yuyue_time.getText().toString().trim();
                String ksname = spinner_ks.getSelectedItem().toString();
                if(n.equals("")||t.equals("")||m.equals("")||ksname.equals("请选择科室")||ksname.equals("")){
                    ViewInject.toast("请输入预约完整信息");
                }else{
                    yuyueImpl.getYuyue(n, t, "", m, "", "", mid, ksname);
                }
                break;
            case R.id.include_yy_clear:
                // Only the three text fields are cleared; the spinner keeps its selection.
                user_yuyue_name.setText("");
                user_yuyue_tel.setText("");
                user_yuyue_time.setText("");
                break;

            case R.id.include_yuyue_headright:
                startActivity(new Intent(Pindao_Activity.this,Zhuanjia_listActivity.class).putExtra("ksid",ksid));
                break;

            case R.id.pindao_line_more:
                // With more than 16 items, tag "0" expands to the full list, switches the icon to
                // on and sets tag "1"; any other tag collapses back to items 0 to 15 and sets "0".
                // With 16 or fewer items the button is hidden and pd_adapter is left as it was.
                if(this.xmpd.getXmlist().size()>16){
                    if(pindao_line_more.getTag()=="0"){
                         pindao_line_more.setImageResource(R.drawable.on);
                        pd_adapter = new GridPindao_Adapter(this.xmpd.getXmlist());
                        pindao_line_more.setTag("1");
                    }else{
                        pindao_line_more.setImageResource(R.drawable.down);
                        pd_adapter = new GridPindao_Adapter(this.xmpd.getXmlist().subList(0,16));
                        pindao_line_more.setTag("0");
                    }
                }else {
                    pindao_line_more.setVisibility(View.GONE);
                }
                // The adapter is installed and given its listener in every case, because each
                // newly built GridPindao_Adapter starts without one.
                Recy_Gridview.setAdapter(pd_adapter);
                pd_adapter.setItemClickListener(Pindao_Activity.this,"pd");
                break;
        }

    }
}
