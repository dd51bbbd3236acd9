/*
 * Test helpers that drive list screens the way a finger would. start opens a screen and settles
 * it. loadMore and refresh scroll the inner ScrollView to one end, then drag, which sends a
 * down–move–up gesture to the pull container and advances the main looper past the delayed reload.
 * The header or footer view is the handle: its parent is taken as the container, and that
 * container's second child as the scrolling content, so the helpers need that child order. count
 * and tap read the list afterwards.
 */
package sg.drarenex.sz.lists;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.time.Duration;

import org.robolectric.shadows.ShadowLooper;

import sg.drarenex.sz.Backend;

/** Drives the list screens as a user does: start, drag on the pull container, tap a row. */
class Pull {
    static <T extends Activity> T start(Class<T> screen, String... extras) {
        // Backend.settle runs before the screen is returned, so callers see the screen after that
        // step.
        T a = Backend.start(screen, extras);
        Backend.settle();
        return a;
    }

    /** Scrolls the list to its end and drags up there, as a user asks for the next page. */
    static void loadMore(View footer) {
        // 1 << 20 is 1048576 pixels, past any content height; ScrollView clamps scrollTo to its
        // last position, so this lands at the bottom.
        scroll(footer, 1 << 20);
        // A negative dy moves the finger up.
        drag(footer, -150);
    }

    /** Scrolls the list to its top and drags down there, as a user asks for a fresh page 1. */
    static void refresh(View header) {
        scroll(header, 0);
        drag(header, 150);
    }

    private static void scroll(View headerOrFooter, int y) {
        // Runs pending main-thread tasks before the scroll is applied.
        ShadowLooper.idleMainLooper();
        ((ScrollView) ((ViewGroup) headerOrFooter.getParent()).getChildAt(1)).scrollTo(0, y);
    }

    /** A finger drag of dy pixels over the container that hosts the header/footer, then the delayed reload. */
    static void drag(View headerOrFooter, int dy) {
        ShadowLooper.idleMainLooper();
        ViewGroup box = (ViewGroup) headerOrFooter.getParent();
        // The finger never goes above y 60: dy 150 runs from 60 to 210, and dy -150 runs from 210
        // to 60.
        int y0 = dy > 0 ? 60 : 60 - dy;
        long t = SystemClock.uptimeMillis();
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        // Ten moves 10 ms apart, each adding a tenth of dy by integer division; for dy -150 the y
        // values are 195, 180, … 60.
        for (int s = 1; s <= 10; s++)
            box.dispatchTouchEvent(MotionEvent.obtain(t, t + s * 10, MotionEvent.ACTION_MOVE, 100, y0 + dy * s / 10, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, y0 + dy, 0));
        // Moves the looper clock 1.1 s forward so that tasks posted with a delay after the
        // release, such as a reload, run before settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Backend.settle();
    }

    static int count(RecyclerView list) {
        // Zero while no adapter is set.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps row pos and returns what the screen started. */
    static Intent tap(Activity a, RecyclerView list, int pos) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so pos must
        // be on screen or this throws NullPointerException.
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        // Null when the click started nothing; the started intent is consumed, so a second call
        // returns the next one.
        return shadowOf(a).getNextStartedActivity();
    }
}
