/*
 * Reads the screen width in pixels from the display metrics; the dialog width is that same value.
 */
package sg.drarenex.sz.tools;

import android.content.Context;

public class DensityUtils {

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 对话框宽度(px): 与屏幕同宽
     */
    public static int getDialogW(Context context) {
        return getScreenW(context);
    }
}
