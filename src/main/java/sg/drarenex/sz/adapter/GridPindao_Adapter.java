package sg.drarenex.sz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.bean.XmjbList;
import sg.drarenex.sz.view.ItemClickListener;

/**
 * 频道页项目格子
 */
public class GridPindao_Adapter extends RecyclerView.Adapter<GridPindao_Adapter.Holder> {
    private final List<XmjbList> list;
    private ItemClickListener listener;
    private String flag;

    public GridPindao_Adapter(List<XmjbList> list) {
        this.list = list;
    }

    public void setItemClickListener(ItemClickListener listener, String flag) {
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dt_text_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        Holder(View v) {
            super(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, getLayoutPosition(), flag);
                }
            });
        }
    }
}
