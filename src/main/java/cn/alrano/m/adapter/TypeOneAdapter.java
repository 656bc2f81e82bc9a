/*
 * Shows one tappable image per reader item in a RecyclerView. Each row inflates the type-one item
 * layout, and its holder gets its image view through the generated ButterKnife binding. Binding
 * loads the item's logo with Glide. A tap hands the item's redirect type and target content to
 * GoUtils.skipActivity.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public class TypeOneAdapter extends RecyclerView.Adapter {
    /**
     * The empty list created here is replaced by the constructor's argument. Size and content
     * always come from whatever list was last assigned.
     */
    private List<ReaderBookBean.ModuleDataBean.DataBean> dataBeans = new ArrayList();
    private Context context;

    public TypeOneAdapter(Context context, List<ReaderBookBean.ModuleDataBean.DataBean> dataBeans) {
        this.context = context;
        // The list is kept by reference, so changes the caller makes to it appear here once the
        // adapter is refreshed.
        this.dataBeans = dataBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reader_type_one, parent, false);
        return new TypeOneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TypeOneViewHolder typeOneViewHolder = (TypeOneViewHolder) holder;
        int placeholder = R.drawable.bg_noicon;
        // The same drawable is used while loading and on failure, so a missing or bad logo URL
        // still leaves a visible image.
        RequestOptions requestOptions = new RequestOptions().placeholder(placeholder).error(placeholder);
        Glide.with(context)
                .load(dataBeans.get(position).getLogo())
                .apply(requestOptions)
                .into(typeOneViewHolder.ivReader);

        typeOneViewHolder.ivReader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position fixed when this row was bound, so the list must not shift
                // between binding and a tap.
                GoUtils.skipActivity(context, dataBeans.get(position).getRedirect_type(), dataBeans.get(position).getTarget_content());
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * Only swaps the reference, so the caller has to notify the adapter for the rows to redraw.
     */
    public void setDataBeans(List<ReaderBookBean.ModuleDataBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    class TypeOneViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_reader)
        ImageView ivReader;

        TypeOneViewHolder(View view) {
            super(view);
            // Fills ivReader through the generated TypeOneAdapter$TypeOneViewHolder_ViewBinding,
            // which throws if the layout lacks iv_reader.
            ButterKnife.bind(this, view);
        }
    }

}
