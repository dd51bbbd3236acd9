/*
 * Hosts four tab fragments in one container and switches among them by hiding and showing them
 * inside one transaction per switch. onCreate binds the views, then init closes any older
 * MainActivity, registers with EventBus and the activity manager, and selects the tab named by the
 * fragment_id extra; only after that is the tab listener attached. Tab taps go through the
 * RadioGroup listener to setTabSelection, which also checks the matching button and sets the
 * header title. EventBus events can hide the left header button, the floating button opens a
 * lazily built MoreWindow, and Back opens an exit dialog instead of leaving.
 */
package sg.drarenex.sz.main;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import sg.drarenex.R;
import sg.drarenex.sz.activity.Dialog_share;
import sg.drarenex.sz.blur.MoreWindow;
import sg.drarenex.sz.fragment.Fragment_Info;
import sg.drarenex.sz.fragment.Fragment_Youhui;
import sg.drarenex.sz.fragment.Fragment_home;
import sg.drarenex.sz.fragment.Fragment_xmjb;
import sg.drarenex.sz.tools.FirstEvent;
import sg.drarenex.sz.tools.ViewInject;
import sg.drarenex.sz.view.MyRadioButton;

/*
 * 主页 四个Fragment
 * 
 */
public class MainActivity extends Activity {
	@Bind(R.id.head_ibtn_fx)
	ImageButton IbtnFx;
	@Bind(R.id.head_ibtn_left)
	ImageButton IbtnLeft;
	@Bind(R.id.head_ibtn_menu)
	ImageButton IbtnMenu;
	@Bind(R.id.head_text_name)
	TextView TextName;
	@Bind(R.id.fragment_container)
	FrameLayout fragment_container;
	/*
	 * 底部四个tab
	 */
	@Bind(R.id.tab_rb_1)
	MyRadioButton tabRb1;
	@Bind(R.id.tab_rb_2)
	MyRadioButton tabRb2;
	@Bind(R.id.tab_rb_3)
	MyRadioButton tabRb3;
	@Bind(R.id.tab_rb_5)
	MyRadioButton tabRb5;
	@Bind(R.id.tab_rg_menu)
	RadioGroup tabRgMenu;
	/**
	 * Each fragment is created on its first selection and kept afterwards; null means that tab has
	 * never been shown.
	 */
	private Fragment_home mFragment_home;
	private Fragment_xmjb mFragment_xmjb;
	private Fragment_Youhui mFragment_youhui;
	private Fragment_Info mFragment_info;
	private FragmentManager fragmentManager;
	private MoreWindow mMoreWindow;

	@Bind(R.id.main_zxbtn)
	ImageButton mainZxbtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ButterKnife.bind(this);
		init();

		// 在RadioGroup状态变化的事件中切换对应的fragment
		tabRgMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group,int checkedId) {
				// Tapping a tab calls setTabSelection, whose own check on the already checked id
				// does nothing in RadioGroup, so this listener does not fire again.
				switch (checkedId) {
				case R.id.tab_rb_1:// 首页
					setTabSelection(0);
					break;
				case R.id.tab_rb_2:// 疾病项目
					setTabSelection(1);
					break;
				case R.id.tab_rb_3:// 最新优惠
					setTabSelection(2);
					break;
				case R.id.tab_rb_5:// 个人中心
					setTabSelection(3);
					break;
				}
			}
		});
		mainZxbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Any exception from building or showing the window is logged rather than thrown
				// out of the click handler.
				try {
					showMoreWindow(v);
				} catch (Exception e) {
					KLog.e(e.toString());
				}

			}
		});

	}


	@Override
	protected void onResume() {
		super.onResume();
		KLog.i(TextName.getText().toString());
		MobclickAgent.onResume(this); 
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes both registrations made in init; without the EventBus unregister, the bus would
		// keep delivering events to a destroyed activity.
		EventBus.getDefault().unregister(this);
		IActivityManager.create().removeActivity(this);
	}

	@OnClick(R.id.head_ibtn_menu)
	public void open_menu(){
		startActivity(new Intent(this,Menu_Activity.class));
	}
	
	@OnClick(R.id.head_ibtn_fx)
	public void share(){
		startActivity(new Intent(this,Dialog_share.class).
				putExtra("head", "no").
				putExtra("url", "no"));
	}
	@OnClick(R.id.head_ibtn_left)
	public void close(){
	}
	
	private void init() {
		/*
		 * 判断是否有MainActivity在运行,有 就杀死资源控制
		 */
		try {
			// Runs before addActivity(this), so any MainActivity found here is an older instance,
			// never this one.
			if (IActivityManager.create().findActivity(MainActivity.class) != null) {
				IActivityManager.create().finishActivity(MainActivity.class);
			}
		} catch (Exception e) {
			KLog.i(e.toString());
		}
		EventBus.getDefault().register(this);
		IActivityManager.create().addActivity(this);
		/*
		 * 获取FragmentManager
		 */
		fragmentManager = getFragmentManager();
		// Falls back to tab 0 when the extra is absent, as on LoadActivity's timer path.
		int id = getIntent().getIntExtra("fragment_id", 0);
		setTabSelection(id);
	}

	/**
	 * 根据传入的index参数来设置选中的tab页。
	 * 
	 * @param index
	 *            每个tab页对应的下标。0表示首页，1表示疾病项目，2表示最新优惠，3表示个人中心。
	 */

	private void setTabSelection(int index) {
		// 开启一个Fragment事务
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// 先隐藏掉所有的Fragment,以防止有多个Fragment显示在界面上的情况
		hideFragments(transaction);
		// Each case checks its RadioButton, sets the title, and either adds the fragment on first
		// use or shows the kept one. An index outside 0..3 still commits with every fragment
		// hidden, so fragment_id 7 leaves the container showing nothing and the title unchanged.
		switch (index) {
		case 0:
			// When called from init this check fires no listener, because the listener is attached
			// only after init returns.
			tabRgMenu.check(R.id.tab_rb_1);
			TextName.setText(getResources().getString(R.string.app_name));
			if (mFragment_home == null) {
				mFragment_home = new Fragment_home();
				transaction.add(R.id.fragment_container, mFragment_home);
			} else {
				transaction.show(mFragment_home);
				if (mFragment_xmjb != null) {
					transaction.hide(mFragment_xmjb);
				}
				if (mFragment_youhui != null) {
					transaction.hide(mFragment_youhui);
				}
				if (mFragment_info != null) {
					transaction.hide(mFragment_info);
				}
			}
			break;
		case 1:
			tabRgMenu.check(R.id.tab_rb_2);
			TextName.setText(getResources().getString(R.string.jbxm));
			if (mFragment_xmjb == null) {
				mFragment_xmjb = new Fragment_xmjb();
				transaction.add(R.id.fragment_container, mFragment_xmjb);
			} else {
				transaction.show(mFragment_xmjb);
				if (mFragment_home != null) {
					transaction.hide(mFragment_home);
				}
				if (mFragment_youhui != null) {
					transaction.hide(mFragment_youhui);
				}
				if (mFragment_info != null) {
					transaction.hide(mFragment_info);
				}
			}
			break;
		case 2:
			tabRgMenu.check(R.id.tab_rb_3);
			TextName.setText(getResources().getString(R.string.h_youhui));
			if (mFragment_youhui == null) {
				mFragment_youhui = new Fragment_Youhui();
				transaction.add(R.id.fragment_container, mFragment_youhui);
			} else {
				transaction.show(mFragment_youhui);
				if (mFragment_xmjb != null) {
					transaction.hide(mFragment_xmjb);
				}
				if (mFragment_home != null) {
					transaction.hide(mFragment_home);
				}
				if (mFragment_info != null) {
					transaction.hide(mFragment_info);
				}
			}
			break;
		case 3:
			tabRgMenu.check(R.id.tab_rb_5);
			TextName.setText(getResources().getString(R.string.wo));
			if (mFragment_info == null) {
				mFragment_info = new Fragment_Info();
				transaction.add(R.id.fragment_container, mFragment_info);
			} else {
				transaction.show(mFragment_info);
				if (mFragment_xmjb != null) {
					transaction.hide(mFragment_xmjb);
				}
				if (mFragment_home != null) {
					transaction.hide(mFragment_home);
				}
				if (mFragment_youhui != null) {
					transaction.hide(mFragment_youhui);
				}
			}
			break;
		default:
			break;
		}
		// commit schedules the changes to run later on the main thread; they are not applied at
		// once.
		transaction.commit();
	}

	/**
	 * EventBus
	 * 
	 * @param event
	 */

	public void onEventMainThread(FirstEvent event) {

		String msg = event.getMsg();
		// A null message would throw NullPointerException from this string switch. Each of the
		// four listed texts hides the left header button; any other text leaves it as it is, and
		// nothing here makes it visible again.
		switch (msg) {
		case "深圳曙光医院":
			IbtnLeft.setVisibility(View.GONE);
			break;
		case "疾病项目":
			IbtnLeft.setVisibility(View.GONE);
			break;
		case "最新优惠":
			IbtnLeft.setVisibility(View.GONE);
			break;
		case "个人中心":
			IbtnLeft.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Back, so the activity is not finished by default; leaving goes
		// through the exit dialog instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ViewInject.getExitDialog(MainActivity.this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 隐藏所有的Fragment
	 */
	private void hideFragments(FragmentTransaction transaction) {
		// Skips tabs whose fragment has never been created.
		if (mFragment_home != null) {
			transaction.hide(mFragment_home);
		}
		if (mFragment_xmjb != null) {
			transaction.hide(mFragment_xmjb);
		}
		if (mFragment_youhui != null) {
			transaction.hide(mFragment_youhui);
		}
		if (mFragment_info != null) {
			transaction.hide(mFragment_info);
		}
	}

	private void showMoreWindow(View ivMenu) {
	    // Builds and initialises the window once, then reuses it on every later tap.
	    if (mMoreWindow == null) {
	       mMoreWindow = new MoreWindow(MainActivity.this);
	       mMoreWindow.init();
	    }
	       mMoreWindow.showMoreWindow(ivMenu, 100);
	}
}
