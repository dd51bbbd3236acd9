package sg.drarenex.sz.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.bean.ZjList;
import sg.drarenex.sz.view.ItemClickListener;

/**
 * 专家详细页的专家推荐格子
 */
public class GridZj_Adapter extends RecyclerView.Adapter<GridZj_Adapter.Holder> {
    private final List<ZjList> list;
    private ItemClickListener listener;
    private String flag;

    public GridZj_Adapter(List<ZjList> list) {
        this.list = list;
    }

    public void setItemClickListener(ItemClickListener listener, String flag) {
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gridzj_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.img.setImageURI(Uri.parse(list.get(position).getLitpic()));
        holder.name.setText(list.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final SimpleDraweeView img;
        final TextView name;

        Holder(View v) {
            super(v);
            img = (SimpleDraweeView) v.findViewById(R.id.gridzj_item_img);
            name = (TextView) v.findViewById(R.id.gridzj_item_name);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, getLayoutPosition(), flag);
                }
            });
        }
    }
}
