/*
 * Reads and writes string values in a private SharedPreferences file chosen by name, for example
 * the mid stored in "denglu".
 */
package sg.drarenex.sz.tools;

import android.content.Context;

/**
 * 轻量存储: 每个file一个SharedPreferences
 */
public class PreferenceHelper {

    public static String readString(Context context, String file, String key, String defValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void write(Context context, String file, String key, String value) {
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
