/*
 * Handles phone registration and, through No_pwd, password reset. The code button validates the
 * number, starts a 60-second countdown and requests an SMS code with the current type. The submit
 * button needs the number, the code and the password, and it sends them with the current doa.
 * send() turns key/value pairs into a GET. It parses the answer as a DlBean for a submit and as a
 * YzmBean for a code request. TimeCount keeps the code button disabled while the countdown runs.
 */
package sg.drarenex.sz.info;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import sg.drarenex.R;
import sg.drarenex.sz.bean.DlBean;
import sg.drarenex.sz.bean.YzmBean;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.GsonUtils;
import sg.drarenex.sz.tools.StringUtils;
import sg.drarenex.sz.tools.ViewInject;

/**
 * 注册: 手机号 + 短信验证码 + 密码 (No_pwd 以同样方式重设密码)
 */
public class Register extends IBaseActivity implements View.OnClickListener {
    /**
     * These fields are package-private so that No_pwd can override them. type is sent with the
     * code request, doa with the submit, and title becomes the header text.
     */
    String type = "1", doa = "reg", title = "注册";
    private EditText et_tel, et_yzm, et_pwd;
    private Button yzm_btn;
    private LiteHttp lite;
    private TimeCount time;

    @Override
    public void initWidget() {
        setContentView(R.layout.register);
        ((TextView) findViewById(R.id.head_text_name)).setText(title);
        et_tel = (EditText) findViewById(R.id.dl_tel);
        et_yzm = (EditText) findViewById(R.id.dl_yzm);
        et_pwd = (EditText) findViewById(R.id.reg_pwd);
        yzm_btn = (Button) findViewById(R.id.dl_yzm_btn);
        yzm_btn.setOnClickListener(this);
        findViewById(R.id.reg_button).setOnClickListener(this);
        lite = LiteHttp.newApacheHttpClient(null);
        // The countdown runs 60000 ms and ticks every 1000 ms, so the button label counts down
        // about once a second.
        time = new TimeCount(60000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from touching the button after the
        // activity is gone.
        time.cancel();
    }

    @Override
    public void onClick(View v) {
        String tel = et_tel.getText().toString().trim();
        String yzm = et_yzm.getText().toString().trim();
        String pwd = et_pwd.getText().toString().trim();
        if (v.getId() == R.id.dl_yzm_btn) {
            // The number must be 11 digits starting with 1 and then 3 to 9; isPhone already
            // rejects null and blank input.
            if (!StringUtils.isPhone(tel) || StringUtils.isEmpty(tel)) {
                ViewInject.toast("请输入正确手机号码");
            } else {
                // The countdown starts before the request is sent and keeps running even if the
                // request fails.
                time.start();
                send(false, "doa", "send", "type", type, "telno", tel);
            }
        } else if (StringUtils.isEmpty(tel) || StringUtils.isEmpty(yzm) || StringUtils.isEmpty(pwd)) {
            ViewInject.toast("请输入完整信息");
        } else {
            // A submit sends the number under the key "tel", whereas the code request uses
            // "telno".
            send(true, "doa", doa, "tel", tel, "yzm", yzm, "pass", pwd);
        }
    }

    /**
     * @param submit false 发送验证码, true 提交
     */
    private void send(final boolean submit, String... params) {
        pd = ViewInject.getProgress(this);
        StringRequest req = new StringRequest("http://www.hospital-app.example/plus/wap/appdata.php")
                .setMethod(HttpMethods.Get);
        // params must alternate key and value; an odd count throws ArrayIndexOutOfBoundsException
        // when the last key is read.
        for (int i = 0; i < params.length; i += 2) {
            req.addUrlParam(params[i], params[i + 1]);
        }
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                try {
                    if (submit) {
                        DlBean dl = GsonUtils.getSingleBean(s, DlBean.class);
                        ViewInject.toast(dl.getMsg());
                        if (dl.getStatus().equals("1")) {
                            finish();
                        }
                    } else {
                        ViewInject.toast(GsonUtils.getSingleBean(s, YzmBean.class).getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ViewInject.toast("网络异常");
                }
                // The catch block means the dialog is dismissed here even when parsing fails.
                pd.dismiss();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                ViewInject.toast("网络异常");
                pd.dismiss();
            }
        }));
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button is clickable again so the user can request a new
            // code.
            yzm_btn.setText("重新验证");
            yzm_btn.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            yzm_btn.setClickable(false);
            // The seconds are whole and truncated, for example 59400 ms becomes 59.
            yzm_btn.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
