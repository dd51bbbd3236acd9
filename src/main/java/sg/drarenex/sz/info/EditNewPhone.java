/*
 * Second step of changing the phone number: the user enters the new number, requests an SMS code
 * for it and submits that code. onClick validates the number, starts a 60-second TimeCount that
 * locks the code button, and calls getyzm. The submit button calls yz, which sends the code
 * together with the number saved by the last code request. On status "1" it reopens InfoActivity
 * with mid, finishes the old InfoActivity and EditPhone through IActivityManager, and closes
 * itself.
 */
package sg.drarenex.sz.info;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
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
import sg.drarenex.sz.bean.YzmBean;
import sg.drarenex.sz.main.IActivityManager;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.GsonUtils;
import sg.drarenex.sz.tools.PreferenceHelper;
import sg.drarenex.sz.tools.StringUtils;
import sg.drarenex.sz.tools.ViewInject;

public class EditNewPhone extends IBaseActivity implements View.OnClickListener {

    private TimeCount time;
    private TextView head;
    private ImageButton right;
    private Button yzm_btn;
    private Button btn_next;
    private EditText et_tel, et_yzm;
    private LiteHttp lite;
    /**
     * tel is written only when a valid code request is made, and yz reads it from here. Submit
     * therefore uses that number, not whatever the field holds at the moment of submitting.
     */
    private String mid, tel;
    private ProgressDialog pd;

    @Override
    public void initWidget() {
        setContentView(R.layout.edit_phone);
        init();
    }

    private void init() {
        // 60000 ms in total with 1000 ms ticks gives a 60-second lock on the code button.
        time = new TimeCount(60000, 1000);
        mid = PreferenceHelper.readString(this, "denglu", "mid", "0");
        lite = LiteHttp.newApacheHttpClient(null);
        head = (TextView) findViewById(R.id.head_text_name);
        right = (ImageButton) findViewById(R.id.head_ibtn_menu);
        btn_next = (Button) findViewById(R.id.dl_button_dx);
        yzm_btn = (Button) findViewById(R.id.dl_yzm_btn);
        et_yzm = (EditText) findViewById(R.id.dl_yzm);
        et_tel = (EditText) findViewById(R.id.dl_tel);

        head.setText("手机号修改");
        btn_next.setText("提交");

        yzm_btn.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dl_yzm_btn:
                tel = et_tel.getText().toString().trim();
                // Rejects numbers that fail isPhone or are empty. Only after this check passes is
                // the timer started and the request sent.
                if (!StringUtils.isPhone(tel) || StringUtils.isEmpty(tel)) {
                    ViewInject.toast("请输入正确手机号码");
                } else {
                    // The timer starts before the request goes out, so the button stays locked for
                    // the full minute even if the request fails.
                    time.start();
                    getyzm(tel);
                }
                break;
            case R.id.dl_button_dx:
                String yzm = et_yzm.getText().toString().trim();
                // The code is sent without any local emptiness check.
                yz(yzm);
                break;
        }
    }

    /**
     * Requests a code for tel with type "4" and p "2". The reply's message is toasted whatever its
     * status.
     */
    private void getyzm(String tel) {//获取验证码
        pd = ViewInject.getProgress(this);
        StringRequest request = new StringRequest(
                "http://www.hospital.example/plus/wap/appdata.php")
                .setMethod(HttpMethods.Get);
        request.addUrlParam("doa", "send");
        request.addUrlParam("type", "4");
        request.addUrlParam("p", "2");
        request.addUrlParam("telno", tel);
        lite.executeAsync(request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                try {
                    YzmBean yzmbean = GsonUtils.getSingleBean(s, YzmBean.class);
                    ViewInject.toast(yzmbean.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                    ViewInject.toast("网络异常");
                }
                // The dismiss comes after the try/catch, so the dialog closes whether parsing
                // succeeds or fails.
                pd.dismiss();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                ViewInject.toast("网络异常");
                pd.dismiss();
            }
        }));
    }

    /**
     * Submits doa=checkoldtel with the code as newyanzhen and the saved tel as newtel. No mid is
     * sent with this request.
     */
    private void yz(String yzm) {
        pd = ViewInject.getProgress(this);
        StringRequest request = new StringRequest(
                "http://www.hospital.example/plus/wap/appdata.php")
                .setMethod(HttpMethods.Get);
        request.addUrlParam("doa", "checkoldtel");
        request.addUrlParam("newyanzhen", yzm);
        request.addUrlParam("newtel", tel);
        lite.executeAsync(request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                try {
                    YzmBean yzmbean = GsonUtils.getSingleBean(s, YzmBean.class);
                    // Status "1" means the change was accepted. Any other status toasts the
                    // server's message and keeps this screen open.
                    if (yzmbean.getStatus().equals("1")) {
                        startActivity(new Intent(EditNewPhone.this, InfoActivity.class).putExtra
                                ("mid", mid));
                        IActivityManager.create().finishActivity(InfoActivity.class);
                        IActivityManager.create().finishActivity(EditPhone.class);
                        EditNewPhone.this.finish();
                    } else {
                        ViewInject.toast(yzmbean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ViewInject.toast("网络异常");
                }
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
        MobclickAgent.onPageStart("手机号修改页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("手机号修改页面");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so onTick and onFinish stop touching yzm_btn once the activity is
        // destroyed.
        time.cancel();
    }

    /**
     * Drives the code button: it is unclickable while the countdown runs and clickable again when
     * it ends.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            yzm_btn.setText("重新验证");
            yzm_btn.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            yzm_btn.setClickable(false);
            // Uses integer division of the remaining time, so 42800 ms shows "42秒".
            yzm_btn.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
