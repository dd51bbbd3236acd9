/*
 * Uses BotmGrid_Adapter's two-argument constructor unchanged, so cells take that class's default
 * layout.
 */
package sg.drarenex.sz.adapter;

import android.content.res.TypedArray;

/**
 * 个人中心的功能格子: 图标在上, 文字在下
 */
public class Info_Adapter extends BotmGrid_Adapter {

    public Info_Adapter(String[] texts, TypedArray imgs) {
        super(texts, imgs);
    }
}
