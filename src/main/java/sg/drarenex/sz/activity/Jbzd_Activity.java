/*
 * Shows one detail record. init reads the stored login id and the "id" extra, creates three
 * presenters and asks XmjbInfoPersenterImpl for the record. setXmjbInfo fills the header, label
 * grid, detail rows, lists and sections, and copies parts of the record into xmzdbean, which later
 * tab changes, clicks and list taps read. A RadioGroup, also switched by horizontal flings on the
 * detail panel, moves that panel between two text modes and a case view. Other taps open
 * activities or dialogs, submit the booking form through YuyuePersenterImpl, or flip the follow
 * state through GuanZhuPersenterImpl, whose callbacks update status and the follow icon.
 */
package sg.drarenex.sz.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.calrilor.pullrefreshview.view.PullableScrollView;

import java.util.ArrayList;
import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.Iview.IGuanZhuView;
import sg.drarenex.sz.Iview.IXmjbInfoView;
import sg.drarenex.sz.Iview.IYuyueView;
import sg.drarenex.sz.Presenter.impl.GuanZhuPersenterImpl;
import sg.drarenex.sz.Presenter.impl.XmjbInfoPersenterImpl;
import sg.drarenex.sz.Presenter.impl.YuyuePersenterImpl;
import sg.drarenex.sz.adapter.News_Adapter;
import sg.drarenex.sz.adapter.Xmjb_Adapter;
import sg.drarenex.sz.adapter.Ybitem_Adapter;
import sg.drarenex.sz.adapter.Youhui_Adapter;
import sg.drarenex.sz.bean.News;
import sg.drarenex.sz.bean.XmzdBean;
import sg.drarenex.sz.bean.YuyueBean;
import sg.drarenex.sz.main.IActivityManager;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.PreferenceHelper;
import sg.drarenex.sz.tools.ViewInject;
import sg.drarenex.sz.view.FullyGridLayoutManager;
import sg.drarenex.sz.view.GridSpacingItemDecoration;
import sg.drarenex.sz.view.ItemClickListener;

/**
 * Implements the callback interfaces it hands to its presenters as this, and acts as the single
 * click, touch and list-item listener, with each handler branching on view id or flag.
 */
public class Jbzd_Activity extends IBaseActivity implements IXmjbInfoView, IGuanZhuView, IYuyueView, View.OnTouchListener, View.OnClickListener, ItemClickListener {

	@Bind(R.id.head_text_name)
	TextView	head_text_name;
	@Bind(R.id.jbzd_puallscrollview)
	PullableScrollView pullableScrollView;
	@Bind(R.id.jbzd_title)
	TextView			 jbzdTitle;
	@Bind(R.id.xmzd_yb_textview)
	TextView			 yb_textview;
	@Bind(R.id.xmzd_yb_recyclerView)
	RecyclerView		 yb_recyclerView;
	@Bind(R.id.jbzd_img)
	SimpleDraweeView	 jbzd_img;
	@Bind(R.id.include_jbzd_guanzhu)
	ImageButton			 jbzd_guanzhu;
	@Bind(R.id.viewpager_zhuanjia)
	ViewPager			 viewpager_zhuanjia;
	@Bind(R.id.xmzd_xmxq_item_text1)
	TextView			 jbxq_text1;
	@Bind(R.id.xmzd_xmxq_item_text2)
	TextView			 jbxq_text2;
	@Bind(R.id.xmzd_xmxq_item_text3)
	TextView			 jbxq_text3;
	@Bind(R.id.xmzd_xmxq_item_text4)
	TextView			 jbxq_text4;
	@Bind(R.id.xmzd_xmxq_item_a)
	TextView			 jbxq_texta;
	@Bind(R.id.xmzd_xmxq_item_b)
	TextView			 jbxq_textb;
	@Bind(R.id.xmzd_xmxq_item_c)
	TextView			 jbxq_textc;
	@Bind(R.id.xmzd_xmxq_item_d)
	TextView			 jbxq_textd;
	@Bind(R.id.xmzd_xmxq_ly1)
	LinearLayout		 jbzd_jbxq_ly1;
	@Bind(R.id.xmzd_xmxq_ly2)
	LinearLayout		 jbzd_jbxq_ly2;
	@Bind(R.id.xmzd_xmxq_ly3)
	LinearLayout		 jbzd_jbxq_ly3;
	@Bind(R.id.xmzd_xmxq_ly4)
	LinearLayout		 jbzd_jbxq_ly4;
	@Bind(R.id.xmxq_xuline)
	ImageView			 jbxq_xuline;
	@Bind(R.id.xmxq_xuline1)
	ImageView			 jbxq_xuline1;
	@Bind(R.id.xmxq_xuline2)
	ImageView			 jbxq_xuline2;
	@Bind(R.id.xmxq_xuline3)
	ImageView			 jbxq_xuline3;
	@Bind(R.id.view_yh_jbzd)
    View				 view_yh_jbzd;
    @Bind(R.id.view_zj_jbzd)
    View view_zj_jbzd;
    @Bind(R.id.view_xm_jbzd)
    View view_jb_jbzd;
	@Bind(R.id.view_news_jbzd)
    View				 view_news_jbzd; 
    @Bind(R.id.include_listview_recy_listid_sec)
    RecyclerView yh_recyclerView;
    @Bind(R.id.include_listview_recy_listid_three)
    RecyclerView xm_recyclerView;
    @Bind(R.id.include_listview_recy_listid)
    RecyclerView news_recyclerView;
    @Bind(R.id.include_listview_headtitle_three)
    TextView xm_head_title;
    @Bind(R.id.include_listview_headtitle)
    TextView news_head_title;
    @Bind(R.id.include_xmzd_a)
    TextView include_xmzd_a;
    @Bind(R.id.include_xmzd_b)
    TextView include_xmzd_b;
    @Bind(R.id.include_xmzd_c)
    TextView include_xmzd_c;
    @Bind(R.id.include_xmzd_d)
    TextView include_xmzd_d;
    @Bind(R.id.include_xmzd_e)
    TextView include_xmzd_e;
    @Bind(R.id.include_xmzd_f)
    TextView include_xmzd_f;
    @Bind(R.id.include_xmzd_g)
    TextView include_xmzd_g;
    @Bind(R.id.include_bottom_recyid)
    RecyclerView Recy_botmGridview;
	@Bind(R.id.include_xmzd_fvp) 
	ViewPager include_xmzd_fvp;
	@Bind(R.id.include_jbrg)
	RadioGroup include_jbrg;
	@Bind(R.id.viewpager_jbrg)
	ViewPager viewpager_jbrg;
	@Bind(R.id.view_zlhj_item)
	View				  view_zlhj_item;
	@Bind(R.id.view_zlxg_jbzd)
	LinearLayout view_zlxg_jbzd;
	@Bind(R.id.view_jbxq_jbzd)
	View view_jbxq_jbzd;
	@Bind(R.id.zlxg_item_more2)
	TextView zlxg_item_more2;
	@Bind(R.id.include_listview_more)
	TextView news_more;
	@Bind(R.id.include_yy_spinner)
	Spinner spinner_ks;
	@Bind(R.id.include_listview_more_three)
	TextView xm_more;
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
	@Bind(R.id.include_zhuanjia_btntel)
	Button includeZhuanjiaBtntel;
	@Bind(R.id.include_zhuanjia_btnzixun)
	Button includeZhuanjiaBtnzixun;
	@Bind(R.id.include_zhuanjia_hly)
	LinearLayout include_zhuanjia_hly;
	@Bind(R.id.include_yuyue_headright)
	TextView	  include_yuyue_headright;
	/**
	 * Holds "0" when no login id is stored; the follow click treats "0" as not logged in.
	 */
	private        String                    uid         ;
	/**
	 * "1" means followed. It is set from the loaded record and by the follow callbacks, and stays
	 * null until the first load, which is why onClick compares it as "1".equals(status).
	 */
	private        String                    status      ;
	private        GuanZhuPersenterImpl      GzImpl      ;
	/**
	 * The current record id, sent with follow requests; it is replaced when a related item is
	 * tapped.
	 */
	private        String                    jbid        ; 
	GestureDetector mGestureDetector;
	private XmjbInfoPersenterImpl xmjbInfoImpl;
    /**
     * Keeps the related-article list so onItemClick can map a tapped position to an article id.
     */
    private News newsHolder = new News();
    private YuyuePersenterImpl yuyueImpl;
    /**
     * Stays empty until setXmjbInfo fills it, so the screens opened earlier receive an empty
     * "ksid" extra.
     */
    private String ksid="";
    /**
     * Receives qita, huangjing, anli, xgxm and youhui from each load, but not xgwz, which lives in
     * newsHolder.
     */
    private XmzdBean xmzdbean=new XmzdBean();
    /**
     * The left icon last picked in onClick, passed on to toggleVisibility.
     */
    private Drawable iconDrawable;
    /**
     * Reused across loads; setXmjbInfo clears it before refilling.
     */
    private List<String> labelList=new ArrayList<>();


	/**
	 * These three adapters wrap the still-empty lists of a fresh XmzdBean, so onResume has an
	 * instance to attach listeners to. setXmjbInfo replaces each one with an adapter over the
	 * loaded lists and gives it the listener again.
	 */
	News_Adapter news_adapter = new News_Adapter(xmzdbean.getXgwz());//News列表适配器

	Youhui_Adapter yh_adapter = new Youhui_Adapter(this, xmzdbean.getYouhui());//优惠列表适配器

	Xmjb_Adapter xmjb_adapter = new Xmjb_Adapter(this, xmzdbean.getXgxm());//项目介绍列表适配器

   
	@Override
	protected void onResume() {
		// Listeners are attached again on every resume to whichever adapter instance is current.
		// The flag strings must match the ones tested in onItemClick.
		super.onResume();
		news_adapter.setItemClickListener(this, "news_jb");//相关文章项目监听
		xmjb_adapter.setItemClickListener(this, "xm_jb");//项目简单项目监听
		yh_adapter.setItemClickListener(this, "yh_jb");//优惠项目监听
		//友盟统计
		MobclickAgent.onResume(this);
		// The same page name must be passed to onPageEnd in onPause so the analytics start and end
		// events pair up.
		MobclickAgent.onPageStart("疾病终端页面");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("疾病终端页面");
	}
	@Override
	public void initWidget() {
		// The layout must be set before binding, and init runs after binding because it uses the
		// bound views immediately.
		setContentView(R.layout.jbzd);
		ButterKnife.bind(this);
		init();// 初始化
	}

	@Override
	public void showLoading() {
		pd = ViewInject.getProgress(this);
	}

	@Override
	public void hideLoading() {
		// Relies on showLoading having assigned pd first.
		pd.dismiss();
	}

	@Override
	public void showError() {
		// An error only closes the progress dialog; no message is shown here.
		hideLoading();
	}

	private void init() {
		try{
			// Finishes any instance of this class the activity manager reports. An exception is
			// only logged, so initialisation goes on regardless.
			if (IActivityManager.create().findActivity(Jbzd_Activity.class)!=null) {
				IActivityManager.create().finishActivity(Jbzd_Activity.class);
			}
		}catch(Exception e){
			KLog.i(e.toString());
		}
		// "0" is the default when the preference holds no value.
		uid = PreferenceHelper.readString(this, "denglu", "mid", "0");// 获取登录用户的uid
		jbid = getIntent().getStringExtra("id");
		include_zhuanjia_hly.setVisibility(View.GONE);
		pullableScrollView.smoothScrollTo(0, 0);
        // The detector receives events from onTouch and reports flings to TabFlingListener.
        mGestureDetector = new GestureDetector(this, new TabFlingListener());//滑动监听
		GzImpl = new GuanZhuPersenterImpl(this);//关注
		xmjbInfoImpl = new XmjbInfoPersenterImpl(this);//项目简介
		yuyueImpl=new YuyuePersenterImpl(this);//预约
        // Fires the load for jbid and uid; the result arrives in setXmjbInfo, which fills all
        // data-driven views.
        xmjbInfoImpl.getXmjbInfo(jbid, uid);
        // Two columns, with 4 passed as item spacing to the decoration and 6 handed to
        // FullyGridLayoutManager.
        setRecy_Gy(yb_recyclerView, 2, 4, 6);
        setRecy_ALy(yh_recyclerView);//优惠列表
        setRecy_ALy(news_recyclerView);//相关文章
        setRecy_ALy(xm_recyclerView);//相关项目列表
		include_xmzd_a.setOnClickListener(this);
		include_xmzd_e.setOnClickListener(this);
		include_xmzd_c.setOnClickListener(this);
		include_xmzd_g.setOnClickListener(this);
		jbzd_guanzhu.setOnClickListener(this);//疾病关注点击事件
		zlxg_item_more2.setOnClickListener(this);//项目治疗预防案例点击事件
		view_jbxq_jbzd.setOnTouchListener(this);
		view_jbxq_jbzd.setFocusable(true);
		// SimpleOnGestureListener.onDown returns false, so onTouch returns false on the down
		// event. Making the view clickable lets its own touch handling consume the down, so the
		// later move and up events still reach the detector and a fling can be recognised.
		view_jbxq_jbzd.setClickable(true);
		view_jbxq_jbzd.setLongClickable(true);
		zj_more.setOnClickListener(this);
		includeZhuanjiaBtntel.setOnClickListener(this);//预约详细页面电话点击事件
		includeZhuanjiaBtnzixun.setOnClickListener(this);//预约详细页面在线咨询点击事件
		include_mzixun1.setOnClickListener(this);
		include_mzixun2.setOnClickListener(this);
		include_mzixun3.setOnClickListener(this);
		include_yy_clear.setOnClickListener(this);
		include_yy_submit.setOnClickListener(this);
		user_yuyue_time.setOnClickListener(this);
		include_yuyue_headright.setOnClickListener(this);
		xm_more.setOnClickListener(this);
		// Sets the detail-mode labels before any data has arrived.
		init_jbxq("疾病详情");
		include_jbrg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each case first sets the panel layout with init_jbxq and then fills it from
				// xmzdbean, which holds data only after the first load.
				switch (checkedId) {
					case R.id.include_jbrb1:
						init_jbxq("疾病详情");
						set_xqtext("疾病详情",xmzdbean);
						break;
					case R.id.include_jbrb2:
						init_jbxq("疾病治疗");
						set_xqtext("疾病治疗",xmzdbean);
						break;
					case R.id.include_jbrb3:
						// An empty string falls into init_jbxq's last branch, which hides the text
						// panel and shows the case view.
						init_jbxq("");
						addzlxg(xmzdbean.getAnli(),viewpager_jbrg,"jbzd");
						break;
					default:
						break;
				}
			}
		});
	}

	@Override
	public void setYuyue(YuyueBean yy) {
		// Only the server message is shown; the form is not cleared.
		ViewInject.toast(yy.getMsg());
	}
	/**
	 * 项目简介详细页面，疾病关注
	 * @param y
     */
	@Override
	public void setGuanZhu_yes(YuyueBean y) {
		// Only "1" counts as success; any other status except "-1" shows a failure toast and
		// leaves status unchanged.
		if (y.getStatus().equals("-1")) {
			ViewInject.toast("已经关注");
		} else if (y.getStatus().equals("1")) {
			ViewInject.toast("关注成功");
			jbzd_guanzhu.setImageResource(R.drawable.guanzhu_yes);
			// Setting status makes the next tap on the icon send an unfollow request.
			status = "1";
		} else {
			ViewInject.toast("关注失败");
		}
	}

	/**
	 * 项目简介详细页面，疾病取消关注
	 * @param y
     */
	@Override
	public void setGuanZhu_no(YuyueBean y) {
		if (y.getStatus().equals("-1")) {
			ViewInject.toast("已经关注");
		} else if (y.getStatus().equals("1")) {
			ViewInject.toast("取消成功");
			jbzd_guanzhu.setImageResource(R.drawable.guanzhu_no);
			// Switching back to "0" makes the next tap send a follow request again.
			status = "0";
		} else {
			ViewInject.toast("取消失败");
		}
	}

	@Override
	public void setXmjbInfo(XmzdBean xm) {
		// status is read first because it decides the follow icon set below.
		status = xm.getQita().getStatus();
		head_text_name.setText(xm.getQita().getName());
		// The spinner is filled before sprinner_check selects the entry for this ksid.
		setting_yysp(spinner_ks);
		ksid=xm.getQita().getKeshiid();
		sprinner_check(ksid, spinner_ks);
		if (status.equals("1")) {
			jbzd_guanzhu.setImageResource(R.drawable.guanzhu_yes);
		} else {
			jbzd_guanzhu.setImageResource(R.drawable.guanzhu_no);
		}
		jbzdTitle.setText(xm.getQita().getName());
		yb_textview.setText(xm.getQita().getJianjie());
		jbzd_img.setImageURI(Uri.parse(xm.getQita().getBanner()));//banner图片
		/*
		* 疾病赋值对象
		 */
		xmzdbean.setQita(xm.getQita());
		// These copies let the tab listener and onClick read the latest record after this method
		// returns.
		xmzdbean.setHuangjing(xm.getHuangjing());
		xmzdbean.setAnli(xm.getAnli());
		/*
		*相关文章列表赋值
		*/
		newsHolder.setNewlist(xm.getXgwz());
		/*
		* 相关项目简单列表赋值
		 */
		xmzdbean.setXgxm(xm.getXgxm());
		/*
		* 优惠广告列表赋值
		 */
		xmzdbean.setYouhui(xm.getYouhui());
		// Clearing first keeps labels from piling up when a related item reloads this screen.
		labelList.clear();
		if (xm.getYouhui().size()>0) {//优惠广告头
			view_yh_jbzd.setVisibility(View.VISIBLE);
			// Replacing the field means onResume reattaches its listener to this new adapter, not
			// the initial empty one.
			yh_adapter = new Youhui_Adapter(this, xm.getYouhui());//优惠列表适配器
			yh_recyclerView.setAdapter(yh_adapter);
			yh_adapter.setItemClickListener(this, "yh_jb");
		} else {
			view_yh_jbzd.setVisibility(View.GONE);
		}
		/*
		* 标签列表
		 */
		String str_yb = xm.getShuxing().replace(",","");
		// Each element of the split becomes one label, and empty pieces are skipped. For example,
		// "AB,C" becomes "ABC", which splits into "A", "B" and "C".
		for (int i=0;i<str_yb.split("").length;i++){
			if (!str_yb.split("")[i].equals("")) {
				labelList.add(str_yb.split("")[i]);
			}
		}
		// The booking count label is always inserted first, ahead of the attribute labels.
		labelList.add(0,"预约:"+(xm.getQita().getYuyuecount().length()==2?xm.getQita().getYuyuecount():xm.getQita().getYuyuecount()));
		// A treatment-length label is appended last, and only when that field is non-empty.
		if (!xm.getQita().getZhiliaoshichang().equals(""))
		labelList.add(labelList.size(),"治疗时长:"+xm.getQita().getZhiliaoshichang());
		Ybitem_Adapter ybitem_adapter=new Ybitem_Adapter(labelList);
		yb_recyclerView.setAdapter(ybitem_adapter);
		// Passing xm fills the rows from the same qita just stored in xmzdbean.
		set_xqtext("疾病详情",xm);
		if (xm.getZj().size()>0) {//专家列表
			view_zj_jbzd.setVisibility(View.VISIBLE);
			addZj(xm.getZj(),viewpager_zhuanjia);
		}else{
			view_zj_jbzd.setVisibility(View.GONE);
		}
		// Only null hides this section; an empty list still shows it with its header and "more"
		// link.
		if (xm.getXgxm()!=null) {
			xm_more.setText("查看全部项目");
			xm_more.setVisibility(View.VISIBLE);
			xm_head_title.setText("看了本项目的用户还看了");
			view_jb_jbzd.setVisibility(View.VISIBLE);
			xmjb_adapter = new Xmjb_Adapter(this, xm.getXgxm());//项目简单列表
			xm_recyclerView.setAdapter(xmjb_adapter);
			xmjb_adapter.setItemClickListener(this, "xm_jb");
		} else {
			view_jb_jbzd.setVisibility(View.GONE);
		}
		// The article section is shown only for a non-empty list, and its "more" link is always
		// hidden.
		if (xm.getXgwz().size() > 0) {
			news_head_title.setText("相关文章");
			news_more.setVisibility(View.GONE);
			view_news_jbzd.setVisibility(View.VISIBLE);
			news_adapter = new News_Adapter(xm.getXgwz());//相关新闻列表
			news_recyclerView.setAdapter(news_adapter);
			news_adapter.setItemClickListener(this, "news_jb");
		} else {
			view_news_jbzd.setVisibility(View.GONE);
		}



		// Two of the four expandable headers are hidden on this screen; only e and g stay
		// available.
		include_xmzd_a.setVisibility(View.GONE);
		include_xmzd_c.setVisibility(View.GONE);
		include_xmzd_e.setText("预防护理");
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		// LinearLayout margins are in pixels, so -20 pulls whatever follows the expert section up
		// by 20 pixels.
		params.setMargins(0,0,0,-20);
		view_zj_jbzd.setLayoutParams(params);
		// The care header appears only when there is care text to expand.
		if (xm.getQita().getHuli().equals("")) {
			include_xmzd_e.setVisibility(View.GONE);
		}else{
			include_xmzd_e.setVisibility(View.VISIBLE);
		}
        addzlhj(xm.getHuangjing(), include_xmzd_fvp);
	}
	/**
	 * num is the column count, botm_space goes to FullyGridLayoutManager, and space goes to the
	 * item decoration. Calling this twice on one view would stack a second decoration.
	 */
	public void setRecy_Gy(RecyclerView recyclerView_gy,int num,int space,int botm_space) {
		FullyGridLayoutManager Flayouutmanager = new FullyGridLayoutManager(this, num,botm_space);

		recyclerView_gy.setLayoutManager(Flayouutmanager);
		recyclerView_gy.setHasFixedSize(true);
		recyclerView_gy.addItemDecoration(
				new GridSpacingItemDecoration(space));
	}
	/**
	 * Flips the view between VISIBLE and GONE and swaps the header's right-hand arrow to match.
	 * The left icon stays as passed in.
	 */
	private void toggleVisibility(View view, TextView textView, Drawable iconDrawable) {
		// 切换可见性
		if (view.getVisibility() == View.VISIBLE) {
			view.setVisibility(View.GONE);
			Drawable arrowDrawable = ContextCompat.getDrawable(this, R.drawable.jt_normal);
			// setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
			// set first.
			arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight()); // 设置图标的大小
			textView.setCompoundDrawables(iconDrawable, null, arrowDrawable, null); // 设置箭头方向
		} else {
			view.setVisibility(View.VISIBLE);
			Drawable arrowDrawable = ContextCompat.getDrawable(this, R.drawable.jt_pressed);
			arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight()); // 设置图标的大小
			textView.setCompoundDrawables(iconDrawable, null, arrowDrawable, null); // 设置箭头方向
		}
	}
	/**
	 * Resets the four tab buttons. The text modes show rows 2 and 3, and also row 4 in detail
	 * mode. Rows 1 and 4 are then settled by set_xqtext, which must run afterwards; any other
	 * string shows the case view instead.
	 */
	private void init_jbxq(String str){
		jbxq_texta.setBackgroundResource(R.drawable.border_lvse_yuanjiao);
		jbxq_textb.setBackgroundResource(R.drawable.border_lvse_yuanjiao);
		jbxq_textc.setBackgroundResource(R.drawable.border_lvse_yuanjiao);
		jbxq_textd.setBackgroundResource(R.drawable.border_lvse_yuanjiao);
		if (str.equals("疾病详情")) {
			jbxq_texta.setText("症状\n危害");
			jbxq_textb.setText("病因\n病理");
			jbxq_textc.setText("检查\n诊断");
			jbxq_textd.setText("多发\n人群");
			jbxq_xuline1.setVisibility(View.VISIBLE);
			jbxq_xuline2.setVisibility(View.VISIBLE);
			jbzd_jbxq_ly2.setVisibility(View.VISIBLE);
			jbzd_jbxq_ly3.setVisibility(View.VISIBLE);
			jbzd_jbxq_ly4.setVisibility(View.VISIBLE);
			view_zlxg_jbzd.setVisibility(View.GONE);
			view_jbxq_jbzd.setVisibility(View.VISIBLE);
		}else if (str.equals("疾病治疗")){
			jbxq_texta.setText("治疗\n周期");
			jbxq_textb.setText("治疗\n流程");
			jbxq_textc.setText("治疗\n技术");
			jbxq_textd.setText("治疗\n优势");
			jbxq_xuline1.setVisibility(View.VISIBLE);
			jbxq_xuline2.setVisibility(View.VISIBLE);
			jbzd_jbxq_ly2.setVisibility(View.VISIBLE);
			jbzd_jbxq_ly3.setVisibility(View.VISIBLE);
			// Treatment mode starts with row 4 hidden, but set_xqtext shows it again when the
			// advantage text is non-empty.
			jbzd_jbxq_ly4.setVisibility(View.GONE);
			view_zlxg_jbzd.setVisibility(View.GONE);
			view_jbxq_jbzd.setVisibility(View.VISIBLE);
		}else{
			view_jbxq_jbzd.setVisibility(View.GONE);
			view_zlxg_jbzd.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * For each of the four fields, empty text hides the row and its divider, while non-empty text
	 * shows both and sets the text. A mode string other than the two known ones changes nothing.
	 */
	private void set_xqtext(String str,XmzdBean xmzdbean){
		if (str.equals("疾病详情")) {
			if (xmzdbean.getQita().getZhengzhuang().equals("")){
			   jbzd_jbxq_ly1.setVisibility(View.GONE);
				jbxq_xuline.setVisibility(View.GONE);
			}else{
				jbzd_jbxq_ly1.setVisibility(View.VISIBLE);
				jbxq_xuline.setVisibility(View.VISIBLE);
				jbxq_text1.setText(xmzdbean.getQita().getZhengzhuang());
			}
			if (xmzdbean.getQita().getBingyin().equals("")){
				jbzd_jbxq_ly2.setVisibility(View.GONE);
				jbxq_xuline1.setVisibility(View.GONE);
			}else{
				jbzd_jbxq_ly2.setVisibility(View.VISIBLE);
				jbxq_xuline1.setVisibility(View.VISIBLE);
				jbxq_text2.setText(xmzdbean.getQita().getBingyin());
			}
			if (xmzdbean.getQita().getJiancha().equals("")){
				jbzd_jbxq_ly3.setVisibility(View.GONE);
				jbxq_xuline2.setVisibility(View.GONE);
			}else{
				jbzd_jbxq_ly3.setVisibility(View.VISIBLE);
				jbxq_xuline2.setVisibility(View.VISIBLE);
				jbxq_text3.setText(xmzdbean.getQita().getJiancha());
			}
			if (xmzdbean.getQita().getRenqun().equals("")){
				jbzd_jbxq_ly4.setVisibility(View.GONE);
				jbxq_xuline3.setVisibility(View.GONE);
			}else{
				jbzd_jbxq_ly4.setVisibility(View.VISIBLE);
				jbxq_xuline3.setVisibility(View.VISIBLE);
				jbxq_text4.setText(xmzdbean.getQita().getRenqun());
			}
		}else if(str.equals("疾病治疗")){
			if (xmzdbean.getQita().getZhouqi().equals("")){
				jbzd_jbxq_ly1.setVisibility(View.GONE);
				jbxq_xuline.setVisibility(View.GONE);
			}else{
				jbzd_jbxq_ly1.setVisibility(View.VISIBLE);
				jbxq_xuline.setVisibility(View.VISIBLE);
				jbxq_text1.setText(xmzdbean.getQita().getZhouqi());
			}
			if (xmzdbean.getQita().getLiucheng().equals("")){
				jbzd_jbxq_ly2.setVisibility(View.GONE);
				jbxq_xuline1.setVisibility(View.GONE);
			}else{
				jbzd_jbxq_ly2.setVisibility(View.VISIBLE);
				jbxq_xuline1.setVisibility(View.VISIBLE);
				jbxq_text2.setText(xmzdbean.getQita().getLiucheng());
			}
			if (xmzdbean.getQita().getJishu().equals("")){
				jbzd_jbxq_ly3.setVisibility(View.GONE);
				jbxq_xuline2.setVisibility(View.GONE);
			}else{
				jbzd_jbxq_ly3.setVisibility(View.VISIBLE);
				jbxq_xuline2.setVisibility(View.VISIBLE);
				jbxq_text3.setText(xmzdbean.getQita().getJishu());
			}
			if (xmzdbean.getQita().getYoushi().equals("")){
				jbzd_jbxq_ly4.setVisibility(View.GONE);
				jbxq_xuline3.setVisibility(View.GONE);
			}else{
				jbzd_jbxq_ly4.setVisibility(View.VISIBLE);
				jbxq_xuline3.setVisibility(View.VISIBLE);
				jbxq_text4.setText(xmzdbean.getQita().getYoushi());
			}
	}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.include_xmzd_a:
				iconDrawable = ContextCompat.getDrawable(this, R.drawable.xmzd_a);
				iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight()); // 设置图标的大小
				// Header a expands to the technique text, c to the advantage text and e to the
				// care text; all are read from xmzdbean at tap time.
				include_xmzd_b.setText(xmzdbean.getQita().getJishu());
				toggleVisibility(include_xmzd_b, include_xmzd_a, iconDrawable);
				break;
			case R.id.include_xmzd_c:
				iconDrawable = ContextCompat.getDrawable(this, R.drawable.xmzd_b);
				iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight()); // 设置图标的大小
				include_xmzd_d.setText(xmzdbean.getQita().getYoushi());
				toggleVisibility(include_xmzd_d, include_xmzd_c, iconDrawable);
				break;
			case R.id.include_xmzd_e:
				iconDrawable = ContextCompat.getDrawable(this, R.drawable.xmzd_c);
				iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight()); // 设置图标的大小
				include_xmzd_f.setText(xmzdbean.getQita().getHuli());
				toggleVisibility(include_xmzd_f, include_xmzd_e, iconDrawable);
				break;
			case R.id.include_xmzd_g:
				iconDrawable = ContextCompat.getDrawable(this, R.drawable.xmzd_d);
				iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight()); // 设置图标的大小
				// Header g only toggles the environment item view; no text is set here.
				toggleVisibility(view_zlhj_item, include_xmzd_g, iconDrawable);
				break;
			case R.id.zlxg_item_more2:
				startActivity(new Intent(Jbzd_Activity.this, Anli_Activity.class).putExtra("ksid",ksid).putExtra("head","成功案例"));
				break;
			case R.id.include_listview_more_three:
				startActivity(new Intent(Jbzd_Activity.this, Xmjb_Activity.class).putExtra("ksid",ksid));
				break;
			case R.id.include_mzixun3:
				ViewInject.getDialogView(this);
				break;
			case R.id.include_mzixun1:
				startActivity(new Intent(Jbzd_Activity.this, Yuyue_Activity.class).putExtra("ksid",ksid));
				break;
			case R.id.include_mzixun2:
				startActivity(new Intent(Jbzd_Activity.this, Web.class).putExtra("url",getResources().getString(R.string.zxurl)).putExtra("head","在线咨询"));
				break;
			case R.id.include_yuyue_headright:
				startActivity(new Intent(Jbzd_Activity.this, Zhuanjia_listActivity.class).putExtra("ksid",ksid));
				break;
			case R.id.include_yy_time:
				ViewInject.getDateDialog(this,user_yuyue_time);
				break;
			case R.id.include_yy_submit://预约信息提交
				String n = user_yuyue_name.getText().toString().trim();
				String t = user_yuyue_tel.getText().toString().trim();
				String m = user_yuyue_time.getText().toString().trim();
				// getSelectedItem is read as text, so the placeholder entry "请选择科室" counts as no
				// department chosen.
				String ksname = spinner_ks.getSelectedItem().toString();
				// All three text fields and a real department are required before anything is
				// sent.
				if (n.equals("") || t.equals("") || m.equals("") || ksname.equals("请选择科室") || ksname.equals("")) {
					ViewInject.toast("请输入预约完整信息");
				} else {
					// Arguments are passed by position, with empty strings in the slots this form
					// does not collect.
					yuyueImpl.getYuyue(n,t,"",m,"","",uid,ksname);
				}
			break;
			case R.id.include_yy_clear://清空输入的预约内容
				user_yuyue_name.setText("");
				user_yuyue_tel.setText("");
				user_yuyue_time.setText("");
				break;
			case R.id.zhuanjia_item_more://专家列表
				startActivity(new Intent(Jbzd_Activity.this, Zhuanjia_listActivity.class).putExtra("ksid",ksid));
				break;
			case R.id.include_zhuanjia_btntel:
				ViewInject.getDialogView(this);
				break;
			case R.id.include_zhuanjia_btnzixun:
				startActivity(new Intent(Jbzd_Activity.this, Yuyue_Activity.class).putExtra("ksid",ksid));
				break;
			case R.id.include_jbzd_guanzhu://疾病详情页面，疾病关注
				// A uid of "0" stops the request before any presenter call is made.
				if (uid.equals("0")) {
					ViewInject.toast("请先登录");
				} else {
					// The current status decides the direction: followed sends unfollow, anything
					// else sends follow.
					if ("1".equals(status)) {
						GzImpl.getGuanZhu_no("2", uid, jbid);
					} else {
						GzImpl.getGuanZhu_yes("2", uid, jbid);
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Whatever the detector returns becomes the touch result, which is false on the down event
		// (see init).
		return mGestureDetector.onTouchEvent(event);
	}

	private class TabFlingListener extends GestureDetector.SimpleOnGestureListener {
		/**
		 * The distance is in pixels and the velocity in pixels per second.
		 */
		final int FLING_MIN_DISTANCE = 100, FLING_MIN_VELOCITY = 200;

		// 切集合时的手势动作
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
							   float velocityX, float velocityY) {
			// With e1.x=400 and e2.x=250 the difference is 150, which is over 100. A velocityX of
			// -800 has magnitude 800, over 200, so the second tab is checked and its change
			// listener refreshes the panel.
			if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE
					&& Math.abs(velocityX) > FLING_MIN_VELOCITY) {// 往左手势切换界面
				include_jbrg.check(R.id.include_jbrb2);
			} else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE
					&& Math.abs(velocityX) > FLING_MIN_VELOCITY) {// 往右手势切换界面
				include_jbrg.check(R.id.include_jbrb1);
			}
			// Returns true even when neither direction matched.
			return true;
		}
	}

	@Override
	public void onItemClick(View view, int postion,String flag) {
		// The position indexes newsHolder's list, which is the same list the current news adapter
		// shows.
		if (flag.equals("news_jb")) {
			startActivity(new Intent(Jbzd_Activity.this, Web_Activity.class)
					.putExtra("wzid", newsHolder.getNewlist().get(postion).getId()).putExtra("head","相关文章"));
		}else if(flag.equals("xm_jb")){
			// Reloads this screen in place for the tapped related item; jbid is updated so later
			// follow requests use the new id.
			xmjbInfoImpl.getXmjbInfo(xmzdbean.getXgxm().get(postion).getId(), uid);
			jbid = xmzdbean.getXgxm().get(postion).getId();
		}else if (flag.equals("yh_jb")){
			// The flag picks the target: "活动" opens Web_Activity by id, the second literal hands
			// the URL to ACTION_VIEW for any app that can open it, and any other flag opens the
			// in-app Web screen.
			if (xmzdbean.getYouhui().get(postion).getFlag().equals("活动")) {
				startActivity(new Intent(Jbzd_Activity.this, Web_Activity.class)
						.putExtra("wzid", xmzdbean.getYouhui().get(postion).getId()).putExtra("head",xmzdbean.getYouhui().get(postion).getName()));
			}else if (xmzdbean.getYouhui().get(postion).getFlag().equals("淘宝")) {
				Intent it = new Intent(Intent.ACTION_VIEW);
				it.setData(Uri.parse(xmzdbean.getYouhui().get(postion).getUrl()));
				startActivity(it);
			}else{
				startActivity(new Intent(Jbzd_Activity.this, Web.class).putExtra("url",xmzdbean.getYouhui().get(postion).getUrl()).putExtra("head",xmzdbean.getYouhui().get(postion).getName()));
			}
		}
	}

	@Override
	public void onItemLongClick(View view, int postion) {

	}

	@Override
	public void onItemSubViewClick(View view, int postion) {
			// Every sub-view tap, in any list, opens the same dialog.
			ViewInject.getDialogView(this);
	}
}
