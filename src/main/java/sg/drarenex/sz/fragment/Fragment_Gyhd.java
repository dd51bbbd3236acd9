/*
 * Shows one list of items, fetched by a single GET request with ac=yizhen and titled 公益活动, and
 * opens a Fragment_Web for the item the user taps. inflaterView gets one cached root view from
 * getPersistentView, which also sets v_flag. findViews then binds the widgets, hides the gallery,
 * spinners and header block, and calls getNews. getNews parses the JSON reply into a GyhdBean and
 * shows its yzlist through a new AnliAdapter. onResume and onPause report the start and end of the
 * page to two analytics services under the same page name.
 */
package sg.drarenex.sz.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import sg.drarenex.sz.bean.GyhdBean;
import sg.drarenex.sz.bean.NewsList;
import sg.drarenex.sz.ioc.FirstEvent;
import sg.drarenex.sz.ioc.GsonUtils;
import sg.drarenex.sz.tool.ViewInject;
import sg.drarenex.sz.view.IListView;
import sg.drarenex.sz.view.Mygallery;

public class Fragment_Gyhd extends IBaseFragment{

	/**
	 * Stays non-null once it has been inflated, so every later inflaterView call for this fragment
	 * instance returns this same view.
	 */
	private View rootView;
    private ProgressDialog pd;
    /**
     * Set by getPersistentView. It is true only on the call that inflated the view, and getNews
     * creates a progress dialog only in that case.
     */
    private boolean v_flag = false;
    private IListView ilistview;
    private Bundle bundle;
    private int page = 1;
    private LiteHttpClient client;
    private View ly_img;//顶部轮播布局
    private AnliAdapter adapter;

    private Spinner sp1, sp2, sp3;
    private ImageView img1, img2, img3;
    private Mygallery mygallery;
    private TextView head;
    private ImageButton left;
    private View head_ly;
    private String keshiid = "";
	private String flag = "";
	
	private ImageButton tel_btn;
	@Override
	protected boolean onBackPressed() {
		return false;
	}

	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return getPersistentView(inflater, container, savedInstanceState, R.layout.youhui_list);
	}

	@Override
	public void widgetClick(View v) {
	}
	
	@Override
	public void findViews() {
		// getView() returns the view that inflaterView produced, so findViews must run after that
		// view has been created.
		ly_img = getView().findViewById(R.id.head_lyimg);
		head_ly = getView().findViewById(R.id.youhui_list_head);
		tel_btn=(ImageButton)getView().findViewById(R.id.include_btn_tel);
        sp1 = (Spinner)getView().findViewById(R.id.include_spinner1);
        sp2 = (Spinner)getView().findViewById(R.id.include_spinner2);
        sp3 = (Spinner)getView().findViewById(R.id.include_spinner3);
        mygallery=(Mygallery)getView().findViewById(R.id.bk_gallery);
        img1=(ImageView)getView().findViewById(R.id.bkfimgid1);
        img2=(ImageView)getView().findViewById(R.id.bkfimgid2);
        img3=(ImageView)getView().findViewById(R.id.bkfimgid3);
		
		ilistview = (IListView)getView().findViewById(R.id.include_Ilistview);
		head = (TextView)getView().findViewById(R.id.head_titleName);
		left = (ImageButton)getView().findViewById(R.id.head_BtnLeft);
		head.setText("公益活动");
		left.setVisibility(View.VISIBLE);
		// The layout is the same youhui_list that Fragment_Tszl uses, so this fragment hides the
		// header block, the image strip and all three spinners, which it does not use.
		head_ly.setVisibility(View.GONE);
		left.setOnClickListener(this);
		
		tel_btn.setOnClickListener(this);
		
		// Both refresh and load-more are turned off because the request carries no page parameter
		// and a single response fills the whole list.
		ilistview.stopRefreshData();
		ilistview.setPullLoadEnable(false);
		ilistview.setPullRefreshEnable(false);
		// 初始化http网络框架
		client = LiteHttpClient.newApacheHttpClient(getActivity());
		ly_img.setVisibility(View.GONE);
		sp1.setVisibility(View.GONE);;
		sp2.setVisibility(View.GONE);;
		sp3.setVisibility(View.GONE);;

		// If findViews runs again on a reused view, v_flag is false, so no new dialog is created
		// and pd keeps the dialog from the earlier call.
		getNews(page);
		
		ilistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (parent != null) {
					// The cast relies on the adapter's items being NewsList objects; any other
					// type throws a ClassCastException here.
					NewsList nl = (NewsList) parent.getItemAtPosition(position);
					// Each click builds a new Bundle, so two Fragment_Web instances never share
					// the same arguments object.
					Bundle bundle = new Bundle();
					bundle.putString("wzid", nl.getId());
					bundle.putString("head", "公益活动");
					initfragment(new Fragment_Web(),bundle);
				}
			}
		});
		
		
	}
	/**
	 * 通过flag判断是否是第一次加载，ture ，则重新初始化view，
	 * false 只需从缓存中获取view即可，不用再次加载
	 *
	 * @param inflater
	 * @param container
	 * @param savedInstanceState
	 * @param layout
	 * @return
	 */
	public View getPersistentView(LayoutInflater inflater, ViewGroup container,
	                              Bundle savedInstanceState, int layout) {
		// The first call inflates the layout and sets v_flag to true. Later calls return the same
		// view, first detaching it from its old parent if it still has one, because a View with a
		// parent cannot be added to another container.
		if (rootView == null) {
			v_flag = true;
			rootView = inflater.inflate(layout, container, false);
		} else {
			v_flag = false;
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}
	/**
	 * Sets the arguments, then replaces whatever is in realtabcontent. addToBackStack lets Back
	 * return to this fragment, whose cached view getPersistentView then reattaches.
	 */
	private void initfragment(IBaseFragment fragment,Bundle bundle) {
		IBaseFragment second=fragment;
		second.setArguments(bundle);
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.realtabcontent, second);
		ft.addToBackStack("tag");
		ft.commit();
	}
	
	private void getNews(final int pageNum) {
		if (v_flag) {
			pd = ViewInject.getProgress(getActivity());
		}
		final HttpAsyncExecutor asyncExcutor = HttpAsyncExecutor.newInstance(client);
		// The only query parameter is ac=yizhen; pageNum is not sent.
		final Request req = new Request("http://www.hospital.example/plus/wap/loadapp.php").setMethod(HttpMethod.Get);
		req.addUrlParam("ac", "yizhen");
		asyncExcutor.execute(req, new HttpResponseHandler() {
			@Override
			public void onSuccess(Response response, HttpStatus status, NameValuePair[] headers) {
				// The raw response body is read as a string and parsed into a GyhdBean by Gson.
				String jsonstr = response.getDataParser().getData().toString();
				try {
					GyhdBean gy = GsonUtils.getSingleBean(jsonstr, GyhdBean.class);
                    List<NewsList> list_nw = gy.getYzlist();

                    // Each successful response builds a new adapter instead of updating the old
                    // one, so the list shows only the latest result.
                    adapter = new AnliAdapter(getActivity(), list_nw);
                    ilistview.setAdapter(adapter);
					// Dismissed once the adapter is set; the catch dismisses it on an answer that
					// does not parse, and onFailure on network errors.
					pd.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
					pd.dismiss();
				}
			}

			@Override
			public void onFailure(Response response, HttpException exception) {
				pd.dismiss();
			}
		});
	}
	
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("公益活动");
		StatService.onPageStart(getActivity(), "公益活动");
		// The title event is posted on every resume, including the return from Fragment_Web by
		// Back.
		EventBus.getDefault().post(new FirstEvent("公益活动"));
	}
	 
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("公益活动");
		StatService.onPageEnd(getActivity(), "公益活动");
	}

}
