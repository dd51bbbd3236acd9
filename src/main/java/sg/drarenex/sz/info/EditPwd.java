/*
 * Lets the signed-in member change their password. The fields come from init, and the header
 * button shows a save icon. The button's click is registered in onResume, so onClick reads the
 * three trimmed fields and edit_pwd sends them with the stored member id as query parameters of a
 * GET request. The reply is parsed into a DlBean whose message is always toasted, and only status
 * "1" closes the screen. Every network outcome dismisses the progress dialog opened for that
 * submit.
 */
package sg.drarenex.sz.info;

import android.app.ProgressDialog;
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
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.GsonUtils;
import sg.drarenex.sz.tools.PreferenceHelper;
import sg.drarenex.sz.tools.ViewInject;

public class EditPwd extends IBaseActivity implements View.OnClickListener{
    private TextView head;
    private ImageButton right,pwd_clear1,pwd_clear2,pwd_clear3;
    private EditText et_pwd1,et_pwd2,et_pwd3;
    private LiteHttp lite;
    /**
     * Member id read once in init from the "denglu" preferences; it is "0" when nothing is stored
     * and is sent unchanged with every save.
     */
    private String mid;
    /**
     * Created anew on each submit and dismissed in both callbacks; a second submit before the
     * first returns replaces this reference.
     */
    private ProgressDialog pd;
    @Override
    public void initWidget() {
        setContentView(R.layout.edit_pwd);
        init();
    }

    private void init(){
        mid = PreferenceHelper.readString(this,"denglu","mid","0");
        lite = LiteHttp.newApacheHttpClient(null);
        head = (TextView) findViewById(R.id.head_text_name);
        right = (ImageButton) findViewById(R.id.head_ibtn_menu);
        et_pwd1 = (EditText) findViewById(R.id.edit_pwd_et1);
        et_pwd2 = (EditText) findViewById(R.id.edit_pwd_et2);
        et_pwd3 = (EditText) findViewById(R.id.edit_pwd_et3);
        pwd_clear1 = (ImageButton) findViewById(R.id.edit_pwd_clear1);
        pwd_clear2 = (ImageButton) findViewById(R.id.edit_pwd_clear2);
        pwd_clear3 = (ImageButton) findViewById(R.id.edit_pwd_clear3);
        // Makes the header menu button visible as a save button and replaces its layout params,
        // pinning it to the right edge and centring it in the header.
        right.setVisibility(View.VISIBLE);
        right.setImageResource(R.drawable.save);
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        par.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        par.addRule(RelativeLayout.CENTER_IN_PARENT);
        right.setLayoutParams(par);
        head.setText("修改密码");
        // Only the clear buttons are wired here; the save button is wired in onResume.
        pwd_clear1.setOnClickListener(this);
        pwd_clear2.setOnClickListener(this);
        pwd_clear3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Trimming means a field of spaces is sent as an empty value; there is no local
            // emptiness check or comparison of new and confirm values, all three go to the request
            // as they are.
            case R.id.head_ibtn_menu:
                String oldPwd = et_pwd1.getText().toString().trim();
                String newPwd = et_pwd2.getText().toString().trim();
                String confirmPwd = et_pwd3.getText().toString().trim();
                edit_pwd(oldPwd,newPwd,confirmPwd);
                break;
            case R.id.edit_pwd_clear1:
                et_pwd1.setText("");
                break;
            case R.id.edit_pwd_clear2:
                et_pwd2.setText("");
                break;
            case R.id.edit_pwd_clear3:
                et_pwd3.setText("");
                break;
        }
    }

    /**
     * Builds the GET request from fixed action "mimasave" plus the three passwords and mid, then
     * runs it asynchronously so the callbacks arrive after this method returns.
     */
    private void edit_pwd(String oldPwd,String newPwd,String confirmPwd){
        pd = ViewInject.getProgress(this);
        StringRequest req = new StringRequest("http://www.clinic.example/plus/wap/appdata.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("doa","mimasave");
        req.addUrlParam("oldpass",oldPwd);
        req.addUrlParam("pass",newPwd);
        req.addUrlParam("pass2",confirmPwd);
        req.addUrlParam("mid",mid);
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String json, Response<String> response) {
                // Dismissed before parsing so the dialog closes even when the body cannot be
                // parsed.
                pd.dismiss();
                try {
                    DlBean dl = GsonUtils.getSingleBean(json,DlBean.class);
                    ViewInject.toast(dl.getMsg());
                    // For example a status of "0" shows the server message and keeps the form open
                    // for another try; a null status throws and falls into the catch below.
                    if (dl.getStatus().equals("1")){
                        finish();
                    }

                } catch (Exception e) {
                    // A malformed body, a null bean or a null status all end here, reported with
                    // the same toast as a failed request.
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
        // Page name must match the one ended in onPause for the page to be tracked as a pair.
        MobclickAgent.onPageStart("密码修改页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("密码修改页面");
        MobclickAgent.onPause(this);
    }
}
