/*
 * Holds one user's profile fields as plain strings, read only through getters. Sex and address are
 * strings too, so no format is enforced here.
 */
package sg.drarenex.sz.bean;

public class Userbean {
    private String nickname;
    private String litpic;
    private String email;
    private String tel;
    private String truename;
    private String sex;
    private String addr;

    public String getNickname() {
        return nickname;
    }

    public String getLitpic() {
        return litpic;
    }

    public String getEmail() {
        return email;
    }

    public String getTel() {
        return tel;
    }

    public String getTruename() {
        return truename;
    }

    public String getSex() {
        return sex;
    }

    public String getAddr() {
        return addr;
    }
}
