/*
 * Lays out share buttons, each an icon and title from a SharaIconBean, and reports taps as item
 * positions. One listener, the adapter itself, is attached to each row view when that view is
 * created. Binding stores the row's position in the view's tag, and onClick reads that tag back
 * and forwards it, with the view, to the OnItemClickListener set through setOnItemClickListener.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.model.SharaIconBean;

import java.util.ArrayList;

public class SharemButtonAdapter extends RecyclerView.Adapter<SharemButtonAdapter.ShareButtonViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<SharaIconBean> arrayList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public SharemButtonAdapter(Context context, ArrayList<SharaIconBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }


    @Override
    public SharemButtonAdapter.ShareButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_red_button, parent, false);
        // Attached once per created view rather than on each bind, because the position comes from
        // the tag and not from the listener.
        view.setOnClickListener(this);
        return new ShareButtonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShareButtonViewHolder holder, final int position) {
        // Rewritten on each bind so that a recycled view reports its current position.
        holder.itemView.setTag(position);
        holder.tv_title.setText(arrayList.get(position).getTitle());
        holder.iv_icon.setImageResource(arrayList.get(position).getIconId());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ShareButtonViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView iv_icon;
        LinearLayout ll_red;

        public ShareButtonViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            ll_red = itemView.findViewById(R.id.ll_red);

        }
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before a listener is set, or after it has been set to null, are
        // ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
