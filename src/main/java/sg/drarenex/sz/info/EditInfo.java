/*
 * Lets the user edit one profile field, nickname or email, chosen by the "flag" intent extra, and
 * saves it with a GET request. init, called from initWidget, reads the stored mid, fills in the
 * title, label, text and hint for the chosen field, and places the save button at the right of the
 * header. Tapping that button reaches onClick, which passes the trimmed text to edit_nc or
 * edit_yx. Each of these shows a progress dialog, parses the reply into a DlBean, toasts its
 * message and closes the screen when status is "1".
 */
package sg.drarenex.sz.info;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.umeng.analytics.MobclickAgent;

import sg.drarenex.R;
import sg.drarenex.sz.bean.DlBean;
import sg.drarenex.sz.main.IActivityManager;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.GsonUtils;
import sg.drarenex.sz.tools.PreferenceHelper;
import sg.drarenex.sz.tools.ViewInject;

public class EditInfo extends IBaseActivity implements View.OnClickListener {
    private TextView head, text_nc;
    private ImageButton right;
    private EditText et_nc;
    private ProgressDialog pd;
    private LiteHttp lite;
    /**
     * mid is the logged-in member id read from preferences. flag selects the field: "2" for
     * nickname, "4" for email.
     */
    private String mid, flag;
    private ImageButton nc_clear;

    @Override
    public void initWidget() {
        setContentView(R.layout.edit_info);
        init();
    }

    private void init() {
        // Falls back to "0" when no mid is stored under "denglu", and that fallback is still sent
        // with save requests.
        mid = PreferenceHelper.readString(this, "denglu", "mid", "0");
        lite = LiteHttp.newApacheHttpClient(null);
        text_nc = (TextView) findViewById(R.id.edit_nc_text);
        head = (TextView) findViewById(R.id.head_text_name);
        right = (ImageButton) findViewById(R.id.head_ibtn_menu);
        et_nc = (EditText) findViewById(R.id.edit_nc_et);
        nc_clear = (ImageButton) findViewById(R.id.edit_nc_clear);

        flag = getIntent().getStringExtra("flag");
        right.setVisibility(View.VISIBLE);

        // Only "2" and "4" set up the screen. Any other flag leaves the title and text as the
        // layout defines them, and a later save then goes down the email path.
        if (flag.equals("2")) {//昵称
            head.setText("昵称");
            text_nc.setText("昵称");
            right.setImageResource(R.drawable.save);
            et_nc.setText(getIntent().getStringExtra("nc"));
            et_nc.setHint("请输入您的昵称");
        } else if (flag.equals("4")) {//邮箱
            head.setText("邮箱");
            text_nc.setText("邮箱");
            right.setImageResource(R.drawable.save);
            et_nc.setText(getIntent().getStringExtra("yx"));
            et_nc.setHint("请输入您的邮箱地址");
        }

        nc_clear.setOnClickListener(this);
        // Replaces the button's layout params so it sits at the right edge and is centred
        // vertically in the header.
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        par.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        par.addRule(RelativeLayout.CENTER_IN_PARENT);
        right.setLayoutParams(par);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_nc_clear:
                et_nc.setText("");
                break;
            case R.id.head_ibtn_menu:
                // The input is trimmed. An empty string is not rejected here and is sent as it is.
                String n = et_nc.getText().toString().trim();
                // Every flag except "2" is saved as an email.
                if (flag.equals("2")) {//昵称
                    edit_nc(n);
                } else {
                    edit_yx(n);
                }
                break;
        }
    }

    /**
     * Saves the nickname by sending doa=nichengsave with mid and the new value as nicheng.
     */
    private void edit_nc(String n) {
        pd = ViewInject.getProgress(this);
        StringRequest req = new StringRequest(
                "http://www.hospital.example/plus/wap/appdata.php").setMethod(HttpMethods.Get);
        req.addUrlParam("doa", "nichengsave");
        req.addUrlParam("mid", mid);
        req.addUrlParam("nicheng", n);
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                // The dialog is dismissed before parsing. A malformed reply therefore still clears
                // it, and then the catch reports a network error.
                pd.dismiss();
                try {
                    DlBean dl = GsonUtils.getSingleBean(s, DlBean.class);
                    ViewInject.toast(dl.getMsg());
                    if (dl.getStatus().equals("1")) {
                        EditInfo.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ViewInject.toast("网络异常");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                ViewInject.toast("网络异常");
                pd.dismiss();
            }
        }));
    }

    /**
     * Saves the email with doa=youxiangsave. Unlike the nickname path, a successful save here also
     * reopens the info screen.
     */
    private void edit_yx(String n) {
        pd = ViewInject.getProgress(this);
        StringRequest req = new StringRequest(
                "http://www.hospital.example/plus/wap/appdata.php").setMethod(HttpMethods.Get);
        req.addUrlParam("doa", "youxiangsave");
        req.addUrlParam("mid", mid);
        req.addUrlParam("email", n);
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                pd.dismiss();
                try {
                    DlBean dl = GsonUtils.getSingleBean(s, DlBean.class);
                    ViewInject.toast(dl.getMsg());
                    if (dl.getStatus().equals("1")) {
                        // On success a new InfoActivity is started with mid. IActivityManager is
                        // then asked to finish InfoActivity, and finally this screen closes
                        // itself, in that order.
                        startActivity(new Intent(EditInfo.this, InfoActivity.class).putExtra
                                ("mid", mid));
                        IActivityManager.create().finishActivity(InfoActivity.class);
                        EditInfo.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ViewInject.toast("网络异常");
                }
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
        right.setOnClickListener(this);//保存: IBaseActivity.onCreate 在 initWidget 之后把菜单监听设到 head_ibtn_menu
        // Page analytics come in pairs: onPageStart here, and onPageEnd with the same page name in
        // onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("用户信息修改页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("用户信息修改页面");
    }
}
