/*
 * SSOSetting ignores its flag and the ShareParams setters drop their values, whereas in ShareSDK
 * the flag turns off sign-in through the platform's client and the params make up the shared
 * content.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/*
 * Stand-in for ShareSDK's Platform (ShareSDK is not served): a plain stand-in with the members the
 * app calls. No platform client exists here, so share() and showUser() report onError to the
 * listener. Only a test's own call to setTestUser makes showUser complete with that user.
 */
public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    private static String testUserId, testUserName;
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    /**
     * Test hook: the next showUser calls complete with this platform user (null: report an error again).
     */
    public static void setTestUser(String userId, String userName) {
        testUserId = userId;
        testUserName = userName;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isValid() {
        return db.userId != null;
    }

    public void removeAccount() {
        db.userId = null;
        db.userName = null;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        if (testUserId == null) {
            listener.onError(this, ACTION_USER_INFOR, new Throwable("no " + name + " client"));
            return;
        }
        db.userId = testUserId;
        db.userName = testUserName;
        listener.onComplete(this, ACTION_USER_INFOR, new HashMap<String, Object>());
    }

    public void share(ShareParams params) {
        listener.onError(this, ACTION_SHARE, new Throwable("no " + name + " client"));
    }

    public static class ShareParams {
        public void setShareType(int type) {
        }

        public void setTitle(String title) {
        }

        public void setText(String text) {
        }

        public void setTitleUrl(String url) {
        }

        public void setUrl(String url) {
        }
    }
}
