/*
 * Search screen. initWidget fills a grid with hot words, and either the search button or a tapped
 * hot word sends a keyword to SearchPersenterImpl. setSearch stores the answer in result and lists
 * Xmjb names first, then article titles, in one ListView. A tapped item's position is mapped back
 * into those two lists to open the matching detail screen or Web_Activity.
 */
package sg.drarenex.sz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.Iview.ISearchView;
import sg.drarenex.sz.Presenter.impl.SearchPersenterImpl;
import sg.drarenex.sz.bean.Keshi;
import sg.drarenex.sz.bean.NewsList;
import sg.drarenex.sz.bean.SerachBean;
import sg.drarenex.sz.bean.XmjbList;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.ViewInject;

/**
 * 搜索: 热门搜索词与关键字搜索; 结果先列项目/疾病, 再列文章
 */
public class Search_Activity extends IBaseActivity implements ISearchView {
    EditText edit;
    GridView hot;
    ListView list;
    SearchPersenterImpl impl;
    /**
     * Holds the last search answer. List positions are read against its two lists, so it must
     * always match what the adapter shows.
     */
    SerachBean result = new SerachBean();

    @Override
    public void initWidget() {
        setContentView(R.layout.search);
        ((TextView) findViewById(R.id.head_text_name)).setText("搜索");
        edit = (EditText) findViewById(R.id.search_edit);
        hot = (GridView) findViewById(R.id.search_hot);
        list = (ListView) findViewById(R.id.search_list);
        impl = new SearchPersenterImpl(this);
        findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                impl.getSearch(edit.getText().toString().trim());
            }
        });
        hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                edit.setText((String) parent.getItemAtPosition(position));
                // A hot word is sent as it stands, without the trim applied to typed input.
                impl.getSearch(edit.getText().toString());
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions below n are Xmjb entries and the rest are articles: with 3 Xmjb
                // entries and 2 articles, position 4 is the article at index 1.
                int n = result.getXmlist().size();
                if (position < n) {
                    XmjbList xm = result.getXmlist().get(position);
                    // Type "1" opens Xmzd_Activity and any other type opens Jbzd_Activity, both
                    // given the entry's id.
                    startActivity(new Intent(Search_Activity.this, xm.getType().equals("1") ? Xmzd_Activity.class : Jbzd_Activity.class)
                            .putExtra("id", xm.getId()));
                } else {
                    NewsList wz = result.getWzlist().get(position - n);
                    startActivity(new Intent(Search_Activity.this, Web_Activity.class)
                            .putExtra("wzid", wz.getId()).putExtra("head", wz.getTitle()));
                }
            }
        });
        impl.getHot();
    }

    @Override
    public void showLoading() {
        // Keeps the progress dialog in pd so that hideLoading and showError can dismiss it.
        pd = ViewInject.getProgress(this);
    }

    @Override
    public void hideLoading() {
        pd.dismiss();
    }

    @Override
    public void showError() {
        // The null check lets this run even when no dialog was created.
        if (pd != null)
            pd.dismiss();
    }

    @Override
    public void setSearch(SerachBean serachBean) {
        result = serachBean;
        List<String> names = new ArrayList<>();
        for (XmjbList xm : serachBean.getXmlist())
            names.add(xm.getName());
        for (NewsList wz : serachBean.getWzlist())
            names.add(wz.getTitle());
        // An empty answer still replaces the adapter, which clears earlier results, and shows a
        // toast that nothing was found.
        if (names.isEmpty())
            ViewInject.toast("没有找到相关内容");
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void setHot(Keshi ks) {
        // Each entry of the Keshi's hot list becomes one grid cell.
        hot.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ks.getHot()));
    }
}
