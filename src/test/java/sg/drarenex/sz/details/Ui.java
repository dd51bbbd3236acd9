/*
 * Base for the detail tests: it starts the backend before every test. Its static helpers start
 * activities through Robolectric with string extras, and lay out a RecyclerView so that a row can
 * be found and clicked. They also read back text, icon resource ids, item counts, toasts and the
 * next started intent.
 */
package sg.drarenex.sz.details;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sg.drarenex.sz.Backend;
import sg.drarenex.sz.tools.PreferenceHelper;

/** The backend for each test; starts screens with string extras, taps list rows, reads what a screen shows and started. */
@RunWith(RobolectricTestRunner.class)
public abstract class Ui {
    @Before
    public void startBackend() {
        Backend.start();
    }
    static void login() {
        PreferenceHelper.write(RuntimeEnvironment.getApplication(), "denglu", "mid", "1");
    }
    static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent i = new Intent();
        // Extras come as key, value pairs: ("id", "113") puts id=113; an odd count throws on the
        // missing value.
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        // setup() takes the activity through create, start and resume until it is visible before
        // it is returned.
        return Robolectric.buildActivity(screen, i).setup().get();
    }
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
    static int icon(Activity a, int id) {
        return shadowOf(((ImageButton) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
    static int count(Activity a, int id) {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        // Returns 0 while no adapter is set, so callers can wait on the count before the data
        // arrives.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }
    /** Row pos of a list, laid out first as the screen would be (sub = 0: the row itself). */
    static View row(Activity a, int id, int pos, int sub) {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        // An exact 1080 px width and an unspecified height let the list lay out rows beyond one
        // screen's height, so later positions get a holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // A position with no holder throws NullPointerException here.
        View v = rv.findViewHolderForAdapterPosition(pos).itemView;
        return sub == 0 ? v : v.findViewById(sub);
    }
    static void tap(Activity a, int id, int pos, int sub) {
        row(a, id, pos, sub).performClick();
    }
    /** "Class extra=value ..." of the next screen the activity started. */
    static String next(Activity a, String... extras) {
        // Each call takes the next intent from the activity's queue, so successive calls read
        // started screens in order.
        Intent i = shadowOf(a).getNextStartedActivity();
        // Drops everything up to the last dot, so .activity.Web_Activity gives Web_Activity; an
        // extra that is not set appends null.
        StringBuilder b = new StringBuilder(i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        for (String e : extras) b.append(' ').append(e).append('=').append(i.getStringExtra(e));
        return b.toString();
    }
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
    static void waitToast(String text) {
        Backend.waitFor(() -> text.equals(toast()));
    }
}
