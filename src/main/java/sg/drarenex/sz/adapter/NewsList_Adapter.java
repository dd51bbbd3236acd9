/*
 * Binds article items to rows with a cover image, title and text, and can ask the server to drop a
 * followed article through Xmjb_Adapter's shared unfollow call.
 */
package sg.drarenex.sz.adapter;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.bean.NewsList;

/**
 * 图文列表 (案例、新闻、技术优势、公益活动、我的关注的文章)
 */
public class NewsList_Adapter extends BaseRecyAdapter<NewsList> {

    public NewsList_Adapter(List<NewsList> list) {
        super(list, R.layout.newslist_item);
    }

    @Override
    void bind(View v, NewsList item, int position) {
        ((SimpleDraweeView) v.findViewById(R.id.newslist_item_img)).setImageURI(item.getLitpic());
        ((TextView) v.findViewById(R.id.newslist_item_title)).setText(item.getTitle());
        ((TextView) v.findViewById(R.id.newslist_item_content)).setText(item.getContent());
    }

    /**
     * 取消关注(文章的关注类型为"4")
     */
    public void update(int postion, String mid, String id, String status) {
        // Sends only mid and id, with follow type "4"; the outcome is reported by a toast, and no
        // row is removed here.
        Xmjb_Adapter.unfollow(mid, id, "4");
    }
}
