/*
 * Shows only each item's title. bind casts the row root straight to TextView, so
 * R.layout.news_item must be a lone TextView.
 */
package sg.drarenex.sz.adapter;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.bean.NewsList;

/**
 * 新闻标题列表 (频道页、详情页的相关文章)
 */
public class News_Adapter extends BaseRecyAdapter<NewsList> {

    public News_Adapter(List<NewsList> list) {
        super(list, R.layout.news_item);
    }

    @Override
    void bind(View v, NewsList item, int position) {
        ((TextView) v).setText(item.getTitle());
    }
}
