/*
 * Draws each ZjList as an image loaded from its litpic link through SimpleDraweeView, together
 * with its title.
 */
package sg.drarenex.sz.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.bean.ZjList;

/**
 * 专家详细页的专家推荐格子
 */
public class GridZj_Adapter extends BaseRecyAdapter<ZjList> {

    public GridZj_Adapter(List<ZjList> list) {
        super(list, R.layout.gridzj_item);
    }

    /**
     * Uri.parse throws on a null litpic, so every entry needs one.
     */
    @Override
    void bind(View v, ZjList item, int position) {
        ((SimpleDraweeView) v.findViewById(R.id.gridzj_item_img)).setImageURI(Uri.parse(item.getLitpic()));
        ((TextView) v.findViewById(R.id.gridzj_item_name)).setText(item.getTitle());
    }
}
