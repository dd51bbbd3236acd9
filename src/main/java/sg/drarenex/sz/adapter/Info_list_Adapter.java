package sg.drarenex.sz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import sg.drarenex.R;

/**
 * 个人中心的列表行: 图标 + 文字
 */
public class Info_list_Adapter extends BaseRecyAdapter<String> {
    private int[] imgs;

    public Info_list_Adapter(String[] texts, int[] imgs) {
        super(Arrays.asList(texts), R.layout.info_list_item);
        this.imgs = imgs;
    }

    @Override
    void bind(View v, String item, int position) {
        ((TextView) v.findViewById(R.id.grid_item_text)).setText(item);
        ((ImageView) v.findViewById(R.id.grid_item_img)).setImageResource(imgs[position]);
    }
}
