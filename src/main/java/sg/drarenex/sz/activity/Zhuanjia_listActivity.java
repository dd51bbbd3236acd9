/*
 * Lists experts page by page, filtered by department. ZhuanjiaPersenterImpl fetches a page for
 * (ksid, uid, pageNum) and reports back through the IZhuanjiaView methods, mainly setZhuanjia.
 * pageNum is shared: pull-down refresh and spinner changes reset it to 1, pull-up load raises it,
 * and setZhuanjia uses it to choose between replacing the list and appending to it. Tapping a row
 * opens the expert's detail screen, and tapping its booking button opens the schedule screen.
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

import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.calrilor.pullrefreshview.layout.BaseFooterView;
import com.calrilor.pullrefreshview.layout.BaseHeaderView;

import de.greenrobot.event.EventBus;

import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.Iview.IZhuanjiaView;
import sg.drarenex.sz.Presenter.impl.ZhuanjiaPersenterImpl;
import sg.drarenex.sz.adapter.Zhuanjia_Adapter;
import sg.drarenex.sz.bean.Zhuanjia;
import sg.drarenex.sz.bean.ZjList;
import sg.drarenex.sz.main.IActivityManager;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.FirstEvent;
import sg.drarenex.sz.tools.PreferenceHelper;
import sg.drarenex.sz.tools.ViewInject;
import sg.drarenex.sz.view.ExpandFooterView;
import sg.drarenex.sz.view.ExpandHeaderView;
import sg.drarenex.sz.view.ItemClickListener;

/**
 * 专家团队列表页面
 */
public class Zhuanjia_listActivity extends IBaseActivity implements IZhuanjiaView, BaseHeaderView.OnRefreshListener, BaseFooterView.OnLoadListener, ItemClickListener {

	@Bind(R.id.recy_header_zjlist)
	ExpandHeaderView Header;
	@Bind(R.id.recy_footer_zjlist)
	ExpandFooterView Footer;
	@Bind(R.id.pullable_recyid_zjlist)
	RecyclerView pullableRecyid;

	@Bind(R.id.include_spinner1)
	Spinner spinner_ks;
	@Bind(R.id.include_spinner2)
	Spinner spinner_fl;
	@Bind(R.id.include_spinner3)
	Spinner spinner_time;
	@Bind(R.id.include_bottom_recyid)
	RecyclerView Recy_botmGridview;
	@Bind(R.id.view_botm_recy_zjlist)
	View view_botm;
	@Bind(R.id.head_text_name)
	TextView head;

	private Zhuanjia_Adapter adapter;
	/**
	 * A value of 1 makes setZhuanjia build a new adapter; higher values append to the current one.
	 */
	private int pageNum = 1; 
	private String uid;
	/**
	 * Starts from the "ksid" extra, then is replaced by select_sprks whenever the department
	 * spinner changes.
	 */
	private String ksid="";
	private ZhuanjiaPersenterImpl zhuanjiaImpl;
	/**
	 * Holds only the list from the page-1 response. Click handlers look up rows in it by position.
	 */
	private List<ZjList> list_zj;

	@Override
	@Nullable
	public void initWidget() {
		setContentView(R.layout.activity_recyclerview);
		// Must run after setContentView, because the binder looks up the bound views in the
		// content that was just set, and init uses them.
		ButterKnife.bind(this);
		init();
	}

	private void init() {
		
		try {
			// Any earlier instance of this screen is finished so only one stays open. Errors from
			// the manager are only logged.
			if(IActivityManager.create().findActivity(Zhuanjia_listActivity.class)!=null){
				IActivityManager.create().finishActivity(Zhuanjia_listActivity.class);
			}
		} catch (Exception e) {
			KLog.i(e.toString());
		}

		uid = PreferenceHelper.readString(this, "denglu", "mid", "0");
		ksid=getIntent().getStringExtra("ksid"); 
		// Android spinners often report their first selection to the listener, so each select call
		// can start a page-1 request besides the one made below.
		select(spinner_ks, R.array.youhui_ks); 
		spinner_fl.setVisibility(View.GONE);
		select(spinner_time,R.array.times);
		this.sprinner_check(ksid, spinner_ks);

		zhuanjiaImpl=new ZhuanjiaPersenterImpl(this);
		zhuanjiaImpl.getZhuanjia(ksid,uid,pageNum);

		Header.setOnRefreshListener(this);
		Footer.setOnLoadListener(this);
		head.setText("专家团队");

		setting_botm(Recy_botmGridview);
	}

	@Override
	public void onResume() {
		super.onResume();
		// MobclickAgent page start and end use the header text, so that text must be the same in
		// onResume and onPause for the two calls to match.
		EventBus.getDefault().post(new FirstEvent(getResources().getString(R.string.zjtema)));		 
		MobclickAgent.onPageStart(head.getText().toString()+"页面");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(head.getText().toString()+"页面");
		MobclickAgent.onPause(this);
	}


	@Override
	public void showLoading() {
		// The first call creates the dialog through ViewInject.getProgress; later calls show the
		// same dialog again.
		if(pd==null) pd=ViewInject.getProgress(this);
		else pd.show();
	}

	@Override
	public void hideLoading() {
		pd.dismiss();
	}

	@Override
	public void showError() {
		// Errors only close the progress dialog; no message is shown.
		hideLoading();
	}


	/**
	 * 处理专家列表数据
	 * @param zj 专家团队bean
     */
	@Override
	public void setZhuanjia(Zhuanjia zj) {
		setRecy_ALy(pullableRecyid);
		// For page 1 the adapter and list_zj are replaced and the end marker is hidden. Later
		// pages are appended with pageNum*5 as the second argument, so page 3 passes 15. An empty
		// later page shows view_botm instead, and pageNum stays at its raised value.
		if(pageNum==1){
			adapter = new Zhuanjia_Adapter(this,zj.getZjlist());
			pullableRecyid.setAdapter(adapter);
			list_zj=zj.getZjlist();
			view_botm.setVisibility(View.GONE);
		}else{
			if(zj.getZjlist().size()!=0){
				adapter.add(zj.getZjlist(), pageNum*5);
			}else{
				view_botm.setVisibility(View.VISIBLE);
			}
		}
		adapter.notifyDataSetChanged();
		// The listener is registered again after every response. The flag "zhuanjia_list" is what
		// onItemClick checks.
		adapter.setItemClickListener(this,"zhuanjia_list");
	}


	@Override
	public void onLoad(BaseFooterView baseFooterView) {
		// pageNum is raised before the 500 ms delay, so a second pull during the delay raises it
		// again. The footer stops loading as soon as the request is sent, not when its result
		// arrives.
		pageNum++;
		Footer.postDelayed(new Runnable() {
			@Override
			public void run() {
				zhuanjiaImpl.getZhuanjia(ksid,uid,pageNum);
				Footer.stopLoad();//停止加载
			}
		}, 500);

	}

	@Override
	public void onRefresh(BaseHeaderView baseHeaderView) {
		// The refresh uses the same 500 ms delay. The header stops refreshing as soon as the
		// request is sent, before any result comes back.
		pageNum=1;
		Header.postDelayed(new Runnable() {
			@Override
			public void run() {
			zhuanjiaImpl.getZhuanjia(ksid,uid,pageNum);
			Header.stopRefresh();//停止刷新
			}
		}, 500);
	}

	/**
	 * 科室筛选触发方法
	 * @param sp 标示
	 * @param resid values id
     */

	private void select(final  Spinner sp, int resid) {
		setting_spinner(sp, resid);
		//科室点击监听事件
		sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Only the department spinner changes ksid. A change on the time spinner still
				// resets to page 1 and fetches again with the current ksid.
				if(sp.equals(spinner_ks)){
					ksid=select_sprks(position, "ks");
				}
				pageNum=1;
				zhuanjiaImpl.getZhuanjia(ksid,uid,pageNum);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	@Override
	public void onItemClick(View view, int postion, String flag) {
		if(flag.equals("zhuanjia_list")){
			startActivity(new Intent(this, ZhuanJia_zdActivity.class)
			.putExtra("head", list_zj.get(postion).getTitle())
			.putExtra("zjid", list_zj.get(postion).getId()));
		}

	}

	@Override
	public void onItemLongClick(View view, int postion) {}

	@Override
	public void onItemSubViewClick(View view, int postion) {
		// Only the booking button inside a row reacts. It passes the expert's title to the
		// schedule screen as "zjname".
		if(view.getId()==R.id.zhuanjia_item_yy){
			startActivity(new Intent(this, Paiban_Activity.class).putExtra("zjname", list_zj.get(postion).getTitle()));
		}
	}
}
