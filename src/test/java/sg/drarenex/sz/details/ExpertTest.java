/*
 * Tests the expert detail screen and the schedule screen. The expert page lists a week of shifts
 * beside a follow button; the schedule screen lists shifts by expert name. Tapping a shift cell on
 * either starts Yuyue_Activity with the date, shift and department as extras. The LateDecember
 * shadow replaces SystemTool.getDataTime, so the year given to a booking date can be checked at a
 * year's end. The tests drive rows and read the started intent through Ui's start, row, tap and
 * next.
 */
package sg.drarenex.sz.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import sg.drarenex.R;
import sg.drarenex.sz.Backend;
import sg.drarenex.sz.activity.Paiban_Activity;
import sg.drarenex.sz.activity.ZhuanJia_zdActivity;
import sg.drarenex.sz.tools.SystemTool;

public class ExpertTest extends Ui {
    /** Job 4: profile and week schedule; a shift opens booking with its date; follow; another expert reloads the page. */
    @Test
    public void expertDetail() {
        login();
        ZhuanJia_zdActivity a = start(ZhuanJia_zdActivity.class, "zjid", "201", "head", "王建国");
        // Row 0 is a header: two days give 3 rows in scheduleIntoTheNextYear, so 6 rows hold five
        // days, starting at row 1.
        Backend.waitFor(() -> count(a, R.id.zj_zd_paiban) == 6);
        assertEquals("王建国", text(a, R.id.head_text_name));
        assertEquals("职称/职务：主任医师", text(a, R.id.zjzd_line_zc));
        assertEquals("3月2日 星期一", ((TextView) row(a, R.id.zj_zd_paiban, 1, R.id.pb_item_text1)).getText().toString());
        // pb_item_text2 is that day's 白班 cell; the intent carries the date as shown, the shift,
        // the expert name and ksid 1.
        tap(a, R.id.zj_zd_paiban, 1, R.id.pb_item_text2);
        assertEquals("Yuyue_Activity date=3月2日 shiduan=白班 zjname=王建国 ksid=1", next(a, "date", "shiduan", "zjname", "ksid"));
        a.findViewById(R.id.zj_zd_guanzhu).performClick();
        waitToast("关注成功");
        assertEquals(R.drawable.guanzhu_yes, icon(a, R.id.zj_zd_guanzhu));
        // Tapping another expert reloads this same activity: the name becomes 李明华, and the icon
        // falls back to guanzhu_no because that expert is not followed.
        tap(a, R.id.include_listview_recy_listid, 0, 0);
        Backend.waitFor(() -> text(a, R.id.head_text_name).equals("李明华"));
        assertEquals(R.drawable.guanzhu_no, icon(a, R.id.zj_zd_guanzhu));
    }

    /** Job 4: when the expert's page could not be read, the follow button still follows. */
    @Test
    public void followAfterAFailedLoad() {
        login();
        // Backend.settle() comes before Backend.start(), so the page load fails on the unreadable
        // HTML while the follow request gets a normal answer.
        Backend.answerAll("<html></html>");
        ZhuanJia_zdActivity a = start(ZhuanJia_zdActivity.class, "zjid", "201", "head", "王建国");
        Backend.settle();
        Backend.start();
        a.findViewById(R.id.zj_zd_guanzhu).performClick();
        waitToast("关注成功");
    }

    /** Job 5: the schedule by expert name; a shift with a doctor opens booking, an empty one is refused. */
    @Test
    public void schedule() {
        Paiban_Activity a = start(Paiban_Activity.class, "zjname", "王建国");
        Backend.waitFor(() -> count(a, R.id.paiban_list_recy) == 6);
        assertEquals("您所预约专家：王建国", text(a, R.id.pb_list_zjname));
        // Row 4's pb_item_text4 is a 晚班 shift; this screen sends the date as year-month-day, with
        // the current calendar year before 3-5.
        tap(a, R.id.paiban_list_recy, 4, R.id.pb_item_text4);
        assertEquals("Yuyue_Activity date=" + Calendar.getInstance().get(Calendar.YEAR) + "-3-5 shiduan=晚班 ksid=1",
                next(a, "date", "shiduan", "ksid"));
        // Row 3's 白班 cell has no doctor, so a toast shows and no screen is started.
        tap(a, R.id.paiban_list_recy, 3, R.id.pb_item_text2);
        waitToast("专家无此时段排班");
        assertNull(shadowOf(a).getNextStartedActivity());
        Backend.answerAll("<html></html>"); // an answer that can't be read ends the loading
        Paiban_Activity b = start(Paiban_Activity.class, "zjname", "王建国");
        Backend.waitFor(() -> !b.pd.isShowing());
    }

    /** The app's clock reads 28 December 2026. */
    @Implements(value = SystemTool.class, isInAndroidSdk = false)
    public static class LateDecember {
        @Implementation
        protected static String getDataTime() {
            return "2026-12-28 10:00:00";
        }
    }

    /** Job 5: in late December, a January day of the schedule is booked in the next year. */
    @Test
    @Config(shadows = LateDecember.class)
    public void scheduleIntoTheNextYear() {
        // A one-day template that offers only 白班, with 中 and 晚 set to "0"; it stops at datetime so
        // each use appends its own date and closing brace.
        String day = "{\"wekday\":\"\",\"bai\":\"白班\",\"zhong\":\"0\",\"wan\":\"0\",\"datetime\":";
        // Two days, 12月31日 and 1月1日, for 口腔科; with the header row the list counts 3.
        Backend.answerAll("{\"zjkeshi\":\"口腔科\",\"paibanlist\":[" + day + "\"12月31日\"}," + day + "\"1月1日\"}]}");
        Paiban_Activity a = start(Paiban_Activity.class, "zjname", "王建国");
        Backend.waitFor(() -> count(a, R.id.paiban_list_recy) == 3);
        tap(a, R.id.paiban_list_recy, 1, R.id.pb_item_text2);
        assertEquals("Yuyue_Activity date=2026-12-31", next(a, "date"));
        // With today at 2026-12-28, the January day lies after December, so it is booked as
        // 2027-1-1 while 12月31日 keeps 2026.
        tap(a, R.id.paiban_list_recy, 2, R.id.pb_item_text2);
        assertEquals("Yuyue_Activity date=2027-1-1", next(a, "date"));
    }
}
