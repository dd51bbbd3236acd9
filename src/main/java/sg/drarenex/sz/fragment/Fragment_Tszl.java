/*
 * Shows a paged list of items fetched by GET requests with ac=tszl and a page number, titled 特色诊疗,
 * and opens a Fragment_Web for the item the user taps. getPersistentView caches the view.
 * findViews binds the widgets, reads an optional ksid argument into keshiid, selects a matching
 * spinner entry, hides the unused widgets and loads page 1. Each load-more increments page and
 * calls getNews. getNews installs the adapter for page 1, passes later pages to the adapter's
 * updateView, and on failure rolls page back. The page counter, the adapter and one shared Bundle
 * tie these callbacks together.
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
import sg.drarenex.sz.bean.NewsList;
import sg.drarenex.sz.bean.TszlBean;
import sg.drarenex.sz.ioc.FirstEvent;
import sg.drarenex.sz.ioc.GsonUtils;
import sg.drarenex.sz.tool.ViewInject;
import sg.drarenex.sz.view.IListView;
import sg.drarenex.sz.view.IRefreshListener;
import sg.drarenex.sz.view.Mygallery;

public class Fragment_Tszl  extends IBaseFragment{
	
	private View rootView;
    private ProgressDialog pd;
    private boolean v_flag = false;
    private IListView ilistview;
    /**
     * One Bundle, created in findViews, serves every item click. Each click overwrites wzid and
     * head in it before passing it as the arguments.
     */
    private Bundle bundle; 
    /**
     * Holds the last page number requested. It starts at 1, rises by one on each load-more and
     * falls back by one when that request fails.
     */
    private int page = 1;
    private LiteHttpClient client;
    private View ly_img;//顶部轮播布局
    /**
     * Stays null until the first successful response for page 1.
     */
    private AnliAdapter adapter;

    private Spinner sp1, sp2, sp3;
    private ImageView img1, img2, img3;
    private Mygallery mygallery;
    private TextView head;
    private ImageButton left;
    private View head_ly;
    /**
     * The empty default makes every equals test below fall through to position 0 when there are no
     * arguments.
     */
    private String keshiid = "";
	private String flag = "";
	
	private ImageButton tel_btn;//打电话按钮

	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return getPersistentView(inflater, container, savedInstanceState, R.layout.youhui_list);
	}

	@Override
	public void findViews() {
		bundle = new Bundle();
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
		// Unlike Fragment_Gyhd, which posts its title in onResume, this fragment posts it once per
		// findViews call.
		EventBus.getDefault().post(new FirstEvent("特色诊疗"));
		left.setVisibility(View.VISIBLE);
		left.setOnClickListener(this);
		
		tel_btn.setOnClickListener(this);
		
		ilistview.stopRefreshData();
		// Load-more starts enabled, and each response re-decides it from the size of the returned
		// list.
		ilistview.setPullLoadEnable(true);
		
		if (getArguments() != null) {
			keshiid =  getArguments().getString("ksid");
		}
		// Maps the ksid value to a spinner position, and the mapping is not in order. For example,
		// "5" selects 4, "4" selects 5, "872" selects 6, and anything else selects 0. The spinner
		// is hidden a few lines later.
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
		// 初始化http网络框架
		client = LiteHttpClient.newApacheHttpClient(getActivity());
		ly_img.setVisibility(View.GONE);
		sp1.setVisibility(View.GONE);;
		sp2.setVisibility(View.GONE);;
		sp3.setVisibility(View.GONE);;

		getNews(page, keshiid);
		
		// onRefresh does nothing, so only load-more changes the list.
		ilistview.setOnRefreshListener(new IRefreshListener() {
			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore() {
				// page is incremented before the request, so it holds the last requested page
				// number until that request fails.
				getNews(++page, keshiid);
			}
		});
		
		
	}

	@Override
	protected boolean onBackPressed() {
		return false;
	}
	
	@Override
	public void widgetClick(View v) {
		// The left button finishes the whole activity instead of popping the back stack. The phone
		// button opens the dialog that ViewInject builds.
		switch (v.getId()) {
        case R.id.head_BtnLeft:
        	getActivity().finish();
            break;
        case R.id.include_btn_tel:
        	ViewInject.getDialogView(getActivity());
        	break;
        default:
            break;
		}
	}
	
	private void getNews(final int pageNum,final String ksid) {
		// A new dialog is created only for page 1 on a freshly inflated view. For any later page
		// the existing dialog is dismissed before the request is sent.
		if (page == 1){
			if (v_flag) {
				pd = ViewInject.getProgress(getActivity());
			}
		} else {
			pd.dismiss();
		}
		final HttpAsyncExecutor asyncExcutor = HttpAsyncExecutor.newInstance(client);
		final Request req = new Request("http://www.hospital.example/plus/wap/loadapp.php").setMethod(HttpMethod.Get);
		req.addUrlParam("ac", "tszl");
		// The page number goes out as a decimal string, for example page=2.
		req.addUrlParam("page", pageNum + "");
		asyncExcutor.execute(req, new HttpResponseHandler() {
			@Override
			public void onSuccess(Response response, HttpStatus status, NameValuePair[] headers) {
				String jsonstr = response.getDataParser().getData().toString();
				try {
					TszlBean news = GsonUtils.getSingleBean(jsonstr, TszlBean.class);
                    List<NewsList> list_nw = news.getTszllist();
                    // An empty page turns load-more off. For example, if page 4 returns an empty
                    // list, pull-load is disabled and page stays at 4.
                    if (list_nw.size() == 0) {
						ilistview.setPullLoadEnable(false);
					} else {
						ilistview.setPullLoadEnable(true);
					}
					// Branches: with no adapter yet and page 1, create one. For any page other
					// than 1, pass the list to the existing adapter's updateView. For page 1 when
					// an adapter already exists, replace it with a new one.
					if (adapter == null && pageNum == 1) {
						adapter = new AnliAdapter(getActivity(), list_nw);
                        ilistview.setAdapter(adapter);
					} else if (pageNum != 1) {
						adapter.updateView(list_nw);
					} else {
						adapter = new AnliAdapter(getActivity(), list_nw);
                        ilistview.setAdapter(adapter);
					}
					// The click listener is set again on every successful response, and it behaves
					// the same way each time.
					ilistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {// 项点击事件
							if (parent != null) {
								NewsList nl = (NewsList) parent.getItemAtPosition(position);
								bundle.putString("wzid", nl.getId());
								bundle.putString("head", "特色诊疗");
								initfragment(new Fragment_Web(),bundle);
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
				page = pageNum - 1;
				pd.dismiss();
			}
		});
	}
	
	public void onResume() {
		super.onResume();
		// These analytics page names end in 页面, unlike the title posted through EventBus. onPause
		// must end the page under the same name.
		MobclickAgent.onPageStart("特色诊疗页面");
		StatService.onPageStart(getActivity(), "特色诊疗页面");
	}
	 
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("特色诊疗页面");
		StatService.onPageEnd(getActivity(), "特色诊疗页面");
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
	 * Replaces the content of realtabcontent and adds the change to the back stack, so Back
	 * returns here and the cached view is reattached.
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
	
}
