/*
 * Shows a RecyclerView list of interaction items, one card per entry of the list given to the
 * constructor. onCreateViewHolder inflates the row layout, and the holder binds its views through
 * ButterKnife. onBindViewHolder then sets the title, remark, stars, title colour and card state
 * from the item at that position. The is_show flag decides whether a row is unlocked; for unlocked
 * rows, is_lock, first_status and close_status are checked in that order. Tapping a card either
 * shows the item's alert message as a toast or opens the answer pager with the item's id and the
 * gid kept by the adapter.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.model.AnswerListBean;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 小结玩一玩列表适配器
 */
public class AnswerListInteractionAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, load drawables, show toasts and start the answer pager.
     */
    private Context context;

    /**
     * Passed unchanged, together with each item id, to the answer pager. The adapter does not read
     * it in any other way.
     */
    private String gid;
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads that
     * same list and getItemCount follows its size.
     */
    private List<AnswerListBean.LessonsListBean.InteractionListBean> interaction_list = new ArrayList<>();

    public AnswerListInteractionAdapter(Context context, List<AnswerListBean.LessonsListBean.InteractionListBean> interaction_list, String gid) {
        this.context = context;
        this.interaction_list = interaction_list;
        this.gid = gid;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView adds the row itself while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer_list_interaction, parent, false);
        return new AnswerListInteractionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        AnswerListInteractionViewHolder holderNew = (AnswerListInteractionViewHolder) holder;
        // The card background is reset on every bind, before any state is applied.
        holderNew.ll_pk.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_card_f_4));
        holderNew.tvTitle.setText(interaction_list.get(position).getTitle());
        holderNew.tvIntro.setText(interaction_list.get(position).getRemark());
        // Unlocked rows show the star strip and a dark title. Locked rows hide the strip and grey
        // the title.
        if (interaction_list.get(position).isIs_show()) {
            //解锁
            holderNew.ll_start.setVisibility(View.VISIBLE);
            holderNew.tvTitle.setTextColor(Color.parseColor("#25282E"));
            // A non-empty star_num must be a decimal integer, or parseInt throws. Only 1, 2 or 3
            // light stars. For example, "2" lights ivStart and ivStart2, and any other number
            // lights none. The stars are first put out, as a reused row may still have some lit.
            holderNew.ivStart.setBackground(null);
            holderNew.ivStart2.setBackground(null);
            holderNew.ivStart3.setBackground(null);
            if (!TextUtils.isEmpty(interaction_list.get(position).getStar_num())) {
                if (Integer.parseInt(interaction_list.get(position).getStar_num()) == 1) {
                    holderNew.ivStart.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_bright_start));
                } else if (Integer.parseInt(interaction_list.get(position).getStar_num()) == 2) {
                    holderNew.ivStart.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_bright_start));
                    holderNew.ivStart2.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_bright_start));
                } else if (Integer.parseInt(interaction_list.get(position).getStar_num()) == 3) {
                    holderNew.ivStart.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_bright_start));
                    holderNew.ivStart2.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_bright_start));
                    holderNew.ivStart3.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_bright_start));
                }
            }
        } else {
            holderNew.ll_start.setVisibility(View.GONE);
            holderNew.tvTitle.setTextColor(Color.parseColor("#747C8A"));
        }
        // Picks the card state. For example, is_show true, is_lock false and first_status true
        // shows the go text in flLock and opens the answer pager. is_show true with is_lock true
        // still shows the lock icon, on a light card, and a tap only toasts.
        if (interaction_list.get(position).isIs_show()) {
            // is_lock is tested first, so it wins over first_status and close_status.
            if (interaction_list.get(position).isIs_lock()) {
                holderNew.iv_press.setVisibility(View.GONE);
                holderNew.flPk.setVisibility(View.VISIBLE);
                holderNew.flLock.setVisibility(View.GONE);
                holderNew.tvPk.setVisibility(View.GONE);
                holderNew.ivLock.setVisibility(View.VISIBLE);
                holderNew.flPk.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_card_ffd));
                // The listener reads the item at the position captured in this bind and toasts
                // that item's alert_msg.
                holderNew.ll_pk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.show(context, interaction_list.get(position).getAlert_msg());
                    }
                });
            } else if (interaction_list.get(position).isFirst_status()) {
                //未做
                holderNew.iv_press.setVisibility(View.GONE);
                // Not yet done: the pk frame is hidden, and flLock shows the go text instead of
                // its lock icon.
                holderNew.flPk.setVisibility(View.GONE);
                holderNew.flLock.setVisibility(View.VISIBLE);
                holderNew.tvGo.setVisibility(View.VISIBLE);
                holderNew.lock.setVisibility(View.GONE);
                holderNew.ll_pk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the answer pager with this item's id and the adapter's gid.
                        GoUtils.gotoAnswerPagerActivity(context, interaction_list.get(position).getInteraction__list_id(), gid);
                    }
                });
            } else if (interaction_list.get(position).isClose_status()) {
                // Closed: only the pressed marker is shown. This branch clears any click listener
                // left on the card.
                holderNew.flLock.setVisibility(View.GONE);
                holderNew.tvPk.setVisibility(View.VISIBLE);
                holderNew.ivLock.setVisibility(View.GONE);
                holderNew.flPk.setVisibility(View.GONE);
                holderNew.iv_press.setVisibility(View.VISIBLE);
                holderNew.ll_pk.setOnClickListener(null);
            } else {
                //普通
                holderNew.iv_press.setVisibility(View.GONE);
                holderNew.flPk.setVisibility(View.VISIBLE);
                holderNew.flLock.setVisibility(View.GONE);
                holderNew.tvPk.setVisibility(View.VISIBLE);
                holderNew.ivLock.setVisibility(View.GONE);
                holderNew.flPk.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_answer_ff8017));
                holderNew.ll_pk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoUtils.gotoAnswerPagerActivity(context, interaction_list.get(position).getInteraction__list_id(), gid);
                    }
                });
            }
        } else {
            //锁
            holderNew.iv_press.setVisibility(View.GONE);
            holderNew.flPk.setVisibility(View.VISIBLE);
            holderNew.flLock.setVisibility(View.GONE);
            holderNew.tvPk.setVisibility(View.GONE);
            holderNew.ivLock.setVisibility(View.VISIBLE);
            holderNew.flPk.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_card_ddd));
            holderNew.ll_pk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.show(context, interaction_list.get(position).getAlert_msg());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the live size of the caller's list. After changing that list, callers
        // must notify the adapter.
        return interaction_list.size();
    }


    class AnswerListInteractionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_start)
        ImageView ivStart;
        @BindView(R.id.iv_start2)
        ImageView ivStart2;
        @BindView(R.id.iv_start3)
        ImageView ivStart3;
        @BindView(R.id.iv_press)
        ImageView iv_press;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.ll_start)
        LinearLayout ll_start;
        @BindView(R.id.ll_pk)
        LinearLayout ll_pk;
        @BindView(R.id.tv_go)
        TextView tvGo;
        @BindView(R.id.lock)
        ImageView lock;
        @BindView(R.id.fl_lock)
        FrameLayout flLock;
        @BindView(R.id.tv_pk)
        TextView tvPk;
        @BindView(R.id.iv_lock)
        ImageView ivLock;
        @BindView(R.id.fl_pk)
        FrameLayout flPk;

        public AnswerListInteractionViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before onBindViewHolder first
            // runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
