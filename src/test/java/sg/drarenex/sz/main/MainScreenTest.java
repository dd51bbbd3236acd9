/*
 * Robolectric tests of the main screen's jobs: tab switching and fragment_id, the home banner and
 * expert cards, the two paged and filtered list tabs, and the exit dialog. The list tests chain
 * select, pull, failingPull and Backend.settle so that every pull or spinner change is answered
 * before rows are read. names reads the text of each laid-out row's first child.
 */
package sg.drarenex.sz.main;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.Backend;
import sg.drarenex.sz.fragment.Fragment_Info;
import sg.drarenex.sz.fragment.Fragment_Youhui;
import sg.drarenex.sz.fragment.Fragment_home;
import sg.drarenex.sz.fragment.Fragment_xmjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainScreenTest extends MainBase {

    /** Job 1: each tab shows its fragment and title; fragment_id opens that tab. */
    @Test
    public void tabs() throws Exception {
        MainActivity main = main(0);
        assertEquals(View.GONE, main.findViewById(R.id.head_ibtn_left).getVisibility());   // FirstEvent of the home tab
        // Clicked in the order 2, 3, 5, 1, so the loop ends back on home; titles and shown line up
        // by index.
        int[] tabs = {R.id.tab_rb_2, R.id.tab_rb_3, R.id.tab_rb_5, R.id.tab_rb_1};
        String[] titles = {"疾病项目", "最新优惠", "个人中心", "深圳曙光医院"};
        Class<?>[] shown = {Fragment_xmjb.class, Fragment_Youhui.class, Fragment_Info.class, Fragment_home.class};
        for (int i = 0; i < 4; i++) {
            main.findViewById(tabs[i]).performClick();
            idle(0);
            assertEquals(titles[i], header(main));
            assertEquals(shown[i], shown(main).getClass());
        }
        // main(i) opens tab i, which shows shown[(i + 3) % 4]: 0 home, 1 xmjb, 2 Youhui, 3 Info.
        for (int i = 0; i < 4; i++) assertEquals(shown[(i + 3) % 4], shown(main(i)).getClass());
        // each tab bar intent makes a new MainActivity that reads its fragment_id (Robolectric applies no launch mode)
        ComponentName c = new ComponentName(main, MainActivity.class);
        // getActivityInfo can throw NameNotFoundException, so the test declares throws Exception.
        assertEquals(ActivityInfo.LAUNCH_MULTIPLE, main.getPackageManager().getActivityInfo(c, 0).launchMode);
    }

    /** Job 2: the hospital banner with its dots, a tap opens by type; expert cards, a card and its 预约. */
    @Test
    public void home() {
        MainActivity main = main(0);
        final ViewPager banner = (ViewPager) main.findViewById(R.id.home_vp_banner);
        final ViewPager zj = (ViewPager) main.findViewById(R.id.home_vp_zj);
        // The adapters are set some time after setup, so the test polls until both exist.
        Backend.waitFor(() -> banner.getAdapter() != null && zj.getAdapter() != null);
        int n = banner.getAdapter().getCount();
        assertEquals(4, n);
        assertEquals(n, ((ViewGroup) main.findViewById(R.id.include_vp_ly_banner)).getChildCount());
        // Keeps every page attached so getChildAt can reach all n of them.
        banner.setOffscreenPageLimit(n);
        idle(0);
        HashSet<String> opened = new HashSet<>();
        for (int i = 0; i < n; i++) {
            banner.getChildAt(i).findViewById(R.id.banner_item_img).performClick();
            // Collected in a set because child order need not match page order; wzid, id and url
            // cover each target type.
            opened.add(next(main, "wzid", "id", "url"));
        }
        assertEquals(new HashSet<>(Arrays.asList("Web_Activity 55760", "Jbzd_Activity 113", "Xmzd_Activity 101",
                "Web http://www.app-host.example/yh/507.html")), opened);

        // Child 0 is expected to be the first expert's card.
        View card = zj.getChildAt(0);
        assertEquals("王建国", ((TextView) card.findViewById(R.id.zhuanjia_item_name)).getText().toString());
        assertEquals("3月2日  星期一  白班", ((TextView) card.findViewById(R.id.zhuanjia_item_paiban2)).getText().toString());
        card.findViewById(R.id.zhuanjia_item_ly).performClick();
        assertEquals("ZhuanJia_zdActivity 201", next(main, "zjid"));
        card.findViewById(R.id.zhuanjia_item_yy).performClick();
        assertEquals("Paiban_Activity 王建国", next(main, "zjname"));
        zj.setOffscreenPageLimit(zj.getAdapter().getCount());   // 张晓燕 has no shift on 3月2日: her card starts on 3月3日
        idle(0);
        // Found by name, since child order need not match page order.
        for (int i = 0; i < zj.getChildCount(); i++)
            if (((TextView) zj.getChildAt(i).findViewById(R.id.zhuanjia_item_name)).getText().toString().equals("张晓燕")) card = zj.getChildAt(i);
        assertEquals("3月3日  星期二  白班", ((TextView) card.findViewById(R.id.zhuanjia_item_paiban2)).getText().toString());
    }

    /** Job 3: the 疾病项目 tab filtered by department and type, paged by pulls; type 1 opens the project, others the disease. */
    @Test
    public void xmjbTab() {
        MainActivity main = main(1);
        View tab = shown(main).getView();
        final RecyclerView list = (RecyclerView) tab.findViewById(R.id.pullable_recyid);
        select(tab, R.id.include_spinner1, 1);   // 口腔科: 18 rows, 5 a page
        // dy -200 is a pull up at the end, loading page 2: 5 + 5 = 10 rows.
        pull(list, -200);
        Backend.settle();
        assertEquals(10, count(list));
        List<String> twoPages = names(list);
        // A pull down reloads page 1 alone, so 5 rows remain.
        pull(list, 200);
        Backend.settle();
        assertEquals(5, count(list));
        failingPull(list);   // page 2 fails, its loading ends, and the next pull asks for it again
        // The failed load must not leave a dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The retry asks for page 2 again, so the rows match the two pages read earlier.
        pull(list, -200);
        Backend.settle();
        assertEquals(twoPages, names(list));
        select(tab, R.id.include_spinner1, 3);   // 眼科
        assertEquals(Arrays.asList("近视激光", "白内障", "青光眼", "干眼症"), names(list));
        // Row 0 is type 1 and opens the project screen; row 1 opens the disease screen, each with
        // its item id.
        row(list, 0).performClick();
        assertEquals("Xmzd_Activity 135", next(main, "id"));
        row(list, 1).performClick();
        assertEquals("Jbzd_Activity 136", next(main, "id"));
        select(tab, R.id.include_spinner2, 2);   // 常规项目: c
        assertEquals(Arrays.asList("白内障"), names(list));
    }

    /** Job 4: offers by department and type, pull-up for the next page, a tap by flag. */
    @Test
    public void youhuiTab() {
        MainActivity main = main(2);
        View tab = shown(main).getView();
        final RecyclerView list = (RecyclerView) tab.findViewById(R.id.pullable_recyid);
        select(tab, R.id.include_spinner1, 1);   // 口腔科: 7 offers
        assertEquals("牙刷套装", names(list).get(3));
        failingPull(list);   // page 2 fails; the next pull asks for it again
        pull(list, -200);
        Backend.settle();
        // Still 7 after the retry, so the failed page was neither skipped nor added twice.
        assertEquals(7, count(list));
        // Rows 0, 3 and 5 carry different flags. One opens Web_Activity by wzid, one sends a VIEW
        // intent with the page as its data, and one opens Web with a url extra.
        row(list, 0).performClick();
        assertEquals("Web_Activity 3101", next(main, "wzid"));
        row(list, 3).performClick();
        assertEquals("android.intent.action.VIEW http://www.app-host.example/yh/501.html", next(main));
        row(list, 5).performClick();
        assertEquals("Web http://www.app-host.example/yh/503.html", next(main, "url"));
        select(tab, R.id.include_spinner2, 2);   // 淘宝
        assertEquals(Arrays.asList("牙刷套装", "冲牙器"), names(list));
    }

    /** Job 8: back shows the exit dialog; confirming it finishes the app. */
    @Test
    public void exit() {
        MainActivity main = main(0);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back shows a confirm dialog; confirm presses its positive button and returns the
        // message.
        assertEquals("确定要退出吗？", confirm());
        assertTrue(main.isFinishing());
    }

    /** Picks a spinner entry once the tab's earlier requests are answered, and lets the new answer arrive. */
    static void select(View tab, int spinner, int pos) {
        // Settles first so an answer to an earlier request cannot replace the new rows; then 100
        // ms of looper time lets the selection's callback run.
        Backend.settle();
        ((Spinner) tab.findViewById(spinner)).setSelection(pos);
        idle(100);
        Backend.settle();
    }

    /** A pull for the next page while no server answers (nothing listens on port 1); then the backend again. */
    static void failingPull(RecyclerView list) {
        // Backend.start at the end is what returns later pulls to the backend, so this helper must
        // always finish with it.
        System.setProperty("http.proxyPort", "1");
        pull(list, -200);
        Backend.settle();
        Backend.start();
    }

    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // The name is the row's first child, so row layouts must put their name text first; row
        // lays out every row before it is read.
        for (int i = 0; i < count(list); i++) out.add(((TextView) ((ViewGroup) row(list, i)).getChildAt(0)).getText().toString());
        return out;
    }
}
