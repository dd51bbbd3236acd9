/*
 * Supplies a grid adapter that binds cells like BotmGrid_Adapter but inflates each one from
 * R.layout.grid_item.
 */
package sg.drarenex.sz.adapter;

import android.content.res.TypedArray;

import sg.drarenex.R;

/**
 * 入口网格: 图标在左, 文字在右
 */
public class Grid_Adapter extends BotmGrid_Adapter {

    public Grid_Adapter(String[] texts, TypedArray imgs) {
        super(texts, imgs, R.layout.grid_item);
    }
}
