/*
 * Lists the push messages stored in a LiteOrm database named "push" as rows that can be swiped
 * open. onResume reloads every PushBean into list each time the screen appears and switches
 * between an empty-state layout and the list. Tapping a row opens Web with its title and url, but
 * only while flag, set by onSlide, is 0. Swiping a row reveals a delete area; clicking it removes
 * the matching database row and list entry and refreshes SlideAdapter.
 */
package sg.drarenex.sz.info;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBase;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.activity.Web;
import sg.drarenex.sz.bean.PushBean;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.view.ListViewCompat;
import sg.drarenex.sz.view.SlideView;

public class MyXiaoxi extends IBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, SlideView.OnSlideListener {
    private TextView head;
    private ListViewCompat lv;
    private LinearLayout ly;
    private DataBase db;//数据库
    private ImageView bg;
    SlideAdapter adapter;
    /**
     * Last status reported by onSlide; item taps open a message only while it is 0.
     */
    private int flag = 0;

    /**
     * The same instance is handed to SlideAdapter, so removing an entry here shows after
     * notifyDataSetChanged.
     */
    List<PushBean> list = new ArrayList<PushBean>();

    @Override
    public void initWidget() {
        setContentView(R.layout.xiaoxi);
        init();
    }

    private void init() {
        bg= (ImageView) findViewById(R.id.xiaoxi_text);

        head = (TextView) findViewById(R.id.head_text_name);
        lv = (ListViewCompat) findViewById(R.id.include_listview);
        ly = (LinearLayout) findViewById(R.id.xiaoxi_ly);
        head.setText("我的消息");
        lv.setOnItemClickListener(this);
        // Opens the cascade database named "push" that onResume and onClick query.
        db = LiteOrm.newCascadeInstance(this, "push");//创建数据库
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared first so repeated resumes do not duplicate rows.
        list.clear();
        ArrayList<PushBean> query = db.query(PushBean.class);
        if (query.size() == 0) {
            ly.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        } else {
            ly.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
            for (int i = 0; i < query.size(); i++) {
                // Only title, url and content are copied into fresh beans; no other field carries
                // over.
                PushBean pb = new PushBean();
                pb.setTitle(query.get(i).getTitle());
                pb.setUrl(query.get(i).getUrl());
                pb.setContent(query.get(i).getContent());

                list.add(pb);
            }
            adapter = new SlideAdapter(list);
            lv.setAdapter(adapter);

        }

        MobclickAgent.onPageStart("我的消息页面");
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的消息页面");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent != null) {
            // Taps are ignored while any row reports a nonzero slide status.
            if (flag == 0) {
                PushBean pb = (PushBean) parent.getItemAtPosition(position);
                startActivity(new Intent(this, Web.class).putExtra("head",pb.getTitle()).putExtra("url", pb.getUrl()));
            }
        }
    }

    /***************************SlideView*****************************************/
    private SlideView mLastSlideViewWithStatusOn;

    @Override
    public void onSlide(View view, int status) {
        // Only one row stays open: the previously opened row shrinks when a different row slides.
        if (mLastSlideViewWithStatusOn != null && mLastSlideViewWithStatusOn != view) {
            mLastSlideViewWithStatusOn.shrink();
        }

        // 2: 滑出状态
        if (status == 2) {
            mLastSlideViewWithStatusOn = (SlideView) view;
        }
        // Any status is stored, so any nonzero state blocks item taps in onItemClick.
        flag = status;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.holder) {
            // Maps the clicked delete area back to its row index in the list.
            int position = lv.getPositionForView(v);
            if (position != AdapterView.INVALID_POSITION) {
                // The row to delete is chosen by position in a fresh query, which relies on the
                // query returning rows in the same order onResume used to build list.
                ArrayList<PushBean> query = db.query(PushBean.class);
                db.delete(query.get(position));
                list.remove(position);
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Looks its views up inside the SlideView, so the content view must be set before a holder is
     * built, as getView does.
     */
    private static class ViewHolder {
        public TextView title;
        public TextView msg;
        public ViewGroup deleteHolder;


        ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.xiaoxi_item_title);
            msg = (TextView) view.findViewById(R.id.xiaoxi_item_content);
            deleteHolder = (ViewGroup) view.findViewById(R.id.holder);

        }
    }

    private class SlideAdapter extends BaseAdapter {
        private List<PushBean> lp;
        private LayoutInflater mInflater;

        SlideAdapter(List<PushBean> lp) {
            this.lp = lp;
            mInflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return lp.size();
        }

        @Override
        public Object getItem(int i) {
            return lp.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the item id.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SlideView slideView = (SlideView) convertView;
            ViewHolder holder;
            // A recycled SlideView keeps its holder in its tag; otherwise a new xiaoxi_item view
            // is wrapped in a fresh SlideView whose slides report to this activity.
            if (slideView == null) {
                View itemView = mInflater.inflate(R.layout.xiaoxi_item, null);

                slideView = new SlideView(MyXiaoxi.this);
                slideView.setContentView(itemView);

                holder = new ViewHolder(slideView);
                slideView.setOnSlideListener(MyXiaoxi.this);
                slideView.setTag(holder);
            } else {
                holder = (ViewHolder) slideView.getTag();
            }

            PushBean item = lp.get(position);
            // The bean keeps a reference to the row view now showing it, and shrink closes any
            // slide left open from the view's earlier use.
            item.slideView = slideView;
            item.slideView.shrink();

            holder.title.setText(item.getTitle());
            holder.msg.setText(item.getContent());
            // The delete area is re-bound on every call, so clicks on it always reach onClick.
            holder.deleteHolder.setOnClickListener(MyXiaoxi.this);
            return slideView;
        }


    }

}
