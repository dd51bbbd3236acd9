/*
 * Drives two launches through the launcher activity in one Robolectric run. It follows each
 * activity the app starts and prints its class, visible header and shown texts. start(Intent)
 * builds and waits on each screen, texts gathers labels, and visible finds the button to press.
 * All waiting goes through Backend.waitFor, so the main looper keeps running.
 */
package sg.drarenex.sz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import sg.drarenex.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app here (README: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false): the backend
 * replacement in-process, the launcher activity in Robolectric, then whatever the app's own code starts, printing
 * each screen. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher activity is the package manager's first match for MAIN/LAUNCHER in this
        // package, so no activity class is named here.
        launch.setClassName(app, app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name);

        System.out.println("== first launch");
        Activity load = start(launch);
        ViewPager guide = (ViewPager) load.findViewById(R.id.load_viewpager);
        Backend.waitFor(() -> guide.getCurrentItem() == 1);   // the guide turns to its second page after 3 s
        // visible is used instead of findViewById so that the button pressed is one actually
        // shown.
        View go = visible(load.getWindow().getDecorView(), R.id.load_btnid);
        System.out.println("-- click " + ((TextView) go).getText());
        go.performClick();
        // getNextStartedActivity both returns and consumes the intent that the click started.
        start(shadowOf(load).getNextStartedActivity());

        System.out.println("== second launch");
        // The second launch reuses the same intent in the same sandbox, so anything the first
        // launch stored is still in place.
        Activity splash = start(launch);
        // peek leaves the intent queued so the following getNextStartedActivity can take it.
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);   // MainActivity after 2 s
        start(shadowOf(splash).getNextStartedActivity());
    }

    /** Starts the screen of this intent, lets its first answers arrive and prints what it shows. */
    private static Activity start(Intent intent) throws Exception {
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        long end = System.currentTimeMillis() + 2000;
        // A fixed 2 s of wall-clock time, spent inside waitFor so the main looper is idled
        // meanwhile and answers reach the views.
        Backend.waitFor(() -> System.currentTimeMillis() > end);
        TextView head = (TextView) a.findViewById(R.id.head_text_name);
        // The header is printed only when the screen has head_text_name and it is shown.
        System.out.println("screen: " + a.getClass().getSimpleName() + (head != null && head.isShown() ? "  header: " + head.getText() : ""));
        System.out.println("shows: " + texts(a.getWindow().getDecorView()));
        return a;
    }

    /** The texts of the shown TextViews under v, in layout order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A hidden view hides its whole subtree, so nothing below it is collected.
        if (!v.isShown()) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        // Depth-first with the parent before its children, which gives layout order.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The first shown view with this id under v. */
    public static View visible(View v, int id) {
        // Returns v when it is shown and has the id. A hidden v yields null whatever its id, and
        // its children are not searched.
        if (!v.isShown() || v.getId() == id) return v.isShown() ? v : null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = visible(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }
}
