package sg.drarenex.sz.account;

import android.widget.Button;

import org.junit.After;
import org.junit.Test;

import cn.sharesdk.framework.Platform;
import sg.drarenex.R;
import sg.drarenex.sz.info.Login;
import sg.drarenex.sz.info.No_pwd;
import sg.drarenex.sz.info.Register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Issue 6 jobs 2 and 3: login by password, SMS code and platform; register; reset password. */
public class LoginTest extends AccountBase {

    @After
    public void noPlatformUser() {
        Platform.setTestUser(null, null);
    }

    static Login loginWith(String name, String pwd) {
        Login l = start(Login.class);
        type(l, R.id.dl_name, name);
        type(l, R.id.dl_pwd, pwd);
        click(l, R.id.dl_button_zh);
        return l;
    }

    @Test
    public void passwordLogin() {
        waitFinish(loginWith("demo", "123456"));
        assertEquals("1", mid());
    }

    @Test
    public void smsLogin() {
        Login l = start(Login.class);
        click(l, R.id.dl_rb2);
        assertTrue(l.findViewById(R.id.dl_lydx).isShown());
        smsCode(l, TEL);
        assertTrue(((Button) l.findViewById(R.id.dl_yzm_btn)).getText().toString().endsWith("秒"));
        click(l, R.id.dl_button_dx);
        waitFinish(l);
        assertEquals("1", mid());
    }

    @Test
    public void platformLogin() {
        Login l = start(Login.class);
        Platform.setTestUser("wx-42", "微信用户");
        click(l, R.id.Wx_dl);
        waitFinish(l);
        assertNotEquals("0", mid());
    }

    @Test
    public void registerThenLogin() {
        Login l = start(Login.class);
        click(l, R.id.dl_reg);
        Register r = follow(l, Register.class);
        smsCode(r, "13900000001");
        type(r, R.id.reg_pwd, "abc123");
        click(r, R.id.reg_button);
        waitToast("注册成功");
        assertTrue(r.isFinishing());
        waitFinish(loginWith("13900000001", "abc123"));
        assertNotEquals("0", mid());
    }

    @Test
    public void resetPasswordThenLogin() {
        Login l = start(Login.class);
        click(l, R.id.dl_nopwd);
        No_pwd n = follow(l, No_pwd.class);
        smsCode(n, TEL);
        type(n, R.id.reg_pwd, "newpass");
        click(n, R.id.reg_button);
        waitToast("密码重置成功");
        waitFinish(loginWith("demo", "newpass"));
        assertEquals("1", mid());
    }

    @Test
    public void wrongPasswordOrCodeStaysLoggedOut() {
        Login l = loginWith("demo", "wrong");
        waitToast("用户名或密码错误");
        click(l, R.id.dl_rb2);
        smsCode(l, TEL);
        type(l, R.id.dl_yzm, "000000");
        click(l, R.id.dl_button_dx);
        waitToast("验证码错误");
        assertFalse(l.isFinishing());
        assertEquals("0", mid());
    }

    @Test
    public void emptyFieldsAreRefused() {
        loginWith("demo", "");
        waitToast("请输入完整信息");
        Register r = start(Register.class);
        type(r, R.id.dl_tel, TEL);
        click(r, R.id.reg_button);
        waitToast("请输入完整信息");
    }

    @Test
    public void registerWithWrongCodeFails() {
        Register r = start(Register.class);
        smsCode(r, "13900000002");
        type(r, R.id.dl_yzm, "000000");
        type(r, R.id.reg_pwd, "abc123");
        click(r, R.id.reg_button);
        waitToast("验证码错误");
        assertFalse(r.isFinishing());
        loginWith("13900000002", "abc123");
        waitToast("用户名或密码错误");
    }
}
