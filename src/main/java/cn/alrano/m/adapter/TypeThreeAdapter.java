/*
 * Lays out reader items two per RecyclerView row. getItemCount halves the list size, rounding up.
 * onBindViewHolder maps row p to items 2p and 2p+1, or to item 2p alone when that item is the last
 * of an odd-sized list. Each shown slot gets the book's title and its logo loaded by Glide.
 * Tapping a slot opens the album screen through GoUtils with that item's goods id.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.model.ReaderBookBean;
import cn.alrano.m.utils.GoUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class TypeThreeAdapter extends RecyclerView.Adapter {
    private List<ReaderBookBean.ModuleDataBean.DataBean> dataBeans = new ArrayList();
    private Context context;

    /**
     * The list is kept by reference, and no setter exists, so new data means a new adapter or
     * changing this same list.
     */
    public TypeThreeAdapter(Context context, List<ReaderBookBean.ModuleDataBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reader_type_three, parent, false);
        return new TypeThreeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypeThreeViewHolder typeThreeViewHolder = (TypeThreeViewHolder) holder;
        // Each row shows two books; the last row holds a single one when the count is odd
        if (position * 2 == dataBeans.size() - 1) {
            final ReaderBookBean.ModuleDataBean.DataBean dataBean = dataBeans.get(position * 2);
            // The second slot's title and logo are left as they were, but hidden, since they may
            // hold another row's data.
            typeThreeViewHolder.llBook2.setVisibility(View.GONE);
            typeThreeViewHolder.llBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the goods id changes between calls; the empty string and "1" are passed
                    // the same way for every slot.
                    GoUtils.gotoAlbumActivity(context, dataBean.getGoods_id(), "" , "1");
                }
            });
            typeThreeViewHolder.tvBookname.setText(dataBean.getTitle());
            int placeholder = R.drawable.bg_noicon;
            RequestOptions requestOptions = new RequestOptions().placeholder(placeholder).error(placeholder);
            Glide.with(context)
                    .load(dataBean.getLogo())
                    .apply(requestOptions)
                    .into(typeThreeViewHolder.ivLogo);
        } else {
            final ReaderBookBean.ModuleDataBean.DataBean dataBean1 = dataBeans.get(position * 2);
            final ReaderBookBean.ModuleDataBean.DataBean dataBean2 = dataBeans.get(position * 2 + 1);
            // Holders are recycled, so a holder last used for a single-book row must have its
            // second slot shown again here.
            typeThreeViewHolder.llBook2.setVisibility(View.VISIBLE);
            typeThreeViewHolder.llBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoUtils.gotoAlbumActivity(context, dataBean1.getGoods_id(), "" , "1");
                }
            });
            typeThreeViewHolder.tvBookname.setText(dataBean1.getTitle());
            int placeholder = R.drawable.bg_noicon;
            // The same options object is reused below for the second logo.
            RequestOptions requestOptions = new RequestOptions().placeholder(placeholder).error(placeholder);
            Glide.with(context)
                    .load(dataBean1.getLogo())
                    .apply(requestOptions)
                    .into(typeThreeViewHolder.ivLogo);
            typeThreeViewHolder.llBook2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoUtils.gotoAlbumActivity(context, dataBean2.getGoods_id(), "" , "1");
                }
            });
            typeThreeViewHolder.tvBookname2.setText(dataBean2.getTitle());
            Glide.with(context)
                    .load(dataBean2.getLogo())
                    .apply(requestOptions)
                    .into(typeThreeViewHolder.ivLogo1);
        }

    }

    @Override
    public int getItemCount() {
        // 5 items give 5/2+1 = 3 rows; 4 give 2; an empty list gives 0, so no row is bound.
        if (dataBeans.size() % 2 == 1) {
            return dataBeans.size() / 2 + 1;
        }
        return dataBeans.size() / 2;
    }

    class TypeThreeViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_bookname)
        TextView tvBookname;
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.ll_book)
        LinearLayout llBook;
        @BindView(R.id.tv_bookname2)
        TextView tvBookname2;
        @BindView(R.id.iv_logo1)
        ImageView ivLogo1;
        @BindView(R.id.ll_book2)
        LinearLayout llBook2;

        /**
         * The views must exist in item_reader_type_three, or the generated binding throws while
         * the holder is being built.
         */
        public TypeThreeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
