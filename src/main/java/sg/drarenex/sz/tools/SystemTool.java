/*
 * Small static helpers that read the SDK level, format the current time, and read the phone IMEI.
 */
package sg.drarenex.sz.tools;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SystemTool {

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getDataTime() {
        // A new formatter is built on each call and uses the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * 手机IMEI, 无权限读取时为""
     */
    public static String getPhoneIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // getDeviceId throws SecurityException without phone-state permission, which is caught
            // and returned as an empty string.
            return tm.getDeviceId();
        } catch (SecurityException e) {
            return "";
        }
    }
}
