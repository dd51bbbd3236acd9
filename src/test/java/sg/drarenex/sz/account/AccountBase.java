/*
 * Base for the account tests: each test begins with Backend.start, and static helpers cover the
 * stored login id, screen start-up, following started intents, typing and waiting for toasts.
 * Typing sets text directly and clicks call performClick, so no key or touch events are involved.
 * SMS codes are read back from BackendServer instead of a message.
 */
package sg.drarenex.sz.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import sg.drarenex.R;
import sg.drarenex.sz.Backend;
import sg.drarenex.sz.tools.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the account tests: backend, stored login, starting screens, typing, clicking, toasts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountBase {
    /**
     * The phone number shown in the profile of user 1, used by the SMS and phone-change steps.
     */
    static final String TEL = "13800000000";

    @Before
    public void startBackend() {
        Backend.start();
    }

    static void setMid(String mid) { PreferenceHelper.write(RuntimeEnvironment.getApplication(), "denglu", "mid", mid); }

    /**
     * The login id stored under key mid in the denglu preferences. The tests treat "0", which is
     * also the default when nothing is stored, as logged out.
     */
    static String mid() { return PreferenceHelper.readString(RuntimeEnvironment.getApplication(), "denglu", "mid", "0"); }

    static Intent intent(Class<?> c) { return new Intent(RuntimeEnvironment.getApplication(), c); }

    /**
     * setup runs create, start, postCreate, resume and visible, so the screen is fully shown when
     * returned.
     */
    static <T extends Activity> ActivityController<T> controller(Class<T> c, Intent i) { return Robolectric.buildActivity(c, i).setup(); }

    static <T extends Activity> T start(Class<T> c) { return controller(c, intent(c)).get(); }

    /** The intent of the screen that a opened last, checked to be of class c. */
    static Intent next(Activity a, Class<?> c) {
        // getNextStartedActivity removes the intent from the queue, so each started screen is
        // checked once.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    static <T extends Activity> T follow(Activity a, Class<T> c) { return controller(c, next(a, c)).get(); }

    static void type(Activity a, int id, String text) { ((TextView) a.findViewById(id)).setText(text); }

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    static void click(Activity a, int id) { a.findViewById(id).performClick(); }

    static void waitToast(String text) {
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Resetting stops an identical later toast from matching this one at once.
        ShadowToast.reset();
    }

    /** The backend's answer to a GET of url (through the proxy setting, as the app's requests go). */
    static String get(String url) {
        try (InputStream in = new URL(url).openStream()) {
            // The start-of-input delimiter makes next() return the whole stream as one token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Asks for an SMS code on a screen with dl_tel / dl_yzm_btn and types the code the server sent. */
    static void smsCode(Activity a, String tel) {
        type(a, R.id.dl_tel, tel);
        click(a, R.id.dl_yzm_btn);
        waitToast("验证码已发送");
        // The code comes from the backend's record of the last one sent to tel.
        type(a, R.id.dl_yzm, Backend.server().lastCode(tel));
    }
}
