package sg.drarenex.sz.account;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.litesuits.orm.LiteOrm;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import sg.drarenex.R;
import sg.drarenex.sz.Backend;
import sg.drarenex.sz.Presenter.lintener.OnGuanZhuLintener;
import sg.drarenex.sz.Presenter.lintener.OnYuyueLintener;
import sg.drarenex.sz.activity.Web;
import sg.drarenex.sz.activity.Web_Activity;
import sg.drarenex.sz.activity.Xmzd_Activity;
import sg.drarenex.sz.activity.ZhuanJia_zdActivity;
import sg.drarenex.sz.adapter.NewsList_Adapter;
import sg.drarenex.sz.bean.PushBean;
import sg.drarenex.sz.bean.YuyueBean;
import sg.drarenex.sz.info.Fankui;
import sg.drarenex.sz.info.MyXiaoxi;
import sg.drarenex.sz.info.UserGuanzhu;
import sg.drarenex.sz.info.UserYuyue;
import sg.drarenex.sz.model.impl.GuanZhuModelImpl;
import sg.drarenex.sz.model.impl.YuyueModelImpl;
import sg.drarenex.wxapi.MyReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6 jobs 5 to 8: my bookings, my follows, feedback, push messages; and the logged-out refusals. */
public class MineTest extends AccountBase {
    final int[] answers = {0};

    final OnYuyueLintener booked = new OnYuyueLintener() {
        public void onSuccess(YuyueBean y) { answers[0]++; }
        public void onError() { }
    };

    final OnGuanZhuLintener followed = new OnGuanZhuLintener() {
        public void onSuccess_yes(YuyueBean y) { answers[0]++; }
        public void onSuccess_no(YuyueBean y) { }
        public void onError() { }
    };

    @Test
    public void myBookings() {
        setMid("1");
        UserYuyue none = start(UserYuyue.class);
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(((ListView) none.findViewById(R.id.yuyue_listview)).getAdapter());
        new YuyueModelImpl().getYuyue(booked, "张三", TEL, "201", "3月5日", "王建国", "白班", "1", "口腔科");
        new YuyueModelImpl().getYuyue(booked, "路人", TEL, "", "3月6日", "", "", "0", "眼科");
        Backend.waitFor(() -> answers[0] == 2);
        ListView lv = (ListView) start(UserYuyue.class).findViewById(R.id.yuyue_listview);
        Backend.waitFor(() -> lv.getAdapter() != null && lv.getChildCount() == 1);
        assertEquals("3月5日  白班", ((TextView) lv.getChildAt(0).findViewById(R.id.yuyue_item_time)).getText().toString());
    }

    static void pullUp(View footer) {
        ViewGroup box = (ViewGroup) footer.getParent();
        ((ScrollView) box.getChildAt(0)).scrollTo(0, 1 << 20);
        long t = SystemClock.uptimeMillis();
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int s = 1; s <= 10; s++)
            box.dispatchTouchEvent(MotionEvent.obtain(t, t + s * 10, MotionEvent.ACTION_MOVE, 100, 300 - 20 * s, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    static RecyclerView.Adapter<?> waitRows(RecyclerView r, int n) {
        Backend.waitFor(() -> r.getAdapter() != null && r.getAdapter().getItemCount() == n && r.getChildCount() > 0);
        return r.getAdapter();
    }

    @Test
    public void myFollows() {
        setMid("1");
        GuanZhuModelImpl g = new GuanZhuModelImpl();
        for (int id = 101; id <= 106; id++) g.getGuanZhu_yes(followed, "2", "1", String.valueOf(id));
        g.getGuanZhu_yes(followed, "3", "1", "201");
        g.getGuanZhu_yes(followed, "4", "1", "1001");
        Backend.waitFor(() -> answers[0] == 8);
        UserGuanzhu u = start(UserGuanzhu.class);
        RecyclerView r = (RecyclerView) u.findViewById(R.id.user_guanzhu_recyclerView);
        waitRows(r, 5);
        pullUp(u.findViewById(R.id.recy_footer_myguanzhu));
        waitRows(r, 6);
        r.getChildAt(0).performClick();
        String id = next(u, Xmzd_Activity.class).getStringExtra("id");
        r.getChildAt(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitRows(r, 5);
        Backend.waitFor(() -> !get("http://www.clinic.example/plus/wap/loadapp.php?ac=myguangzhu&uid=1&type=5&page=1")
                .contains("\"" + id + "\""));
        click(u, R.id.user_guanzhu_rb2);
        waitRows(r, 1);
        r.getChildAt(0).performClick();
        assertEquals("201", next(u, ZhuanJia_zdActivity.class).getStringExtra("zjid"));
        click(u, R.id.user_guanzhu_rb3);
        Backend.waitFor(() -> r.getAdapter() instanceof NewsList_Adapter);
        waitRows(r, 1);
        r.getChildAt(0).performClick();
        assertEquals("1001", next(u, Web_Activity.class).getStringExtra("wzid"));
    }

    @Test
    public void feedback() {
        Fankui f = start(Fankui.class);
        click(f, R.id.send);
        waitToast("请输入详细信息");
        type(f, R.id.fankui_edt, "挂号很方便");
        click(f, R.id.send);
        waitToast("提交成功，谢谢您的反馈。");
        assertTrue(Backend.server().feedback().toString().contains("挂号很方便"));
    }

    @Test
    public void pushMessages() {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "夜门诊开放")
                .putExtra(JPushInterface.EXTRA_ALERT, "每晚开放至21点")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"url\":\"http://wx.clinic.example/news/1\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MyReceiver.xiaoxi);
        MyXiaoxi x = start(MyXiaoxi.class);
        ListView lv = (ListView) x.findViewById(R.id.include_listview);
        Backend.waitFor(() -> lv.getChildCount() == 1);
        View row = lv.getChildAt(0);
        assertEquals("夜门诊开放", ((TextView) row.findViewById(R.id.xiaoxi_item_title)).getText().toString());
        lv.performItemClick(row, 0, 0);
        assertEquals("http://wx.clinic.example/news/1", next(x, Web.class).getStringExtra("url"));
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int s = 1; s <= 10; s++)
            lv.dispatchTouchEvent(MotionEvent.obtain(t, t + s * 10, MotionEvent.ACTION_MOVE, 300 - 25 * s, y, 0));
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, y, 0));
        assertTrue(row.getScrollX() > 0);
        row.findViewById(R.id.holder).performClick();
        assertEquals(0, lv.getAdapter().getCount());
        assertTrue(LiteOrm.newCascadeInstance(x, "push").query(PushBean.class).isEmpty());
    }

    @Test
    public void loggedOutScreensAskToLogIn() {
        start(UserYuyue.class);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        start(UserGuanzhu.class);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
