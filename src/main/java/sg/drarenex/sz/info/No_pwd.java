/*
 * Reuses Register for password reset: the constructor sets type, doa and title before initWidget
 * reads them.
 */
package sg.drarenex.sz.info;

/**
 * 找回密码: 手机号 + 短信验证码 + 新密码
 */
public class No_pwd extends Register {
    public No_pwd() {
        type = "3";
        doa = "resetpass";
        title = "找回密码";
    }
}
