package sg.drarenex.sz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import sg.drarenex.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app here: the backend replacement in-process, then the launcher activity in Robolectric,
 * following what the app's own code starts, and prints each screen. It asserts nothing.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(app, info.activityInfo.name);

        System.out.println("== first launch");
        Activity load = start(launch);
        final ViewPager guide = (ViewPager) load.findViewById(R.id.load_viewpager);
        Backend.waitFor(() -> guide.getCurrentItem() == 1);   // the guide turns its page after 3 s
        print(load);
        View go = visible(load.getWindow().getDecorView(), R.id.load_btnid);
        System.out.println("-- click " + ((TextView) go).getText());
        go.performClick();
        Activity main = follow(load);

        System.out.println("== second launch");
        final Activity splash = start(launch);
        print(splash);
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);   // MainActivity after 2 s
        follow(splash);
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the next activity that a has started, lets its data arrive and prints it. */
    private static Activity follow(Activity a) throws Exception {
        Activity next = start(shadowOf(a).getNextStartedActivity());
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        print(next);
        return next;
    }

    static void print(Activity a) {
        TextView head = (TextView) a.findViewById(R.id.head_text_name);
        System.out.println("screen: " + a.getClass().getSimpleName()
                + (head != null && head.isShown() ? "  header: " + head.getText() : ""));
        System.out.println("shows: " + texts(a.getWindow().getDecorView()));
    }

    /** The texts of the visible TextViews under v, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (!v.isShown()) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The first shown view with this id under v. */
    public static View visible(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = visible(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
