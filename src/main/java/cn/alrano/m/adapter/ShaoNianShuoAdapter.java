/*
 * Shows a list of image cards, each with a title and a comment line, in a RecyclerView, and opens
 * a destination when a card is tapped. The row count comes from count, not from the list. A caller
 * hands over the data with the constructor or setLocation4Beans and then calls setCount, which is
 * the only step that refreshes the view. A tap passes the row's redirect type and redirect content
 * to GoUtils.skipActivity2.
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

public class ShaoNianShuoAdapter extends RecyclerView.Adapter<ShaoNianShuoAdapter.ShaoNianShuoItemViewHolder> {
    private Context context;
    private List<FirstPagerModuleBean.Location4Bean> location4Beans=new ArrayList<>();
    /**
     * Number of rows shown. It starts at 0, so nothing appears until setCount is called. It must
     * not exceed the list size, or binding calls get with an index past the end and throws
     * IndexOutOfBoundsException.
     */
    private int count=0;
    public ShaoNianShuoAdapter(Context context,List<FirstPagerModuleBean.Location4Bean> location4Beans){
        this.context=context;
        this.location4Beans=location4Beans;
    }

    @Override
    public ShaoNianShuoItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shaonianshuo, null);
        return new ShaoNianShuoItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShaoNianShuoItemViewHolder holder, final int position) {
        // The same drawable is used while loading and when loading fails, so a card whose img
        // cannot be loaded shows bg_noicon.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.bg_noicon)
                .error(R.drawable.bg_noicon);
        Glide.with(context).load(location4Beans.get(position).getImg()).apply(requestOptions).into(holder.item_sns_img_iv);
        holder.item_sns_title.setText(location4Beans.get(position).getTitle());
        holder.item_sns_location.setText(location4Beans.get(position).getComment());
        holder.item_sns_main_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is read at click time, so after setLocation4Beans the click uses the
                // new list's entry at this position.
                GoUtils.skipActivity2(context,location4Beans.get(position).getRedirect_type(),location4Beans.get(position).getRedirect_content());
            }
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Replaces the data without notifying the view; the screen changes only at the next setCount
     * call or rebind.
     */
    public void setLocation4Beans(List<FirstPagerModuleBean.Location4Bean> location4Beans){
        this.location4Beans=location4Beans;
    }
    class ShaoNianShuoItemViewHolder extends RecyclerView.ViewHolder{
        TextView item_sns_title,item_sns_location;
        ImageView item_sns_img_iv;
        LinearLayout item_sns_main_ll;
        public ShaoNianShuoItemViewHolder(View itemView) {
            super(itemView);
            item_sns_title = (TextView) itemView.findViewById(R.id.item_sns_title);
            item_sns_location = (TextView) itemView.findViewById(R.id.item_sns_location);
            item_sns_img_iv = (ImageView) itemView.findViewById(R.id.item_sns_img_iv);
            item_sns_main_ll = (LinearLayout) itemView.findViewById(R.id.item_sns_main_ll);
        }
    }

    public void setCount(int count) {
        this.count=count;
        notifyDataSetChanged();

    }
}
