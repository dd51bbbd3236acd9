/*
 * Base for the app's content fragments. A subclass supplies its layout through inflaterView, its
 * own view lookups through findViews and its own clicks through widgetClick; this class wires the
 * shared header, the bottom button grid and two link buttons inside that layout. The lifecycle
 * order matters: onCreate takes the host activity as a BackHandledInterface, onCreateView inflates
 * and calls initWidget, onActivityCreated runs findViews and then binds the shared widgets, and
 * onStart registers the fragment with the host. Grid taps either open pages in other activities or
 * use initfragment to swap a Fragment_Web into the tab container and put it on the back stack.
 */
package sg.drarenex.sz.fragment;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.SimpleAdapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sg.drarenex.R;
import sg.drarenex.sz.BotmActivity;
import sg.drarenex.sz.WebActivity;
import sg.drarenex.sz.activity.Dialog_share;
import sg.drarenex.sz.adapter.HorAdapter;
import sg.drarenex.sz.bean.ZzyyBean;
import sg.drarenex.sz.ioc.GsonUtils;
import sg.drarenex.sz.ioc.IActivityManager;
import sg.drarenex.sz.tool.ViewInject;
import sg.drarenex.sz.view.HorizontalListView;

/**
 * 
 * @action Fragment的共同页面
 * @des 包含fragment共同的头部，广告条，九宫格
 * 
 */

public abstract class IBaseFragment extends Fragment implements View.OnClickListener {
	/**
	 * Simple class name parsed from toString in onActivityCreated; it decides whether the phone
	 * consult view gets a listener.
	 */
	private String fragment_name;
	private ViewPager vp;
	private int j = 0;
	private ImageButton menu;
	private ImageButton left;
	private ImageButton fx;
	private TextView text1;
	private TextView text2;
	private TextView text3;
	private ImageButton include_btn_yy160;
	private ImageButton include_btn_taobao;
	private HorizontalListView listview;
	private DrawerLayout mDrawerLayout;
	private TextView tel;
	
	/**
	 * Host activity cast in onCreate; onStart dereferences it, so it must be set before the
	 * fragment starts.
	 */
	protected BackHandledInterface mBackHandledInterface;

	public abstract void findViews();

	public abstract void widgetClick(View v);

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Subclass lookups run before the shared widgets are bound, and getView() is already
		// available here.
		findViews();

		// The name is the text between the last '.' and the first '{' of toString; for example
		// "a.b.Fragment_home{41a2 #0}" gives "Fragment_home". With no '.', lastIndexOf returns -1
		// and the cut starts at 0.
		String fragmen = this.toString();
		int start = fragmen.lastIndexOf(".");
		int end = fragmen.indexOf("{");
		fragment_name = fragmen.substring(start + 1, end);
		// 打印看自己拿到的字符串是否正确
		Log.i("bb", fragmen + "名字" + fragment_name);
		// 判断显不显示电话咨询
		if (fragment_name.equals("Fragment_home")
				|| fragment_name.equals("Fragment_pindao")
				|| fragment_name.equals("Fragment_Web")
				|| fragment_name.equals("Fragment_xmzd")
				|| fragment_name.equals("Fragment_jbzd")) {
			// Only these five fragment names look up include_mzixun3; for any other name tel stays
			// null and no consult listener is set.
			tel = (TextView) getView().findViewById(R.id.include_mzixun3);
			tel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ViewInject.getDialogView(getActivity());
				}
			});
		}

		// One map per grid cell, keyed "text" and "img" to match the from-keys given to the
		// SimpleAdapter below.
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		vp = (ViewPager) getView().findViewById(R.id.include_btn_viewpager);
		GridView btn_gv = (GridView) getView().findViewById(
				R.id.incudle_btn_grid);

		// These lookups require the subclass layout to contain these ids; a missing one yields
		// null and the later setAdapter or setOnClickListener call throws.
		include_btn_yy160 = (ImageButton) getView().findViewById(
				R.id.include_btn_yy160);
		include_btn_taobao = (ImageButton) getView().findViewById(
				R.id.include_btn_taobao);
	
		
		String[] botm_texts = getResources().getStringArray(R.array.botm_name);
		TypedArray botm_imgs = getResources().obtainTypedArray(
				R.array.botm_imgs);
		TextView view = (TextView) getView().findViewById(R.id.head_titleName);
		
		// botm_texts sets the cell count, so botm_imgs needs at least as many entries;
		// getResourceId falls back to the index i when an entry is not a resource.
		for (int i = 0; i < botm_texts.length; i++) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("text", botm_texts[i]);
			item.put("img", botm_imgs.getResourceId(i, i));
			list.add(item);
		}
		// Releases the TypedArray once every id has been copied into the maps; it must not be read
		// after this.
		botm_imgs.recycle();

		SimpleAdapter botm_adapter = new SimpleAdapter(getActivity(), list,
				R.layout.gridview_botm_item, new String[] { "img", "text" },
				new int[] { R.id.image_botm_item, R.id.title_botm_item });
		btn_gv.setAdapter(botm_adapter);

		btn_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Position 0 stays inside the app by replacing the current fragment; 1 and 2 open
				// WebActivity with url and head extras; 3 opens Dialog_share with both extras set
				// to "no". Any other position does nothing.
				switch (position) {
				case 0:
					Bundle bundle = new Bundle();
					bundle.putString("wzid", "55760");
					bundle.putString("head", "医院介绍");
					initfragment(new Fragment_Web(), bundle);
					break;
				case 1:
					startActivity(new Intent(getActivity(), WebActivity.class)
							.putExtra("url", "http://weibo.com/example")
							.putExtra("head", "关注微博"));
					break;
				case 2:
					startActivity(new Intent(getActivity(), WebActivity.class)
							.putExtra("url",
									"http://m.hospital.example/jiuyizhinan/index.shtml")
							.putExtra("head", "就医指南"));
					break;
				case 3:
					startActivity(new Intent(getActivity(),
							Dialog_share.class).putExtra("head","no").putExtra("url", "no"));
					break;

				}
			}
		});

		// Both shared buttons are routed through onClick below, which passes the click to the
		// subclass first.
		include_btn_yy160.setOnClickListener(this);

		include_btn_taobao.setOnClickListener(this);

	}
	
	   @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Fails at creation so onStart and subclasses can use mBackHandledInterface without a
	        // null check.
	        if (!(getActivity() instanceof BackHandledInterface)) {
	            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
	        } else {
	        	mBackHandledInterface = (BackHandledInterface) getActivity();
	        	
	        }

	    }

	    // Notify BackHandledInterface that we are selected, Make sure you
	    // implement this line for every Fragment
	    @Override
	    public void onStart() {
	        super.onStart();
	        // Runs on every start, so the host's selected fragment follows whichever fragment
	        // started last.
	        mBackHandledInterface.setSelectedFragment(this);
	    }
	    
	    // Implement this method to use the Fragment as BackHandledFragment
	    protected abstract boolean onBackPressed();
	    
	@Override
	public void onClick(View v) {
		// widgetClick sees every click first, including the two shared buttons, and the shared
		// cases run afterwards.
		widgetClick(v);
		switch (v.getId()) {
		case R.id.include_btn_yy160:
            // The statistics event is recorded before the page opens, adding one count per tap.
            StatService.onEvent(getActivity(), "就医160", "pass", 1);
            startActivity(new Intent(getActivity(), WebActivity.class).putExtra(
                    "url", "http://wap.91160.com/index.php?c=unit&a=show&unit_id=188")
                    .putExtra("head", "就医160"));
            break;

		case R.id.include_btn_taobao:
          StatService.onEvent(getActivity(), "淘宝", "pass", 1);
          // ACTION_VIEW with a web URI lets the system choose an app for the address, instead of
          // WebActivity.
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse("https://shop.example/"));
          startActivity(intent);
			break;
		}
	}

	protected void initWidget(View parentView) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The subclass inflates the layout. getView() still returns null while onCreateView runs,
		// so initWidget must look up widgets from the view it is given.
		View view = inflaterView(inflater, container, savedInstanceState);
		IActivityManager.create().addActivity(getActivity());
		initWidget(view);
		return view;
	}

	protected abstract View inflaterView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState);

	/**
	 * Requests the list with ac=zzyy. When the list is non-empty it shows the litpic images in the
	 * horizontal list; when it is empty it hides the list.
	 */
	private void getImgs() {
		LiteHttpClient client = LiteHttpClient.newApacheHttpClient(getActivity());

		HttpAsyncExecutor asyncExcutor = HttpAsyncExecutor.newInstance(client);
		Request req = new Request("http://www.hospital.example/plus/wap/loadapp.php")
				.setMethod(HttpMethod.Get);

		req.addUrlParam("ac", "zzyy");

		asyncExcutor.execute(req, new HttpResponseHandler() {

			@Override
			public void onSuccess(Response resp, HttpStatus status,
					NameValuePair[] pair) {
				String jsonstr = resp.getDataParser().getData().toString();
				try {
					final ZzyyBean zy = GsonUtils.getSingleBean(jsonstr,
							ZzyyBean.class);

					// zy is final and captured by the click listener, so position n in the list
					// maps to item n of the same list the adapter was built from.
					if (zy.getZzyylist().size() != 0) {
						listview.setVisibility(View.VISIBLE);

						List<String> imgurls = new ArrayList<String>();
						for (int i = 0; i < zy.getZzyylist().size(); i++) {
							imgurls.add(zy.getZzyylist().get(i).getLitpic());
						}
						HorAdapter hor_adapter = new HorAdapter(getActivity(),
								imgurls);
						listview.setAdapter(hor_adapter);
					} else {
						listview.setVisibility(View.GONE);
					}

					// The listener is set even when the list is hidden.
					listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							startActivity(new Intent(getActivity(),
									BotmActivity.class).putExtra("wzid",
									zy.getZzyylist().get(position).getId())
									.putExtra("head",
											zy.getZzyylist().get(position)
													.getTitle())
									.putExtra("fragment_id", 10));

						}
					});

				} catch (Exception e) {
					// A parse or view error is printed and swallowed; onFailure is empty, so a
					// failed request leaves the list as it was.
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Response resp, HttpException exception) {

			}
		});

	}

	// 切换fragment
	private void initfragment(IBaseFragment fragment, Bundle bundle) {
		// 设置参数
		fragment.setArguments(bundle);
		// Arguments are set before the fragment is added. replace swaps out whatever is in
		// realtabcontent, and addToBackStack lets Back restore the previous fragment. commit
		// schedules the change rather than running it at once.
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.realtabcontent, fragment);
		ft.addToBackStack("tag");
		ft.commit();
	}
}
