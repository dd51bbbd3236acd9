/*
 * Edits a user's name, sex and address. On start it fetches the current values and fills the
 * fields. Saving sends all three fields and closes the screen when the status is "1". request()
 * shows a progress dialog and builds a GET carrying doa and the stored mid. send() runs the
 * request asynchronously, dismisses the dialog, and hands the body to an Answer. An exception
 * thrown while parsing or applying the answer becomes an error toast instead of a crash.
 */
package sg.drarenex.sz.info;

import android.view.View;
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
import sg.drarenex.sz.bean.Userbean;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.GsonUtils;
import sg.drarenex.sz.tools.PreferenceHelper;
import sg.drarenex.sz.tools.ViewInject;

/**
 * 身份信息修改: 姓名, 性别, 地址
 */
public class Editshenfen extends IBaseActivity implements View.OnClickListener {
    private EditText et_name, et_sex, et_addr;

    @Override
    public void initWidget() {
        setContentView(R.layout.editshenfen);
        ((TextView) findViewById(R.id.head_text_name)).setText("身份信息");
        et_name = (EditText) findViewById(R.id.shenfen_name);
        et_sex = (EditText) findViewById(R.id.shenfen_sex);
        et_addr = (EditText) findViewById(R.id.shenfen_addr);
        findViewById(R.id.shenfen_save).setOnClickListener(this);
        // starts from the current values, read as InfoActivity reads them, so a save keeps the fields left alone
        send(request("getuserinfo"), new Answer() {
            public void on(String s) {
                Userbean ub = GsonUtils.getSingleBean(s, Userbean.class);
                et_name.setText(ub.getTruename());
                et_sex.setText(ub.getSex());
                et_addr.setText(ub.getAddr());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the save button is registered with this listener, so any click saves.
        StringRequest req = request("shenfensave");
        req.addUrlParam("truename", et_name.getText().toString().trim());
        req.addUrlParam("sex", et_sex.getText().toString().trim());
        req.addUrlParam("addr", et_addr.getText().toString().trim());
        send(req, new Answer() {
            public void on(String s) {
                DlBean dl = GsonUtils.getSingleBean(s, DlBean.class);
                ViewInject.toast(dl.getMsg());
                // On any other status the screen stays open with the server message shown, so the
                // user can correct the fields.
                if (dl.getStatus().equals("1")) {
                    finish();
                }
            }
        });
    }

    /**
     * Callback that receives the raw response body; send calls it on success.
     */
    private interface Answer {
        void on(String s);
    }

    /** appdata.php doa for the logged-in user; the progress shows until the answer. */
    private StringRequest request(String doa) {
        // Every request shows a new dialog and stores it in pd, which send later dismisses.
        pd = ViewInject.getProgress(this);
        StringRequest req = new StringRequest("http://www.clinic.example/plus/wap/appdata.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("doa", doa);
        req.addUrlParam("mid", PreferenceHelper.readString(this, "denglu", "mid", "0"));
        return req;
    }

    private void send(StringRequest req, final Answer answer) {
        // A new LiteHttp client is created for each request.
        LiteHttp.newApacheHttpClient(null).executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                // The dialog is dismissed before parsing, so it closes even when the answer fails
                // to parse.
                pd.dismiss();
                try {
                    answer.on(s);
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
}
