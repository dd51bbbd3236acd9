/*
 * Feedback screen: the user types free text, onClick rejects only an empty entry, and send submits
 * the text together with the app name and the value from SystemTool.getPhoneIMEI as URL parameters
 * of a GET request. The response body is never read, so any successful reply shows the thank-you
 * toast. Both callbacks dismiss the progress dialog opened for that submission. Touches that reach
 * the activity itself hide the soft keyboard.
 */
package sg.drarenex.sz.info;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.SystemTool;
import sg.drarenex.sz.tools.ViewInject;

public class Fankui extends IBaseActivity implements View.OnClickListener{
    TextView head;
    ImageButton left;
    Button send;
    EditText et;
    private ProgressDialog pd;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        return super.onTouchEvent(event);
    }
    /**
     * Not assigned in the shown code; the dialog in use is pd.
     */
    ProgressDialog progressDialog;
    @Override
    public void initWidget() {
       setContentView(R.layout.fankui);
        init();
    }

    private void init() {
        head = (TextView) findViewById(R.id.head_text_name);
        head.setText(getResources().getString(R.string.fankui));
        send = (Button) findViewById(R.id.send);
        et = (EditText) findViewById(R.id.fankui_edt);
        send.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.send:
                   String content = et.getText().toString();
                    // The text is not trimmed, so input made only of spaces passes this check and
                    // is sent.
                    if ("".equals(content)){
                        ViewInject.toast("请输入详细信息");
                    }else{
                        send(content);
                    }
                break;
        }
    }

    private void send(String content){
        pd = ViewInject.getProgress(this);
        // A fresh client is built for each submission rather than kept in a field.
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);

        StringRequest req = new StringRequest("http://www.feedback.example/plus/appfeedback.php?ac=add")
                .setMethod(HttpMethods.Get);
        // The parameters are added after the fixed ac=add query already in the base URL.
        req.addUrlParam("content", content);
        req.addUrlParam("appname", getResources().getString(R.string.app_name));
        req.addUrlParam("appid", SystemTool.getPhoneIMEI(this));
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                // Success here means only that the request completed; the returned string s is
                // ignored.
                ViewInject.toast("提交成功，谢谢您的反馈。");
                pd.dismiss();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                ViewInject.toast("网络异常");
                pd.dismiss();
            }

        }));

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("反馈页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("反馈页面");
        MobclickAgent.onPause(this);
    }
}
