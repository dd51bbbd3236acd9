/*
 * Shows the current user's account screen. findViews reads the stored member id mid, where "0"
 * means nobody is logged in, and either shows a not-logged-in label or requests the profile
 * through getInfo, whose callback fills the name and avatar views found earlier. A grid and two
 * lists are filled from string and image resource arrays, and their item positions map to other
 * screens. Tapping the avatar opens login or the profile detail, depending on mid. The layout set
 * in initWidget must exist before findViews looks up its views.
 */
package sg.drarenex.sz.info;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.litesuits.http.LiteHttpClient;
import com.litesuits.http.async.HttpAsyncExecutor;
import com.litesuits.http.data.HttpStatus;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.Request;
import com.litesuits.http.request.param.HttpMethod;
import com.litesuits.http.response.Response;
import com.litesuits.http.response.handler.HttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sg.drarenex.R;
import sg.drarenex.sz.LoadActivity;
import sg.drarenex.sz.WebActivity;
import sg.drarenex.sz.activity.YouhuiActivity;
import sg.drarenex.sz.adapter.InfoAdapter;
import sg.drarenex.sz.bean.Userbean;
import sg.drarenex.sz.ioc.GsonUtils;
import sg.drarenex.sz.ioc.IBaseActivity;
import sg.drarenex.sz.jifen.PointForLoginActivity;
import sg.drarenex.sz.tool.PreferenceHelper;
import sg.drarenex.sz.tool.UpaterApp;
import sg.drarenex.sz.tool.ViewInject;
import sg.drarenex.sz.view.NoScrollGridView;
import sg.drarenex.sz.view.NoScrollListView;
import sg.drarenex.sz.view.RoundImageView;

/**
 * 自己的详细信息
 * 
 */



public class UserInfo extends IBaseActivity {
	private RoundImageView tx;
	private NoScrollGridView gv;
	private TextView text_name;
	private String[] texts;
	private SimpleAdapter adapter;
	private TypedArray imgs;
	/**
	 * Read from the denglu preferences with default "0"; findViews and widgetClick both treat "0"
	 * as logged out.
	 */
	private String mid;
	private String[] lv1_texts;
	private String[] lv2_texts;
	private NoScrollListView lv1;
	private NoScrollListView lv2;
	private InfoAdapter info_adapter2;
	private InfoAdapter info_adapter1;
	/**
	 * Created once in findViews and reused by every getInfo request.
	 */
	private LiteHttpClient client;
	/**
	 * Obtained in getInfo and dismissed by either callback.
	 */
	private ProgressDialog pd;

	@Override
	public void initWidget() {
		setContentView(R.layout.user_info);
	}

	@SuppressWarnings("unused")
	@Override
	public void findViews() {
		mid = PreferenceHelper.readString(this, "denglu", "mid", "0");
		tx = (RoundImageView) findViewById(R.id.setting_tx);
		text_name = (TextView) findViewById(R.id.setting_textinfo);
		gv = (NoScrollGridView) findViewById(R.id.setting_grid);
		lv1 = (NoScrollListView) findViewById(R.id.userinfo_listview1);
		lv2 = (NoScrollListView) findViewById(R.id.userinfo_listview2);

		texts = getResources().getStringArray(R.array.gv_texts);
		imgs = getResources().obtainTypedArray(R.array.gv_imgs);
		lv1_texts = getResources().getStringArray(R.array.lv1_texts);
		lv2_texts = getResources().getStringArray(R.array.lv2_texts);

		info_adapter1 = new InfoAdapter(this, lv1_texts);
		info_adapter2 = new InfoAdapter(this, lv2_texts);
		client = LiteHttpClient.newApacheHttpClient(this);

		lv1.setAdapter(info_adapter1);
		lv2.setAdapter(info_adapter2);
		tx.setOnClickListener(this);

		// A request is made only when an id is stored; otherwise the label is set and the avatar
		// keeps its layout image.
		if (mid.equals("0")) {
			text_name.setText("未登陆");
		} else {
			getInfo(mid);
			
		}

		// texts sets the cell count, so gv_imgs needs at least as many entries; getResourceId
		// falls back to the index. Items are appended to the list field, so a second findViews
		// call would add duplicate cells.
		for (int i = 0; i < texts.length; i++) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("text", texts[i]);
			item.put("img", imgs.getResourceId(i, i));
			list.add(item);
		}
		imgs.recycle();

		adapter = new SimpleAdapter(this, list, R.layout.gridview_item,
				new String[] { "img", "text" }, new int[] { R.id.image_item,
						R.id.title_item });
		gv.setAdapter(adapter);
		
		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 has no action; 1 opens PointForLoginActivity and 2 opens UserGuanzhu.
				switch (position) {
				case 1:
					startActivity(new Intent(UserInfo.this,PointForLoginActivity.class));
					break;
				case 2:
					startActivity(new Intent(UserInfo.this,UserGuanzhu.class));
					
					break;
					

				}
				
			}

			
		});
		
		lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int item,
					long id) {
				switch (item) {
				case 0:
					startActivity(new Intent(UserInfo.this,Fankui.class));
					break;
				case 1:
					startActivity(new Intent(UserInfo.this,Yd.class));
					break;
				case 2:
					// Update receives this activity as its context.
					UpaterApp.Update(UserInfo.this);
					break;

				}

			}
		});
		
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions 0, 3 and 5 all open WebActivity with the same address and differ only
				// in the head title; 1, 2 and 4 open screens inside the app.
				switch(position){
				case 0:
					startActivity(new Intent(UserInfo.this, WebActivity.class).putExtra("head", "体检报告").putExtra("url", "http://wx.clinic.example/tjck.php"));
					break;
				case 1:
					startActivity(new Intent(UserInfo.this, UserYuyue.class));
					break;
				case 2:
					startActivity(new Intent(UserInfo.this, PointForLoginActivity.class));
					break;
				case 3:
					startActivity(new Intent(UserInfo.this, WebActivity.class).putExtra("head", "健康商城").putExtra("url", "http://wx.clinic.example/tjck.php"));
					break;
				case 4:
					startActivity(new Intent(UserInfo.this, YouhuiActivity.class));
					break;
				case 5:
					startActivity(new Intent(UserInfo.this, WebActivity.class).putExtra("head", "示例淘宝").putExtra("url", "http://wx.clinic.example/tjck.php"));
					break;
				}				
			}
			
		});

	}

	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.setting_tx:
			// mid is assigned only in findViews, so a login elsewhere is not seen here until
			// findViews runs again.
			if (mid.equals("0")) {
				startActivity(new Intent(UserInfo.this, Login.class));
			} else {
				startActivity(new Intent(UserInfo.this, InfoActivity.class)
						.putExtra("mid", mid));
			}
			break;
		}

	}

	/**
	 * The field initializer runs at construction, so the list already exists when findViews adds
	 * items to it, even though it is declared below.
	 */
	List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

	// 获取用户信息
	private void getInfo(String id) {
		// The dialog is obtained before the request so that both callbacks can dismiss it.
		pd = ViewInject.getProgress(this);
		HttpAsyncExecutor asyncExcutor = HttpAsyncExecutor.newInstance(client);
		Request req = new Request("http://www.hospital.example/plus/wap/appdata.php").setMethod(HttpMethod.Get);
		req.addUrlParam("doa", "getuserinfo");
		req.addUrlParam("mid", id);

		asyncExcutor.execute(req, new HttpResponseHandler() {

			@Override
			public void onSuccess(Response resp, HttpStatus status,
					NameValuePair[] pairs) {
				String jsonstr = resp.getDataParser().getData().toString();
				// Parse or view errors are printed and skipped. dismiss sits outside the try, so
				// the dialog still closes on the success path.
				try {
					Userbean ub = GsonUtils.getSingleBean(jsonstr,
							Userbean.class);
					text_name.setText("账户名：" + ub.getNickname());

					ImageLoader.getInstance().displayImage(ub.getLitpic(), tx,
							LoadActivity.options);
				} catch (Exception e) {
					e.printStackTrace();
				}
				pd.dismiss();

			}

			@Override
			public void onFailure(Response resp, HttpException exception) {
				// A failure only closes the dialog; the name label keeps its previous text.
				pd.dismiss();
			}
		});

	}
}
