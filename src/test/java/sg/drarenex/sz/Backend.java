/*
 * Runs BackendServer once per class loader on a free port and steers the app's HTTP traffic to it
 * by setting the JVM proxy properties. answerAll re-points the proxy port to a fixed-answer server
 * until the next start() restores it. waitFor and settle pump Robolectric's main looper while
 * polling, so callbacks posted from request threads reach the screens.
 */
package sg.drarenex.sz;

import android.app.Activity;
import android.content.Intent;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/* Test helper: the backend replacement in-process, reached through the JVM's http proxy setting. */
public class Backend {
    private static BackendServer server;
    private static HttpServer other;

    public static synchronized void start() {
        // Port 0 lets the system pick a free port; later calls reuse the running server.
        if (server == null) server = BackendServer.start(0);
        // Each Robolectric sandbox loads this class anew, with a server of its own: point the JVM at this one.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // reset is called on every start, including when the server was already running.
        server.reset();
    }

    /** Starts the backend afresh, then the screen with these string extras (name, value, ...). */
    public static <T extends Activity> T start(Class<T> screen, String... extras) {
        start();
        Intent i = new Intent();
        // Extras must come in name/value pairs, since k steps by 2 and reads k + 1.
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** Points the app at a server that answers every request with HTTP 200 and this body, until the next start(). */
    public static void answerAll(String body) {
        try {
            // Only one fixed-answer server lives at a time; the previous one is stopped before a
            // new port is taken.
            if (other != null) other.stop(0);
            other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            // The root context matches every path, so any request gets the same body.
            other.createContext("/", ex -> {
                ex.sendResponseHeaders(200, b.length);
                ex.getResponseBody().write(b);
                ex.close();
            });
            other.start();
            System.setProperty("http.proxyPort", String.valueOf(other.getAddress().getPort()));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static BackendServer server() {
        return server;
    }

    public static void waitFor(BooleanSupplier cond) {
        // Gives up after 10 s of wall-clock time. The condition is checked after each looper idle,
        // before the deadline test, so it always gets at least one check.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** Until no request of the app is on its way (no thread runs the LiteHttp stand-in) and its answers have reached the screen. */
    public static void settle() {
        int[] quiet = {0};
        // Counts consecutive polls with no request in flight and drops back to 0 whenever one is
        // seen. Two quiet polls in a row end the wait: busy, quiet, quiet gives 0, 1, 2.
        waitFor(() -> (quiet[0] = loading() ? 0 : quiet[0] + 1) >= 2);
    }

    private static boolean loading() {
        // Scans every live thread's stack for a frame of a class whose name starts with the
        // LiteHttp prefix.
        for (StackTraceElement[] st : Thread.getAllStackTraces().values())
            for (StackTraceElement e : st) if (e.getClassName().startsWith("com.litesuits.http.LiteHttp")) return true;
        return false;
    }
}
