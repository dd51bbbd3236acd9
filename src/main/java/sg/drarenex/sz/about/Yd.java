/*
 * Loads and shows an "about us" text. initWidget sets the layout and calls init, which binds the
 * header and content views, creates a LiteHttp client and calls getcon. getcon shows a progress
 * dialog, sends an asynchronous GET with ac=jieshao, parses the JSON into JieShaoBean and renders
 * the first entry's content as HTML. The dialog is dismissed on success, on a parse or lookup
 * exception, and on HTTP failure.
 */
package sg.drarenex.sz.about;

import android.app.ProgressDialog;
import android.text.Html;
import android.widget.ImageButton;
import android.widget.TextView;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.umeng.analytics.MobclickAgent;

import sg.drarenex.R;
import sg.drarenex.sz.bean.JieShaoBean;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.GsonUtils;
import sg.drarenex.sz.tools.ViewInject;

public class Yd extends IBaseActivity{
	private ImageButton left;
	private LiteHttp lite;
	
	private TextView head,text;
	
	private ProgressDialog pd;
	
	@Override
	public void initWidget() {
		
		setContentView(R.layout.guanyu);
        
		init();
		
	}

	public void init(){
		head = (TextView) findViewById(R.id.head_text_name);
		
		left = (ImageButton) findViewById(R.id.head_ibtn_left);
		
		text = (TextView) findViewById(R.id.guanyu_content);
		
		head.setText("关于我们");
		
		// The client must exist before getcon runs, because getcon sends its request through it.
		lite = LiteHttp.newApacheHttpClient(null);
		
		getcon();
	}
	
	/**
	 * 获取关于我们的内容部分
	 */
	private void getcon(){
		pd = ViewInject.getProgress(this);
		
		
		StringRequest req = new StringRequest("http://www.clinic.example/plus/wap/loadapp.php");
		
		req.setMethod(HttpMethods.Get);
		
		req.addUrlParam("ac", "jieshao");
		
		lite.executeAsync(req.setHttpListener(new HttpListener<String>() {

			@Override
			public void onSuccess(String data, Response<String> response) {
				try {
					// If the list is empty, get(0) throws and the catch still dismisses the
					// dialog, leaving the text unchanged.
					JieShaoBean js = GsonUtils.getSingleBean(data,JieShaoBean.class);
					
					text.setText(Html.fromHtml(js.getJslist().get(0).getContent()));
					
					pd.dismiss();
					
				} catch (Exception e) {
					e.printStackTrace();
					pd.dismiss();
				}
				
				
			}

			@Override
			public void onFailure(HttpException e, Response<String> res) {
				pd.dismiss();
				
			}
			

		}));
		
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Page name used by the analytics page timing; onPause ends it with the same string.
		MobclickAgent.onPageStart("关于我们介绍页面");
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("关于我们介绍页面");
		MobclickAgent.onPause(this);
	}
	
}
