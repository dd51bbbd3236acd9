/*
 * Robolectric tests of the shared header, the footer and the consult popup, run with the backend
 * that MainBase starts. Each test clicks a control and then reads what was started with
 * MainBase.next, which turns the next started intent into "Class extra…" or "action data" text for
 * a string compare. Every click that starts something is read once, so clicks and reads stay
 * paired in order.
 */
package sg.drarenex.sz.main;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.Robolectric;

import sg.drarenex.R;
import sg.drarenex.sz.activity.JkMall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HeaderFooterTest extends MainBase {

    /** Job 5: menu opens Menu_Activity, whose rows open channel, experts, cases and 关于我们; share opens Dialog_share. */
    @Test
    public void headerMenuAndShare() {
        MainActivity main = main(0);
        main.findViewById(R.id.head_ibtn_menu).performClick();
        assertEquals("Menu_Activity", next(main));
        // Built directly, because Robolectric only records the menu's start and does not launch
        // it.
        Menu_Activity menu = Robolectric.buildActivity(Menu_Activity.class).setup().get();
        RecyclerView rows = (RecyclerView) menu.findViewById(R.id.menu_listid);
        // One entry per menu row in adapter order. A trailing space means one of the extras read
        // is set but empty, since next adds a space even for an empty value.
        String[] opens = {"Pindao_Activity 1 口腔科", "Pindao_Activity 2 美容科", "Pindao_Activity 3 眼科", "Pindao_Activity 5 妇科",
                "Pindao_Activity 4 外科", "Pindao_Activity 9 中医科", "Pindao_Activity 872 综合科", "Zhuanjia_listActivity ",
                "Anli_Activity ", "Web_Activity 55760 关于我们"};
        for (int i = 0; i < opens.length; i++) {
            row(rows, i).performClick();
            assertEquals(opens[i], next(menu, "ksid", "wzid", "head"));
        }
        // Runs pending main-looper tasks before the share click.
        idle(0);
        main.findViewById(R.id.head_ibtn_fx).performClick();
        assertEquals("Dialog_share no", next(main, "url"));
    }

    /** Job 6: the footer of the home tab and of a screen: links, share, phone dialog, 91160 and shop. */
    @Test
    public void footer() {
        // The same checks run on the home tab and on JkMall, since both show the footer grid.
        for (Activity a : new Activity[]{main(0), Robolectric.buildActivity(JkMall.class).setup().get()}) {
            RecyclerView grid = (RecyclerView) a.findViewById(R.id.include_bottom_recyid);
            // Compared with startsWith, so only the leading part of each target has to match; next
            // reads wzid and url and falls back to the intent data.
            String[] opens = {"Web_Activity 55760", "Web http://weibo.com/", "Web http://m.hospital.example/jiuyizhinan/index.shtml", "Dialog_share no"};
            for (int i = 0; i < 4; i++) {
                row(grid, i).performClick();
                assertTrue(next(a, "wzid", "url").startsWith(opens[i]));
            }
            a.findViewById(R.id.include_bottom_tel).performClick();
            // The phone button opens a confirm dialog; confirm presses its positive button and
            // returns the message, the number that is then dialled.
            assertEquals("0755-00000000", confirm());
            // The dial intent has no component, so next shows its action and data.
            assertEquals("android.intent.action.DIAL tel:0755-00000000", next(a));
            a.findViewById(R.id.include_btn_yy160).performClick();
            assertTrue(next(a).startsWith("android.intent.action.VIEW http://wap.91160.com/"));
            a.findViewById(R.id.include_btn_taobao).performClick();
            assertEquals("android.intent.action.VIEW https://shop.example/", next(a));
        }
    }

    /** Job 7: the centre button opens the consult window: booking, online consult, phone. */
    @Test
    public void consultWindow() {
        MainActivity main = main(0);
        int[] entries = {R.id.more_yy, R.id.more_zx, R.id.more_tel};
        // Only two entries open a screen; the phone entry opens a confirm dialog, which is checked
        // after the loop.
        String[] opens = {"Yuyue_Activity ", "Web 在线咨询 http://wx.clinic.example/plus/wap/zixun.php"};
        for (int i = 0; i < 3; i++) {
            // Clicked again on each pass because tapping an entry closes the window.
            main.findViewById(R.id.main_zxbtn).performClick();
            PopupWindow window = shadowOf(main.getApplication()).getLatestPopupWindow();
            assertTrue(window.isShowing());
            window.getContentView().findViewById(entries[i]).performClick();
            assertFalse(window.isShowing());
            if (i < 2) assertEquals(opens[i], next(main, "ksid", "head", "url"));
        }
        // This is the dialog left by the third entry, the phone one.
        assertEquals("0755-00000000", confirm());
        assertEquals("android.intent.action.DIAL tel:0755-00000000", next(main));
    }
}
