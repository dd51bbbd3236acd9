package sg.drarenex.sz.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sg.drarenex.sz.Backend.start;
import static sg.drarenex.sz.search.Screens.head;
import static sg.drarenex.sz.search.Screens.next;
import static sg.drarenex.sz.search.Screens.page;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import sg.drarenex.R;
import sg.drarenex.sz.Backend;
import sg.drarenex.sz.about.AboutYD1Fragment;
import sg.drarenex.sz.about.AboutYD3Fragment;
import sg.drarenex.sz.about.AboutYDActivity;
import sg.drarenex.sz.activity.JkMall;
import sg.drarenex.sz.activity.JzznActivity;
import sg.drarenex.sz.activity.Search_Activity;
import sg.drarenex.sz.activity.Web;
import sg.drarenex.sz.activity.Web_Activity;

/** Issue 5 job 7: article, web page, visit guide, health mall, search, 诊疗环境. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Test
    public void articleShowsTheServersTitleAndBodyAndSharesIt() {
        Web_Activity a = start(Web_Activity.class, "wzid", "1002", "head", "新闻动态");
        Backend.waitFor(() -> page(a, R.id.web_view).contains("种植牙新技术讲座，详情请阅读全文。"));
        assertTrue(page(a, R.id.web_view).contains("<b>种植牙新技术讲座</b>"));
        assertEquals("新闻动态", head(a));
        a.findViewById(R.id.head_ibtn_fx).performClick();
        String share = next(a, "head", "url");
        assertTrue(share, share.startsWith("Dialog_share head=种植牙新技术讲座 url=http://") && share.endsWith("id=1002"));
    }

    @Test
    public void webPageLoadsItsUrlUnderItsHead() {
        String url = "http://www.app-host.example/yh/507.html";
        Web a = start(Web.class, "url", url, "head", "体检套餐");
        assertEquals("体检套餐", head(a));
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void visitGuideShowsBothTabs() {
        JzznActivity a = start(JzznActivity.class, "wzid", "99493", "head", "就诊流程");
        Backend.waitFor(() -> page(a, R.id.web_jzzn).contains("门诊时间：周一至周日"));
        assertEquals("门诊时间", head(a));
        a.findViewById(R.id.include_jzznrb2).performClick();
        Backend.waitFor(() -> page(a, R.id.web_jzzn).contains("夜门诊时间"));
        assertEquals("夜门诊", head(a));
        a.findViewById(R.id.include_jzznrb1).performClick();
        Backend.waitFor(() -> page(a, R.id.web_jzzn).contains("门诊时间：周一至周日"));
    }

    @Test
    public void healthMallSavesItsQrImage() {
        JkMall a = start(JkMall.class);
        a.findViewById(R.id.jkmall_ly).performClick();
        // written into the shared Pictures folder, and the media scanner told of it so that the album lists it
        Intent scan = shadowOf(a.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File f = new File(scan.getData().getPath());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), f.getParentFile());
        assertTrue(f.length() > 0);
    }

    @Test
    public void searchShowsHotWordsAndResultsThatOpenTheirDetail() {
        Search_Activity a = start(Search_Activity.class);
        GridView hot = (GridView) a.findViewById(R.id.search_hot);
        ListView list = (ListView) a.findViewById(R.id.search_list);
        Backend.waitFor(() -> hot.getAdapter() != null);
        assertEquals(6, hot.getCount());
        assertEquals("种植牙", hot.getItemAtPosition(0));
        hot.performItemClick(null, 0, 0);
        Backend.waitFor(() -> list.getAdapter() != null);
        assertEquals("种植牙", ((TextView) a.findViewById(R.id.search_edit)).getText().toString());
        assertEquals("[种植牙, 种植牙新技术讲座, 种植牙术后回访, 种植牙半价活动]", items(list));
        list.performItemClick(null, 0, 0);
        assertEquals("Xmzd_Activity id=101", next(a, "id"));
        list.performItemClick(null, 3, 0);
        assertEquals("Web_Activity wzid=3101 head=种植牙半价活动", next(a, "wzid", "head"));
    }

    @Test
    public void treatmentEnvironmentSwitchesItsThreeTabs() {
        AboutYDActivity a = start(AboutYDActivity.class, "flag", "1");
        assertEquals("诊疗环境", head(a));
        LinearLayout tab1 = shown(a, AboutYD1Fragment.class);
        Backend.waitFor(() -> tab1.getChildCount() == 4);
        assertEquals("关于我们", ((TextView) tab1.getChildAt(0).findViewById(R.id.aboutyd_item_text)).getText().toString());
        a.findViewById(R.id.aboutyd_rlat2).performClick();
        Backend.waitFor(() -> text(a).contains("专业、规范、温馨"));
        a.findViewById(R.id.aboutyd_rlat3).performClick();
        LinearLayout tab3 = shown(a, AboutYD3Fragment.class);
        Backend.waitFor(() -> tab3.getChildCount() == 5);
        assertEquals(R.drawable.aboutyd_tb3_true, shadowOf(a.findViewById(R.id.aboutyd_img3).getBackground()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.aboutyd_lin3).getVisibility());
        tab3.getChildAt(0).performClick();
        assertEquals("Web_Activity wzid=3001 head=技术优势", next(a, "wzid", "head"));
    }

    static String items(ListView list) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) b.append(i == 0 ? "" : ", ").append(list.getItemAtPosition(i));
        return "[" + b + "]";
    }

    static LinearLayout shown(AboutYDActivity a, Class<?> fragment) {
        ShadowLooper.idleMainLooper();
        assertEquals(fragment, a.getFragmentManager().findFragmentById(R.id.aboutyd_framlay).getClass());
        return (LinearLayout) a.findViewById(R.id.aboutyd_ly);
    }

    static String text(AboutYDActivity a) {
        LinearLayout ly = (LinearLayout) a.findViewById(R.id.aboutyd_ly);
        return ly.getChildAt(0) instanceof TextView ? ((TextView) ly.getChildAt(0)).getText().toString() : "";
    }
}
