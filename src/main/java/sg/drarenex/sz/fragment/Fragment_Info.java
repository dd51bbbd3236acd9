/*
 * Builds the personal-center screen: a grid of shortcuts and two horizontal lists, plus a header
 * that shows either a login prompt or the logged-in user's nickname and avatar. Views are bound in
 * inflaterView and released in onDestroyView. Adapters are set up once per view in
 * onActivityCreated. onResume rereads the stored member id every time the page shows and, when one
 * is present, fetches the profile over HTTP. Item clicks from all three lists arrive in
 * onItemClick, told apart by the flag string each adapter was registered with. The header click
 * goes to login or to profile editing depending on mid.
 */
package sg.drarenex.sz.fragment;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sg.drarenex.R;
import sg.drarenex.sz.activity.JkMall;
import sg.drarenex.sz.activity.Web;
import sg.drarenex.sz.activity.Web_Activity;
import sg.drarenex.sz.activity.YouhuiActivity;
import sg.drarenex.sz.activity.Zhuanjia_listActivity;
import sg.drarenex.sz.adapter.Info_Adapter;
import sg.drarenex.sz.adapter.Info_list_Adapter;
import sg.drarenex.sz.adapter.Info_list_Adapter_t;
import sg.drarenex.sz.bean.Userbean;
import sg.drarenex.sz.info.Fankui;
import sg.drarenex.sz.info.InfoActivity;
import sg.drarenex.sz.info.Login;
import sg.drarenex.sz.info.MyXiaoxi;
import sg.drarenex.sz.info.UserGuanzhu;
import sg.drarenex.sz.info.UserYuyue;
import sg.drarenex.sz.main.IBaseFragment;
import sg.drarenex.sz.tools.FirstEvent;
import sg.drarenex.sz.tools.GsonUtils;
import sg.drarenex.sz.tools.PreferenceHelper;
import sg.drarenex.sz.tools.ViewInject;
import sg.drarenex.sz.view.FullyLinearLayoutManager;
import sg.drarenex.sz.view.ItemClickListener;
import sg.drarenex.wxapi.MyReceiver;

//个人中心
public class Fragment_Info extends IBaseFragment implements ItemClickListener,View.OnClickListener {
    /**
     * These fields are package-private rather than private so that Fragment_Info$$ViewBinder, in
     * the same package, can assign them during ButterKnife.bind. All seven are null after
     * onDestroyView.
     */
    @Bind(R.id.info_grid_RecyclerView)
    RecyclerView info_grid;
    @Bind(R.id.info_list_RecyclerView1)
    RecyclerView list_RecyclerView1;
    @Bind(R.id.info_list_RecyclerView2)
    RecyclerView list_RecyclerView2;
    @Bind(R.id.user_info_lychick)
    LinearLayout user_info_lychick;
    @Bind(R.id.setting_tx)
    SimpleDraweeView tx;
    @Bind(R.id.setting_textinfo2)
    TextView text_vs;
    @Bind(R.id.setting_textinfo)
    TextView text_name;

    /**
     * Member id from the latest onResume; "0" or "" means logged out. onClick reads this value
     * instead of the preferences.
     */
    private String mid;
    List<Map<String, Object>> mlist = new ArrayList<>();
    /**
     * Created in init and reused by every getInfo request.
     */
    private LiteHttp lite;

    public Fragment_Info() {
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after inflaterView has bound the fields, so init can use them.
        init();

    }

    private void init() {

        lite = LiteHttp.newApacheHttpClient(null);

        // The order of these arrays fixes what each grid position means in the "gv" branch of
        // onItemClick. For example, the sixth entry is position 5, which opens the browser.
        TypedArray img = getResources().obtainTypedArray(R.array.gv_imgs);
        String[] text = getResources().getStringArray(R.array.gv_texts);
        // Labels are paired index-for-index with the icon arrays below. onItemClick relies on this
        // order: index 0 of text1 opens MyXiaoxi and index 1 opens UserGuanzhu.
        String[] text1 = {"我的消息","我的关注"};
        String[] text2 = {"意见反馈","关于我们"};
        Info_Adapter adapter = new Info_Adapter(text, img);
        Info_list_Adapter adapter1 = new Info_list_Adapter(text1, new int[]{R.drawable.xiaoxi,R.drawable.info_guanzhu});
        Info_list_Adapter_t adapter2 = new Info_list_Adapter_t(text2, new int[]{R.drawable.info_fankui,R.drawable.q});
        setRecy_Gy(info_grid, 3, 0, 10);
        setRecyLy(list_RecyclerView1);
        setRecyLy(list_RecyclerView2);
        info_grid.setAdapter(adapter);
        list_RecyclerView1.setAdapter(adapter1);
        list_RecyclerView2.setAdapter(adapter2);
        // Only the header row goes through onClick. The lists report through onItemClick instead.
        user_info_lychick.setOnClickListener(this);


        // The flag strings are the only way onItemClick tells the adapters apart. Any flag other
        // than "gv" counts as a list, and "ls1" versus anything else picks between the two lists.
        adapter.setItemClickListener(this, "gv");
        adapter2.setItemClickListener(this, "ls2");
        adapter1.setItemClickListener(this, "ls1");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("个人中心页面");
        list_RecyclerView1.getAdapter().notifyDataSetChanged();   // the new-message mark of 我的消息
        // The default "0" covers a missing key. Both "0" and "" are then treated as logged out.
        mid = PreferenceHelper.readString(getActivity(), "denglu", "mid", "0");
        if (mid.equals("0") || mid.equals("")) {
            tx.setImageResource(R.drawable.mrtx);
            text_name.setText("登录后可查看更多信息");
            text_vs.setVisibility(View.VISIBLE);

        }else {
            text_vs.setVisibility(View.GONE);
            // While logged in, a request starts on every resume, so coming back to the page
            // refreshes the name and the avatar.
            getInfo(mid);
        }
        // Sends the page title string to EventBus subscribers each time this page becomes visible.
        EventBus.getDefault().post(new FirstEvent(getResources().getString(R.string.wo)));
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("个人中心页面");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the fields bound in inflaterView.
        ButterKnife.unbind(this);
    }

    private void setRecyLy(RecyclerView recyclerView) {
        // Uses horizontal orientation, and setHasFixedSize tells RecyclerView that adapter changes
        // do not alter its own size.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_info_lychick:
                //登录成功跳转到修改资料界面
                if (mid.equals("0") || mid.equals("")) {
                    startActivity(new Intent(getActivity(), Login.class));
                } else {
                    startActivity(new Intent(getActivity(), InfoActivity.class).putExtra("mid",mid));
                }
                break;
        }
    }


    private void getInfo(String mid) {
        // Every exit path of the listener below dismisses this progress dialog: success, a caught
        // exception, or failure.
        pd = ViewInject.getProgress(getActivity());

        // Sends a GET with doa and mid as query parameters. The body comes back as JSON and is
        // parsed into a Userbean.
        StringRequest request = new StringRequest("http://www.hospital.example/plus/wap/appdata.php")
                .setMethod(HttpMethods.Get);
        request.addUrlParam("doa", "getuserinfo");
        request.addUrlParam("mid", mid);
        // executeAsync returns without waiting. The header is updated only when the listener is
        // called.
        lite.executeAsync(request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                // Errors from parsing or from a null bean are caught so the dialog still closes.
                // In that case the header keeps whatever it showed before.
                try {
                    // 获取json对象
                    Userbean ub = GsonUtils.getSingleBean(s, Userbean.class);
                    text_name.setText("账户名：" + ub.getNickname());
                        tx.setImageURI(Uri.parse(ub.getLitpic()));
                    KLog.i(ub.getLitpic());
                    pd.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                pd.dismiss();
            }
        }));

    }


    @Override
    public void onItemClick(View view, int postion, String flag) {
        // Grid positions 0 to 5 each open one screen, and any other position does nothing.
        // Position 5 hands a URL to whichever app handles ACTION_VIEW rather than to an activity
        // of this app.
        if (flag.equals("gv")) {
            switch (postion) {
                case 0:
                    startActivity(new Intent(getActivity(), Web.class).putExtra("head", "体检报告").putExtra("url", getResources().getString(R.string.tjurl)));
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), UserYuyue.class));
                    break;
                case 2:
                    startActivity(new Intent(getActivity(), Zhuanjia_listActivity.class).putExtra("ksid", ""));
                    break;
                case 3:
                    startActivity(new Intent(getActivity(), JkMall.class));
                    break;
                case 4:
                    startActivity(new Intent(getActivity(), YouhuiActivity.class).putExtra("ksid",""));
                    break;
                case 5:
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://shop.example/"));
                    startActivity(intent);
                    break;
            }
        } else {
            // Both lists use positions 0 and 1, and the flag decides which list was tapped. "ls1"
            // maps 0 to messages and 1 to follows; any other flag maps 0 to feedback and 1 to the
            // about page.
            switch (postion) {
                case 0:
                    if (flag.equals("ls1")) {
                        startActivity(new Intent(getActivity(), MyXiaoxi.class));
                        // Clears the static new-message flag in MyReceiver once the messages
                        // screen is opened.
                        MyReceiver.xiaoxi = false;
                    } else {
                        startActivity(new Intent(getActivity(), Fankui.class));
                    }
                    break;
                case 1:
                    if (flag.equals("ls1")) {
                        startActivity(new Intent(getActivity(), UserGuanzhu.class));
                    } else {
                        startActivity(new Intent(getActivity(), Web_Activity.class).putExtra("head","关于我们").putExtra("wzid","55760"));
                    }
                    break;
            }
        }
    }

    /**
     * Long clicks and sub-view clicks are required by ItemClickListener but have no effect on this
     * page.
     */
    @Override
    public void onItemLongClick(View view, int postion) {

    }

    @Override
    public void onItemSubViewClick(View view, int postion) {

    }

}
