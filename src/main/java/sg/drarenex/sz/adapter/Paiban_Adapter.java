/*
 * Lays out an expert schedule as a table with one fixed header row before the entries, and
 * forwards taps on shift cells to an ItemClickListener. Row type decides both the binding and
 * whether the shift cells get click handlers, so every day row's position is one ahead of its list
 * index.
 */
package sg.drarenex.sz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.bean.Paiban;
import sg.drarenex.sz.view.ItemClickListener;

/**
 * 专家排班表: position 0 is the header row, position p shows list entry p-1; a tap on a shift
 * (pb_item_text2/3/4 for 白/中/晚) goes to onItemSubViewClick with the adapter position.
 */
public class Paiban_Adapter extends RecyclerView.Adapter<Paiban_Adapter.Holder> {
    private final Context context;
    private final List<Paiban> list;
    /**
     * Set through setItemClickListener. It must be set before a day row's shift cell is tapped,
     * because Holder.onClick calls it directly.
     */
    private ItemClickListener listener;

    public Paiban_Adapter(Context context, List<Paiban> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemClickListener(ItemClickListener listener, String flag) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the header and type 1 every day row, so RecyclerView never recycles a
        // header holder into a day row.
        return position == 0 ? 0 : 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The day flag decides whether shift cells get click handlers, so only type-1 holders
        // respond to taps.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.paiban_item, parent, false), viewType == 1);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (position == 0) {
            holder.text[0].setText("日期");
            holder.text[1].setText("白班");
            holder.text[2].setText("中班");
            holder.text[3].setText("晚班");
        } else {
            Paiban pb = list.get(position - 1);
            holder.text[0].setText(pb.getDatetime() + " " + pb.getWekday());
            holder.text[1].setText(shift(pb.getBai()));
            holder.text[2].setText(shift(pb.getZhong()));
            holder.text[3].setText(shift(pb.getWan()));
        }
    }

    /** "0" is no shift. */
    private String shift(String s) {
        return s.equals("0") ? "" : s;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header: three entries give four rows, and an empty list still shows
        // the header.
        return list.size() + 1;
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView[] text = new TextView[4];

        Holder(View v, boolean day) {
            super(v);
            int[] ids = {R.id.pb_item_text1, R.id.pb_item_text2, R.id.pb_item_text3, R.id.pb_item_text4};
            for (int i = 0; i < 4; i++) {
                text[i] = (TextView) v.findViewById(ids[i]);
                if (day && i > 0) {
                    text[i].setOnClickListener(this);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Passes the layout position, so a listener must subtract 1 to reach the entry; a tap
            // on row 2 means list.get(1).
            listener.onItemSubViewClick(v, getLayoutPosition());
        }
    }
}
