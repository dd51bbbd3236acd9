/*
 * Adds a padded TextView to its layout, then sends an asynchronous GET with ac=jieshao. The reply
 * is parsed with GsonUtils into a JieShaoBean, and the first entry's content is shown as rendered
 * HTML. Failures are ignored, which leaves the text empty.
 */
package sg.drarenex.sz.about;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import sg.drarenex.R;
import sg.drarenex.sz.bean.JieShaoBean;
import sg.drarenex.sz.tools.GsonUtils;

/**
 * 诊疗环境第2项 医院介绍: 与 Yd 相同的介绍内容 (ac=jieshao)
 */
public class AboutYD2Fragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.aboutyd_fragment, container, false);
		// The TextView is final so the anonymous listener can fill it in when the response
		// arrives.
		final TextView text = new TextView(getActivity());
		text.setPadding(20, 20, 20, 20);
		((LinearLayout) v.findViewById(R.id.aboutyd_ly)).addView(text);
		StringRequest req = new StringRequest("http://www.clinic.example/plus/wap/loadapp.php");
		req.setMethod(HttpMethods.Get);
		req.addUrlParam("ac", "jieshao");
		LiteHttp.newApacheHttpClient(null).executeAsync(req.setHttpListener(new HttpListener<String>() {
			@Override
			public void onSuccess(String data, Response<String> res) {
				JieShaoBean js = GsonUtils.getSingleBean(data, JieShaoBean.class);
				// Only the first entry is shown, so the list must hold at least one.
				text.setText(Html.fromHtml(js.getJslist().get(0).getContent()));
			}

			@Override
			public void onFailure(HttpException e, Response<String> res) {
			}
		}));
		return v;
	}
}
