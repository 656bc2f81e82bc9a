/*
 * Binds a list of menu beans to a RecyclerView, one row per bean, inflating either the default
 * grid-cell layout or a layout the caller picks. The holder looks up every optional view, and
 * binding fills only the views the chosen layout actually has. A tap on any row passes that bean's
 * redirect type and link to GoUtils.skipActivity.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.model.MineModelBean;
import cn.alrano.m.utils.GoUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 我的页菜单：图标宫格（常用工具），或传入 R.layout.item_mine_link 时的文字行（帐号设置、客服……）。
 * 点击按 redirect_type 跳转。
 */
public class MineMoudle1Adapter extends RecyclerView.Adapter<MineMoudle1Adapter.MenuViewHolder> {
    private Context context;
    private List<MineModelBean.TextMenuBean> menu;
    /**
     * Layout inflated for every row. Views it lacks (icon, label, tips) come back null from
     * findViewById, so binding checks for them.
     */
    private int layoutId;

    public MineMoudle1Adapter(Context context, List<MineModelBean.TextMenuBean> menu) {
        // The two-argument form uses the icon grid cell.
        this(context, menu, R.layout.item_mine_menu);
    }

    public MineMoudle1Adapter(Context context, List<MineModelBean.TextMenuBean> menu, int layoutId) {
        this.context = context;
        this.menu = menu;
        this.layoutId = layoutId;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        final MineModelBean.TextMenuBean bean = menu.get(position);
        // tvTitle is set without a null check, so any layout passed in must contain R.id.tv_title.
        holder.tvTitle.setText(bean.getName());
        if (holder.tvTips != null) holder.tvTips.setText(bean.getTips());
        if (holder.icon != null) {
            // The same drawable shows while the icon loads and if the load fails.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_noicon).error(R.drawable.bg_noicon);
            Glide.with(context).load(bean.getIcon()).apply(options).into(holder.icon);
        }
        if (holder.ivLabel != null) {
            // A null or empty tag hides the label image.
            holder.ivLabel.setVisibility(TextUtils.isEmpty(bean.getTag()) ? View.GONE : View.VISIBLE);
            Glide.with(context).load(bean.getTag()).into(holder.ivLabel);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns the redirect type into its string form, e.g. 3
                // becomes "3". The bean is final, so each row's listener keeps its own bean.
                GoUtils.skipActivity(context, bean.getRedirect_type() + "", bean.getLink());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return menu == null ? 0 : menu.size();
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageView icon, ivLabel;
        TextView tvTitle, tvTips;

        /**
         * findViewById gives null for any id the inflated layout does not have.
         */
        MenuViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            ivLabel = itemView.findViewById(R.id.iv_label);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTips = itemView.findViewById(R.id.tv_tips);
        }
    }
}
