/*
 * Binds the items of one XhhStreamListModel to rows showing image, title, intro, count, time, tag
 * and an action label, and routes taps back out. The activity sets the model with setListModel and
 * calls notifyDataSetChanged when the tab changes; with no model the list is empty. Taps on the
 * action label and on the row area run the same dispatch on the item's book_live_status: 3 goes to
 * the stream-info listener, 2 marks the item booked and calls the booking listener, and 1, 4 and 5
 * redirect through GoUtils. Booked state lives on the item models, so it outlives view recycling.
 */
package cn.alrano.m.v41;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.model.RedirectEntity;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.PixelsUtil;
import cn.alrano.m.viewhelper.TitleImageHelper;

public class XhhStreamListAdapter extends RecyclerView.Adapter<XhhStreamListAdapter.ItemViewHolder> {

    private Context context;
    /**
     * Replaced whole on a tab change; the adapter keeps no copy, so items and their hasBooked
     * flags are shared with the activity's lists.
     */
    private XhhStreamListModel listModel;

    public void setListModel(XhhStreamListModel listModel) {
        this.listModel = listModel;
    }

    public XhhStreamListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.xhh_stream_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    /**
     * Either listener may be null; each click checks before calling it.
     */
    private OnNeedBookDirectly mOnNeedBookDirectly;

    public interface OnNeedBookDirectly {
        void onBookForId(String id);
    }

    public void setmOnNeedBookDirectly(OnNeedBookDirectly mOnNeedBookDirectly) {
        this.mOnNeedBookDirectly = mOnNeedBookDirectly;
    }

    private OnStreamInfoForId mOnStreamInfoForId;

    public interface OnStreamInfoForId {
        void onStreamInfoForId(String id);
    }

    public void setmOnStreamInfoForId(OnStreamInfoForId mOnStreamInfoForId) {
        this.mOnStreamInfoForId = mOnStreamInfoForId;
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
        // position indexes the model's data list directly, matching the size getItemCount reports.
        final XhhStreamListItemModel item = listModel.getData().get(position);
        GlideUtil.loadNetImage(context, holder.imageView, item.getImg(), false, R.drawable.solid_white);

        holder.descTextView.setText(item.getIntro());
        holder.countTextView.setText(item.getDesc());

        String title = item.getTitle();
        String angle = item.getAngle();
        String angleWidth = item.getAngle_width();
        holder.titleImageHelper.showTitleImage(title, angle, angleWidth);

        // Line count is known only after layout, so a one-shot pre-draw listener reads it: a title
        // of exactly 2 lines limits the intro to 1 line, any other count allows 2. It removes
        // itself at once so it runs once per bind, and returning false skips that frame so the
        // next one draws with the new limit.
        holder.titleTextView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                holder.titleTextView.getViewTreeObserver().removeOnPreDrawListener(this);

                if (holder.titleTextView.getLineCount() == 2){
                    holder.descTextView.setMaxLines(1);
                }else{
                    holder.descTextView.setMaxLines(2);
                }
                return false;
            }
        });

        if (TextUtils.isEmpty(item.getLive_time())) {
            // INVISIBLE rather than GONE keeps the time's space in the row when live_time is null
            // or empty.
            holder.timeTextView.setVisibility(View.INVISIBLE);
        } else {
            holder.timeTextView.setVisibility(View.VISIBLE);
            holder.timeTextView.setText(item.getLive_time());
        }

        // A type outside 1 to 3 sets no text, so a recycled holder keeps the tag it last showed.
        if (TextUtils.equals(item.getType(), "1")) {
            holder.tagTextView.setText("预告");
        } else if (TextUtils.equals(item.getType(), "2")) {
            holder.tagTextView.setText("直播");
        } else if (TextUtils.equals(item.getType(), "3")) {
            holder.tagTextView.setText("回放");
        }

        // Text and colour follow hasBooked on every bind, so the booked look survives a rebind of
        // the holder. hasBooked still blocks a second request.
        if (item.isHasBooked()) {
            holder.actionTextView.setText("已预约");
            holder.actionTextView.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.actionTextView.setText(item.getBook_live_desc());
            holder.actionTextView.setTextColor(Color.parseColor("#19BDA9"));
        }


        // A new listener on each bind closes over this bind's item, so a recycled holder never
        // acts on an earlier item.
        holder.actionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Statuses other than 1 to 5, null included, match no branch and the tap does
                // nothing.
                String book_live_status = item.getBook_live_status();
                if (TextUtils.equals(book_live_status, "3")) {
                    if (mOnStreamInfoForId != null) {
                        mOnStreamInfoForId.onStreamInfoForId(item.getRedirect_content());
                    }
                } else if (TextUtils.equals(book_live_status, "1")) {
                    RedirectEntity redirectEntity = new RedirectEntity();
                    redirectEntity.setType(item.getRedirect_type());
                    redirectEntity.setTarget_content(item.getRedirect_content());
                    GoUtils.skipByRedirectType(context, redirectEntity);
                } else if (TextUtils.equals(book_live_status, "2")) {
                    // The flag is set and the label changed before the listener is called, so a
                    // second tap returns here even while the request is pending, whatever the
                    // listener then does.
                    if (item.isHasBooked()) {
                        return;
                    }
                    item.setHasBooked(true);
                    holder.actionTextView.setText("已预约");
                    holder.actionTextView.setTextColor(Color.parseColor("#999999"));

                    if (mOnNeedBookDirectly != null) {
                        mOnNeedBookDirectly.onBookForId(item.getRedirect_content());
                    }
                } else if (TextUtils.equals(book_live_status, "4") || TextUtils.equals(book_live_status, "5")) {
                    RedirectEntity redirectEntity = new RedirectEntity();
                    redirectEntity.setType(item.getRedirect_type());
                    redirectEntity.setTarget_content(item.getRedirect_content());
                    GoUtils.skipByRedirectType(context, redirectEntity);
                }
            }
        });

        // Same dispatch as the action label, so both tap areas behave alike and share the same
        // booked check on the item.
        holder.itemClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String book_live_status = item.getBook_live_status();
                if (TextUtils.equals(book_live_status, "3")) {
                    if (mOnStreamInfoForId != null) {
                        mOnStreamInfoForId.onStreamInfoForId(item.getRedirect_content());
                    }
                } else if (TextUtils.equals(book_live_status, "1")) {
                    RedirectEntity redirectEntity = new RedirectEntity();
                    redirectEntity.setType(item.getRedirect_type());
                    redirectEntity.setTarget_content(item.getRedirect_content());
                    GoUtils.skipByRedirectType(context, redirectEntity);
                } else if (TextUtils.equals(book_live_status, "2")) {
                    if (item.isHasBooked()) {
                        return;
                    }
                    item.setHasBooked(true);
                    holder.actionTextView.setText("已预约");
                    holder.actionTextView.setTextColor(Color.parseColor("#999999"));

                    if (mOnNeedBookDirectly != null) {
                        mOnNeedBookDirectly.onBookForId(item.getRedirect_content());
                    }
                } else if (TextUtils.equals(book_live_status, "4") || TextUtils.equals(book_live_status, "5")) {
                    RedirectEntity redirectEntity = new RedirectEntity();
                    redirectEntity.setType(item.getRedirect_type());
                    redirectEntity.setTarget_content(item.getRedirect_content());
                    GoUtils.skipByRedirectType(context, redirectEntity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null model means no rows; once one is set, the count is the size of its data list.
        return listModel == null ? 0 : listModel.getData().size();
    }

    /**
     * Non-static so the constructor can use the adapter's context for the dp conversion.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView descTextView;
        private TextView countTextView;
        private TextView tagTextView;
        private TextView actionTextView;
        private TextView timeTextView;
        private RelativeLayout itemClick;
        private TitleImageHelper titleImageHelper;
        private View layout_title_image;
        private int dp_5;
        private TextView titleTextView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
            descTextView = (TextView) itemView.findViewById(R.id.tv_desc);
            countTextView = (TextView) itemView.findViewById(R.id.tv_count);
            tagTextView = (TextView) itemView.findViewById(R.id.tv_item_tag);
            actionTextView = (TextView) itemView.findViewById(R.id.tv_item_action);
            timeTextView = (TextView) itemView.findViewById(R.id.tv_item_time);
            itemClick = (RelativeLayout) itemView.findViewById(R.id.rl_stream_item_click);
            layout_title_image = itemView.findViewById(R.id.layout_title_image);

            // Five dp converted to pixels for this screen's density, passed with 16 to
            // TitleImageHelper.
            dp_5 = PixelsUtil.dip2px(context, 5);

            titleImageHelper = new TitleImageHelper(layout_title_image, dp_5, 16);

            titleTextView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
