/*
 * Presents two login forms, account with password and phone with SMS code, switched by a radio
 * group, plus third-party login buttons. The form buttons and the code request all go through
 * denglu, which builds a GET request from a mode number and handles the JSON reply asynchronously.
 * A status of "1" stores the returned mid with PreferenceHelper and closes the screen. Third-party
 * buttons go through authorize; the ShareSDK callbacks are posted to handler, and handleMessage
 * passes the user id, name and icon to wbdenglu, which treats the reply the same way. TimeCount
 * locks the code button for sixty seconds after each code request.
 */
package sg.drarenex.sz.info;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import sg.drarenex.R;
import sg.drarenex.sz.bean.DlBean;
import sg.drarenex.sz.bean.YzmBean;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.GsonUtils;
import sg.drarenex.sz.tools.PreferenceHelper;
import sg.drarenex.sz.tools.StringUtils;
import sg.drarenex.sz.tools.ViewInject;
import sg.drarenex.sz.view.MyRadioButton;

/**
 * 登录界面
 */
public class Login extends IBaseActivity implements View.OnClickListener, Handler.Callback, PlatformActionListener {
    private TextView head, text_nopwd, text_reg;
    private String TAG = "Denglu";
    /**
     * Reassigned by every denglu and wbdenglu call and dismissed by their listeners on both
     * success and failure.
     */
    private ProgressDialog pd;
    private LiteHttp lite;
    /**
     * Sixty-second countdown started when a code is requested and cancelled in onDestroy.
     */
    private TimeCount time;
    /**
     * Receives the ShareSDK results from onComplete and onError so the follow-up work runs in
     * handleMessage on this handler's thread.
     */
    private Handler handler;
    private RadioGroup rg;
    private Button yzm_btn, denglu_dx, denglu_zh;
    private ImageButton sina_dl, qq_dl, wx_dl;
    private MyRadioButton rb_zh, rb_dx;
    private EditText etname_zh, etpwd_zh, ettel_dx, etyzm_dx;
    private View view_dx, view_zh;
    /**
     * Phone number last read from the SMS form; both SMS branches of onClick overwrite it before
     * passing it to denglu.
     */
    private String tel;

    @Override
    public void initWidget() {
        setContentView(R.layout.login);
        init();
    }

    private void init() {
        // Built with this activity as its callback, so every message sent through it lands in
        // handleMessage.
        handler = new Handler(this);
        // 60000 ms in total with a tick every 1000 ms, so onTick runs about once a second and the
        // label counts down from roughly 60秒 to 1秒 before onFinish.
        time = new TimeCount(60000, 1000);
        head = (TextView) findViewById(R.id.head_text_name);
        etname_zh = (EditText) findViewById(R.id.dl_name);
        etpwd_zh = (EditText) findViewById(R.id.dl_pwd);
        ettel_dx = (EditText) findViewById(R.id.dl_tel);
        etyzm_dx = (EditText) findViewById(R.id.dl_yzm);
        denglu_zh = (Button) findViewById(R.id.dl_button_zh);
        denglu_dx = (Button) findViewById(R.id.dl_button_dx);
        text_nopwd = (TextView) findViewById(R.id.dl_nopwd);
        text_reg = (TextView) findViewById(R.id.dl_reg);
        sina_dl = (ImageButton) findViewById(R.id.sina_dl);
        qq_dl = (ImageButton) findViewById(R.id.QQ_dl);
        wx_dl = (ImageButton) findViewById(R.id.Wx_dl);
        yzm_btn = (Button) findViewById(R.id.dl_yzm_btn);

        rg = (RadioGroup) findViewById(R.id.dl_rg);
        rb_zh = (MyRadioButton) findViewById(R.id.dl_rb1);
        rb_dx = (MyRadioButton) findViewById(R.id.dl_rb2);
        view_dx = findViewById(R.id.dl_lydx);
        view_zh = findViewById(R.id.dl_lyzh);

        sina_dl.setOnClickListener(this);
        qq_dl.setOnClickListener(this);
        wx_dl.setOnClickListener(this);
        denglu_dx.setOnClickListener(this);
        denglu_zh.setOnClickListener(this);
        yzm_btn.setOnClickListener(this);
        text_reg.setOnClickListener(this);
        text_nopwd.setOnClickListener(this);

        // A single client is created here and reused for every request this screen sends.
        lite = LiteHttp.newApacheHttpClient(null);
        head.setText("登录");

        // Exactly one of the two form layouts is visible: dl_rb1 shows the account form and dl_rb2
        // shows the SMS form.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rgroup, int checkid) {
                //获取选中组件的id
                if (checkid == R.id.dl_rb1) {
                    view_zh.setVisibility(View.VISIBLE);
                    view_dx.setVisibility(View.GONE);
                } else if (checkid == R.id.dl_rb2) {
                    view_zh.setVisibility(View.GONE);
                    view_dx.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dl_yzm_btn:
                tel = ettel_dx.getText().toString().trim();
                // The number must pass StringUtils.isPhone and be non-empty before a code is
                // requested.
                if (!StringUtils.isPhone(tel) || StringUtils.isEmpty(tel)) {
                    ViewInject.toast("请输入正确手机号码");
                } else {
                    // The countdown starts before the request is sent, so the button stays locked
                    // for the full minute whatever the server replies.
                    time.start();
                    //发送验证码

                    denglu("", "", tel, 2);
                }

                break;
            case R.id.dl_button_dx:

                String yzm = etyzm_dx.getText().toString().trim();
                tel = ettel_dx.getText().toString().trim();
                // Both the code and the phone number must be non-empty before the SMS login is
                // sent as mode 3.
                if (StringUtils.isEmpty(yzm) || StringUtils.isEmpty(tel)) {
                    ViewInject.toast("请输入完整信息");
                } else {
                    //短信借口_登陆
                    denglu("", yzm, tel, 3);
                }
                break;
            case R.id.dl_button_zh:
                String name = etname_zh.getText().toString().trim();
                String pwd = etpwd_zh.getText().toString().trim();
                // The account login is sent as mode 1, with the password passed in the pwd slot.
                if (StringUtils.isEmpty(name) || StringUtils.isEmpty(pwd)) {
                    ViewInject.toast("请输入完整信息");
                } else {
                    //进行账号接口_登陆
                    denglu(name, pwd, "", 1);
                }
                break;
            case R.id.dl_nopwd:
                startActivity(new Intent(Login.this, No_pwd.class));

                break;
            case R.id.dl_reg:
                //注册
                startActivity(new Intent(Login.this, Register.class));
                break;
            case R.id.sina_dl:
                //实例化微博类
                Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
                //执行登录
                authorize(sina);
                break;
            case R.id.QQ_dl:
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                // A stored valid QQ authorization is removed first, so authorize asks the user to
                // authorize again instead of reusing it.
                if (qq.isValid()) {
                    qq.removeAccount();
                }
                authorize(qq);

                break;
            case R.id.Wx_dl:
                //实例化微信类
                Platform wx = ShareSDK.getPlatform(Wechat.NAME);
                //执行登陆
                authorize(wx);
                break;

        }

    }

    /**
     * @param mode 1 账号登陆，2 发送验证码，其他 短信登陆
     */
    private void denglu(final String name, final String pwd, String tel, final int mode) {
        // mode 1 sends doa=login, type=2, username and pass; mode 2 sends doa=send, type=2 and
        // telno; any other mode (3 from the SMS button) sends doa=tellogin, tel and tel_pass. The
        // pwd argument therefore carries the password in mode 1 and the SMS code in mode 3.
        pd = ViewInject.getProgress(Login.this);//进度条
        StringRequest req = new StringRequest("http://www.hospital-app.example/plus/wap/appdata.php")
                .setMethod(HttpMethods.Get);
        if (mode == 1) {
            //进入登陆页面
            req.addUrlParam("doa", "login");
            req.addUrlParam("type", "2");
            req.addUrlParam("username", name);
            req.addUrlParam("pass", pwd);


        } else if (mode == 2) {
            //发送验证码
            req.addUrlParam("doa", "send");
            req.addUrlParam("type", "2");
            req.addUrlParam("telno", tel);


        } else {
            //进行短信登陆
            req.addUrlParam("doa", "tellogin");
            req.addUrlParam("tel", tel);
            req.addUrlParam("tel_pass", pwd);
        }
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {

                // Any exception while parsing or reading the bean, including a missing status,
                // ends in the generic network toast, and the dialog is still dismissed after the
                // try block.
                try {
                    //进行判断
                    if (mode == 1 || mode == 3) {
                        //进入页面
                        DlBean dl = GsonUtils.getSingleBean(s, DlBean.class);
                        KLog.json(s);
                        // Only a status of exactly "1" counts as success; in that case mid is
                        // written under "denglu"/"mid" before the activity finishes, and any other
                        // status shows the server's msg.
                        if (dl.getStatus().equals("1")) {
                            PreferenceHelper.write(Login.this, "denglu", "mid", dl.getMid());
                            finish();
                        } else {
                            ViewInject.toast(dl.getMsg());
                        }
                    } else {
                        //发送验证码
                        YzmBean yzmbean = GsonUtils.getSingleBean(s, YzmBean.class);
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
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only user-info results are forwarded; completions for other action codes are ignored.
        if (i == Platform.ACTION_USER_INFOR) {
            //获取用户资料成功
            PlatformDb platDB = platform.getDb();//获取数平台数据DB

            Message msg = new Message();
            msg.what = 0;
            // Array layout that handleMessage reads by position: 0 platform name, 1 raw result
            // map, 2 user id, 3 user name, 4 icon URL.
            msg.obj = new Object[]{platform.getName(), hashMap, platDB.getUserId(), platDB.getUserName(), platDB.getUserIcon()};
            handler.sendMessage(msg);

        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // what=1 carries the platform name and the error text as a two-element array.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = new Object[]{platform.getName(), throwable.toString()};
        handler.sendMessage(msg);
    }

    /**
     * A cancelled authorization leaves the screen unchanged.
     */
    @Override
    public void onCancel(Platform platform, int i) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                //成功
                Object[] objs = (Object[]) msg.obj;
                // Index 1, the raw result map, is never read here.
                String platform = (String) objs[0];
                String id = (String) objs[2];
                String name = (String) objs[3];
                String pic = (String) objs[4];
                // The platform name selects the server flag: "SinaWeibo" gives wb, "QQ" gives qq,
                // and any other name, Wechat included, gives wx.
                if (platform.equals("SinaWeibo")) {
                    KLog.i(TAG, id + "\n" + name + "\n" + pic);
                    //进行微博登陆
                    wbdenglu(id, name, pic, "wb");

                } else if (platform.equals("QQ")) {
                    KLog.i(TAG, id + "\n" + name + "\n" + pic);
                    //进行QQ登陆
                    wbdenglu(id, name, pic, "qq");

                } else {
                    //进行微信登陆
                    wbdenglu(id, name, pic, "wx");
                }
                break;
            case 1:
                //错误
                Object[] errorObjs = (Object[]) msg.obj;
                String errorPlatform = (String) errorObjs[0];
                String error = (String) errorObjs[1];
                // The error is not shown on screen; it is copied to the clipboard as
                // "platform-error".
                ClipboardManager clip = (ClipboardManager)this.getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(errorPlatform+"-"+error);
                break;

        }
        // Returning false also lets the Handler's own handleMessage run; the plain Handler built
        // in init does nothing there.
        return false;
    }

    /**
     * flag selects doa: "wb" gives weibo, "qq" gives qq, anything else gives weixin. uid, nickname
     * and litpic are always sent, and the reply is handled like a login in denglu.
     */
    private void wbdenglu(final String id, final String name, final String pic, String flag) {
        pd = ViewInject.getProgress(this);//进度条
        StringRequest req = new StringRequest("http://www.hospital-app.example/plus/wap/applogin.php")
                .setMethod(HttpMethods.Get);
        if (flag.equals("wb")) {
            //微博信息
            req.addUrlParam("doa", "weibo");

        } else if (flag.equals("qq")) {
            //qq信息
            req.addUrlParam("doa", "qq");
        } else {
            //微信信息
            req.addUrlParam("doa", "weixin");
        }
        req.addUrlParam("uid", id);
        req.addUrlParam("nickname", name);
        req.addUrlParam("litpic", pic);

        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                try {

                    DlBean dl = GsonUtils.getSingleBean(s, DlBean.class);
                    if (dl.getStatus().equals("1")) {
                        PreferenceHelper.write(Login.this, "denglu", "mid", dl.getMid());
                        finish();
                    } else {
                        ViewInject.toast(dl.getMsg());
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

    /**
     * An inner class, so it can update yzm_btn directly.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {
            yzm_btn.setText("重新验证");
            // The button becomes clickable again only when the full countdown ends.
            yzm_btn.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is switched off on every tick, so the button stays locked for the whole
            // countdown.
            yzm_btn.setClickable(false);
            // For example, 45000 ms left gives 45000 / 1000 = 45, shown as "45秒".
            yzm_btn.setText(millisUntilFinished / 1000 + "秒");

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics resume and page-start calls are paired with the page-end and pause calls
        // in onPause under the same page name.
        MobclickAgent.onResume(this);//友盟
        MobclickAgent.onPageStart("登录页面");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("登录页面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks from touching yzm_btn after the activity is gone.
        time.cancel();
    }

    /**
     * 执行授权,获取用户信息
     *
     * @param plat 平台对象
     */
    private void authorize(Platform plat) {
        // A null platform is ignored, so nothing is requested.
        if (plat == null) {
            return;
        }

        // Results reach onComplete, onError or onCancel only because this activity is registered
        // as the listener before showUser.
        plat.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(false);
        // 获取用户资料
        plat.showUser(null);
    }
}
