/*
 * Exercises Login against the backend: password, SMS-code and platform login, registration and
 * password reset from its links, and the refusals for wrong or missing input. Success is read from
 * the stored mid and the screen finishing. Refusal is read from the toast text.
 */
package sg.drarenex.sz.account;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;

import cn.sharesdk.framework.Platform;
import sg.drarenex.R;
import sg.drarenex.sz.Backend;
import sg.drarenex.sz.info.*;

import static org.junit.Assert.*;

/** Issue 6 jobs 2 and 3: login by password, SMS code and platform; register; reset password; refusals. */
public class LoginTest extends AccountBase {

    @After
    public void noPlatformUser() {
        // Clears the platform test user so that a later test does not log in as it.
        Platform.setTestUser(null, null);
    }

    static Login loginWith(String name, String pwd) {
        Login l = start(Login.class);
        type(l, R.id.dl_name, name);
        type(l, R.id.dl_pwd, pwd);
        click(l, R.id.dl_button_zh);
        return l;
    }

    static void loggedInAs(String name, String pwd) {
        // Setting mid to "0" first means a non-zero value afterwards can only come from this
        // login.
        setMid("0");
        Backend.waitFor(loginWith(name, pwd)::isFinishing);
        assertNotEquals("0", mid());
    }

    @Test
    public void loginByPasswordSmsAndPlatform() {
        loggedInAs("demo", "123456");
        setMid("0");
        Login l = start(Login.class);
        click(l, R.id.dl_rb2);
        assertTrue(l.findViewById(R.id.dl_lydx).isShown());
        smsCode(l, TEL);
        // Once a code is sent, the code button shows a countdown ending in 秒.
        assertTrue(text(l, R.id.dl_yzm_btn).endsWith("秒"));
        click(l, R.id.dl_button_dx);
        Backend.waitFor(l::isFinishing);
        // SMS login with the profile's phone number gives mid 1.
        assertEquals("1", mid());
        setMid("0");
        Login w = start(Login.class);
        // The platform login takes this test user's id and name.
        Platform.setTestUser("wx-42", "微信用户");
        click(w, R.id.Wx_dl);
        Backend.waitFor(w::isFinishing);
        // The platform user gets a mid that is neither the logged-out "0" nor user 1.
        assertFalse(mid().matches("0|1"));
    }

    /**
     * Shared by Register and No_pwd: it gets a code, sets a password, submits, then waits for the
     * expected toast.
     */
    static void submit(Activity a, String tel, String pwd, String answer) {
        smsCode(a, tel);
        type(a, R.id.reg_pwd, pwd);
        click(a, R.id.reg_button);
        waitToast(answer);
    }

    @Test
    public void registerAndResetPassword() {
        Login l = start(Login.class);
        click(l, R.id.dl_reg);
        submit(follow(l, Register.class), "13900000001", "abc123", "注册成功");
        click(l, R.id.dl_nopwd);
        submit(follow(l, No_pwd.class), TEL, "newpass", "密码重置成功");
        // Both accounts then log in with the passwords just set.
        loggedInAs("13900000001", "abc123");
        loggedInAs("demo", "newpass");
    }

    @Test
    public void wrongPasswordOrCodeStaysLoggedOut() {
        Login l = loginWith("demo", "wrong");
        waitToast("用户名或密码错误");
        click(l, R.id.dl_rb2);
        smsCode(l, TEL);
        // A code other than the one sent must be refused.
        type(l, R.id.dl_yzm, "000000");
        click(l, R.id.dl_button_dx);
        waitToast("验证码错误");
        assertFalse(l.isFinishing());
        assertEquals("0", mid());
    }

    @Test
    public void emptyFieldsAreRefused() {
        // An empty password, and a register form holding only a phone number, must each be refused
        // with the same toast.
        loginWith("demo", "");
        waitToast("请输入完整信息");
        Register r = start(Register.class);
        type(r, R.id.dl_tel, TEL);
        click(r, R.id.reg_button);
        waitToast("请输入完整信息");
    }
}
