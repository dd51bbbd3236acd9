/*
 * Grid adapter that pairs each text with the drawable at the same index of a TypedArray, so text 0
 * gets image 0 and text 2 gets image 2. The array must hold at least as many drawables as there
 * are texts.
 */
package sg.drarenex.sz.adapter;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import sg.drarenex.R;

/**
 * 底部网格: 图标在上, 文字在下
 */
public class BotmGrid_Adapter extends BaseRecyAdapter<String> {
    private TypedArray imgs;

    public BotmGrid_Adapter(String[] texts, TypedArray imgs) {
        this(texts, imgs, R.layout.gridview_botm_item);
    }

    /**
     * Lets callers in this package use another item layout, as long as it has the same two ids.
     */
    BotmGrid_Adapter(String[] texts, TypedArray imgs, int layout) {
        super(Arrays.asList(texts), layout);
        this.imgs = imgs;
    }

    @Override
    void bind(View v, String item, int position) {
        ((TextView) v.findViewById(R.id.grid_item_text)).setText(item);
        ((ImageView) v.findViewById(R.id.grid_item_img)).setImageDrawable(imgs.getDrawable(position));
    }
}
