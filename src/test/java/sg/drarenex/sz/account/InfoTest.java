/*
 * Runs the logged-in account screens against the backend. It covers the personal center tab of
 * MainActivity, InfoActivity with its avatar upload, the edit screens for nickname, email,
 * identity, phone and password, and logout. Screens are reached by clicking rows and following the
 * intents they start. Results are checked through what the screens show after reloading, so each
 * edit is proven by what the backend later returns.
 */
package sg.drarenex.sz.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import sg.drarenex.R;
import sg.drarenex.sz.Backend;
import sg.drarenex.sz.activity.*;
import sg.drarenex.sz.info.*;
import sg.drarenex.sz.main.MainActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6 jobs 1 and 4: the personal center tab and the profile screens. */
public class InfoTest extends AccountBase {
    /**
     * The user-info query for mid 1, read directly to see when the backend has stored the uploaded
     * avatar.
     */
    static final String USERINFO = "http://www.clinic.example/plus/wap/appdata.php?doa=getuserinfo&mid=1";

    static void clickRow(Activity a, int list, int pos) {
        RecyclerView r = (RecyclerView) a.findViewById(list);
        // The list may still be empty when the screen opens; waiting for more than pos children
        // makes row pos exist before it is clicked.
        Backend.waitFor(() -> r.getChildCount() > pos);
        r.getChildAt(pos).performClick();
    }

    /**
     * Compared by substring against the expected image path.
     */
    static String avatar(Activity a, int id) { return String.valueOf(((com.facebook.drawee.view.SimpleDraweeView) a.findViewById(id)).getController()); }

    static ActivityController<InfoActivity> profile() {
        setMid("1");
        ActivityController<InfoActivity> c = controller(InfoActivity.class, intent(InfoActivity.class).putExtra("mid", "1"));
        // A non-empty nickname shows the profile answer has been applied, so callers start from
        // loaded fields.
        Backend.waitFor(() -> !text(c.get(), R.id.info_nc).isEmpty());
        return c;
    }

    @Test
    public void personalCenter() {
        // fragment_id 3 selects the tab this test checks.
        ActivityController<MainActivity> c = controller(MainActivity.class, intent(MainActivity.class).putExtra("fragment_id", 3));
        MainActivity m = c.get();
        assertEquals("登录后可查看更多信息", text(m, R.id.setting_textinfo));
        click(m, R.id.user_info_lychick);
        // While logged out, the header row leads to Login.
        next(m, Login.class);
        setMid("1");
        // Pausing and resuming makes the tab pick up the new mid without restarting the activity.
        c.pause().resume();
        Backend.waitFor(() -> text(m, R.id.setting_textinfo).equals("账户名：演示用户"));
        assertTrue(avatar(m, R.id.setting_tx).contains("/img/tx1.png"));
        click(m, R.id.user_info_lychick);
        assertEquals("1", next(m, InfoActivity.class).getStringExtra("mid"));
        // The first five grid cells open these screens in order; the sixth, checked after the
        // loop, starts an ACTION_VIEW intent instead.
        Class<?>[] grid = {Web.class, UserYuyue.class, Zhuanjia_listActivity.class, JkMall.class, YouhuiActivity.class};
        for (int i = 0; i < grid.length; i++) {
            clickRow(m, R.id.info_grid_RecyclerView, i);
            next(m, grid[i]);
        }
        clickRow(m, R.id.info_grid_RecyclerView, 5);
        assertEquals(Intent.ACTION_VIEW, shadowOf(m).getNextStartedActivity().getAction());
        Class<?>[] lists = {MyXiaoxi.class, UserGuanzhu.class, Fankui.class, Web_Activity.class};
        for (int i = 0; i < 4; i++) {
            // Rows 0 and 1 of the first list, then rows 0 and 1 of the second: i = 3 gives the
            // second list's row 1, expected to open Web_Activity.
            clickRow(m, i < 2 ? R.id.info_list_RecyclerView1 : R.id.info_list_RecyclerView2, i % 2);
            next(m, lists[i]);
        }
    }

    @Test
    public void profileAndAvatar() throws IOException {
        ActivityController<InfoActivity> c = profile();
        InfoActivity info = c.get();
        // All four fields come from the backend's profile for mid 1; the identity field joins
        // name, sex and city with three spaces.
        assertEquals("演示用户 " + TEL + " demo@example.com 张三   男   深圳市", text(info, R.id.info_nc) + " "
                + text(info, R.id.info_tel) + " " + text(info, R.id.info_email) + " " + text(info, R.id.info_shenfen));
        click(info, R.id.info_ly1);
        // Choosing the first dialog item leads to an activity started for a result, which is
        // answered below with a file Uri.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity sa = shadowOf(info);
        // An 8×8 bitmap written as a JPEG into the cache gives that result a real file.
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        File f = new File(info.getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        sa.receiveResult(sa.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        Intent crop = sa.getNextStartedActivityForResult().intent;
        // The crop request must carry the Uri of the file just returned.
        assertEquals(Uri.fromFile(f), crop.getData());
        // The crop result hands back the bitmap in the data extra, which leads to the upload.
        sa.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", bmp));
        // Polls the backend directly until the uploaded file path appears in the profile answer.
        Backend.waitFor(() -> get(USERINFO).contains("/uploads/1.jpg"));
        // Resuming reloads the profile, now with the uploaded avatar.
        c.pause().resume();
        Backend.waitFor(() -> avatar(info, R.id.info_img_tx).contains("/uploads/1.jpg"));
        Backend.answerAll("{}");   // a profile without an avatar: the progress closes all the same
        c.pause().resume();
        // The latest dialog is the one opened by this last resume.
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void editProfileThenLogout() {
        InfoActivity info = profile().get();
        // Row 2 opens EditInfo for the nickname, pre-filled with the current value.
        click(info, R.id.info_ly2);
        EditInfo nc = follow(info, EditInfo.class);
        assertEquals("演示用户", text(nc, R.id.edit_nc_et));
        type(nc, R.id.edit_nc_et, "小明");
        // The header menu button saves, and the edit screen finishing marks the save as done.
        click(nc, R.id.head_ibtn_menu);
        Backend.waitFor(nc::isFinishing);
        click(info, R.id.info_ly4);
        EditInfo yx = follow(info, EditInfo.class);
        type(yx, R.id.edit_nc_et, "xm@example.com");
        click(yx, R.id.head_ibtn_menu);
        Backend.waitFor(yx::isFinishing);
        // Saving the email also finishes the profile screen, and the email screen starts a fresh
        // InfoActivity, which the test follows from yx.
        assertTrue(info.isFinishing());
        info = follow(yx, InfoActivity.class);
        click(info, R.id.info_ly5);
        Editshenfen sf = follow(info, Editshenfen.class);
        Backend.waitFor(() -> text(sf, R.id.shenfen_name).equals("张三"));   // the current values; only the address changes
        assertEquals("男", text(sf, R.id.shenfen_sex));
        type(sf, R.id.shenfen_addr, "广州市");
        click(sf, R.id.shenfen_save);
        Backend.waitFor(sf::isFinishing);
        click(info, R.id.info_ly3);
        EditPhone old = follow(info, EditPhone.class);
        // Changing the phone takes two codes: one for the current number on EditPhone, then one
        // for the new number on EditNewPhone.
        smsCode(old, TEL);
        click(old, R.id.dl_button_dx);
        Backend.waitFor(() -> shadowOf(old).peekNextStartedActivity() != null);
        EditNewPhone np = follow(old, EditNewPhone.class);
        smsCode(np, "13700000000");
        click(np, R.id.dl_button_dx);
        Backend.waitFor(np::isFinishing);
        assertTrue(old.isFinishing());   // the old phone's code screen leaves the back stack too
        // A fresh profile load proves that every change reached the backend.
        InfoActivity again = profile().get();
        assertEquals("小明 13700000000 xm@example.com 张三   男   广州市", text(again, R.id.info_nc) + " "
                + text(again, R.id.info_tel) + " " + text(again, R.id.info_email) + " " + text(again, R.id.info_shenfen));
        click(again, R.id.info_exit);
        assertTrue(again.isFinishing());
        // Logging out stores "0" as mid.
        assertEquals("0", mid());
    }

    @Test
    public void changePasswordChecksOldOne() {
        InfoActivity info = profile().get();
        click(info, R.id.info_ly6);
        EditPwd p = follow(info, EditPwd.class);
        // The old password is wrong while the new one is typed twice alike, so only the
        // old-password check can refuse.
        type(p, R.id.edit_pwd_et1, "wrong");
        type(p, R.id.edit_pwd_et2, "654321");
        type(p, R.id.edit_pwd_et3, "654321");
        click(p, R.id.head_ibtn_menu);
        waitToast("原密码错误");
        // A refused change keeps the screen open for another try.
        assertFalse(p.isFinishing());
        type(p, R.id.edit_pwd_et1, "123456");
        click(p, R.id.head_ibtn_menu);
        waitToast("密码修改成功");
        // Logging in with the new password proves the backend stored it.
        LoginTest.loggedInAs("demo", "654321");
    }
}
