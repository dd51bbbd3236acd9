/*
 * Reuses BotmGrid_Adapter's icon-and-text binding, with R.layout.menu_item as the row layout.
 */
package sg.drarenex.sz.adapter;

import android.content.res.TypedArray;

import sg.drarenex.R;

/**
 * 侧边菜单: 每行图标与文字
 */
public class Menu_Adapter extends BotmGrid_Adapter {

    public Menu_Adapter(String[] texts, TypedArray imgs) {
        super(texts, imgs, R.layout.menu_item);
    }
}
