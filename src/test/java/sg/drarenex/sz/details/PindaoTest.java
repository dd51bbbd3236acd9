/*
 * Opens the department channel for ksid 1, waits until every part has loaded, and then goes
 * through each entry point: grid items, both article lists, the six fixed shortcuts, the three
 * more links and the expert pager. Each tap's started screen and extras are read with Ui.next.
 */
package sg.drarenex.sz.details;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import sg.drarenex.R;
import sg.drarenex.sz.Backend;
import sg.drarenex.sz.activity.Pindao_Activity;

public class PindaoTest extends Ui {
    /** Job 1: the department channel shows that department's parts, and each entry opens its screen. */
    @Test
    public void channelShowsDepartmentAndOpensEntries() {
        Pindao_Activity a = start(Pindao_Activity.class, "ksid", "1", "head", "口腔科");
        // Waits until all five parts hold something, so none of the taps below lands on an empty
        // list.
        Backend.waitFor(() -> count(a, R.id.pindao_gridview_id) > 0 && count(a, R.id.include_listview_recy_listid) > 0
                && count(a, R.id.include_listview_recy_listid_sec) > 0
                && ((ViewGroup) a.findViewById(R.id.zhuanjia_item_vg)).getChildCount() > 0
                && ((ViewGroup) a.findViewById(R.id.include_vp_ly_banner)).getChildCount() > 0);
        assertEquals("口腔科", text(a, R.id.head_text_name));
        // 18 projects: 16 shown, the toggle shows all and back
        assertEquals(16, count(a, R.id.pindao_gridview_id));
        View more = a.findViewById(R.id.pindao_line_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        assertEquals(18, count(a, R.id.pindao_gridview_id));
        tap(a, R.id.pindao_gridview_id, 0, 0);
        assertEquals("Xmzd_Activity id=101", next(a, "id"));
        // Position 17 is the last of the 18 and is shown only while the grid is expanded; it opens
        // Jbzd_Activity where position 0 opened Xmzd_Activity.
        tap(a, R.id.pindao_gridview_id, 17, 0);
        assertEquals("Jbzd_Activity id=118", next(a, "id"));
        more.performClick();
        assertEquals(16, count(a, R.id.pindao_gridview_id));
        tap(a, R.id.include_listview_recy_listid, 0, 0);
        assertEquals("Web_Activity head=新闻动态", next(a, "head"));
        tap(a, R.id.include_listview_recy_listid_sec, 0, 0);
        assertEquals("Web_Activity wzid=3101", next(a, "wzid"));
        // The expected class and extras for each shortcut; null means the extra was not set.
        String[] three = {"Xmjb_Activity ksid=1 wzid=null", "Anli_Activity ksid=1 wzid=null", "AboutYDActivity ksid=null wzid=null",
                "Web_Activity ksid=null wzid=95424", "JzznActivity ksid=null wzid=99493", "Web_Activity ksid=null wzid=95452"};
        for (int i = 0; i < 6; i++) {
            tap(a, R.id.pindao_gridview_id2, i, 0);
            assertEquals(three[i], next(a, "ksid", "wzid"));
        }
        // Each more link passes the channel's ksid on to its list screen.
        a.findViewById(R.id.include_listview_more).performClick();
        assertEquals("News_Activity ksid=1", next(a, "ksid"));
        a.findViewById(R.id.include_listview_more_sec).performClick();
        assertEquals("YouhuiActivity ksid=1", next(a, "ksid"));
        a.findViewById(R.id.zhuanjia_item_more).performClick();
        assertEquals("Zhuanjia_listActivity ksid=1", next(a, "ksid"));
        ((ViewGroup) a.findViewById(R.id.viewpager_zhuanjia)).getChildAt(0).findViewById(R.id.zhuanjia_item_ly).performClick();
        assertEquals("ZhuanJia_zdActivity zjid=201", next(a, "zjid"));
    }
}
