/*
 * String checks: blank detection, and mainland 11-digit mobile numbers matched by regex.
 */
package sg.drarenex.sz.tools;

import java.util.regex.Pattern;

public class StringUtils {

    public static boolean isEmpty(String str) {
        // A string containing only whitespace counts as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 大陆11位手机号
     */
    public static boolean isPhone(String str) {
        // Pattern.matches must match the whole string, so surrounding spaces or extra digits fail.
        return str != null && Pattern.matches("^1[3-9]\\d{9}$", str);
    }
}
