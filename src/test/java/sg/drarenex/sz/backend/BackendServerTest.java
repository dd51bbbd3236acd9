package sg.drarenex.sz.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import sg.drarenex.sz.Backend;

/* The backend replacement as the app reaches it: plain HTTP to the app's hosts through the proxy setting. */
public class BackendServerTest {
    static final String APP = "http://www.hospital.example/plus/wap/";

    @Before
    public void setUp() {
        Backend.start();
    }

    static String get(String url, int status) throws Exception {
        return read((HttpURLConnection) new URL(url).openConnection(), url, status);
    }

    static String read(HttpURLConnection c, String url, int status) throws Exception {
        assertEquals(url, status, c.getResponseCode());
        try (InputStream in = status == 200 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            for (int n; (n = in.read()) >= 0; ) b.write(n);
            return b.toString("UTF-8");
        }
    }

    static JsonObject json(String pathAndQuery) throws Exception {
        return JsonParser.parseString(get(APP + pathAndQuery, 200)).getAsJsonObject();
    }

    static String st(JsonObject o) {
        return o.get("status").getAsString();
    }

    @Test
    public void answersEveryHostThroughTheProxyAndUnknownActionsWith404() throws Exception {
        assertEquals("种植牙", json("loadapp.php?ac=hotwords").getAsJsonArray("hot").get(0).getAsString());
        String name = URLEncoder.encode("王建国", "UTF-8");
        JsonObject pb = JsonParser.parseString(get("http://www.clinic-app.example/plus/wap/getpaiban.php?zjname=" + name, 200)).getAsJsonObject();
        assertEquals("口腔科", pb.get("zjkeshi").getAsString());
        assertEquals(5, pb.getAsJsonArray("paibanlist").size());
        assertEquals(true, json("getpaiban.php?zjname=" + URLEncoder.encode("陈志强", "UTF-8")).get("paibanlist").isJsonNull());
        get(APP + "loadapp.php?ac=nosuch", 404);
        get(APP + "appdata.php?doa=getuserinfo&mid=999", 404);
    }

    @Test
    public void listsAreFilteredAndPagedByFive() throws Exception {
        JsonArray p1 = json("loadapp.php?ac=xm&keshiid=1&flag=y&page=1").getAsJsonArray("newlist");
        assertEquals(5, p1.size());
        assertEquals(p1, json("loadapp.php?ac=xm&keshiid=1&flag=y").getAsJsonArray("newlist"));
        assertNotEquals(p1, json("loadapp.php?ac=xm&keshiid=1&flag=y&page=2").getAsJsonArray("newlist"));
        assertEquals(0, json("loadapp.php?ac=xm&keshiid=1&flag=y&page=9").getAsJsonArray("newlist").size());
        for (JsonElement e : json("loadapp.php?ac=getinfobyid&ksid=2").getAsJsonArray("xmlist")) {
            assertEquals(true, e.getAsJsonObject().get("id").getAsString().startsWith("13"));
        }
        for (JsonElement e : json("loadapp.php?ac=youhui&keshiid=&flag=t&page=1").getAsJsonArray("newlist")) {
            assertEquals("淘宝", e.getAsJsonObject().get("flag").getAsString());
        }
    }

    @Test
    public void followIsReadBackAndResetForgetsIt() throws Exception {
        assertEquals("0", st(json("loadapp.php?ac=updateguangzhu&uid=0&id=201&type=3")));
        assertEquals("1", st(json("loadapp.php?ac=updateguangzhu&uid=1&id=201&type=3")));
        assertEquals("-1", st(json("loadapp.php?ac=updateguangzhu&uid=1&id=201&type=3")));
        JsonArray mine = json("loadapp.php?ac=myguangzhu&uid=1&type=3&page=1").getAsJsonArray("zjlist");
        assertEquals("201", mine.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("1", json("loadapp.php?ac=zjinfo&id=201&uid=1").getAsJsonObject("zj").get("status").getAsString());
        assertEquals("0", json("loadapp.php?ac=zjinfo&id=201&uid=2").getAsJsonObject("zj").get("status").getAsString());
        assertEquals("1", st(json("loadapp.php?ac=updateguangzhu&uid=1&id=113&type=2")));
        assertEquals("1", json("loadapp.php?ac=jingbinginfo&id=113&uid=1").getAsJsonObject("qita").get("status").getAsString());
        assertEquals("1", st(json("loadapp.php?ac=removeguangzhu&uid=1&id=201&type=3")));
        assertEquals("-1", st(json("loadapp.php?ac=removeguangzhu&uid=1&id=201&type=3")));
        assertEquals(0, json("loadapp.php?ac=myguangzhu&uid=1&type=3").getAsJsonArray("zjlist").size());
        Backend.start();
        assertEquals(0, json("loadapp.php?ac=myguangzhu&uid=1&type=5").getAsJsonArray("jblist").size());
    }

    @Test
    public void smsLoginTakesOnlyTheCodeSentAndOnlyOnce() throws Exception {
        assertEquals("0", st(json("appdata.php?doa=send&type=2&telno=13500000000")));
        assertEquals("1", st(json("appdata.php?doa=send&type=2&telno=13800000000")));
        String code = Backend.server().lastCode("13800000000");
        JsonObject wrong = json("appdata.php?doa=tellogin&tel=13800000000&tel_pass=1" + code);
        assertEquals("0", st(wrong));
        assertEquals("0", wrong.get("mid").getAsString());
        assertEquals("1", json("appdata.php?doa=tellogin&tel=13800000000&tel_pass=" + code).get("mid").getAsString());
        assertEquals("0", st(json("appdata.php?doa=tellogin&tel=13800000000&tel_pass=" + code)));
        assertEquals("0", st(json("appdata.php?doa=login&type=2&username=demo&pass=x")));
        assertEquals("1", json("appdata.php?doa=login&type=2&username=demo&pass=123456").get("mid").getAsString());
    }

    @Test
    public void bookingsAreStoredAndListedForTheirAccountOnly() throws Exception {
        assertEquals("[]", get(APP + "appdata.php?doa=myyuyue&mid=1", 200));
        String q = "appdata.php?doa=zjyy&tel=13900000000&zjid=&yydate=2026-3-5&zjname=&yy_shiduan=&mid=1&keshi=";
        assertEquals("0", st(json(q + "&name=")));
        assertEquals("1", st(json(q + "&name=" + URLEncoder.encode("李四", "UTF-8"))));
        JsonArray list = json("appdata.php?doa=myyuyue&mid=1").getAsJsonArray("ylist");
        assertEquals("李四", list.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("[]", get(APP + "appdata.php?doa=myyuyue&mid=2", 200));
    }

    @Test
    public void uploadedAvatarIsServedAtTheReturnedLitpic() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.clinic.example/plus/wap/appdata.php").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
        String part = "--XyZ\r\nContent-Disposition: form-data; name=\"%s\"%s\r\n\r\n%s\r\n";
        c.getOutputStream().write((String.format(part, "doa", "", "upfile") + String.format(part, "mid", "", "1")
                + String.format(part, "plus", "; filename=\"a.jpg\"", "JPEG-BYTES") + "--XyZ--\r\n").getBytes(StandardCharsets.UTF_8));
        assertEquals("1", st(JsonParser.parseString(read(c, "upload", 200)).getAsJsonObject()));
        String litpic = json("appdata.php?doa=getuserinfo&mid=1").get("litpic").getAsString();
        assertEquals("JPEG-BYTES", get(litpic, 200));
    }
}
