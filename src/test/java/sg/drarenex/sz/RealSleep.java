/*
 * Replaces SystemClock.sleep through Robolectric's shadow mechanism. Calls on the main looper keep
 * the paused clock's behaviour, while calls from any other thread block that thread for real.
 */
package sg.drarenex.sz;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Test shadow: SystemClock.sleep off the main thread really sleeps. Robolectric's paused clock makes it
 * return at once, so a thread that loops with SystemClock.sleep (the banner auto-scroll of
 * IBaseFragment/IBaseActivity) would spin and flood the main looper.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class RealSleep extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code above the sleeping call can still see the
            // interruption.
            Thread.currentThread().interrupt();
        }
    }
}
