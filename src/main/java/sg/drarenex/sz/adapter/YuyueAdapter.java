/*
 * Feeds an AdapterView from a list of bookings. Each row joins three pairs of fields with two
 * spaces: name and phone, keshi and zjname, date and time slot.
 */
package sg.drarenex.sz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.bean.Yuyue;

/**
 * 我的预约列表
 */
public class YuyueAdapter extends BaseAdapter {
    private final Context context;
    private final List<Yuyue.Ylist> list;

    public YuyueAdapter(Context context, List<Yuyue.Ylist> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered. Every text is rewritten below, so a
        // reused row never keeps another booking's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.yuyue_item, parent, false);
        }
        Yuyue.Ylist yy = list.get(position);
        ((TextView) convertView.findViewById(R.id.yuyue_item_name)).setText(yy.getName() + "  " + yy.getTel());
        ((TextView) convertView.findViewById(R.id.yuyue_item_ks)).setText(yy.getKeshi() + "  " + yy.getZjname());
        ((TextView) convertView.findViewById(R.id.yuyue_item_time)).setText(yy.getYydate() + "  " + yy.getYy_shiduan());
        return convertView;
    }
}
