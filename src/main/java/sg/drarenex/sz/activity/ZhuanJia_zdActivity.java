/*
 * Shows one expert's detail page: the profile, a weekly schedule, recommended experts, a short
 * appointment form and a follow toggle. initWidget inflates and binds the layout, and init wires
 * the click handlers and requests the expert named by the intent's "zjid" extra. setZjInfo, the
 * IZjzdView callback, fills the views and stores the result in zj, status and ksid. Later clicks
 * read that shared state, so they act on whichever expert was loaded last. Follow and appointment
 * requests go through their own presenters, which answer through setGuanZhu_yes, setGuanZhu_no and
 * setYuyue.
 */
package sg.drarenex.sz.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.calrilor.pullrefreshview.view.PullableScrollView;

import de.greenrobot.event.EventBus;

import sg.drarenex.R;
import sg.drarenex.sz.Iview.IGuanZhuView;
import sg.drarenex.sz.Iview.IYuyueView;
import sg.drarenex.sz.Iview.IZjzdView;
import sg.drarenex.sz.Presenter.impl.GuanZhuPersenterImpl;
import sg.drarenex.sz.Presenter.impl.YuyuePersenterImpl;
import sg.drarenex.sz.Presenter.impl.ZjzdPersenterImpl;
import sg.drarenex.sz.adapter.GridZj_Adapter;
import sg.drarenex.sz.adapter.Paiban_Adapter;
import sg.drarenex.sz.bean.YuyueBean;
import sg.drarenex.sz.bean.ZjzdBean;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.FirstEvent;
import sg.drarenex.sz.tools.PreferenceHelper;
import sg.drarenex.sz.tools.ViewInject;
import sg.drarenex.sz.view.DividerItemDecoration;
import sg.drarenex.sz.view.ItemClickListener;
import sg.drarenex.sz.view.LinedEditText;

/*
* 专家详细
* */

public class ZhuanJia_zdActivity extends IBaseActivity implements IZjzdView, IYuyueView,IGuanZhuView, View.OnClickListener, ItemClickListener {
    @Bind(R.id.zjzd_puallscrollview)
    PullableScrollView pullableScrollView;
    @Bind(R.id.head_text_name)
    TextView head_text_name;
    @Bind(R.id.zj_zd_img)
    SimpleDraweeView zjZdImg;
    @Bind(R.id.zjzd_line_name)
    LinedEditText zjzdLineName;
    @Bind(R.id.zjzd_line_zc)
    LinedEditText zjzdLineZc;
    @Bind(R.id.zjzd_line_gz)
    LinedEditText zjzdLineGz;
    @Bind(R.id.zjzd_line_xm)
    TextView zjzdLineXm;
    @Bind(R.id.zjzd_line_jianjie)
    TextView zjzdLineJianjie;
    @Bind(R.id.zjzd_line_more)
    ImageButton zjzdLineMore;

    @Bind(R.id.include_yy_spinner)
    Spinner spinner_ks;
    @Bind(R.id.include_bottom_recyid)
    RecyclerView Recy_botmGridview;
    @Bind(R.id.include_listview_headtitle)
    TextView listview_headtitle;
    @Bind(R.id.include_listview_recy_listid)
    RecyclerView listview_recy;
    @Bind(R.id.include_listview_rlay)
    RelativeLayout include_listview_rlay;
    @Bind(R.id.zj_zd_paiban)
    RecyclerView zj_zd_paiban;
    @Bind(R.id.include_listview_xuline)
    ImageView include_listview_xuline;
    @Bind(R.id.include_listview_more)
    TextView include_listview_more;
    @Bind(R.id.zj_zd_guanzhu)
    ImageButton zj_zd_guanzhu;
    @Bind(R.id.zj_zd_paiban_head)
    TextView pd_head;
    @Bind(R.id.include_listview_headright)
    TextView list_right;
    @Bind(R.id.include_yy_name)
    TextView user_yuyue_name;
    @Bind(R.id.include_yy_tel)
    TextView user_yuyue_tel;
    @Bind(R.id.include_yy_time)
    TextView user_yuyue_time;

    @Bind(R.id.include_yy_submit)
    Button include_yy_submit;
    @Bind(R.id.include_yy_clear)
    Button include_yy_clear;
    @Bind(R.id.zj_zd_yuyue)
    Button zj_zd_yuyue;
    @Bind(R.id.zj_zd_zixun)
    Button zj_zd_zixun;
    @Bind(R.id.include_yuyue_headright)
    TextView include_yuyue_headright;


    /**
     * Id of the expert being shown; onItemClick replaces it when a recommended expert is tapped,
     * and the follow requests send it.
     */
    private String zjid;
    /**
     * The default "0" is what the follow button checks to decide that nobody is logged in.
     */
    private String uid;
    /**
     * "1" means followed. It is null until setZjInfo first runs, which is why onClick compares
     * with "1".equals(status).
     */
    private String status;
    private GridZj_Adapter zj_adapter;
    private Paiban_Adapter paiban_adapter;
    private ZjzdPersenterImpl ZjzdImpl;
    private GuanZhuPersenterImpl GzImpl;
    private YuyuePersenterImpl yuyueImpl;
    /**
     * Holds the last loaded expert and recommendation list; the item click handlers index into it
     * by adapter position.
     */
    ZjzdBean zj =new ZjzdBean();
    @Override
    public void initWidget() {
        // The layout must be inflated before ButterKnife.bind, because bind looks every id up in
        // the content view.
        setContentView(R.layout.zj_zd);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        uid= PreferenceHelper.readString(this,"denglu","mid","0");
            // The recommended-list header hides its divider and "more" text and shows its
            // right-hand link, which opens the expert list.
            include_listview_xuline.setVisibility(View.GONE);
            include_listview_more.setVisibility(View.GONE);
            list_right.setVisibility(View.VISIBLE);
            pd_head.setText("本周排班");
        setting_yysp(spinner_ks);
        pullableScrollView.smoothScrollTo(0,0);

        // getStringExtra returns null when the extra is absent, and that null is passed on to
        // getZjInfo.
        zjid = getIntent().getStringExtra("zjid");

        ZjzdImpl = new ZjzdPersenterImpl(this);
        GzImpl = new GuanZhuPersenterImpl(this);
        yuyueImpl=new YuyuePersenterImpl(this);

        zjzdLineMore.setOnClickListener(this);
        zj_zd_guanzhu.setOnClickListener(this);
        list_right.setOnClickListener(this);
        include_yy_clear.setOnClickListener(this);
        include_yy_submit.setOnClickListener(this);
        user_yuyue_time.setOnClickListener(this);
        zj_zd_zixun.setOnClickListener(this);
        zj_zd_yuyue.setOnClickListener(this);
        include_yuyue_headright.setOnClickListener(this);

        // The request goes out before the RecyclerViews get their layout managers further down;
        // their adapters are only set later, in setZjInfo.
        ZjzdImpl.getZjInfo(zjid,uid);

        listview_headtitle.setText("专家推荐");

        setRecy_ALy(zj_zd_paiban);
        setRecy_AGy(listview_recy, 2, 5, 10, null);


        // Only the schedule list gets a vertical divider; the recommendations use the grid set up
        // just above.
        zj_zd_paiban.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));


        Drawable d = ContextCompat.getDrawable(this, R.drawable.ganxie);
        // setCompoundDrawables draws nothing unless bounds are set. Here they are the drawable's
        // minimum size shrunk by 15 px, so a 60×60 icon is drawn at 45×45.
        d.setBounds(0, 0, d.getMinimumWidth() - 15, d.getMinimumHeight() - 15);
        zjzdLineGz.setCompoundDrawables(d, null, null, null);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void setYuyue(YuyueBean yy) {
        ViewInject.toast(yy.getMsg());
    }

    @Override
    public void setGuanZhu_yes(YuyueBean y) {
        // Only status "1" changes the icon and status; on "-1" or any other value status keeps its
        // old value, so the next tap sends the same request again.
        if (y.getStatus().equals("-1")){
            ViewInject.toast("已经关注");
        }else if(y.getStatus().equals("1")){
            ViewInject.toast("关注成功");
            zj_zd_guanzhu.setImageResource(R.drawable.guanzhu_yes);
            status="1";
        }else {
            ViewInject.toast("关注失败");
        }
    }

    @Override
    public void setGuanZhu_no(YuyueBean y) {
        // The "-1" branch shows the same message as in setGuanZhu_yes; only "1" switches the icon
        // to unfollowed and sets status to "0".
        if (y.getStatus().equals("-1")){
            ViewInject.toast("已经关注");
        }else if(y.getStatus().equals("1")){
            ViewInject.toast("取消成功");
            zj_zd_guanzhu.setImageResource(R.drawable.guanzhu_no);
            status="0";
        }else {
            ViewInject.toast("取消失败");
        }
    }

    /**
     * Department id derived from the expert's typename; it stays "" until the first load, so the
     * expert-list and booking buttons send "" if tapped before then.
     */
    private String ksid = "";
    /**
     * Kept between onResume and onPause so that both analytics calls use the same page name.
     */
    private String pageName;

    @Override
    public void setZjInfo(ZjzdBean zjzdBean) {

        // A zero-delay post runs the scroll after the views filled below have been laid out; the
        // scroll in init ran while the page was still empty.
        pullableScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullableScrollView.smoothScrollTo(0, 0);

            }
        }, 0);
        // status is compared with equals right below, so a null status from the bean would throw
        // here.
        status=zjzdBean.getZj().getStatus();
        zj.setZj(zjzdBean.getZj());
        zj.setQt(zjzdBean.getQt());
        head_text_name.setText(zjzdBean.getZj().getTitle());

        if (status.equals("1")){
            zj_zd_guanzhu.setImageResource(R.drawable.guanzhu_yes);
        }else {
            zj_zd_guanzhu.setImageResource(R.drawable.guanzhu_no);

        }

            // Without a schedule the list is hidden, and paiban_adapter keeps whatever it held
            // from an earlier load.
            if (zjzdBean.getZj().getPaiban()!=null){
                zj_zd_paiban.setVisibility(View.VISIBLE);
                paiban_adapter = new Paiban_Adapter(this, zjzdBean.getZj().getPaiban());
                zj_zd_paiban.setAdapter(paiban_adapter);
            }else {
                zj_zd_paiban.setVisibility(View.GONE);
            }
        // The spinner selection and ksid are both derived from the same typename.
        sprinner_check(zjzdBean.getZj().getTypename(), spinner_ks);
        ksid = getKsid(zjzdBean.getZj().getTypename());



        zjZdImg.setImageURI(Uri.parse(zjzdBean.getZj().getLitpic()));
        zjzdLineName.setText(zjzdBean.getZj().getTitle());
        // This replaces the plain title set on the line before with the same title in bold.
        zjzdLineName.setText(Html.fromHtml("<B>" + zjzdBean.getZj().getTitle() + "</B>"));
        zjzdLineXm.setText(zjzdBean.getZj().getShanchang());
        zjzdLineZc.setText(Html.fromHtml("<B>职称/职务：</B>" + zjzdBean.getZj().getZhicheng()));
        zjzdLineGz.setText(Html.fromHtml("<B>感谢：</B>" + zjzdBean.getZj().getGoodpost()));
        // Every newline, carriage return and tab is removed before parsing, so "a\r\nb" becomes
        // "ab" and line breaks come only from the HTML itself.
        zjzdLineJianjie.setText(Html.fromHtml(zj.getZj().getJianjie().replace("\n", "").replace("\r", "").replace("\t", "")));


        zj_adapter = new GridZj_Adapter(zjzdBean.getQt());
        KLog.i(zjzdBean.getQt().size() + "-");

        // An empty recommendation list hides both the header row and the list; the adapter is
        // still attached just below.
        if (zjzdBean.getQt().size() == 0) {
            include_listview_rlay.setVisibility(View.GONE);
            listview_recy.setVisibility(View.GONE);
        } else {
            include_listview_rlay.setVisibility(View.VISIBLE);
            listview_recy.setVisibility(View.VISIBLE);
        }

        listview_recy.setAdapter(zj_adapter);

        // The two adapters pass different flags (empty string and "zjzd_pb"), but onItemClick
        // ignores the flag.
        zj_adapter.setItemClickListener(this, "");
        if (paiban_adapter != null) {
            paiban_adapter.setItemClickListener(this,"zjzd_pb");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_listview_headright://更多主任
                startActivity(new Intent(this, Zhuanjia_listActivity.class).putExtra("ksid",ksid));
                break;

            case R.id.include_yuyue_headright://更多主任
                startActivity(new Intent(this, Zhuanjia_listActivity.class).putExtra("ksid",ksid));
                break;


            case R.id.include_yy_time:
                ViewInject.getDateDialog(this, user_yuyue_time);

                break;
            case R.id.include_yy_submit://预约
                // Each of the three fields is trimmed, so input made only of spaces counts as
                // empty.
                String n = user_yuyue_name.getText().toString().trim();
                String t = user_yuyue_tel.getText().toString().trim();
                String m = user_yuyue_time.getText().toString().trim();
                String ksname = spinner_ks.getSelectedItem().toString();
                // The request is sent only when name, phone and time are non-empty and the
                // selected spinner text is neither "请选择科室" nor empty. Parameters this form does
                // not collect are sent as "".
                if (!n.equals("")&&!t.equals("")&&!m.equals("")&&!ksname.equals("请选择科室")&&!ksname.equals(""))
                {
                    yuyueImpl.getYuyue(n,t,"",m,"","",uid,ksname);

                }else {

                    ViewInject.toast("请输入预约完整信息");
                }
                break;

            // Only the three text fields are cleared; the spinner keeps its selection.
            case R.id.include_yy_clear://清空
                user_yuyue_name.setText("");
                user_yuyue_tel.setText("");
                user_yuyue_time.setText("");
                break;
            case R.id.zj_zd_yuyue://立即预约
                startActivity(new Intent(this, Yuyue_Activity.class).putExtra("ksid",ksid));
                break;
            case R.id.zj_zd_zixun://在线咨询
                startActivity(new Intent(this, Web.class).putExtra("url", getResources().getString(R.string.zxurl))
                        .putExtra("head", "在线咨询"));
                break;
            case R.id.zj_zd_guanzhu://关注
                // With uid "0" the user only gets a toast. Otherwise status "1" sends an unfollow
                // request, and any other value, null included, sends a follow request.
                if (uid.equals("0"))
                    ViewInject.toast("请先登录");
                else
                if ("1".equals(status)){
                    GzImpl.getGuanZhu_no("3",uid,zjid);
                }
                else {
                    GzImpl.getGuanZhu_yes("3",uid,zjid);
                }
                break;
            case R.id.zjzd_line_more:
                // Switches between 2 and 50 lines. If the layout starts with a limit other than 2,
                // the first tap collapses the text to 2 lines instead of expanding it.
                if (zjzdLineJianjie.getMaxLines() == 2) {
                    zjzdLineJianjie.setMaxLines(50);
                    zjzdLineMore.setImageResource(R.drawable.on);
                } else {
                    zjzdLineJianjie.setMaxLines(2);
                    zjzdLineMore.setImageResource(R.drawable.down);
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int postion, String flag) {
        // zj still holds the old list until setZjInfo replaces it, so both lines read the id of
        // the tapped item from the same list.
        ZjzdImpl.getZjInfo(zj.getQt().get(postion).getId(), uid);
        zjid = zj.getQt().get(postion).getId();
    }

    @Override
    public void onItemLongClick(View view, int postion) {

    }

    @Override
    public void onItemSubViewClick(View view, int postion) {


        // The local ksid is computed from the loaded typename, which is the same source the ksid
        // field uses.
        String ksid= getKsid(zj.getZj().getTypename());

        switch (view.getId()) {
            case R.id.pb_item_text2://白班
                // Position p reads schedule entry p-1, so a tap at position 3 uses entry 2. A slot
                // value of "0" only shows a toast; any other value opens booking with the
                // department, expert title, shift label and that entry's date.
                if (zj.getZj().getPaiban().get(postion-1).getBai().equals("0"))
                    ViewInject.toast("专家无此时段排班");
                else
                    startActivity(new Intent(this, Yuyue_Activity.class).putExtra("ksid",ksid)
                            .putExtra("zjname",zj.getZj().getTitle())
                            .putExtra("shiduan","白班")
                            .putExtra("date",zj.getZj().getPaiban().get(postion-1).getDatetime()));
                break;
            case R.id.pb_item_text3://中班
                if (zj.getZj().getPaiban().get(postion-1).getZhong().equals("0"))
                    ViewInject.toast("专家无此时段排班");
                else
                    startActivity(new Intent(this, Yuyue_Activity.class).putExtra("ksid",ksid)
                            .putExtra("zjname",zj.getZj().getTitle())
                            .putExtra("shiduan","中班")
                            .putExtra("date",zj.getZj().getPaiban().get(postion-1).getDatetime()));
                break;
            case R.id.pb_item_text4://晚班
                if (zj.getZj().getPaiban().get(postion-1).getWan().equals("0"))
                    ViewInject.toast("专家无此时段排班");
                else
                    startActivity(new Intent(this, Yuyue_Activity.class).putExtra("ksid",ksid)
                            .putExtra("zjname",zj.getZj().getTitle())
                            .putExtra("shiduan","晚班")
                            .putExtra("date",zj.getZj().getPaiban().get(postion-1).getDatetime()));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the page resumes, a FirstEvent carrying the R.string.zjtema text is posted to
        // EventBus subscribers.
        EventBus.getDefault().post(new FirstEvent(getResources().getString(R.string.zjtema)));
        // The page name is built from the title and kept, so that onPageEnd ends the same name
        // even if the title changes in between.
        MobclickAgent.onPageStart(pageName = head_text_name.getText().toString()+"专家页面"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page with the name stored in onResume, not with the current title.
        MobclickAgent.onPageEnd(pageName); //统计页面
        MobclickAgent.onPause(this);
    }
}
