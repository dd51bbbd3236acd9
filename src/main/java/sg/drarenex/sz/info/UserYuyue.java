/*
 * Shows the logged-in member's appointments. It reads the stored member id and, if one is present,
 * fetches the list over HTTP with a progress dialog open, then fills a ListView adapter from the
 * parsed JSON. Without an id it only shows a login prompt.
 */
package sg.drarenex.sz.info;

import android.app.ProgressDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.umeng.analytics.MobclickAgent;

import sg.drarenex.R;
import sg.drarenex.sz.adapter.YuyueAdapter;
import sg.drarenex.sz.bean.Yuyue;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.GsonUtils;
import sg.drarenex.sz.tools.PreferenceHelper;
import sg.drarenex.sz.tools.ViewInject;

public class UserYuyue extends IBaseActivity{
	private TextView head;
	private ListView ilv;
	private String mid;
	private LiteHttp lite;
	private ProgressDialog pd;

	@Override
	public void initWidget() {
		setContentView(R.layout.yuyue_list);
		init();
	}
	private void init() {
		head = (TextView) findViewById(R.id.head_text_name);
		ilv = (ListView) findViewById(R.id.yuyue_listview);
		mid = PreferenceHelper.readString(this, "denglu", "mid", "0");
		lite = LiteHttp.newApacheHttpClient(null);
		// Divider height is in pixels, giving 20 px between appointment rows.
		ilv.setDividerHeight(20);
		head.setText("我的预约");
		// Both "0" (the default when nothing is stored) and an empty string count as logged out.
		if (!mid.equals("0")&&!mid.equals("")) {
			getInfo(mid);
		}else{
			ViewInject.toast("请先登录");
		}

	}

	private void getInfo(String id) {//获取我的预约信息
		// The progress dialog is created once and kept in the field so both callbacks can dismiss
		// it.
		if (pd == null) {
			pd = ViewInject.getProgress(this);
		}
		StringRequest req = new StringRequest("http://www.hospital.example/plus/wap/appdata.php")
				.setMethod(HttpMethods.Get);
		req.addUrlParam("doa", "myyuyue");
		req.addUrlParam("mid", id);
		lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
			@Override
			public void onSuccess(String s, Response<String> response) {
				try {
                    // A body of "[]" means no appointments, and the list is left without an
                    // adapter.
                    if (s.trim().equals("[]")) {
						pd.dismiss();
                    }else{
                        Yuyue yy=GsonUtils.getSingleBean(s, Yuyue.class);
                        YuyueAdapter adapter=new YuyueAdapter(UserYuyue.this,yy.getYlist());
                        ilv.setAdapter(adapter);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs after the try block, so the dialog closes even when parsing throws.
				pd.dismiss();

			}

			@Override
			public void onFailure(HttpException e, Response<String> response) {
				pd.dismiss();
			}
		}));

	}

	/**
	 * Analytics page tracking, paired with onPageEnd in onPause under the same page name.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("我的预约页面");
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("我的预约页面");
		MobclickAgent.onPause(this);
	}

}
