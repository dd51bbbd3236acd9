/*
 * A Robolectric test of launch. The first LoadActivity shows the guide pager, and its button
 * starts MainActivity on tab 0, stores the start flag and finishes. A second LoadActivity, built
 * after that flag is set, shows the splash and starts MainActivity only after a delay. The two
 * builds must run in this order because the second depends on the preference the first wrote.
 */
package sg.drarenex.sz.main;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import sg.drarenex.R;
import sg.drarenex.sz.Backend;
import sg.drarenex.sz.StartApp;
import sg.drarenex.sz.tools.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends MainBase {

    /** Job 0: the guide on first launch, its button opens tab 0; later launches: splash, then MainActivity after 2 s. */
    @Test
    public void guideThenSplash() {
        LoadActivity guide = Robolectric.buildActivity(LoadActivity.class).setup().get();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.load_viewpager).getVisibility());
        StartApp.visible(guide.getWindow().getDecorView(), R.id.load_btnid).performClick();
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("fragment_id", -1));
        // The default is "0", so "1" proves the guide wrote the flag.
        assertEquals("1", PreferenceHelper.readString(guide, "start", "flag", "0"));
        assertTrue(guide.isFinishing());

        final LoadActivity splash = Robolectric.buildActivity(LoadActivity.class).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.load_viewpager).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.loadbg).getVisibility());
        // Uses the wall clock because waitFor polls in real time until the start shows up; the
        // 1500 ms bound leaves room for time spent in setup before t0.
        long t0 = System.currentTimeMillis();
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(System.currentTimeMillis() - t0 > 1500);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
