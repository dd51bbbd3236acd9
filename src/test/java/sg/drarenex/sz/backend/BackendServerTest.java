/*
 * Checks that a request made with a plain HttpURLConnection to an app host reaches the test
 * backend once Backend.start() has run, and that the hotwords answer is JSON whose hot array
 * starts with 种植牙.
 */
package sg.drarenex.sz.backend;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;

import sg.drarenex.sz.Backend;

/* Issue 3: the backend replacement answers a request for an app host sent through the proxy setting. */
public class BackendServerTest {
    @Test
    public void answersAnAppHostThroughTheProxySetting() throws Exception {
        Backend.start();
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.hospital.example/plus/wap/loadapp.php?ac=hotwords").openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            // Copies the body byte by byte until read returns -1, then decodes it as UTF-8 so the
            // Chinese text compares equal.
            for (int n; (n = in.read()) >= 0; ) b.write(n);
            assertEquals("种植牙", com.google.gson.JsonParser.parseString(b.toString("UTF-8")).getAsJsonObject().getAsJsonArray("hot").get(0).getAsString());
        }
    }
}
