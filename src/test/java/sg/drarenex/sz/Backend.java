package sg.drarenex.sz;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/* Test helper: the backend replacement in-process, reached through the JVM's http proxy setting. */
public class Backend {
    private static BackendServer server;

    public static synchronized void start() {
        if (server == null) server = BackendServer.start(0);
        // Each Robolectric sandbox loads this class anew, with a server of its own: point the JVM at this one.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        server.reset();
    }

    public static BackendServer server() {
        return server;
    }

    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }
}
