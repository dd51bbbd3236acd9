/*
 * Shows a paged list of case entries fetched from a server and filtered by a department id, which
 * comes from the "ksid" argument or from the first spinner. findViews wires the views, turns the
 * incoming id into a spinner position, loads page 1 and registers the load-more and spinner
 * listeners. Each new selection resets paging to 1. getAnli sends an asynchronous GET with page
 * and keshiid, then replaces the adapter for page 1 or appends for later pages. Tapping a row
 * opens Fragment_Web with that row's id. The root view survives view recreation, and the v_flag
 * field shared with getPersistentView and the spinner decides whether a progress dialog appears.
 */
package sg.drarenex.sz.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.litesuits.http.LiteHttpClient;
import com.litesuits.http.async.HttpAsyncExecutor;
import com.litesuits.http.data.HttpStatus;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.Request;
import com.litesuits.http.request.param.HttpMethod;
import com.litesuits.http.response.Response;
import com.litesuits.http.response.handler.HttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.adapter.AnliAdapter;
import sg.drarenex.sz.bean.News;
import sg.drarenex.sz.bean.NewsList;
import sg.drarenex.sz.ioc.FirstEvent;
import sg.drarenex.sz.ioc.GsonUtils;
import sg.drarenex.sz.tool.DensityUtils;
import sg.drarenex.sz.tool.SystemTool;
import sg.drarenex.sz.tool.ViewInject;
import sg.drarenex.sz.view.IListView;
import sg.drarenex.sz.view.IRefreshListener;

@SuppressLint("NewApi")
public class Fragment_Anli extends IBaseFragment {

	private Spinner sp1, sp2, sp3;
	private TextView head;
	private ImageButton left;
	private IListView ilistview;
	private AnliAdapter adapter;
	private LiteHttpClient client;
	private View include_btn, include_botm, head_ly, rootView;
	private ProgressDialog pd;
	/**
	 * Set true by a fresh inflate or by choosing some spinner positions, and set false on view
	 * reuse; getAnli reads it only when the field page is 1.
	 */
	private boolean v_flag = false;
	/**
	 * Shared by onLoadMore (pre-incremented), the spinner (reset to 1) and onFailure (stepped
	 * back), so it always names the last page asked for.
	 */
	private int page = 1;
	private Bundle bundle;
	/**
	 * Sent as the keshiid request parameter; it is the empty string when the spinner is at
	 * position 0.
	 */
	private String keshiid = "", flag = "";

	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return getPersistentView(inflater, container, savedInstanceState, R.layout.youhui_list);
	}

	@Override
	public void findViews() {
		bundle = new Bundle();
		include_btn = getView().findViewById(R.id.include_btn);
		include_botm = getView().findViewById(R.id.include_botm);
		head_ly = getView().findViewById(R.id.youhui_list_head);
		sp1 = (Spinner) getView().findViewById(R.id.include_spinner1);
		sp2 = (Spinner) getView().findViewById(R.id.include_spinner2);
		sp3 = (Spinner) getView().findViewById(R.id.include_spinner3);
		ilistview = (IListView) getView().findViewById(R.id.include_Ilistview);
		head = (TextView) getView().findViewById(R.id.head_titleName);
		left = (ImageButton) getView().findViewById(R.id.head_BtnLeft);
		head.setText("案例");
		left.setVisibility(View.VISIBLE);
		sp2.setVisibility(View.GONE);
		left.setOnClickListener(this);

		ilistview.stopRefreshData();
		ilistview.setPullLoadEnable(true);
		client = LiteHttpClient.newApacheHttpClient(getActivity());
		// Spinner.setDropDownWidth exists only from API 16, so older devices keep the default
		// drop-down width.
		if (SystemTool.getSDKVersion() >= 16) {
			sp1.setDropDownWidth(DensityUtils.getScreenW(getActivity()));
			sp3.setDropDownWidth(DensityUtils.getScreenW(getActivity()));
		}
		if (getArguments() != null) {
			keshiid = getArguments().getString("ksid");
		}
		// The inverse of the switch in onItemSelected, so both must change together: id "5" maps
		// to position 4 and "4" to position 5. An unknown or empty id falls to position 0.
		if (keshiid.equals("1")) {
			sp1.setSelection(1, true);
		} else if (keshiid.equals("2")) {
			sp1.setSelection(2, true);
		} else if (keshiid.equals("3")) {
			sp1.setSelection(3, true);
		} else if (keshiid.equals("5")) {
			sp1.setSelection(4, true);
		} else if (keshiid.equals("4")) {
			sp1.setSelection(5, true);
		} else if (keshiid.equals("872")) {
			sp1.setSelection(6, true);
		} else if (keshiid.equals("7")) {
			sp1.setSelection(7, true);
		} else {
			sp1.setSelection(0, true);
		}
		getAnli(page, keshiid);
		ilistview.setOnRefreshListener(new IRefreshListener() {

			@Override
			public void onRefresh() {

			}

			@Override
			public void onLoadMore() {
				// The pre-increment advances the shared field before the request. For example,
				// page 2 becomes 3 and asks for page 3, and onFailure can step it back to 2.
				getAnli(++page, keshiid);
			}
		});
		sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// spinner position -> department id used by the server
				switch (position) {
				// Positions 0, 4 and 5 leave v_flag as it was, so a dialog for them depends on
				// earlier state.
				case 0:
					keshiid = "";
					break;
				case 1:
					v_flag = true;
					keshiid = String.valueOf(position);
					break;
				case 2:
					v_flag = true;
					keshiid = String.valueOf(position);
					break;
				case 3:
					v_flag = true;
					keshiid = String.valueOf(position);
					break;
				case 4:
					keshiid = "5";
					break;
				case 5:
					keshiid = "4";
					break;
				case 6:
					keshiid = "872";
					v_flag = true;
					break;
				// Covers position 7 and beyond, sending the position itself as the id, so 7
				// becomes "7".
				default:
					v_flag = true;
					keshiid = String.valueOf(position);
					break;
				}
				// Page 1 makes the response replace the adapter rather than append to it, and
				// load-more goes on from there.
				page = 1;
				getAnli(1, keshiid);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Only clears the filter; no request is made until the next load.
				keshiid = "";
			}
		});

	}

	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.head_BtnLeft:

			break;

		}
	}

	private void getAnli(int page, String keshiid) {

		// This tests the field this.page, not the parameter. Page 1 creates a new dialog when
		// v_flag is set, and any later page dismisses the existing dialog instead of showing one.
		if (this.page == 1) {
			if (v_flag) {
				pd = ViewInject.getProgress(getActivity());
			}
		} else {
			pd.dismiss();
		}
		// Captured for the callbacks because the field page can change before the response
		// arrives.
		final int page_final = page;
		HttpAsyncExecutor asyncExcutor = HttpAsyncExecutor.newInstance(client);
		Request req = new Request("http://www.clinic.example/plus/wap/loadapp.php").setMethod(HttpMethod.Get);
		req.addUrlParam("ac", "anli");
		req.addUrlParam("page", page + "");
		req.addUrlParam("keshiid", keshiid);
		asyncExcutor.execute(req, new HttpResponseHandler() {

			@Override
			public void onSuccess(Response res, HttpStatus status, NameValuePair[] headers) {
				String jsonstr = res.getDataParser().getData().toString();
				try {
					News news = GsonUtils.getSingleBean(jsonstr, News.class);

					List<NewsList> list_nw = news.getNewlist();

					// An empty page turns off load-more and shows include_btn and include_botm.
					// For example, if page 3 comes back empty, no page 4 is requested until a
					// non-empty page 1 turns load-more back on.
					if (list_nw.size() == 0) {
						ilistview.setPullLoadEnable(false);
						include_btn.setVisibility(View.VISIBLE);
						include_botm.setVisibility(View.VISIBLE);
					} else {
						ilistview.setPullLoadEnable(true);
						include_btn.setVisibility(View.GONE);
						include_botm.setVisibility(View.GONE);
					}
					// Page 1 always builds a fresh AnliAdapter, so a new filter replaces the old
					// rows in either branch; later pages append through updateView on the existing
					// adapter.
					if (adapter == null && page_final == 1) {
						adapter = new AnliAdapter(getActivity(), list_nw);
						ilistview.setAdapter(adapter);
					} else {
						if (page_final != 1) {
							adapter.updateView(list_nw);
						} else {
							adapter = new AnliAdapter(getActivity(), list_nw);
							ilistview.setAdapter(adapter);
						}
					}
					// Set again on every successful response. The row is read through parent, so
					// it always comes from the adapter currently attached.
					ilistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							if (parent != null) {
								NewsList nl = (NewsList) parent.getItemAtPosition(position);
								// The same bundle instance is reused for every click, and its keys
								// are overwritten each time.
								bundle.putString("wzid", nl.getId());
								// Passes on this fragment's own "head" argument, or its title without one.
								bundle.putString("head", getArguments() != null ? getArguments().getString("head") : "案例");
								initfragment(new Fragment_Web(), bundle);
							}
						}
					});
					pd.dismiss();

				} catch (Exception e) {
					e.printStackTrace();
					pd.dismiss();
				}
			}

			@Override
			public void onFailure(Response response, HttpException exception) {
				// The failed page is asked for again on the next load-more.
				Fragment_Anli.this.page = page_final - 1;
				pd.dismiss();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starts both analytics page timers under one label; onPause ends them with the same
		// label.
		MobclickAgent.onPageStart("案例页面");
		StatService.onPageStart(getActivity(), "案例页面");

		// Posts a FirstEvent with this label on every resume, including a return from the back
		// stack.
		EventBus.getDefault().post(new FirstEvent("b成功案例"));

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("案例页面");
		StatService.onPageEnd(getActivity(), "案例页面");
	}

	@Override
	protected boolean onBackPressed() {

		// Returns false, so this fragment never consumes the back press.
		return false;
	}

	/**
	 * Keeps one root view across view recreation. On reuse it is detached from its old parent
	 * first, if it still has one, since a View with a parent cannot be added to another container.
	 * v_flag is true only after a fresh inflate.
	 */
	public View getPersistentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResId) {
		if (rootView == null) {
			v_flag = true;
			rootView = inflater.inflate(layoutResId, container, false);
		} else {
			v_flag = false;
			if (rootView.getParent() != null) {
				((ViewGroup) rootView.getParent()).removeView(rootView);
			}
		}
		return rootView;
	}

	/**
	 * Replaces the realtabcontent container with src and records the transaction on the back
	 * stack. Back then returns here, and getPersistentView reuses the kept root view.
	 */
	private void initfragment(IBaseFragment src, Bundle bundle) {
		src.setArguments(bundle);
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.realtabcontent, src);
		ft.addToBackStack("tag");
		ft.commit();
	}

}
