/*
 * Binds a text list to rows, each with a matching icon, and shows a new-message mark on the 我的消息
 * row while MyReceiver.xiaoxi is set.
 */
package sg.drarenex.sz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import sg.drarenex.R;
import sg.drarenex.wxapi.MyReceiver;

/**
 * 个人中心的列表行: 图标 + 文字
 */
public class Info_list_Adapter extends BaseRecyAdapter<String> {
    /**
     * Icon resource ids parallel to texts: imgs[position] pairs with texts[position], so imgs must
     * be at least as long as texts.
     */
    private int[] imgs;

    public Info_list_Adapter(String[] texts, int[] imgs) {
        super(Arrays.asList(texts), R.layout.info_list_item);
        this.imgs = imgs;
    }

    @Override
    void bind(View v, String item, int position) {
        ((TextView) v.findViewById(R.id.grid_item_text)).setText(item);
        ((ImageView) v.findViewById(R.id.grid_item_img)).setImageResource(imgs[position]);
        // a push sets MyReceiver.xiaoxi; opening 我的消息 clears it
        v.findViewById(R.id.info_list_new).setVisibility(item.equals("我的消息") && MyReceiver.xiaoxi ? View.VISIBLE : View.GONE);
    }
}
