/*
 * Tests the booking forms: the dedicated Yuyue_Activity and the inline form on a detail page. Each
 * test fills name and phone, takes the date from the extras or picks it through the dialog, and
 * submits. bookings() then reads account 1's bookings straight from the backend, so the test
 * checks what was stored, or that nothing was, as well as the toast.
 */
package sg.drarenex.sz.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Spinner;
import android.widget.TextView;

import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import sg.drarenex.R;
import sg.drarenex.sz.activity.Jbzd_Activity;
import sg.drarenex.sz.activity.Yuyue_Activity;

public class YuyueTest extends Ui {
    static final String DONE = "预约成功，我们会尽快与您联系", REFUSED = "请输入预约完整信息";

    /** The bookings of account 1 as the server keeps them (myyuyue). */
    static String bookings() throws Exception {
        // The \A delimiter makes next() return the whole response as one token.
        return new Scanner(new URL("http://www.app-host.example/plus/wap/appdata.php?doa=myyuyue&mid=1").openStream(), "UTF-8").useDelimiter("\\A").next();
    }

    static void fill(Activity a, int name, int tel, String n, String t) {
        ((TextView) a.findViewById(name)).setText(n);
        ((TextView) a.findViewById(tel)).setText(t);
    }
    /** Taps the date field and confirms the date dialog with its preset date (today). */
    static void pickDate(Activity a, int id) {
        a.findViewById(id).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Job 6: the booking screen as a shift opens it; the server stores the booking and its message shows. */
    @Test
    public void bookingScreenStoresBooking() throws Exception {
        login();
        // The extras a schedule row would send; ksid 1 appears in the stored booking as 口腔科.
        Yuyue_Activity a = start(Yuyue_Activity.class, "ksid", "1", "zjname", "王建国", "shiduan", "白班", "date", "2026-3-2");
        assertEquals("您所预约的专家：王建国", text(a, R.id.yyheadid));
        fill(a, R.id.yyetname, R.id.yyettel, "李四", "13900000001");
        a.findViewById(R.id.yy_submit).performClick();
        waitToast(DONE);
        assertTrue(a.isFinishing());
        String b = bookings();
        assertTrue(b, b.contains("\"name\":\"李四\"") && b.contains("\"yydate\":\"2026-3-2\"") && b.contains("\"zjname\":\"王建国\"")
                && b.contains("\"yy_shiduan\":\"白班\"") && b.contains("\"keshi\":\"口腔科\""));
    }

    /** Job 6: no department, or a blank name, phone or date, is refused with the app's message and nothing is sent. */
    @Test
    public void incompleteBookingRefused() throws Exception {
        login();
        // An empty ksid leaves no department chosen, so the first submit is refused even though
        // name, phone and date are filled.
        Yuyue_Activity a = start(Yuyue_Activity.class, "ksid", "");
        fill(a, R.id.yyetname, R.id.yyettel, "李四", "13900000001");
        pickDate(a, R.id.yyettime);
        a.findViewById(R.id.yy_submit).performClick();
        assertEquals("no department", REFUSED, toast());
        ((Spinner) a.findViewById(R.id.yySpinner)).setSelection(1);
        for (int f : new int[]{R.id.yyetname, R.id.yyettel, R.id.yyettime}) {
            String kept = text(a, f);
            ((TextView) a.findViewById(f)).setText(" ");
            // Reset so the assert reads this submit's toast, not the previous refusal.
            ShadowToast.reset();
            a.findViewById(R.id.yy_submit).performClick();
            assertEquals(REFUSED, toast());
            ((TextView) a.findViewById(f)).setText(kept);
        }
        // [] shows that none of the refused submits reached the server.
        assertEquals("[]", bookings());
    }

    /** Job 6: the inline form of a detail page books for the page's department. */
    @Test
    public void inlineFormBooks() throws Exception {
        login();
        // Disease 135's page books for 眼科, which the stored booking must carry; a submit with the
        // fields still empty is refused first.
        Jbzd_Activity a = DetailTest.open(Jbzd_Activity.class, "135", "近视激光");
        a.findViewById(R.id.include_yy_submit).performClick();
        assertEquals(REFUSED, toast());
        fill(a, R.id.include_yy_name, R.id.include_yy_tel, "王五", "13900000002");
        pickDate(a, R.id.include_yy_time);
        a.findViewById(R.id.include_yy_submit).performClick();
        waitToast(DONE);
        String b = bookings();
        assertTrue(b, b.contains("\"name\":\"王五\"") && b.contains("\"keshi\":\"眼科\"") && b.contains("\"mid\":\"1\""));
    }
}
