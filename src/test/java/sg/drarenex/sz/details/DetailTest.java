/*
 * Tests the disease and project detail screens against the test backend. open starts a screen with
 * an id extra and waits until its title shows the expected name; each test then checks text, tabs,
 * related lists or the follow button. Follow state is kept by the server, so a reopened screen
 * shows the icon the previous one set, while two screens opened before a follow disagree. login()
 * writes account id 1 before the screens that need it.
 */
package sg.drarenex.sz.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;

import sg.drarenex.R;
import sg.drarenex.sz.Backend;
import sg.drarenex.sz.activity.Jbzd_Activity;
import sg.drarenex.sz.activity.Xmzd_Activity;

public class DetailTest extends Ui {
    /**
     * The title showing the name is taken as the sign that the page's data has arrived; reading
     * other views earlier could see them before they are filled.
     */
    static <T extends Activity> T open(Class<T> screen, String id, String name) {
        T a = start(screen, "id", id);
        Backend.waitFor(() -> text(a, R.id.jbzd_title).equals(name));
        return a;
    }

    /** Job 3: the disease detail's text, tabs, labels and related lists; following asks to log in first. */
    @Test
    public void diseaseDetail() {
        Jbzd_Activity a = open(Jbzd_Activity.class, "113", "龋齿");
        assertEquals("龋齿", text(a, R.id.head_text_name));
        assertTrue(text(a, R.id.xmzd_xmxq_item_text1).contains("龋齿的常见表现"));
        String labels = "";
        // Reads every label row, whose row view is itself a TextView (sub 0), and joins the labels
        // with |, so four labels give the expected string.
        for (int i = 0; i < count(a, R.id.xmzd_yb_recyclerView); i++) labels += ((TextView) row(a, R.id.xmzd_yb_recyclerView, i, 0)).getText() + "|";
        assertEquals("预约:93|常|防|治疗时长:约1小时|", labels);
        // The second tab replaces the content of the same text view.
        a.findViewById(R.id.include_jbrb2).performClick();
        assertEquals("1-3次", text(a, R.id.xmzd_xmxq_item_text1));
        a.findViewById(R.id.include_jbrb3).performClick();
        assertTrue(a.findViewById(R.id.view_zlxg_jbzd).isShown());
        // The three related lists open an article list, an article and another disease; the last
        // one reloads this same screen, whose title becomes 种植牙.
        tap(a, R.id.include_listview_recy_listid, 0, 0);
        assertEquals("Web_Activity head=相关文章", next(a, "head"));
        tap(a, R.id.include_listview_recy_listid_sec, 0, 0);
        assertEquals("Web_Activity wzid=3101", next(a, "wzid"));
        // This test has no login, so following is refused.
        a.findViewById(R.id.include_jbzd_guanzhu).performClick();
        waitToast("请先登录");
        tap(a, R.id.include_listview_recy_listid_three, 0, 0);
        Backend.waitFor(() -> text(a, R.id.jbzd_title).equals("种植牙"));
    }

    /** Job 3: the project detail (tab bar, same page); follow and unfollow are read back on reopening. */
    @Test
    public void projectDetailFollow() {
        login();
        Xmzd_Activity a = open(Xmzd_Activity.class, "101", "种植牙");
        assertTrue(a.findViewById(R.id.tab_rg_menu).isShown());
        // The icon starts as guanzhu_no; b is a new screen that reads the state back from the
        // server.
        assertEquals(R.drawable.guanzhu_no, icon(a, R.id.include_jbzd_guanzhu));
        a.findViewById(R.id.include_jbzd_guanzhu).performClick();
        waitToast("关注成功");
        Xmzd_Activity b = open(Xmzd_Activity.class, "101", "种植牙");
        assertEquals(R.drawable.guanzhu_yes, icon(b, R.id.include_jbzd_guanzhu));
        b.findViewById(R.id.include_jbzd_guanzhu).performClick();
        waitToast("取消成功");
        assertEquals(R.drawable.guanzhu_no, icon(open(Xmzd_Activity.class, "101", "种植牙"), R.id.include_jbzd_guanzhu));
    }

    /** A page opened before another follow still sends a follow: the server's "-1" shows 已经关注. */
    @Test
    public void staleFollowSaysAlreadyFollowed() {
        login();
        // Both pages load while 113 is not followed. a's follow succeeds, and b, still showing the
        // old state, sends a follow again.
        Jbzd_Activity a = open(Jbzd_Activity.class, "113", "龋齿");
        Jbzd_Activity b = open(Jbzd_Activity.class, "113", "龋齿");
        a.findViewById(R.id.include_jbzd_guanzhu).performClick();
        waitToast("关注成功");
        b.findViewById(R.id.include_jbzd_guanzhu).performClick();
        waitToast("已经关注");
    }

    /** Job 3: when the page could not be read, the follow button still follows. */
    @Test
    public void followAfterAFailedLoad() {
        login();
        // Backend.settle() comes before Backend.start(), so the page load gets the unreadable HTML
        // and fails, while the later follow request gets the normal answer.
        Backend.answerAll("<html></html>");
        Jbzd_Activity a = start(Jbzd_Activity.class, "id", "113");
        Backend.settle();
        Backend.start();
        a.findViewById(R.id.include_jbzd_guanzhu).performClick();
        waitToast("关注成功");
    }
}
