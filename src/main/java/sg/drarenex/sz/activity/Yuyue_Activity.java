/*
 * Shows an appointment form for one expert and time slot, and sends it to the server. init fills
 * the views from the intent extras "shiduan", "zjname", "date" and "ksid", and reads the member id
 * from preferences. onClick checks the form before it calls setyuyue. setyuyue sends every field
 * as a URL parameter of a GET request. The async callback shows the server's message, dismisses
 * the progress dialog, and closes the screen only when the returned status is "1".
 */
package sg.drarenex.sz.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import sg.drarenex.R;
import sg.drarenex.sz.bean.YuyueBean;
import sg.drarenex.sz.tools.GsonUtils;
import sg.drarenex.sz.tools.PreferenceHelper;
import sg.drarenex.sz.tools.ViewInject;

/**
 * 预约界面
 */
public class Yuyue_Activity extends Activity implements View.OnClickListener{
    private ImageButton close;
    private EditText name,tel;
    private TextView time,head;
    private Button clear,submit;
    /**
     * These come from intent extras in init. shiduan and zjname are passed unchanged into the
     * request, and a null zjname switches the header to the plain title.
     */
    private String date,zjname,shiduan;
    /**
     * A new dialog is made on each submit, and every callback branch dismisses it.
     */
    private ProgressDialog pd;
    private LiteHttp lite;
    private Spinner spinner;
    /**
     * Holds the spinner's selected text at submit time, and it is sent as the "keshi" parameter.
     */
    private String ksname="";
    /**
     * Read once in init from the "denglu" preferences. It is "0" when no member id is stored.
     */
    private String mid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yuyue);
        init();
    }

    private void init() {
        spinner= (Spinner) findViewById(R.id.yySpinner);
        close= (ImageButton) findViewById(R.id.yyclose);
        name= (EditText) findViewById(R.id.yyetname);
        tel= (EditText) findViewById(R.id.yyettel);
        time= (TextView) findViewById(R.id.yyettime);
        clear= (Button) findViewById(R.id.yy_clear);
        submit= (Button) findViewById(R.id.yy_submit);
        head= (TextView) findViewById(R.id.yyheadid);
        // One client is created per screen and reused for every submit.
        lite=LiteHttp.newApacheHttpClient(null);
        // The spinner entries come from R.array.keshi, and the same layout is used for the closed
        // view and the dropdown rows.
        ArrayAdapter<CharSequence> aradapter=ArrayAdapter.createFromResource(this, R.array.keshi, R.layout.spinnerlayout);
        aradapter.setDropDownViewResource(R.layout.spinnerlayout);
        spinner.setAdapter(aradapter);
        clear.setOnClickListener(this);
        submit.setOnClickListener(this);
        time.setOnClickListener(this);
        close.setOnClickListener(this);
        shiduan=getIntent().getStringExtra("shiduan");
        zjname=getIntent().getStringExtra("zjname");
        date=getIntent().getStringExtra("date");
        // Each id maps to a spinner position by the order of R.array.keshi, not by its number: "5"
        // selects position 4, "4" selects position 5 and "872" selects 7. Any other id leaves
        // position 0.
        String keshiid=getIntent().getStringExtra("ksid");
        if (keshiid.equals("1")) {
            spinner.setSelection(1,true);
        }else if (keshiid.equals("2")) {
            spinner.setSelection(2,true);
        }else if (keshiid.equals("3")) {
            spinner.setSelection(3,true);
        }else if (keshiid.equals("5")) {
            spinner.setSelection(4,true);
        }else if (keshiid.equals("4")) {
            spinner.setSelection(5,true);
        }else if (keshiid.equals("9")) {
            spinner.setSelection(6,true);
        }else if (keshiid.equals("872")) {
            spinner.setSelection(7,true);
        }else {
            spinner.setSelection(0,true);
        }
        // Starts with the date extra. The date dialog opened from onClick can replace it later.
        time.setText(date);
        if (zjname==null) {
            head.setText("预约");
        }else {
            head.setText("您所预约的专家："+zjname);
        }
        mid= PreferenceHelper.readString(this,"denglu","mid","0");

    }

    @Override
    public void onClick(View v) {
        String n;
        switch (v.getId()) {
            case R.id.yyclose://关闭
                finish();
                break;
            case R.id.yyettime://选择时间
                ViewInject.getDateDialog(this, time);
                break;
            case R.id.yy_submit://提交
                // The three texts are trimmed, so input made only of spaces counts as empty.
                // Submission is blocked while the spinner still shows its prompt entry "请选择科室",
                // which is matched by its text.
                n = name.getText().toString().trim();
                String t=tel.getText().toString().trim();
                String m=time.getText().toString().trim();
                ksname=spinner.getSelectedItem().toString();
                if (n.equals("")||t.equals("")||m.equals("")
                        ||ksname.equals("请选择科室")||ksname.equals("")) {
                    ViewInject.toast("请输入预约完整信息");
                }else {
                    // shiduan and zjname are not checked here and go to the request as received.
                    setyuyue(n, t, m, shiduan, mid, zjname, ksname);
                }
                break;
            case R.id.yy_clear://清空
                name.setText("");
                tel.setText("");
                // Clearing resets only the text fields; the spinner, shiduan and zjname keep their
                // values.
                time.setText("");
                break;
        }
    }

    /**
     * 预约网络请求
     */
    private void setyuyue(String name, String tel, String date, String shiduan, String uid, String zjname, String ksname) {
        pd= ViewInject.getProgress(this);
        // The action is chosen by doa=zjyy. zjid is always sent empty, so the expert is identified
        // only by zjname.
        StringRequest req=new StringRequest("http://www.app-host.example/plus/wap/appdata.php").setMethod(HttpMethods.Get);
        req.addUrlParam("doa", "zjyy");
        req.addUrlParam("name", name);
        req.addUrlParam("tel", tel);
        req.addUrlParam("zjid", "");
        req.addUrlParam("yydate", date);
        req.addUrlParam("zjname", zjname);
        req.addUrlParam("yy_shiduan", shiduan);
        req.addUrlParam("mid", uid);
        req.addUrlParam("keshi", ksname);
        // executeAsync returns at once, so pd stays visible until one of the callbacks below
        // dismisses it.
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String json, Response<String> response) {
                try {
                    // A parse failure, or any other exception in this block, goes to the catch and
                    // shows the same network-error toast as onFailure.
                    YuyueBean yy = GsonUtils.getSingleBean(json, YuyueBean.class);
                    ViewInject.toast(yy.getMsg());
                    pd.dismiss();
                    // Any status other than "1" keeps the form open for a retry, with the server's
                    // message already shown.
                    if(yy.getStatus().equals("1")) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ViewInject.toast("网络异常");
                    pd.dismiss();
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

    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
