package sg.drarenex.sz.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static sg.drarenex.sz.Backend.start;
import static sg.drarenex.sz.search.Screens.next;
import static sg.drarenex.sz.search.Screens.page;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import sg.drarenex.R;
import sg.drarenex.sz.Backend;
import sg.drarenex.sz.about.AboutYD3Fragment;
import sg.drarenex.sz.about.AboutYDActivity;
import sg.drarenex.sz.activity.JzznActivity;
import sg.drarenex.sz.activity.Search_Activity;
import sg.drarenex.sz.activity.Web_Activity;

/** The rules the job tests rest on: result types, empty results, a failed article, the opening tab. */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {

    Search_Activity search(String keyword) {
        Search_Activity a = start(Search_Activity.class);
        ((EditText) a.findViewById(R.id.search_edit)).setText(keyword);
        a.findViewById(R.id.search_btn).performClick();
        Backend.waitFor(() -> ((ListView) a.findViewById(R.id.search_list)).getAdapter() != null);
        return a;
    }

    @Test
    public void aResultThatIsNotAProjectOpensTheDiseaseDetail() {
        Search_Activity a = search("牙周");
        ((ListView) a.findViewById(R.id.search_list)).performItemClick(null, 0, 0);
        assertEquals("Jbzd_Activity id=114", next(a, "id"));
    }

    @Test
    public void aKeywordWithoutMatchesSaysSo() {
        Search_Activity a = search("无此关键字");
        assertEquals(0, ((ListView) a.findViewById(R.id.search_list)).getCount());
        assertEquals("没有找到相关内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anArticleTheServerLacksEndsTheLoadingAndShowsNothing() {
        Web_Activity a = start(Web_Activity.class, "wzid", "1", "head", "新闻动态");
        Backend.waitFor(() -> !a.pd.isShowing());
        assertEquals("", page(a, R.id.web_view));
    }

    @Test
    public void aVisitGuideAnswerThatCannotBeReadEndsTheLoading() {
        Backend.start();
        Backend.answerAll("<html></html>");
        Robolectric.buildActivity(JzznActivity.class, new Intent().putExtra("wzid", "99493")).setup();
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void flagTwoOpensTheThirdTab() {
        AboutYDActivity a = start(AboutYDActivity.class, "flag", "2");
        ShadowLooper.idleMainLooper();
        assertEquals(AboutYD3Fragment.class, a.getFragmentManager().findFragmentById(R.id.aboutyd_framlay).getClass());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.aboutyd_lin3).getVisibility());
        assertFalse(a.findViewById(R.id.aboutyd_lin1).getVisibility() == View.INVISIBLE);
    }
}
