/*
 * Robolectric tests of the pull container and the pullable views on their own, outside any app
 * screen. The first builds a container from a header, a scroll content 3000 pixels tall and a
 * footer. It counts refresh and load callbacks and uses Pull.drag to check that each drag works
 * only at its own end of the content. The second overrides a web view's scale and content height,
 * so its bottom check can be seen to follow the current zoom.
 */
package sg.drarenex.sz.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.calrilor.pullrefreshview.layout.PullRefreshLayout;
import com.calrilor.pullrefreshview.view.PullableScrollView;
import com.calrilor.pullrefreshview.view.PullableWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sg.drarenex.sz.view.ExpandFooterView;
import sg.drarenex.sz.view.ExpandHeaderView;

/** The pull container's rule: a pull down refreshes only at the top, a pull up loads only at the bottom. */
@RunWith(RobolectricTestRunner.class)
public class PullRuleTest {
    @Test
    public void refreshAtTopLoadAtBottomOnly() {
        Activity a = Robolectric.setupActivity(Activity.class);
        PullRefreshLayout box = new PullRefreshLayout(a, null);
        ExpandHeaderView header = new ExpandHeaderView(a, null);
        ExpandFooterView footer = new ExpandFooterView(a, null);
        PullableScrollView content = new PullableScrollView(a, null);
        View tall = new View(a);
        // Taller than any test window, so the content can be at its top or at its bottom.
        tall.setMinimumHeight(3000);
        content.addView(tall);
        box.addView(header);
        // Height 0 with weight 1 gives the content the space header and footer leave; it is the
        // box's child 1, which is where Pull.scroll looks.
        box.addView(content, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        box.addView(footer);
        a.setContentView(box);
        // calls[0] counts refreshes and calls[1] counts loads; an array lets the lambdas change
        // them.
        int[] calls = new int[2];
        header.setOnRefreshListener(h -> calls[0]++);
        footer.setOnLoadListener(f -> calls[1]++);

        Pull.drag(header, 150);
        // New content starts at its top, so the down drag refreshes.
        assertEquals("1 0", calls[0] + " " + calls[1]);
        assertEquals("正在刷新", header.getText().toString());
        header.stopRefresh();
        assertEquals(View.GONE, header.getVisibility());
        Pull.drag(footer, -150); // up, not at the bottom: the content scrolls, nothing loads
        assertEquals("1 0", calls[0] + " " + calls[1]);

        // 1 << 20 is clamped to the last scroll position, putting the content at its bottom.
        content.scrollTo(0, 1 << 20);
        Pull.drag(header, 150); // down, not at the top: nothing refreshes
        assertEquals("1 0", calls[0] + " " + calls[1]);
        // Back to the bottom before the up drag, because the down drag above may have moved the
        // content.
        content.scrollTo(0, 1 << 20);
        Pull.drag(footer, -150);
        assertEquals("1 1", calls[0] + " " + calls[1]);
        assertEquals("正在加载", footer.getText().toString());
    }

    /** A web page of 1000 CSS pixels in an 800-pixel view, zoomed from 1 to 2 after it was built. */
    @Test
    public void webPageBottomFollowsTheZoom() {
        // An array lets the test change the scale the override returns after the view is built.
        float[] zoom = {1};
        PullableWebView web = new PullableWebView(Robolectric.setupActivity(Activity.class)) {
            @Override
            public float getScale() {
                return zoom[0];
            }

            @Override
            public int getContentHeight() {
                return 1000;
            }
        };
        web.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Visible height 800 at zoom 1: the page is 1000 pixels tall, so scroll 200 (1000 − 800)
        // is its bottom.
        web.scrollTo(0, 200);
        assertTrue(web.isGetBottom());
        // At zoom 2 the page is 2000 pixels tall, so its bottom moves to scroll 1200 and 200 is no
        // longer the end.
        zoom[0] = 2;
        assertFalse(web.isGetBottom());
        web.scrollTo(0, 1200);
        assertTrue(web.isGetBottom());
    }
}
