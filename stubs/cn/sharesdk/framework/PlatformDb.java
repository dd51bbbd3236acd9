package cn.sharesdk.framework;

/*
 * Stand-in for ShareSDK's PlatformDb (not served): the signed-in platform user of a Platform.
 */
public class PlatformDb {
    String userId, userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Always null here, whereas ShareSDK gives the signed-in user's avatar URL.
     */
    public String getUserIcon() {
        return null;
    }
}
