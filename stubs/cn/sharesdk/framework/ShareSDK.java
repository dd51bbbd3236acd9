package cn.sharesdk.framework;

/*
 * Stand-in for ShareSDK's entry class (not served): hands out a Platform by name.
 */
public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
