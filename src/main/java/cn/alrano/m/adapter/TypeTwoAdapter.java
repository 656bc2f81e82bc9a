/*
 * Each row is inflated from item_reader_type_two and filled from one book entry. The entry's title
 * goes into the text view, and Glide loads its logo into the image view. A tap passes the entry's
 * goods id to GoUtils.gotoAlbumActivity. The list is read on every bind and count, so it must not
 * be changed behind the adapter's back without a notify call.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import cn.alrano.m.R;
import cn.alrano.m.model.ReaderBookBean;
import cn.alrano.m.utils.GoUtils;

/**
 * Shows one book per row, its cover beside its title. Tapping a row opens the book's album.
 */
public class TypeTwoAdapter extends RecyclerView.Adapter<TypeTwoAdapter.TypeTwoViewHolder> {
    /**
     * Kept by reference, not copied, so changes the caller makes to this list reach the
     * RecyclerView only after the caller notifies the adapter.
     */
    private List<ReaderBookBean.ModuleDataBean.DataBean> dataBeans;
    private Context context;

    public TypeTwoAdapter(Context context, List<ReaderBookBean.ModuleDataBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public TypeTwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, while RecyclerView stays in charge of attaching it.
        return new TypeTwoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reader_type_two, parent, false));
    }

    @Override
    public void onBindViewHolder(TypeTwoViewHolder holder, int position) {
        final ReaderBookBean.ModuleDataBean.DataBean dataBean = dataBeans.get(position);
        holder.tvBookname.setText(dataBean.getTitle());
        // The same drawable fills the slot while the logo loads and again if loading fails, so a
        // row never shows an empty image area.
        int placeholder = R.drawable.bg_noicon;
        Glide.with(context)
                .load(dataBean.getLogo())
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(holder.ivLogo);
        // A new listener is set on every bind, replacing the one left by the holder's previous
        // item, so a recycled row always opens the entry it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoUtils.gotoAlbumActivity(context, dataBean.getGoods_id(), "", "1");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives and
        // onBindViewHolder is then never called.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    static class TypeTwoViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvBookname;

        TypeTwoViewHolder(View view) {
            super(view);
            ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
            tvBookname = (TextView) view.findViewById(R.id.tv_bookname);
        }
    }
}
