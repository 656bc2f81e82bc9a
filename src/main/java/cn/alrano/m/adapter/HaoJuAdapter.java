/*
 * Lists the location4 entries of the first-page module as cards, each with an image and three text
 * lines. Tapping a card passes the entry's redirect type and content to GoUtils.skipActivity2. The
 * card count comes only from count, set by setCount, and not from the list size. A caller
 * therefore sets the list first and then calls setCount, which triggers the redraw.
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
import cn.alrano.m.model.FirstPagerModuleBean;
import cn.alrano.m.utils.GoUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class HaoJuAdapter extends RecyclerView.Adapter<HaoJuAdapter.HaoJuItemViewHolder> {
    private Context context;

    private List<FirstPagerModuleBean.Location4Bean> location4Beans = new ArrayList<>();
    /**
     * Starts at 0, so no card shows until setCount is called. It must not exceed the list size, or
     * get(position) throws in onBindViewHolder.
     */
    private int count = 0;

    public HaoJuAdapter(Context hcontext, List<FirstPagerModuleBean.Location4Bean> hlist) {
        context = hcontext;
        location4Beans = hlist;
    }
    @Override
    public HaoJuAdapter.HaoJuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_haoju, null);
        HaoJuAdapter.HaoJuItemViewHolder viewHolder = new HaoJuAdapter.HaoJuItemViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HaoJuAdapter.HaoJuItemViewHolder holder, final int position) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_noicon)
                .error(R.drawable.bg_noicon);

        // The same bg_noicon drawable shows while the image loads and when loading fails.
        Glide.with(context).load(location4Beans.get(position).getImg()).apply(options).into(holder.item_haoju_img_iv);

        holder.item_haoju_title.setText(location4Beans.get(position).getTitle());
        // The time view shows the short title, and the location view shows the comment field.
        holder.item_haoju_time.setText(location4Beans.get(position).getShort_title());
        holder.item_haoju_location.setText(location4Beans.get(position).getComment());
        holder.item_haoju_main_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is read from the list at tap time, so a list swapped in by
                // setLocation4Beans is the one used.
                GoUtils.skipActivity2(context,location4Beans.get(position).getRedirect_type(),location4Beans.get(position).getRedirect_content());
            }
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    class HaoJuItemViewHolder extends RecyclerView.ViewHolder {
        TextView item_haoju_title, item_haoju_time, item_haoju_location;
        ImageView item_haoju_img_iv;
        LinearLayout item_haoju_main_ll;

        public HaoJuItemViewHolder(View itemView) {
            super(itemView);
            item_haoju_title = (TextView) itemView.findViewById(R.id.item_haoju_title);
            item_haoju_time = (TextView) itemView.findViewById(R.id.item_haoju_time);
            item_haoju_location = (TextView) itemView.findViewById(R.id.item_haoju_location);
            item_haoju_img_iv = (ImageView) itemView.findViewById(R.id.item_haoju_img_iv);
            item_haoju_main_ll = (LinearLayout) itemView.findViewById(R.id.item_haoju_main_ll);
        }

    }

    /**
     * Only swaps the list; nothing redraws until setCount calls notifyDataSetChanged.
     */
    public void setLocation4Beans(List<FirstPagerModuleBean.Location4Bean> location4Beans) {
        this.location4Beans = location4Beans;
    }

    public void setCount(int count) {
        this.count = count;
        notifyDataSetChanged();
    }
}
