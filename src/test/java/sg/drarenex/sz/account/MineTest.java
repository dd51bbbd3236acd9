/*
 * Drives the personal-center screens under Robolectric against the test backend. Bookings and
 * follows are first created through YuyueModelImpl and GuanZhuModelImpl, whose listener callbacks
 * count into answers. The screens are then opened and their lists, dialogs, toasts and server-side
 * lists are checked. setMid("1") runs before the screens that need an account; without it, as in
 * the last test, they answer 请先登录. Push messages arrive as a JPush broadcast, are listed in
 * MyXiaoxi and are removed by a sideways drag. The drag, waitRows, article and newMark helpers are
 * shared by the tests.
 */
package sg.drarenex.sz.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.litesuits.orm.LiteOrm;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import sg.drarenex.R;
import sg.drarenex.sz.Backend;
import sg.drarenex.sz.Presenter.lintener.*;
import sg.drarenex.sz.activity.*;
import sg.drarenex.sz.adapter.NewsList_Adapter;
import sg.drarenex.sz.bean.*;
import sg.drarenex.sz.info.*;
import sg.drarenex.sz.model.impl.*;
import sg.drarenex.sz.main.MainActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6 jobs 5 to 8: my bookings, my follows, feedback, push messages; and the logged-out refusals. */
public class MineTest extends AccountBase {
    /**
     * A one-element array, so the anonymous listeners can raise a count that the test lambdas
     * read; JUnit makes a new instance for each test, so it starts at 0 every time.
     */
    final int[] answers = {0};
    /**
     * Counts only successful bookings; an error leaves the count short of the number the test
     * waits for.
     */
    final OnYuyueLintener booked = new OnYuyueLintener() {
        public void onSuccess(YuyueBean y) { answers[0]++; }
        public void onError() { }
    };
    /**
     * Counts only onSuccess_yes, the follow result; onSuccess_no and errors are not counted.
     */
    final OnGuanZhuLintener followed = new OnGuanZhuLintener() {
        public void onSuccess_yes(YuyueBean y) { answers[0]++; }
        public void onSuccess_no(YuyueBean y) { }
        public void onError() { }
    };

    /** A finger drag on the list, from x0 by dx (sideways) or on its pull container upwards. */
    static void drag(View v, float x0, float y0, float dx, float dy) {
        // Every event shares downTime t, and eventTime grows by 10 ms a step, so the whole gesture
        // spans 120 ms.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Ten evenly spaced moves; with dx = -250, step s is at x0 - 25s and reaches x0 - 250 at s
        // = 10, so the view sees a gradual drag rather than a jump.
        for (int s = 1; s <= 10; s++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + s * 10, MotionEvent.ACTION_MOVE, x0 + dx * s / 10, y0 + dy * s / 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x0 + dx, y0 + dy, 0));
        // Advances the main looper clock by 1100 ms, so delayed work posted during the gesture
        // runs before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /**
     * Requires n adapter items and at least one laid-out child, because callers click
     * getChildAt(0) right after; the count alone can be reached before any row is drawn.
     */
    static void waitRows(RecyclerView r, int n) {
        Backend.waitFor(() -> r.getAdapter() != null && r.getAdapter().getItemCount() == n && r.getChildCount() > 0);
    }

    @Test
    public void myBookings() {
        setMid("1");
        // Account 1 has no bookings yet, so this screen only closes its progress dialog and never
        // sets an adapter.
        UserYuyue none = start(UserYuyue.class);
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(((ListView) none.findViewById(R.id.yuyue_listview)).getAdapter());
        // Two bookings are made, but the screen is expected to list only one: the row checked
        // below is the first one.
        new YuyueModelImpl().getYuyue(booked, "张三", TEL, "201", "3月5日", "王建国", "白班", "1", "口腔科");
        new YuyueModelImpl().getYuyue(booked, "路人", TEL, "", "3月6日", "", "", "0", "眼科");
        // Both callbacks must have fired before the screen opens, or it could read an incomplete
        // list.
        Backend.waitFor(() -> answers[0] == 2);
        ListView lv = (ListView) start(UserYuyue.class).findViewById(R.id.yuyue_listview);
        Backend.waitFor(() -> lv.getAdapter() != null && lv.getChildCount() == 1);
        // The time text is date, two spaces, shift: 3月5日 and 白班 give 3月5日  白班.
        assertEquals("3月5日  白班", ((TextView) lv.getChildAt(0).findViewById(R.id.yuyue_item_time)).getText().toString());
        Backend.answerAll("");   // an answer that does not parse: the progress closes all the same
        // A fresh screen whose request gets the unparsable empty answer; the only check is that
        // its dialog does not stay open.
        start(UserYuyue.class);
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myFollows() {
        setMid("1");
        // Six follows of type "2" for ids 101 to 106 and one of type "3" for 201; with the article
        // follow below, the three tabs hold 6, 1 and 1 entries.
        for (int id = 101; id <= 106; id++) new GuanZhuModelImpl().getGuanZhu_yes(followed, "2", "1", "" + id);
        new GuanZhuModelImpl().getGuanZhu_yes(followed, "3", "1", "201");
        // 7 is the six calls in the loop plus the one for 201.
        Backend.waitFor(() -> answers[0] == 7);
        // article waits for the page's load dialog to close, so the follow button is pressed on a
        // loaded page.
        Web_Activity w = article(controller(Web_Activity.class, intent(Web_Activity.class).putExtra("wzid", "1001")).get());
        click(w, R.id.web_guanzhu);   // the article's own follow button
        waitToast("关注成功");
        UserGuanzhu u = start(UserGuanzhu.class);
        RecyclerView r = (RecyclerView) u.findViewById(R.id.user_guanzhu_recyclerView);
        // The first tab shows only 5 of the 6 follows until the next page is pulled in.
        waitRows(r, 5);
        // The footer's parent is the pull container. Its first child is scrolled to the bottom (1
        // << 20 is far past any content height), so the upward drag counts as a pull for the next
        // page.
        ViewGroup box = (ViewGroup) u.findViewById(R.id.recy_footer_myguanzhu).getParent();
        ((ScrollView) box.getChildAt(0)).scrollTo(0, 1 << 20);
        // Drags 200 px upward from (100, 300); the sixth follow arrives as the next page.
        drag(box, 100, 300, 0, -200);
        waitRows(r, 6);
        // Keeps the id the first row opens with, so the check below can show that unfollowing
        // removed it on the server.
        r.getChildAt(0).performClick();
        String id = next(u, Xmzd_Activity.class).getStringExtra("id");
        // A long press opens an alert dialog, and its neutral button unfollows, which brings the
        // list back to 5 rows.
        r.getChildAt(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitRows(r, 5);
        // The server's own list for this tab must no longer hold the quoted id, so the removal was
        // sent and not only applied on screen.
        Backend.waitFor(() -> !get("http://www.clinic.example/plus/wap/loadapp.php?ac=myguangzhu&uid=1&type=5").contains("\"" + id + "\""));
        // The second tab holds the single type "3" follow, which opens the expert screen with zjid
        // 201.
        click(u, R.id.user_guanzhu_rb2);
        waitRows(r, 1);
        r.getChildAt(0).performClick();
        assertEquals("201", next(u, ZhuanJia_zdActivity.class).getStringExtra("zjid"));
        click(u, R.id.user_guanzhu_rb3);
        // The third tab swaps in a NewsList_Adapter; waiting for that type stops the count from
        // being read off the previous tab's adapter.
        Backend.waitFor(() -> r.getAdapter() instanceof NewsList_Adapter && r.getChildCount() == 1);
        r.getChildAt(0).performClick();
        // The article opened from this tab shows guanzhu_yes, because 1001 was followed from its
        // own page above.
        w = article(follow(u, Web_Activity.class));
        assertEquals(R.drawable.guanzhu_yes, shadowOf(((ImageButton) w.findViewById(R.id.web_guanzhu)).getDrawable()).getCreatedFromResId());
        // Unfollowing from this tab must also reach the server's list for it.
        r.getChildAt(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Backend.waitFor(() -> !get("http://www.clinic.example/plus/wap/loadapp.php?ac=myguangzhu&uid=1&type=4").contains("\"1001\""));
    }

    /** An article screen once its answer has arrived. */
    static Web_Activity article(Web_Activity w) {
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return w;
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
        // Sends the broadcast that a JPush notification delivers: a title, the alert text and an
        // extra JSON whose url the message later opens.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "夜门诊开放")
                .putExtra(JPushInterface.EXTRA_ALERT, "每晚开放至21点")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"url\":\"http://wx.clinic.example/news/1\"}"));
        // Runs the receiver before any screen is opened.
        shadowOf(Looper.getMainLooper()).idle();
        // The controller is kept so the same activity can be paused and resumed at the end.
        ActivityController<MainActivity> c = controller(MainActivity.class, intent(MainActivity.class).putExtra("fragment_id", 3));
        assertEquals(View.VISIBLE, newMark(c.get()));   // the personal center marks 我的消息
        InfoTest.clickRow(c.get(), R.id.info_list_RecyclerView1, 0);
        MyXiaoxi x = follow(c.get(), MyXiaoxi.class);
        ListView lv = (ListView) x.findViewById(R.id.include_listview);
        // Exactly one stored message, the one just broadcast.
        Backend.waitFor(() -> lv.getChildCount() == 1);
        View row = lv.getChildAt(0);
        assertEquals("夜门诊开放", ((TextView) row.findViewById(R.id.xiaoxi_item_title)).getText().toString());
        // Tapping the row starts Web with the url taken from the extra JSON.
        lv.performItemClick(row, 0, 0);
        assertEquals("http://wx.clinic.example/news/1", next(x, Web.class).getStringExtra("url"));
        // A 250 px leftward drag across the middle of the row; the row scrolls its content
        // sideways (scrollX > 0), which exposes holder.
        drag(lv, 300, row.getTop() + row.getHeight() / 2f, -250, 0);
        assertTrue(row.getScrollX() > 0);
        // Clicking holder deletes the message from both the adapter and the PushBean table of the
        // "push" database, so it does not come back on reload.
        row.findViewById(R.id.holder).performClick();
        assertEquals(0, lv.getAdapter().getCount());
        assertTrue(LiteOrm.newCascadeInstance(x, "push").query(PushBean.class).isEmpty());
        c.pause().resume();   // back in the personal center: 我的消息 was opened, the mark is gone
        assertEquals(View.GONE, newMark(c.get()));
    }

    /**
     * Idles the main looper so pending layout runs, then reads the visibility of info_list_new in
     * the first row of the personal center's list.
     */
    static int newMark(MainActivity m) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) m.findViewById(R.id.info_list_RecyclerView1)).getChildAt(0).findViewById(R.id.info_list_new).getVisibility();
    }

    @Test
    public void loggedOutScreensAskToLogIn() {
        // No setMid here, so both account screens and the article's follow button refuse. The
        // toast is reset between checks so an earlier toast cannot satisfy the next one.
        start(UserYuyue.class);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        start(UserGuanzhu.class);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(article(start(Web_Activity.class)), R.id.web_guanzhu);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
