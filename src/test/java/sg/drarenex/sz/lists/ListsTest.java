/*
 * Checks every paged list screen through the Pull helper. pages() records the row count after
 * start, after a pull up on the footer and after a pull down on the header: "5 10 5" means a first
 * page of 5, a second page of 5 appended, and a refresh back to page 1. pick() changes a spinner
 * and settles the backend before the count is read. opens() checks the class and one string extra
 * of a started intent. Each test also taps a row to see which screen it opens.
 */
package sg.drarenex.sz.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sg.drarenex.R;
import sg.drarenex.sz.Backend;
import sg.drarenex.sz.activity.Anli_Activity;
import sg.drarenex.sz.activity.Gyhd_Activity;
import sg.drarenex.sz.activity.News_Activity;
import sg.drarenex.sz.activity.Web_Activity;
import sg.drarenex.sz.activity.Xmjb_Activity;
import sg.drarenex.sz.activity.Xmzd_Activity;
import sg.drarenex.sz.activity.YouhuiActivity;
import sg.drarenex.sz.activity.ZhuanJia_zdActivity;
import sg.drarenex.sz.activity.Zhuanjia_listActivity;

/** Issue 5 job 2: each list pages by its own pull (up: next page, down: page 1), filters, and opens a tapped row. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /** Pull up, then pull down, on the screen's list; the counts it shows after start, each pull. */
    private static String pages(Activity a, int list, int header, int footer) {
        RecyclerView rv = a.findViewById(list);
        // Adding "" turns the count into text, so the three counts read as one string.
        String s = Pull.count(rv) + "";
        Pull.loadMore(a.findViewById(footer));
        s += " " + Pull.count(rv);
        Pull.refresh(a.findViewById(header));
        return s + " " + Pull.count(rv);
    }

    private static void pick(Activity a, int spinner, int pos) {
        ((Spinner) a.findViewById(spinner)).setSelection(pos);
        // Settling after setSelection means the caller counts rows only after the filtered
        // request.
        Backend.settle();
    }

    private static void opens(Intent i, Class<?> screen, String key, String value) {
        // Compares full class names, so a screen with the same simple name in another package
        // would not pass.
        assertEquals(screen.getName(), i.getComponent().getClassName());
        assertEquals(value, i.getStringExtra(key));
    }

    @Test
    public void cases() {
        Anli_Activity a = Pull.start(Anli_Activity.class, "ksid", "", "head", "成功案例");
        assertEquals("5 10 5", pages(a, R.id.pullable_recyid, R.id.recy_header, R.id.recy_footer));
        RecyclerView rv = a.findViewById(R.id.pullable_recyid);
        Intent i = Pull.tap(a, rv, 0);
        opens(i, Web_Activity.class, "wzid", "2001");
        assertEquals("成功案例", i.getStringExtra("head"));
        pick(a, R.id.include_spinner1, 3); // 眼科
        // Only one case is listed in that department.
        assertEquals(1, Pull.count(rv));
    }

    @Test
    public void projects() {
        Xmjb_Activity a = Pull.start(Xmjb_Activity.class, "ksid", "");
        RecyclerView rv = a.findViewById(R.id.pullable_recyid);
        opens(Pull.tap(a, rv, 0), Xmzd_Activity.class, "id", "101");
        pick(a, R.id.include_spinner2, 5); // flag z: 7 items
        // With 7 items, the second page adds only 2: 5, then 7, then back to 5 on refresh.
        assertEquals("5 7 5", pages(a, R.id.pullable_recyid, R.id.recy_header, R.id.recy_footer));
        opens(Pull.tap(a, rv, 0), Xmzd_Activity.class, "id", "104");
        Backend.answerAll("<html>busy</html>"); // an answer that can't be read ends the loading too
        pick(a, R.id.include_spinner2, 1);
        // The load dialog must be closed even though the answer could not be read.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offers() {
        YouhuiActivity a = Pull.start(YouhuiActivity.class, "ksid", "");
        assertEquals("5 10 5", pages(a, R.id.pullable_recyid, R.id.recy_header, R.id.recy_footer));
        RecyclerView rv = a.findViewById(R.id.pullable_recyid);
        opens(Pull.tap(a, rv, 0), Web_Activity.class, "wzid", "3101");
        pick(a, R.id.include_spinner2, 2); // 淘宝
        assertEquals(4, Pull.count(rv));
        assertEquals("one divider after each load", 1, rv.getItemDecorationCount());
        // Under this filter a row opens the offer's URL in a viewer through ACTION_VIEW instead of
        // starting Web_Activity.
        Intent i = Pull.tap(a, rv, 0);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("http://www.app-host.example/yh/501.html", i.getDataString());
    }

    @Test
    public void experts() {
        Zhuanjia_listActivity a = Pull.start(Zhuanjia_listActivity.class, "ksid", "");
        assertEquals("5 10 5", pages(a, R.id.pullable_recyid_zjlist, R.id.recy_header_zjlist, R.id.recy_footer_zjlist));
        RecyclerView rv = a.findViewById(R.id.pullable_recyid_zjlist);
        opens(Pull.tap(a, rv, 0), ZhuanJia_zdActivity.class, "zjid", "201");
        pick(a, R.id.include_spinner1, 2); // 美容科
        assertEquals(1, Pull.count(rv));
    }

    @Test
    public void news() {
        News_Activity a = Pull.start(News_Activity.class, "ksid", "", "head", "新闻动态");
        // Page 1 fills the image pager, the list starts at page 2 (13 articles: 5, then 3 more)
        assertEquals(5, ((ViewPager) a.findViewById(R.id.include_xmzd_fvp)).getAdapter().getCount());
        // 13 = 5 in the pager, 5 in the list's first page and 3 more after the pull up, so the
        // list goes 5, 8, then back to 5.
        assertEquals("5 8 5", pages(a, R.id.pullable_recyid_newslist, R.id.recy_header_newslist, R.id.recy_footer_newslist));
        Intent i = Pull.tap(a, (RecyclerView) a.findViewById(R.id.pullable_recyid_newslist), 0);
        // The first list row is 1006, an article that is not among those on the pager's page.
        opens(i, Web_Activity.class, "wzid", "1006");
        assertEquals("新闻动态", i.getStringExtra("head"));
    }

    @Test
    public void charity() {
        Gyhd_Activity a = Pull.start(Gyhd_Activity.class);
        // Only 3 entries, so neither pull changes the count: 3 3 3.
        assertEquals("3 3 3", pages(a, R.id.pullable_recyid, R.id.recy_header, R.id.recy_footer));
        // Position 2, the last of the three rows, opens article 4003.
        opens(Pull.tap(a, (RecyclerView) a.findViewById(R.id.pullable_recyid), 2), Web_Activity.class, "wzid", "4003");
    }
}
