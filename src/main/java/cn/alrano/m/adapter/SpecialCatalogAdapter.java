/*
 * Shows an album's episode catalog. Each episode row marks the playing episode, the lock and the
 * audition or new badge. A tap either shows a toast explaining why the episode cannot play, or
 * moves the playing marker and opens the player. When isAll is false and there are more than five
 * episodes, only the first five show, plus a sixth "look all" row that opens AllAudioActivity
 * after a login check. The playing episode is tracked in the id field and compared with each
 * bean's string id.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.activity.AllAudioActivity;
import cn.alrano.m.model.SpecialBean;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;

import java.util.List;

/**
 * 音频专辑的目录：锁定的节目（非试听）只提示 lockText，已上线的节目进播放页；不显示全部时最多
 * 5 行，再加一行“查看全部”进 AllAudioActivity。
 */
public class SpecialCatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Passed to AllAudioActivity as the "isbuy" extra.
     */
    private boolean isBuy;
    private List<SpecialBean.SubBean> subBeans;
    /**
     * True shows every episode with no "look all" row.
     */
    private boolean isAll;
    /**
     * Passed to AllAudioActivity as the "subid" extra.
     */
    private String adm_id;
    /**
     * Id of the episode marked as playing. It is compared as text, so 12 matches "12" but not
     * "012".
     */
    private int id;
    /**
     * A null or empty value falls back to "购买后才能收听" in the tap toast.
     */
    private String lockText;

    public SpecialCatalogAdapter(Context context, boolean isBuy, List<SpecialBean.SubBean> subBeans, boolean isAll,
                                 String adm_id, int id, String lockText, boolean isActivity) {
        this.context = context;
        this.isBuy = isBuy;
        this.subBeans = subBeans;
        this.isAll = isAll;
        this.adm_id = adm_id;
        this.id = id;
        this.lockText = lockText;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 comes from getItemViewType, for the sixth row only.
        if (viewType == 1) {
            return new LookAllViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lookall, parent, false));
        }
        return new CatalogViewHolder(LayoutInflater.from(context).inflate(R.layout.item_catalog, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LookAllViewHolder) {
            ((LookAllViewHolder) holder).look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty stored token opens the login screen instead of the full list.
                    if (TextUtils.isEmpty((String) SpUtils.get(context, "token", "", "token"))) {
                        GoUtils.GoLoginActivity(context);
                        return;
                    }
                    Intent intent = new Intent(context, AllAudioActivity.class);
                    intent.putExtra("subid", adm_id);
                    intent.putExtra("isbuy", isBuy);
                    context.startActivity(intent);
                }
            });
            return;
        }
        CatalogViewHolder h = (CatalogViewHolder) holder;
        final SpecialBean.SubBean bean = subBeans.get(position);
        // id + "" turns 12 into "12" before the comparison.
        boolean playing = bean.getId().equals(id + "");
        h.ivPlay.setVisibility(playing ? View.VISIBLE : View.GONE);
        // The playing row shows the play icon in place of its number.
        h.num.setVisibility(playing ? View.GONE : View.VISIBLE);
        h.num.setText(bean.getSort());
        h.title.setText(bean.getTitle());
        // Audition episodes are never treated as locked, even if is_lock is set.
        final boolean locked = bean.isIs_lock() && !bean.isIs_st();
        h.isBuy.setVisibility(locked ? View.VISIBLE : View.GONE);
        h.isBuy.setImageResource(R.drawable.lock);
        // Unreleased episodes show their start message in place of the listen count and hide the
        // duration.
        if (bean.isIs_release()) {
            h.listen.setText(bean.getListen());
            h.time.setText(bean.getTime());
            h.time.setVisibility(View.VISIBLE);
        } else {
            h.listen.setText(bean.getStart_msg());
            h.time.setVisibility(View.GONE);
        }
        // The audition badge wins over the new badge when both flags are set.
        if (bean.isIs_st()) {
            h.isShiting.setVisibility(View.VISIBLE);
            h.isShiting.setImageResource(R.drawable.audition);
        } else if (bean.isIs_new()) {
            h.isShiting.setVisibility(View.VISIBLE);
            h.isShiting.setImageResource(R.drawable.img_new_new);
        } else {
            h.isShiting.setVisibility(View.GONE);
        }
        h.llPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Release is checked before the lock, so an unreleased locked episode shows its
                // start message.
                if (!bean.isIs_release()) {
                    ToastUtils.show(context, bean.getStart_msg());
                } else if (locked) {
                    ToastUtils.show(context, TextUtils.isEmpty(lockText) ? "购买后才能收听" : lockText);
                } else {
                    // The bean id must be numeric or parseInt throws. Rebinding every row moves
                    // the play marker to this episode.
                    id = Integer.parseInt(bean.getId());
                    notifyDataSetChanged();
                    GoUtils.gotoPlayerActivity(context, bean.getId(), true, false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (subBeans == null) {
            return 0;
        }
        // Examples: 8 episodes with isAll false give 6 rows (5 episodes plus "look all"); 5
        // episodes give 5 rows and no "look all".
        if (isAll || subBeans.size() <= 5) {
            return subBeans.size();
        }
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // Must match the condition in getItemCount, so that position 5 is the "look all" row
        // exactly when a sixth row exists.
        return !isAll && subBeans.size() > 5 && position == 5 ? 1 : 0;
    }

    public void setSubBeans(List<SpecialBean.SubBean> subBeans) {
        this.subBeans = subBeans;
        // Only this setter notifies. setId and setLockText take effect at the next rebind.
        notifyDataSetChanged();
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLockText(String lockText) {
        this.lockText = lockText;
    }

    class LookAllViewHolder extends RecyclerView.ViewHolder {
        LinearLayout look;

        LookAllViewHolder(View itemView) {
            super(itemView);
            look = itemView.findViewById(R.id.look);
        }
    }

    class CatalogViewHolder extends RecyclerView.ViewHolder {
        TextView num, title, listen, time;
        ImageView ivPlay, isBuy, isShiting;
        LinearLayout llPlay;

        CatalogViewHolder(View itemView) {
            super(itemView);
            num = itemView.findViewById(R.id.num);
            title = itemView.findViewById(R.id.title);
            listen = itemView.findViewById(R.id.listen);
            time = itemView.findViewById(R.id.time);
            ivPlay = itemView.findViewById(R.id.iv_play);
            isBuy = itemView.findViewById(R.id.is_buy);
            isShiting = itemView.findViewById(R.id.isShiting);
            llPlay = itemView.findViewById(R.id.ll_play);
        }
    }
}
