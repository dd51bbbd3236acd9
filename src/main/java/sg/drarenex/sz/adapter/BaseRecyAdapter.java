/*
 * Owns the backing list and item layout and inflates one plain ViewHolder per row. On each bind it
 * sets click and long-click handlers, then hands drawing to the subclass's bind. add and remove
 * change the list and redraw every row with notifyDataSetChanged.
 */
package sg.drarenex.sz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import sg.drarenex.sz.view.ItemClickListener;

/**
 * 本包 RecyclerView 适配器的共同部分: 条目布局, 点击/长按回调(带flag), 追加与移除
 */
public abstract class BaseRecyAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is kept as given, not copied, so add and remove also change the caller's list.
     */
    protected List<T> list;
    private int layout;
    ItemClickListener listener;
    private String flag;

    BaseRecyAdapter(List<T> list, int layout) {
        this.list = list;
        this.layout = layout;
    }

    /**
     * flag comes back with every click, so one listener can tell several adapters apart; long
     * clicks do not pass it.
     */
    public void setItemClickListener(ItemClickListener listener, String flag) {
        this.listener = listener;
        this.flag = flag;
    }

    /**
     * 追加下一页
     */
    public void add(List<T> more, int n) {
        list.addAll(more);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        list.remove(item);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so a row that has shifted since
                // binding reports its current index.
                if (listener != null) listener.onItemClick(v, holder.getAdapterPosition(), flag);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) listener.onItemLongClick(v, holder.getAdapterPosition());
                // Returning true consumes the long press, so a plain click does not follow it.
                return true;
            }
        });
        bind(holder.itemView, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    abstract void bind(View v, T item, int position);
}
