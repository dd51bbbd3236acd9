package sg.drarenex.sz.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;

import sg.drarenex.R;
import sg.drarenex.sz.Backend;
import sg.drarenex.sz.activity.Paiban_Activity;
import sg.drarenex.sz.activity.ZhuanJia_zdActivity;

public class ExpertTest extends Ui {
    /** Job 4: profile and week schedule; a shift opens booking with its date; follow; another expert reloads the page. */
    @Test
    public void expertDetail() {
        login();
        ZhuanJia_zdActivity a = start(ZhuanJia_zdActivity.class, "zjid", "201", "head", "王建国");
        Backend.waitFor(() -> count(a, R.id.zj_zd_paiban) == 6);
        assertEquals("王建国", text(a, R.id.head_text_name));
        assertEquals("职称/职务：主任医师", text(a, R.id.zjzd_line_zc));
        assertEquals("3月2日 星期一", ((TextView) row(a, R.id.zj_zd_paiban, 1, R.id.pb_item_text1)).getText().toString());
        tap(a, R.id.zj_zd_paiban, 1, R.id.pb_item_text2);
        assertEquals("Yuyue_Activity date=3月2日 shiduan=白班 zjname=王建国 ksid=1", next(a, "date", "shiduan", "zjname", "ksid"));
        a.findViewById(R.id.zj_zd_guanzhu).performClick();
        waitToast("关注成功");
        assertEquals(R.drawable.guanzhu_yes, icon(a, R.id.zj_zd_guanzhu));
        tap(a, R.id.include_listview_recy_listid, 0, 0);
        Backend.waitFor(() -> text(a, R.id.head_text_name).equals("李明华"));
        assertEquals(R.drawable.guanzhu_no, icon(a, R.id.zj_zd_guanzhu));
    }

    /** Job 5: the schedule by expert name; a shift with a doctor opens booking, an empty one is refused. */
    @Test
    public void schedule() {
        Paiban_Activity a = start(Paiban_Activity.class, "zjname", "王建国");
        Backend.waitFor(() -> count(a, R.id.paiban_list_recy) == 6);
        assertEquals("您所预约专家：王建国", text(a, R.id.pb_list_zjname));
        tap(a, R.id.paiban_list_recy, 4, R.id.pb_item_text4);
        assertEquals("Yuyue_Activity date=" + Calendar.getInstance().get(Calendar.YEAR) + "-3-5 shiduan=晚班 ksid=1",
                next(a, "date", "shiduan", "ksid"));
        tap(a, R.id.paiban_list_recy, 3, R.id.pb_item_text2);
        waitToast("专家无此时段排班");
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
