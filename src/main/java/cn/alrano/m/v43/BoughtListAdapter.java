/*
 * Renders a RecyclerView of CommonViewEntity rows and picks each row's layout from the entity's
 * view type. Type 35 is an item card, 36 a loading footer, 37 an end-of-list footer and 38 an
 * empty state. Item rows are bound from BoughtListItemEntity fields. The two clickable areas of
 * each card report the bound index through the OnItemAction and OnItemClick listeners set by the
 * owner. The list is held by reference and replaced with setList; the owner must notify the
 * adapter afterwards.
 */
package cn.alrano.m.v43;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.model.CommonViewEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class BoughtListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemAction mOnItemAction;
    private OnItemClick mOnItemClick;
    private Context context;
    /**
     * Rows in display order. Each entry's getViewType decides both the layout and the binding.
     */
    private List<CommonViewEntity> list = new ArrayList<>();

    /**
     * Stores the caller's list itself, without copying it and without notifying. Later changes to
     * that list appear only once the adapter is notified.
     */
    public void setList(List<CommonViewEntity> list) {
        this.list = list;
    }

    public BoughtListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder viewHolder = null;
        // Each view type maps to one holder class. Types 36 and 37 share the same layout but
        // reveal different children.
        switch (type) {
            case 35:
                View view = LayoutInflater.from(context).inflate(R.layout.xhh_bought_list_item, viewGroup, false);
                viewHolder = new ItemViewHolder(view);
                break;

            case 36:
                View view1 = LayoutInflater.from(context).inflate(R.layout.layout_more, viewGroup, false);
                viewHolder = new MoreViewHolder(view1);
                break;

            case 37:
                View view2 = LayoutInflater.from(context).inflate(R.layout.layout_more, viewGroup, false);
                viewHolder = new NoMoreViewHolder(view2);
                break;

            case 38:
                View view3 = LayoutInflater.from(context).inflate(R.layout.xhh_bought_list_empty, viewGroup, false);
                viewHolder = new EmptyViewHolder(view3);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on the same view types as onCreateViewHolder. Types 36 and 37 refresh their
        // footer and 38 needs no binding. Every other type is treated as an item row, whose entity
        // must be a BoughtListItemEntity.
        if (list.get(position).getViewType() == 36) {
            ((MoreViewHolder) viewHolder).update();
            return;
        }

        if (list.get(position).getViewType() == 37) {
            ((NoMoreViewHolder) viewHolder).update();
            return;
        }

        if (list.get(position).getViewType() == 38) {
            return;
        }

        ((ItemViewHolder) viewHolder).updateUi(position);
    }

    @Override
    public int getItemCount() {
        // Null-safe count. An empty list shows nothing, not even the empty-state row, unless the
        // caller adds an entity of type 38.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the entity so that different kinds of rows can share one list.
        return list.get(position).getViewType();
    }

    public void setmOnItemAction(OnItemAction mOnItemAction) {
        this.mOnItemAction = mOnItemAction;
    }

    public void setmOnItemClick(OnItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView logo;
        private TextView title;
        private TextView slogan;
        private ImageView top;
        private ImageView status;
        private View cover;
        private View actionClick;
        private TextView tagWhole;
        private TextView tagCourse;
        private TextView tagUpdate;
        private TextView tagOnline;
        private TextView tagToday;
        private View click;

        /**
         * Position from the last bind. The click listeners are attached once in the constructor,
         * so they read this field to report the row that a recycled holder currently shows.
         */
        private int index;

        public void updateUi(int index) {
            // Every view is set explicitly on each bind, because holders are recycled between
            // rows.
            BoughtListItemEntity boughtListItemEntity = (BoughtListItemEntity) list.get(index);

            this.index = index;

            // Logo
            RequestOptions options
                    = new RequestOptions()
                    .placeholder(R.drawable.xhh_placeholder_s)
                    .error(R.drawable.xhh_placeholder_s);

            // The same drawable serves as placeholder and error image, so a missing or failed logo
            // still shows it.
            Glide.with(context)
                    .load(boughtListItemEntity.getLogo())
                    .apply(options)
                    .into(logo);

            // Title, Slogan
            title.setText(boughtListItemEntity.getTitle());
            slogan.setText(boughtListItemEntity.getSlogan());

            // Top
            if (boughtListItemEntity.isIs_top()) {
                top.setVisibility(View.VISIBLE);
            } else {
                top.setVisibility(View.GONE);
            }

            // Cover and Status
            if (boughtListItemEntity.isUse_end()) {
                cover.setVisibility(View.VISIBLE);
                status.setVisibility(View.VISIBLE);
                status.setImageResource(R.drawable.xhh_bought_expired);
            } else {
                // Reached only when use_end is false, so the expired badge takes precedence. For
                // example, use_end and is_bottom both true shows expired; use_end false with
                // is_bottom true shows learned; both false hides the cover and the badge.
                if (boughtListItemEntity.isIs_bottom()) {
                    cover.setVisibility(View.VISIBLE);
                    status.setVisibility(View.VISIBLE);
                    status.setImageResource(R.drawable.xhh_bought_learned);
                } else {
                    cover.setVisibility(View.GONE);
                    status.setVisibility(View.GONE);
                }
            }

            // Tag
            tagWhole.setVisibility(View.INVISIBLE);
            // All five tags are reset together, because a recycled holder would otherwise keep a
            // previous row's tag. INVISIBLE keeps their space in the layout, unlike GONE.
            tagUpdate.setVisibility(View.INVISIBLE);
            tagOnline.setVisibility(View.INVISIBLE);
            tagToday.setVisibility(View.INVISIBLE);
            tagCourse.setVisibility(View.INVISIBLE);

            // At most one tag becomes visible, chosen by an exact match on the label string. An
            // unmatched label leaves all five hidden. getLabel must not return null.
            if (boughtListItemEntity.getLabel().equals("合辑")) {
                tagWhole.setVisibility(View.VISIBLE);
            }

            if (boughtListItemEntity.getLabel().equals("更新")) {
                tagUpdate.setVisibility(View.VISIBLE);
            }

            if (boughtListItemEntity.getLabel().equals("即将上线")) {
                tagOnline.setVisibility(View.VISIBLE);
            }

            if (boughtListItemEntity.getLabel().equals("今日课程")) {
                tagToday.setVisibility(View.VISIBLE);
            }

            if (boughtListItemEntity.getLabel().equals("即将开课")) {
                tagCourse.setVisibility(View.VISIBLE);
            }
        }

        public ItemViewHolder(View itemView) {
            super(itemView);

            logo = itemView.findViewById(R.id.iv_bought_item);
            title = itemView.findViewById(R.id.tv_bought_title);
            slogan = itemView.findViewById(R.id.tv_bought_slogan);
            top = itemView.findViewById(R.id.xhh_bought_top);
            status = itemView.findViewById(R.id.xhh_bought_status);
            cover = itemView.findViewById(R.id.xhh_bought_cover);
            actionClick = itemView.findViewById(R.id.xhh_bought_item_action);
            tagWhole = itemView.findViewById(R.id.tv_bought_whole);
            tagCourse = itemView.findViewById(R.id.tv_bought_course);
            tagUpdate = itemView.findViewById(R.id.tv_bought_update);
            tagOnline = itemView.findViewById(R.id.tv_bought_online);
            tagToday = itemView.findViewById(R.id.tv_bought_today);
            click = itemView.findViewById(R.id.v_bought_click);

            // The action area and the main click area go to separate listeners; each one ignores
            // taps while its listener is unset.
            actionClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemAction != null) {
                        mOnItemAction.itemClickedAt(index);
                    }
                }
            });

            click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClick != null) {
                        mOnItemClick.itemClickedAt(index);
                    }
                }
            });
        }
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linearLayout;

        /**
         * Reveals the loading container inside the shared footer layout.
         */
        private void update() {
            linearLayout.setVisibility(View.VISIBLE);
        }

        public MoreViewHolder(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.ll_loading_more);
        }
    }

    public class NoMoreViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        /**
         * Uses the same layout as the loading footer but shows its text view instead, with a fixed
         * end-of-list string.
         */
        private void update() {
            title.setVisibility(View.VISIBLE);
            title.setText("-----这是我的底线-----");
        }

        public NoMoreViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_no_more);
        }
    }

    /**
     * Holder for type 38; the layout alone shows the empty state and nothing is bound.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Fired by a card's action area, with the adapter index.
     */
    public interface OnItemAction {
        void itemClickedAt(int index);
    }

    /**
     * Fired by a card's main click area, with the adapter index.
     */
    public interface OnItemClick {
        void itemClickedAt(int index);
    }
}
