/*
 * Shows the booking schedule of one expert named by the "zjname" extra. init wires the views and
 * starts an asynchronous GET whose JSON answer is parsed into pb. On success the day list feeds a
 * Paiban_Adapter, and ksid is taken from the answer. Tapping a shift cell of a day opens
 * Yuyue_Activity with the department id, expert name, shift and a date built from the day's text,
 * unless that shift is marked "0". The bottom phone button opens a dialog.
 */
package sg.drarenex.sz.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.adapter.Paiban_Adapter;
import sg.drarenex.sz.bean.Paiban;
import sg.drarenex.sz.bean.PaibanList;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.GsonUtils;
import sg.drarenex.sz.tools.SystemTool;
import sg.drarenex.sz.tools.ViewInject;
import sg.drarenex.sz.view.DividerItemDecoration;
import sg.drarenex.sz.view.ItemClickListener;

public class Paiban_Activity extends IBaseActivity implements
		View.OnClickListener, ItemClickListener {

	private RecyclerView ilistview;
	private Paiban_Adapter adapter;
	private TextView head, zj_name;
	private ImageButton include_btn_tel;
	/**
	 * Latest parsed answer: the HTTP callback writes it and onItemSubViewClick reads its day list.
	 * Cells only exist once an adapter built from a non-null list is set, so clicks always see a
	 * filled pb.
	 */
	private PaibanList pb;
	private LiteHttp lite;
	/**
	 * ksid stays empty until a successful answer sets it.
	 */
	private String name = "",ksid = "";

	@Override
	public void initWidget() {
		setContentView(R.layout.paiban_list);
		init();
	}

	private void init() {
		ilistview = (RecyclerView) findViewById(R.id.paiban_list_recy);
		head = (TextView) findViewById(R.id.head_text_name);
		zj_name = (TextView) findViewById(R.id.pb_list_zjname);
		include_btn_tel = (ImageButton) findViewById(R.id.include_bottom_tel);

		head.setText("预约详情");
		include_btn_tel.setOnClickListener(this);

		lite = LiteHttp.newApacheHttpClient(null);

		name = getIntent().getStringExtra("zjname");
		zj_name.setText("您所预约专家：" + name);
		getPaiban(name);

		setRecy_ALy(ilistview);
		ilistview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_bottom_tel: // 电话
			ViewInject.getDialogView(this);
			break;
		}
	}

	private void getPaiban(String name) {
		// The dialog is dismissed on failure, when the list is null, after the adapter is set, and
		// when the answer can't be read.
		pd = ViewInject.getProgress(this);
		StringRequest req = new StringRequest("http://www.hospital.example/plus/wap/getpaiban.php");
		req.setMethod(HttpMethods.Get);
		// The expert name goes into the query string as zjname.
		req.addUrlParam("zjname", name);
		lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
			@Override
			public void onSuccess(String result, Response<String> response) {
				try {
					pb = GsonUtils.getSingleBean(result, PaibanList.class);
					// With no day list, no adapter is set, so the list stays empty.
					if (pb.getPaibanlist() == null) {
						pd.dismiss();
					} else {
						List<Paiban> list_pb = pb.getPaibanlist();
						ksid = getKsid(pb.getZjkeshi());
						adapter = new Paiban_Adapter(Paiban_Activity.this,
								list_pb);
						ilistview.setAdapter(adapter);
						adapter.setItemClickListener(Paiban_Activity.this,"paiban");
						pd.dismiss();
					}
				} catch (Exception e) {
					// Parse errors, including a null pb, land here and only close the dialog.
					e.printStackTrace();
					pd.dismiss();
				}
			}

			@Override
			public void onFailure(HttpException e, Response<String> response) {
				pd.dismiss();
			}
		}));
	}

	/**
	 * The year of a schedule day: the current one from getDataTime(), or the next one for a
	 * January day seen in December.
	 */
	private String year(Paiban day) {
		// Relies on getDataTime text laid out as yyyy-MM..., with the year in characters 0 to 3
		// and the month at index 5.
		String now = SystemTool.getDataTime();
		int year = Integer.parseInt(now.substring(0, 4));
		// Example: a current month of December and a day "1月5日" give year + 1, while a December
		// day keeps year. When the current month is not December, year is kept whatever the day.
		return String.valueOf(now.startsWith("12", 5) && day.getDatetime().startsWith("1月") ? year + 1 : year);
	}

	@Override
	public void onItemClick(View view, int postion,String flag) {

	}

	@Override
	public void onItemLongClick(View view, int postion) {

	}

	@Override
	public void onItemSubViewClick(View view, int postion) {
		Intent intent;
		switch (view.getId()) {
			case R.id.pb_item_text2: //白班
				// postion - 1 turns the adapter position into a day index, so position 1 is the
				// first day. A shift value of "0" means no slot: a toast shows and break skips the
				// booking.
				if (pb.getPaibanlist().get(postion - 1).getBai().equals("0")) {
					ViewInject.toast("专家无此时段排班");
					break;
				}
				intent = new Intent(this, Yuyue_Activity.class);
				// The date takes its year from year(). It then adds datetime with 月 turned into
				// "-" and 日 dropped, so "3月5日" becomes "3-5", with no zero padding.
				intent.putExtra("ksid",ksid).putExtra("zjname",name).putExtra("shiduan","白班").
						putExtra("date",year(pb.getPaibanlist().get(postion - 1)) + "-" + pb.getPaibanlist().get(postion - 1).getDatetime().
								replace("月","-").replace("日",""));
				startActivity(intent);
				break;
			// Same steps as the 白班 case, with getZhong and the shift name 中班.
			case R.id.pb_item_text3: //中班
				if (pb.getPaibanlist().get(postion - 1).getZhong().equals("0")) {
					ViewInject.toast("专家无此时段排班");
					break;
				}
				intent = new Intent(this, Yuyue_Activity.class);
				intent.putExtra("ksid",ksid).putExtra("zjname",name).putExtra("shiduan","中班").
						putExtra("date",year(pb.getPaibanlist().get(postion - 1)) + "-" + pb.getPaibanlist().get(postion - 1).getDatetime().
								replace("月","-").replace("日",""));
				startActivity(intent);
				break;
			// Same steps again, with getWan and the shift name 晚班.
			case R.id.pb_item_text4:
				if (pb.getPaibanlist().get(postion - 1).getWan().equals("0")) {
					ViewInject.toast("专家无此时段排班");
					break;
				}
				intent = new Intent(this, Yuyue_Activity.class);
				intent.putExtra("ksid",ksid).putExtra("zjname",name).putExtra("shiduan","晚班").
						putExtra("date",year(pb.getPaibanlist().get(postion - 1)) + "-" + pb.getPaibanlist().get(postion - 1).getDatetime().
								replace("月","-").replace("日",""));
				startActivity(intent);
				break;
		}
	}

	public void onResume() {
		super.onResume();
		// A fixed page name is used, so every expert's schedule counts as one page; onPause ends
		// it with the same name.
		MobclickAgent.onPageStart("专家排班页面"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("专家排班页面");
		MobclickAgent.onPause(this);
	}
}
