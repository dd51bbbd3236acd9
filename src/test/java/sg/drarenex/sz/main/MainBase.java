/*
 * Shared base for the main-package Robolectric tests. Before each test it starts Backend. Its
 * static helpers open MainActivity on a tab, read the header title and the visible fragment,
 * confirm the latest alert and advance the main looper. They also describe started intents as
 * short strings, lay out all list rows and pull lists. Tests use them as click, idle, then next,
 * so every started intent is read once and in order.
 */
package sg.drarenex.sz.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import sg.drarenex.R;
import sg.drarenex.sz.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Starts MainActivity on a tab with the backend running; reads header, shown tab and started screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class MainBase {
    @Before
    public void startBackend() {
        // Runs before every test method in the subclasses.
        Backend.start();
    }

    static MainActivity main(int tab) {
        // fragment_id picks the tab MainActivity opens on.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fragment_id", tab);
        return Robolectric.buildActivity(MainActivity.class, i).setup().get();
    }

    static String header(Activity a) {
        return ((TextView) a.findViewById(R.id.head_text_name)).getText().toString();
    }

    static Fragment shown(Activity a) {
        // The first fragment that is not hidden, or null when none is added or all are hidden.
        for (Fragment f : a.getFragmentManager().getFragments()) if (!f.isHidden()) return f;
        return null;
    }

    /** Confirms the latest alert dialog; returns its message. */
    static String confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets tasks posted by the click run before the message is read.
        idle(0);
        return shadowOf(dialog).getMessage().toString();
    }

    static void idle(long ms) {
        // Moves the looper clock forward by ms and runs whatever is due; idle(0) runs only what is
        // due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** "Class value..." of the next screen a started: the values of those extras that are set, else the data. */
    static String next(Activity a, String... extras) {
        // Throws NullPointerException when nothing was started; each call consumes one started
        // intent.
        Intent i = shadowOf(a).getNextStartedActivity();
        // An explicit intent gives its simple class name, because the regex drops everything up to
        // the last dot; an implicit one gives its action.
        String s = i.getComponent() == null ? i.getAction() : i.getComponent().getClassName().replaceAll(".*\\.", "");
        String values = "";
        // Each extra that is set adds a space and its value, so an extra set to "" adds a lone
        // space.
        for (String e : extras) if (i.getStringExtra(e) != null) values += " " + i.getStringExtra(e);
        // The data is shown only when none of the named extras is set, e.g.
        // "android.intent.action.DIAL tel:…" has no extras, while "Web_Activity 55760" shows its
        // wzid.
        return s + (values.isEmpty() && i.getData() != null ? " " + i.getData() : values);
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Row pos of a list, all rows laid out first (the screen may be shorter than the list). */
    static View row(RecyclerView rv, int pos) {
        // An unspecified height makes the RecyclerView lay out every row, not only those that fit;
        // the width stays as it was laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getTop() + rv.getMeasuredHeight());
        // pos must be below the adapter's count, or the holder is null and itemView throws.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A finger drag up at the end of this list (dy < 0), as a user asks for the next page, or down at its top
     *  (dy > 0) for a fresh page 1; then the delayed load. */
    static void pull(RecyclerView list, int dy) {
        ((View) list.getParent().getParent()).scrollTo(0, dy < 0 ? 1 << 20 : 0);
        // Assumes the list sits one layer inside the scrolling view, whose parent is the pull
        // container that gets the gesture.
        ViewGroup box = (ViewGroup) list.getParent().getParent().getParent();
        long t = SystemClock.uptimeMillis();
        // Starts at y 300 with two moves 50 ms apart; for dy -200 the finger goes 300, 200, 100
        // and is released at 100.
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int s = 1; s <= 2; s++) box.dispatchTouchEvent(MotionEvent.obtain(t, t + s * 50, MotionEvent.ACTION_MOVE, 100, 300 + dy * s / 2, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
        // 1.1 s lets the delayed load after release begin; callers then call Backend.settle for
        // its answer.
        idle(1100);
    }
}
