package sg.drarenex.sz.details;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sg.drarenex.R;
import sg.drarenex.sz.Backend;
import sg.drarenex.sz.activity.Pindao_Activity;

@RunWith(RobolectricTestRunner.class)
public class PindaoTest {
    @Before
    public void setUp() {
        Backend.start();
    }

    /** Job 1: the department channel shows that department's parts, and each entry opens its screen. */
    @Test
    public void channelShowsDepartmentAndOpensEntries() {
        Pindao_Activity a = Ui.start(Pindao_Activity.class, "ksid", "1", "head", "口腔科");
        Backend.waitFor(() -> Ui.count(a, R.id.pindao_gridview_id) > 0 && Ui.count(a, R.id.include_listview_recy_listid) > 0
                && Ui.count(a, R.id.include_listview_recy_listid_sec) > 0 && a.findViewById(R.id.zhuanjia_item_vg) != null
                && ((android.view.ViewGroup) a.findViewById(R.id.zhuanjia_item_vg)).getChildCount() > 0
                && ((android.view.ViewGroup) a.findViewById(R.id.include_vp_ly_banner)).getChildCount() > 0);
        assertEquals("口腔科", ((TextView) a.findViewById(R.id.head_text_name)).getText().toString());
        // 18 projects: 16 shown, the toggle shows all and back
        assertEquals(16, Ui.count(a, R.id.pindao_gridview_id));
        View more = a.findViewById(R.id.pindao_line_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        assertEquals(18, Ui.count(a, R.id.pindao_gridview_id));
        Ui.tap(a, R.id.pindao_gridview_id, 0, 0);
        assertEquals("Xmzd_Activity id=101", Ui.next(a, "id"));
        Ui.tap(a, R.id.pindao_gridview_id, 17, 0);
        assertEquals("Jbzd_Activity id=118", Ui.next(a, "id"));
        more.performClick();
        assertEquals(16, Ui.count(a, R.id.pindao_gridview_id));

        Ui.tap(a, R.id.include_listview_recy_listid, 0, 0);
        assertEquals("Web_Activity head=新闻动态", Ui.next(a, "head"));
        Ui.tap(a, R.id.include_listview_recy_listid_sec, 0, 0);
        assertEquals("Web_Activity wzid=3101", Ui.next(a, "wzid"));
        String[] three = {"Xmjb_Activity ksid=1", "Anli_Activity ksid=1", "AboutYDActivity ksid=null",
                "Web_Activity ksid=null", "JzznActivity ksid=null", "Web_Activity ksid=null"};
        for (int i = 0; i < 6; i++) {
            Ui.tap(a, R.id.pindao_gridview_id2, i, 0);
            assertEquals(three[i], Ui.next(a, "ksid"));
        }
        a.findViewById(R.id.include_listview_more).performClick();
        assertEquals("News_Activity ksid=1", Ui.next(a, "ksid"));
        a.findViewById(R.id.include_listview_more_sec).performClick();
        assertEquals("YouhuiActivity ksid=1", Ui.next(a, "ksid"));
        a.findViewById(R.id.zhuanjia_item_more).performClick();
        assertEquals("Zhuanjia_listActivity ksid=1", Ui.next(a, "ksid"));
    }
}
