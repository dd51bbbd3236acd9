/*
 * Shows either a two-page intro pager or a static background, chosen by the stored start/flag
 * preference. With flag "0", which is also the default when nothing is stored, addview fills the
 * pager. Both of its pages lead to MainActivity and set the flag to "1", so later launches take
 * the other branch. With any other value the timer task opens MainActivity about 2 seconds after
 * onCreate. On the first page a background thread waits 3 seconds, then posts message 0 to
 * myHandler.
 */
package sg.drarenex.sz.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import sg.drarenex.R;
import sg.drarenex.sz.adapter.MyPageAdapter;
import sg.drarenex.sz.tools.PreferenceHelper;

/*
 * 进入页面后的欢迎页面
 * 
 */
@SuppressLint("ResourceAsColor")
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
@SuppressWarnings("deprecation")
public class LoadActivity extends Activity {
	@Bind(R.id.load_viewpager)
	ViewPager  load_Viewpager;
	
	private TextView go;
	private SimpleDraweeView img;
	private ImageView img2, img3;
	private Button btn;
	/**
	 * One-shot timer. The task cancels it after its single run, so it cannot be scheduled again.
	 * onDestroy cancels it as well, so leaving the splash before the task runs starts nothing.
	 */
	Timer time = new Timer();
	private SimpleDraweeView loadbg;
	/**
	 * Runs on the Timer's own thread, not the UI thread, so startActivity and finish are called
	 * from there.
	 */
	TimerTask task = new TimerTask() {
		public void run() {
			Intent intent = new Intent(LoadActivity.this, MainActivity.class);
			startActivity(intent);
			time.cancel();
			LoadActivity.this.finish();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.load);
		ButterKnife.bind(this);
		loadbg = (SimpleDraweeView) findViewById(R.id.loadbg);
		
		// Compares the stored string exactly; only "0", stored or defaulted, takes the intro
		// branch.
		if (PreferenceHelper.readString(this,"start", "flag", "0").equals("0")) {
			load_Viewpager.setVisibility(View.VISIBLE);
			loadbg.setVisibility(View.GONE);
			addview();
		} else {
			load_Viewpager.setVisibility(View.GONE);
			loadbg.setVisibility(View.VISIBLE);
			//调用MainActivity 
			time.schedule(task, 2000);
		}
	}
	
	/**
	 * Inflates the same load_img layout twice and configures each copy by index: page 0 shows the
	 * go text and starts the auto-advance thread, page 1 shows the button instead, and the two
	 * indicator icons swap between them.
	 */
	private void addview() {
		
		ArrayList<View> pageViews = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		
		for (int i = 0; i < 2; i++) {
			pageViews.add(inflater.inflate(R.layout.load_img, null));
			View v=pageViews.get(i);
			// These fields are reassigned on each pass, so after the loop they hold page 1's
			// views; the click listeners below do not read them.
			go=(TextView) v.findViewById(R.id.load_text_go);
			img = (SimpleDraweeView) v.findViewById(R.id.load_imgid);
			img2 = (ImageView) v.findViewById(R.id.load_img_ic1);
			img3 = (ImageView) v.findViewById(R.id.load_img_ic2);
			btn = (Button) v.findViewById(R.id.load_btnid);
			if (i == 0) {
					btn.setVisibility(View.GONE);
					go.setVisibility(View.VISIBLE);
					img2.setImageResource(R.drawable.ic_lv);
					img3.setImageResource(R.drawable.ic_dot_normal);
					img.setImageURI(Uri.parse("res://sg.drarenex.sz/2130837669"));
					// Sleeps off the UI thread and hands the page change to myHandler, because the
					// pager must only be changed on the UI thread.
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								Thread.sleep(3000);
								myHandler.sendEmptyMessage(0);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}).start();
			} else {
				btn.setVisibility(View.VISIBLE);
				go.setVisibility(View.INVISIBLE);
				img3.setImageResource(R.drawable.ic_lv);
				img2.setImageResource(R.drawable.ic_dot_normal);
				img.setImageURI(Uri.parse("res://sg.drarenex.sz/2130837670"));
			}
			   btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(LoadActivity.this,MainActivity.class).putExtra("fragment_id", 0);
						startActivity(intent);
						// Writing "1" is what keeps the intro from showing on later launches; the
						// go text below does the same.
						PreferenceHelper.write(LoadActivity.this, "start", "flag", "1");
						LoadActivity.this.finish();
					}
				});
			go.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
						Intent intent = new Intent(LoadActivity.this,MainActivity.class).putExtra("fragment_id", 0);
						startActivity(intent);
						PreferenceHelper.write(LoadActivity.this, "start", "flag", "1");
						LoadActivity.this.finish();
				}
			});
		}
		MyPageAdapter myadapter = new MyPageAdapter(pageViews);
		load_Viewpager.setAdapter(myadapter);

	}
	
	/**
	 * Created during construction on the UI thread, so it is bound to the main looper and
	 * handleMessage runs there even for the message sent by the sleeping thread.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				
				// Only message 0 acts; any other what value is ignored.
				load_Viewpager.setCurrentItem(2, true);
				break;

			default:
				break;
			}
		}
	};
	/**
	 * 统计
	 */
	public void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
		// The page start here pairs with the page end in onPause under the same page name, so the
		// two must stay matched.
		MobclickAgent.onPageStart("欢迎页");
		MobclickAgent.onResume(this); 
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("欢迎页");
		MobclickAgent.onPause(this); 
		JPushInterface.onPause(this);
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		time.cancel();
	}
	
}
