/*
 * Robolectric tests that run each presenter request family against the backend started before
 * every test. A presenter gets a recording view, and run waits until that view receives a result
 * or an error. Account requests that have no presenter go through get, a LiteHttp GET whose body
 * GsonUtils parses. Some tests read back what an earlier call in the same test wrote, such as a
 * follow, so the calls inside a test keep their order.
 */
package sg.drarenex.sz.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.response.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;

import sg.drarenex.sz.Backend;
import sg.drarenex.sz.Iview.*;
import sg.drarenex.sz.Presenter.impl.*;
import sg.drarenex.sz.bean.*;
import sg.drarenex.sz.tools.GsonUtils;

/** Each request family from the presenters through LiteHttp to the backend replacement and back to the view. */
@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    /** Records what a presenter hands to its view. */
    static class Rec implements IXmjbView, IZhuanjiaView, IZjzdView, IXmjbInfoView, IGuanZhuView, IMyGuanzhuView,
            IYuyueView, IWzInfoView {
        /**
         * result holds what the last setter received; loading follows show and hide; error is set
         * once showError runs.
         */
        Object result;
        boolean loading, error;
        public void showLoading() { loading = true; }
        public void hideLoading() { loading = false; }
        public void showError() { error = true; }
        public void setXmjb(Xmjb x) { result = x; }
        public void setZhuanjia(Zhuanjia x) { result = x; }
        public void setZjInfo(ZjzdBean x) { result = x; }
        public void setXmjbInfo(XmzdBean x) { result = x; }
        public void setGuanZhu_yes(YuyueBean x) { result = x; }
        public void setGuanZhu_no(YuyueBean x) { result = x; }
        public void setzj(Zhuanjia x) { result = x; }
        public void setwz(News_Gz x) { result = x; }
        public void setxm(Xmjb_Gz x) { result = x; }
        public void setYuyue(YuyueBean x) { result = x; }
        public void setWzInfo(Wenzhang x) { result = x; }
    }

    @Before
    public void setUp() {
        Backend.start();
    }

    /** Starts a presenter request with a fresh view and waits for its answer; loading is shown, then hidden. */
    @SuppressWarnings("unchecked")
    private static <T> T run(Consumer<Rec> request) {
        // A fresh view for every call, so one request's result cannot end the wait for the next.
        Rec v = new Rec();
        request.accept(v);
        // Checked right after the call returns, so showLoading must run inside the request method
        // itself.
        assertTrue(v.loading);
        // Stops on a result or an error, whichever comes first; an error then fails the test with
        // "request failed".
        Backend.waitFor(() -> v.result != null || v.error);
        assertFalse("request failed", v.error);
        // False here means hideLoading ran by the time the result or error was seen.
        assertFalse(v.loading);
        // Unchecked: the caller's T must match what the request's setter gets, or a
        // ClassCastException appears at the caller.
        return (T) v.result;
    }

    /** A plain GET the way the account screens send it (LiteHttp, body parsed by GsonUtils). */
    private static <T> T get(String url, Class<T> bean) {
        // A one-element array lets the anonymous listener hand back the body; only onSuccess is
        // overridden, so a failed request never fills it.
        final String[] body = new String[1];
        LiteHttp.newApacheHttpClient(null).executeAsync(new StringRequest(url).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                body[0] = s;
            }
        }));
        Backend.waitFor(() -> body[0] != null);
        return GsonUtils.getSingleBean(body[0], bean);
    }

    /**
     * Asks for pages 1, 2, … until one comes back empty, and checks that no page holds more than 5
     * items; 18 items in pages of 5 stop at the fifth request, which is empty.
     */
    private static List<String> itemIds(String ks, String fg) {
        List<String> ids = new ArrayList<>();
        for (int page = 1; ; page++) {
            // Copied to an effectively final local for the lambda.
            final int p = page;
            List<XmjbList> l = ModelTest.<Xmjb>run(v -> new XmjbPersenterImpl(v).getXmjb(ks, fg, p)).getNewlist();
            if (l.isEmpty()) return ids;
            assertTrue(l.size() <= 5);
            for (XmjbList x : l) ids.add(x.getId());
        }
    }

    @Test
    public void listsAreFilteredByDepartmentAndFlagAndPaged() {
        List<String> all = itemIds("1", "");
        List<String> y = itemIds("1", "y");
        // 18 distinct ids show the pages do not overlap; flag y keeps 12 of them.
        assertEquals(18, all.size());
        assertEquals(18, new HashSet<>(all).size());
        assertEquals(12, y.size());
        assertTrue(all.containsAll(y));
        assertTrue(y.contains("101") && !y.contains("105") && !y.contains("110"));
        assertEquals(Arrays.asList("131", "132", "133", "134"), itemIds("2", ""));
    }

    @Test
    public void detailsOfAnExpertAndAnItem() {
        // The first expert from department 1's first page, so the detail can be matched to it by
        // title.
        ZjList first = this.<Zhuanjia>run(v -> new ZhuanjiaPersenterImpl(v).getZhuanjia("1", "1", 1)).getZjlist().get(0);
        ZjzdBean zj = run(v -> new ZjzdPersenterImpl(v).getZjInfo(first.getId(), "1"));
        assertEquals(first.getTitle(), zj.getZj().getTitle());
        assertEquals("口腔科", zj.getZj().getTypename());
        assertEquals("0", zj.getZj().getStatus());
        assertFalse(zj.getQt().isEmpty());
        // qt lists other experts, never the one asked for.
        for (ZjList o : zj.getQt()) assertFalse(o.getId().equals(first.getId()));

        XmzdBean xm = run(v -> new XmjbInfoPersenterImpl(v).getXmjbInfo("101", "1"));
        assertEquals("种植牙", xm.getQita().getName());
        assertEquals("1", xm.getQita().getKeshiid());
        assertEquals("微,快", xm.getShuxing());
    }

    @Test
    public void followAndUnfollowAreReadBack() {
        assertEquals("1", this.<YuyueBean>run(v -> new GuanZhuPersenterImpl(v).getGuanZhu_yes("3", "1", "201")).getStatus());
        // Following the same expert a second time answers -1.
        assertEquals("-1", this.<YuyueBean>run(v -> new GuanZhuPersenterImpl(v).getGuanZhu_yes("3", "1", "201")).getStatus());
        // The follow is read back as status 1 on the expert's detail.
        assertEquals("1", this.<ZjzdBean>run(v -> new ZjzdPersenterImpl(v).getZjInfo("201", "1")).getZj().getStatus());
        List<ZjList> mine = this.<Zhuanjia>run(v -> new MyGuanzhuPersenterImpl(v).getGuanzhu("3", "1", 1)).getZjlist();
        assertEquals(1, mine.size());
        assertEquals("201", mine.get(0).getId());

        assertEquals("1", this.<YuyueBean>run(v -> new GuanZhuPersenterImpl(v).getGuanZhu_no("3", "1", "201")).getStatus());
        // Unfollowing twice likewise answers 1, then -1.
        assertEquals("-1", this.<YuyueBean>run(v -> new GuanZhuPersenterImpl(v).getGuanZhu_no("3", "1", "201")).getStatus());
        assertTrue(this.<Zhuanjia>run(v -> new MyGuanzhuPersenterImpl(v).getGuanzhu("3", "1", 1)).getZjlist().isEmpty());
    }

    @Test
    public void bookingIsStoredForTheAccount() {
        // The date is sent as 2025-03-02, zero-padded.
        YuyueBean yy = run(v -> new YuyuePersenterImpl(v).getYuyue("李四", "13900000000", "201", "2025-03-02", "王建国", "白班", "1", "口腔科"));
        assertEquals("1", yy.getStatus());
        // No presenter here reads bookings back, so the list is fetched with get.
        Yuyue mine = get("http://www.hospital.example/plus/wap/appdata.php?doa=myyuyue&mid=1", Yuyue.class);
        assertEquals(1, mine.getYlist().size());
        Yuyue.Ylist b = mine.getYlist().get(0);
        assertEquals("李四", b.getName());
        assertEquals("王建国", b.getZjname());
        assertEquals("白班", b.getYy_shiduan());
        assertEquals("口腔科", b.getKeshi());
    }

    @Test
    public void accountLoginAndProfile() {
        DlBean dl = get("http://www.hospital-app.example/plus/wap/appdata.php?doa=login&type=2&username=demo&pass=123456", DlBean.class);
        assertEquals("1", dl.getStatus());
        // A wrong password still gets an answer, with mid 0.
        assertEquals("0", get("http://www.hospital-app.example/plus/wap/appdata.php?doa=login&type=2&username=demo&pass=x", DlBean.class).getMid());
        // The profile is fetched with the mid the login returned.
        Userbean ub = get("http://www.clinic.example/plus/wap/appdata.php?doa=getuserinfo&mid=" + dl.getMid(), Userbean.class);
        assertEquals("演示用户", ub.getNickname());
        assertEquals("13800000000", ub.getTel());
    }

    @Test
    public void failuresReachShowError() {
        Rec v = new Rec();
        new WzInfoPersenterImpl(v).getWzInfo("1", "1"); // no article 1: HTTP 404
        Backend.waitFor(() -> v.error);
        assertNull(v.result);
        assertTrue(v.loading); // only showError runs on failure

        Backend.answerAll("<html>busy</html>"); // a booking answer that is no JSON bean
        Rec b = new Rec();
        new YuyuePersenterImpl(b).getYuyue("李四", "13900000000", "201", "2025-03-02", "王建国", "白班", "1", "口腔科");
        Backend.waitFor(() -> b.error);
        // A body that is no JSON bean reaches showError, and no result is set.
        assertNull(b.result);
    }
}
