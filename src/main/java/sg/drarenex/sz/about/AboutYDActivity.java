/*
 * Builds a three-tab screen whose tab bodies are fragments switched by AboutYDFragmentTabAdapter
 * inside R.id.aboutyd_framlay, and restyles the tab bar whenever the adapter reports a change.
 * onCreate must call findViewById before initData, because initData hands the bound tab containers
 * and the starting tabIndex to the adapter. The "flag" intent extra chooses the first selected tab
 * and the "ksid" extra is passed to the first fragment. MobclickAgent is told about resume and
 * pause for session tracking.
 */
package sg.drarenex.sz.about;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import sg.drarenex.R;

/**
 * Hosts the three-tab screen; the tab bar is styled here while the adapter owns fragment
 * switching.
 */
@SuppressLint("NewApi")
/**
 * 关于我们Activity页面添加fragment调用
 */
public class AboutYDActivity extends Activity {
	
	/**
	 * Tab containers; the selected one gets a white background and the others gray.
	 */
	private RelativeLayout relat1,relat2,relat3;
	private ImageView img1,img2,img3;
	private TextView tv1,tv2,tv3;//底部文字
	/**
	 * Horizontal lines under the tabs; the selected tab's own line is hidden so it looks open
	 * toward the content.
	 */
	private TextView tvlin1,tvlin2,tvlin3;//底部横线
	/**
	 * Vertical dividers; the one beside a selected outer tab is hidden, and both show when the
	 * middle tab is selected.
	 */
	private TextView tvlin1_v,tvlin2_v;//底部竖线
	private ImageButton left;
	private TextView head;
	/**
	 * Starting tab, either 0 or 2; findViewById sets it and initData reads it, so findViewById
	 * must run first.
	 */
	private int tabIndex;
	/**
	 * List order is tab order: index 0, 1 and 2 match relat1, relat2 and relat3 and the checkedId
	 * values in the listener.
	 */
	public List<Fragment> fragments= new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutyd);
		// Binds views and sets tabIndex; initData depends on both.
		findViewById();
		initData();
		setListeners();
	}
	/**
	 * 点击事件
	 */
	private void setListeners() {
		
	}
	/**
	 * 初始化数据
	 */
	private void initData() {
		// Only the first fragment gets arguments, a copy of the "ksid" extra, which is null if the
		// intent lacks it.
		Bundle bundle = new Bundle();
		bundle.putString("ksid",getIntent().getStringExtra("ksid"));
		//添加fragment到集合中
		Fragment f1 = new AboutYD1Fragment();
		f1.setArguments(bundle);
		fragments.add(f1);
		fragments.add(new AboutYD2Fragment());
		fragments.add(new AboutYD3Fragment());
		// The adapter receives the containers and tabIndex and reports later tab changes through
		// the listener below.
		AboutYDFragmentTabAdapter tabAdapter = new AboutYDFragmentTabAdapter(this, fragments, R.id.aboutyd_framlay, relat1, relat2, relat3,tabIndex); 
		//接口回调   下面控件切换操作
		tabAdapter.setOnRgsExtraCheckedChangedListener(new AboutYDFragmentTabAdapter.OnRgsExtraCheckedChangedListener() {

			@Override
			public void OnRgsExtraCheckedChanged(int checkedId) {
				// checkedId is the tab index 0 to 2; any other value leaves the bar unchanged.
				switch (checkedId) {
				case 0:
					//选中第1项:第1项背景为白色,图片1为true,隐藏第1条横线和第2条竖线
					relat1.setBackgroundResource(R.color.white);
					relat2.setBackgroundResource(R.color.aboutyd_gray_bg);
					relat3.setBackgroundResource(R.color.aboutyd_gray_bg);
					
					img1.setBackgroundResource(R.drawable.aboutyd_tb1_true);
					img3.setBackgroundResource(R.drawable.aboutyd_tb3_false);
					
					tv1.setTextColor(getResources().getColor(R.color.lvse));
					tv2.setTextColor(getResources().getColor(R.color.lvse));
					tv3.setTextColor(getResources().getColor(R.color.lvse));
					tvlin1.setVisibility(View.INVISIBLE);
					tvlin2.setVisibility(View.VISIBLE);
					tvlin3.setVisibility(View.VISIBLE);
					
					tvlin1_v.setVisibility(View.VISIBLE);
					
					tvlin2_v.setVisibility(View.INVISIBLE);
					
					break;
				// Middle tab: both icons use their unselected drawables and both vertical dividers
				// show.
				case 1:
					//选中第2项:第2项背景为白色,图片都是false,隐藏第2条横线,竖线都显示
					relat1.setBackgroundResource(R.color.aboutyd_gray_bg);
					relat2.setBackgroundResource(R.color.white);
					relat3.setBackgroundResource(R.color.aboutyd_gray_bg);
					
					img1.setBackgroundResource(R.drawable.aboutyd_tb1_false);
					img3.setBackgroundResource(R.drawable.aboutyd_tb3_false);
					
					tv1.setTextColor(getResources().getColor(R.color.lvse));
					tv2.setTextColor(getResources().getColor(R.color.lvse));
					tv3.setTextColor(getResources().getColor(R.color.lvse));
					tvlin1.setVisibility(View.VISIBLE);
					tvlin2.setVisibility(View.INVISIBLE);
					tvlin3.setVisibility(View.VISIBLE);
					
					tvlin1_v.setVisibility(View.VISIBLE);
					tvlin2_v.setVisibility(View.VISIBLE);
				 
					break;
				// Third tab: the same styling that findViewById applies when "flag" is "2".
				case 2:
					//选中第3项:第3项背景为白色,图片3为true,隐藏第3条横线和第1条竖线
					relat1.setBackgroundResource(R.color.aboutyd_gray_bg);
					relat2.setBackgroundResource(R.color.aboutyd_gray_bg);
					relat3.setBackgroundResource(R.color.white);
					
					img1.setBackgroundResource(R.drawable.aboutyd_tb1_false);
					img3.setBackgroundResource(R.drawable.aboutyd_tb3_true);
					
					tv1.setTextColor(getResources().getColor(R.color.lvse));
					tv2.setTextColor(getResources().getColor(R.color.lvse));
					tv3.setTextColor(getResources().getColor(R.color.lvse));
					
					tvlin1.setVisibility(View.VISIBLE);
					tvlin2.setVisibility(View.VISIBLE);
					tvlin3.setVisibility(View.INVISIBLE);
					
					tvlin1_v.setVisibility(View.INVISIBLE);
					tvlin2_v.setVisibility(View.VISIBLE);
					
					break;

				default:
					break;
				}
			}

		});
	}
	/**
	 * 查找控件的ID
	 */
	private void findViewById() {
		relat1= (RelativeLayout) findViewById(R.id.aboutyd_rlat1);
		relat2= (RelativeLayout) findViewById(R.id.aboutyd_rlat2);
		relat3= (RelativeLayout) findViewById(R.id.aboutyd_rlat3);
		img1= (ImageView) findViewById(R.id.aboutyd_img1);
		img2= (ImageView) findViewById(R.id.aboutyd_img2);
		img3= (ImageView) findViewById(R.id.aboutyd_img3);
		tv1= (TextView) findViewById(R.id.aboutyd_tv1);
		tv2= (TextView) findViewById(R.id.aboutyd_tv2);
		tv3= (TextView) findViewById(R.id.aboutyd_tv3);
		tvlin1= (TextView) findViewById(R.id.aboutyd_lin1);
		tvlin2= (TextView) findViewById(R.id.aboutyd_lin2);
		tvlin3= (TextView) findViewById(R.id.aboutyd_lin3);
		
		tvlin1_v= (TextView) findViewById(R.id.aboutyd_lin1_v);
		tvlin2_v= (TextView) findViewById(R.id.aboutyd_lin2_v);
		
		//设置头部样式
		left=(ImageButton) findViewById(R.id.head_ibtn_left);
		head = (TextView) findViewById(R.id.head_text_name);
		head.setText("诊疗环境");
		left.setVisibility(View.VISIBLE);
		left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closes this screen and returns to the previous one.
				finish();
				
			}
		});
		
		//flag为"2"时默认选中第3项
		if (getIntent().getStringExtra("flag").equals("2")) {
			// The "flag" extra must be present, since equals is called on it directly. When it is
			// "2", the third tab is pre-styled here to match case 2, because the listener only
			// restyles on later changes.
			relat1.setBackgroundResource(R.color.aboutyd_gray_bg);
			relat2.setBackgroundResource(R.color.aboutyd_gray_bg);
			relat3.setBackgroundResource(R.color.white);
			
			img1.setBackgroundResource(R.drawable.aboutyd_tb1_false);
			img3.setBackgroundResource(R.drawable.aboutyd_tb3_true);
			
			tv1.setTextColor(getResources().getColor(R.color.lvse));
			tv2.setTextColor(getResources().getColor(R.color.lvse));
			tv3.setTextColor(getResources().getColor(R.color.lvse));
			
			tvlin1.setVisibility(View.VISIBLE);
			tvlin2.setVisibility(View.VISIBLE);
			tvlin3.setVisibility(View.INVISIBLE);
			
			tvlin1_v.setVisibility(View.INVISIBLE);
			tvlin2_v.setVisibility(View.VISIBLE);
			// Tells the adapter to start on the third fragment.
			tabIndex = 2;
		}else {
			tabIndex  = 0;
		}
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPause for session tracking.
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	
}
