/*
 * Robolectric tests of rules that span screens. They cover the header back button, share failure
 * without a client, the booking date format, and whether destroyed screens let go of the event
 * bus, the IActivityManager registry and their banner threads. Each test builds its screens
 * directly; MainBase starts the backend first.
 */
package sg.drarenex.sz.main;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import de.greenrobot.event.EventBus;
import sg.drarenex.R;
import sg.drarenex.sz.Backend;
import sg.drarenex.sz.activity.Dialog_share;
import sg.drarenex.sz.activity.JkMall;
import sg.drarenex.sz.activity.Pindao_Activity;
import sg.drarenex.sz.activity.Yuyue_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainRulesTest extends MainBase {

    /** The header's back closes this screen even when the screen opened above it was closed by the system back. */
    @Test
    public void headerBackSkipsClosedScreens() {
        // Two JkMall screens stand in for a stack; the upper one is finished the way a system back
        // would finish it.
        JkMall below = Robolectric.buildActivity(JkMall.class).setup().get();
        JkMall above = Robolectric.buildActivity(JkMall.class).setup().get();
        above.finish();
        below.findViewById(R.id.head_ibtn_left).performClick();
        assertTrue(below.isFinishing());
    }

    /** With no platform client here, sharing fails and says so. */
    @Test
    public void shareFailsWithoutClient() {
        // The same head and url values the header share sends.
        Intent i = new Intent().putExtra("head", "no").putExtra("url", "no");
        Dialog_share share = Robolectric.buildActivity(Dialog_share.class, i).setup().get();
        GridView grid = (GridView) share.findViewById(R.id.diaolg_share_grid);
        // Clicks grid position 1; the test expects the share to fail.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // The toast is posted, so the looper runs before it is read.
        idle(0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败"));
        assertFalse(ShadowToast.getTextOfLatestToast().contains("成功"));
    }

    /** The booking date dialog writes the date as the booking request sends it (year-month-day, no padding). */
    @Test
    public void dateDialogFormat() {
        Yuyue_Activity yy = Robolectric.buildActivity(Yuyue_Activity.class, new Intent().putExtra("ksid", "")).setup().get();
        yy.findViewById(R.id.yyettime).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so 2 is March; the field then reads 2025-3-5
        // with no leading zeros.
        dialog.updateDate(2025, 2, 5);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("2025-3-5", ((TextView) yy.findViewById(R.id.yyettime)).getText().toString());
    }

    /** A closed screen's banner stops scrolling, and the screen is let go (event bus, screen manager). */
    @Test
    public void closedScreensLetGo() {
        // Threads alive before any screen starts, so only threads these screens create are
        // counted.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<Pindao_Activity> pindao = Robolectric.buildActivity(Pindao_Activity.class,
                new Intent().putExtra("ksid", "1").putExtra("head", "口腔科")).setup();
        // Counts new threads that have a frame from a class whose name starts with
        // sg.drarenex.sz.main.IBase.
        Backend.waitFor(() -> scrolling(before).size() == 2);   // the home tab's banner and the channel's
        List<Thread> threads = scrolling(before);
        // Destroy goes through pause and stop, in the order the platform uses.
        home.pause().stop().destroy();
        pindao.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(home.get()));
        assertNull(IActivityManager.create().findActivity(MainActivity.class));
        assertNull(IActivityManager.create().findActivity(Pindao_Activity.class));
        // Every thread captured while the screens were live must end after destroy; waitFor polls
        // until they do.
        Backend.waitFor(() -> threads.stream().noneMatch(Thread::isAlive));
    }

    static List<Thread> scrolling(Set<Thread> before) {
        // Keeps threads missing from before that have any frame from a class whose name starts
        // with IBase in this package, nested and anonymous classes included.
        return Thread.getAllStackTraces().entrySet().stream().filter(e -> !before.contains(e.getKey())
                && Arrays.stream(e.getValue()).anyMatch(f -> f.getClassName().startsWith("sg.drarenex.sz.main.IBase")))
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }
}
