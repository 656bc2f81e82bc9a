/*
 * Feeds a RecyclerView with one row per lesson in subBeans; in the shortened form it adds a
 * trailing row that opens the full list. getItemCount and getItemViewType together fix how many
 * rows exist and which of the two holder types each row gets. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills a lesson row from its lock, record, release and
 * live-status fields, then installs its listeners. A tap on a lesson either shows a toast
 * explaining why it cannot open, or pauses StarrySky playback and starts a video screen or
 * LiveActivity. The look-all row first checks for a stored token and sends the user to login when
 * there is none.
 */
package cn.alrano.m.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.activity.AllVedioActivity;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.activity.LiveActivity;
import cn.alrano.m.model.SpecialBean;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;

import com.lzx.starrysky.StarrySky;

import java.util.ArrayList;
import java.util.List;

public class VideoSpecialCatalogAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Replaced by the constructor and by setSubBeans with the caller's own list object. Later
     * changes to that list show up in the rows after the next notify call.
     */
    private List<SpecialBean.SubBean> subBeans = new ArrayList<>();
    /**
     * When true, every lesson gets a row and there is no look-all row. When false, the row count
     * is capped as getItemCount describes.
     */
    private boolean isAll;
    /**
     * Passed on as the subid extra when the look-all row opens AllVedioActivity.
     */
    private String adm_id;
    private String youzan;
    /**
     * Overwritten with the tapped lesson's parsed id before each launch from a lesson row, and
     * settable through setId.
     */
    private int id;

    private BaseActivity baseActivity;
    /**
     * Forwarded only as the isbuy extra to AllVedioActivity. It is separate from the holder's
     * isBuy ImageView, which shares the name.
     */
    private boolean isBuy;
    /**
     * The toast text for a tapped lesson that is locked and not is_st. It is read at tap time, so
     * a setLockText call takes effect without a redraw.
     */
    private String lockText;

    /**
     * Keeps the list reference as given and copies nothing. The RecyclerView asks for counts and
     * types only after this adapter is attached.
     */
    public VideoSpecialCatalogAdapter(Context context, boolean isBuy, List<SpecialBean.SubBean> list,
                                      boolean isAll, String adm_id, int id, String lockText) {
        this.context = context;
        this.isBuy = isBuy;
        this.isAll = isAll;
        this.subBeans = list;
        this.adm_id = adm_id;
        this.id = id;
        this.youzan = youzan;
        this.lockText = lockText;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 1 means the look-all layout, and any other value
        // means a lesson row.
        if (viewType == 1) {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself;
            // parent is still passed so the layout params resolve.
            View view = LayoutInflater.from(context).inflate(R.layout.item_lookall, parent, false);
            return new LookAllViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_vediocatalog, parent, false);
        return new SpecialCatalogViewHolder(view);
    }

    /**
     * Reads the lesson through subBeans.get(position) on every access and replaces every listener
     * on each bind, so a recycled holder acts on the position it was last bound to. A lesson row
     * has three modes, chosen in this order: locked, recorded, then live. Each mode sets the
     * visibility of isBuy, ll_homework, staut, ll_text and ll_title itself, because a recycled
     * holder keeps whatever the previous lesson left there.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SpecialCatalogViewHolder) {
            SpecialCatalogViewHolder specialCatalogViewHolder = (SpecialCatalogViewHolder) holder;

            // Lock takes priority over is_record and live_status, so a locked recorded lesson
            // still renders in this mode. Only the lock icon and the title block with listen/time
            // are shown.
            if (subBeans.get(position).isIs_lock()) {
                specialCatalogViewHolder.isBuy.setVisibility(View.VISIBLE);
                specialCatalogViewHolder.isBuy.setImageResource(R.drawable.lock);
                specialCatalogViewHolder.ll_homework.setVisibility(View.GONE);
                specialCatalogViewHolder.staut.setVisibility(View.GONE);
                specialCatalogViewHolder.ll_text.setVisibility(View.GONE);
                specialCatalogViewHolder.ll_title.setVisibility(View.VISIBLE);
                // A released lesson shows its listen text with the listen_in icon plus its time.
                // An unreleased one shows start_msg in the same TextView with the icon removed and
                // time hidden.
                if (subBeans.get(position).isIs_release()) {
                    specialCatalogViewHolder.listen.setText(subBeans.get(position).getListen());
                    specialCatalogViewHolder.time.setText(subBeans.get(position).getTime());
                    specialCatalogViewHolder.time.setVisibility(View.VISIBLE);
                    specialCatalogViewHolder.listen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.listen_in, 0, 0, 0);
                } else {
                    specialCatalogViewHolder.time.setVisibility(View.GONE);
                    specialCatalogViewHolder.listen.setText(subBeans.get(position).getStart_msg());
                    specialCatalogViewHolder.listen.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            } else if (subBeans.get(position).isIs_record()) {
                specialCatalogViewHolder.isBuy.setVisibility(View.GONE);
                // Hidden here and then set again from record_status below, so both outcomes leave
                // ll_title in a defined state.
                specialCatalogViewHolder.ll_title.setVisibility(View.GONE);
                // A null or empty homework_url hides the homework entry; otherwise the entry shows
                // and its click handler below opens that url.
                if (subBeans.get(position).getHomework_url() != null &&
                        !TextUtils.isEmpty(subBeans.get(position).getHomework_url())) {
                    specialCatalogViewHolder.ll_homework.setVisibility(View.VISIBLE);
                } else {
                    specialCatalogViewHolder.ll_homework.setVisibility(View.GONE);
                }
                specialCatalogViewHolder.staut.setVisibility(View.GONE);
                if ("1".equals(subBeans.get(position).getRecord_status())) {
                    specialCatalogViewHolder.ll_text.setVisibility(View.VISIBLE);
                    specialCatalogViewHolder.ll_title.setVisibility(View.GONE);
                    specialCatalogViewHolder.zhibotime.setText(subBeans.get(position).getStart_msg());
                    specialCatalogViewHolder.ivLive.setVisibility(View.GONE);
                    specialCatalogViewHolder.zhibotime.setTextColor(context.getResources().getColor(R.color.color_949494));
                } else {
                    specialCatalogViewHolder.ll_text.setVisibility(View.GONE);
                    specialCatalogViewHolder.ll_title.setVisibility(View.VISIBLE);
                    if (subBeans.get(position).isIs_release()) {
                        specialCatalogViewHolder.listen.setText(subBeans.get(position).getListen());
                        specialCatalogViewHolder.time.setText(subBeans.get(position).getTime());
                        specialCatalogViewHolder.time.setVisibility(View.VISIBLE);
                        specialCatalogViewHolder.listen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.listen_in, 0, 0, 0);
                    } else {
                        specialCatalogViewHolder.time.setVisibility(View.GONE);
                        specialCatalogViewHolder.listen.setText(subBeans.get(position).getStart_msg());
                        specialCatalogViewHolder.listen.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }
            } else {
                if (subBeans.get(position).getHomework_url() != null &&
                        !TextUtils.isEmpty(subBeans.get(position).getHomework_url())) {
                    specialCatalogViewHolder.ll_homework.setVisibility(View.VISIBLE);
                } else {
                    specialCatalogViewHolder.ll_homework.setVisibility(View.GONE);
                }
                specialCatalogViewHolder.staut.setVisibility(View.VISIBLE);
                specialCatalogViewHolder.isBuy.setVisibility(View.GONE);
                specialCatalogViewHolder.ll_text.setVisibility(View.VISIBLE);
                specialCatalogViewHolder.ll_title.setVisibility(View.GONE);
                // A switch on a String calls hashCode on it, so a null live_status throws
                // NullPointerException here. States "1" and "4" use grey. States "2" and "3" use
                // red with the is_live icon. State "4" shows the no_live icon, and state "1" hides
                // the icon.
                switch (subBeans.get(position).getLive_status()) {
                    case "1":
                        specialCatalogViewHolder.staut.setText("未开始");
                        specialCatalogViewHolder.staut.setTextColor(context.getResources().getColor(R.color.color_949494));
                        specialCatalogViewHolder.ivLive.setVisibility(View.GONE);
                        specialCatalogViewHolder.zhibotime.setText(subBeans.get(position).getStart_msg());
                        specialCatalogViewHolder.zhibotime.setTextColor(context.getResources().getColor(R.color.color_949494));
                        break;
                    case "2":
                        specialCatalogViewHolder.ivLive.setVisibility(View.VISIBLE);
                        specialCatalogViewHolder.staut.setText("进教室");
                        specialCatalogViewHolder.staut.setTextColor(context.getResources().getColor(R.color.color_FD6460));
                        specialCatalogViewHolder.zhibotime.setText(subBeans.get(position).getStart_msg());
                        specialCatalogViewHolder.zhibotime.setTextColor(context.getResources().getColor(R.color.color_FD6460));
                        specialCatalogViewHolder.ivLive.setImageResource(R.drawable.is_live);
                        break;
                    case "3":
                        specialCatalogViewHolder.ivLive.setVisibility(View.VISIBLE);
                        specialCatalogViewHolder.staut.setText("直播中");
                        specialCatalogViewHolder.staut.setTextColor(context.getResources().getColor(R.color.color_FD6460));
                        specialCatalogViewHolder.zhibotime.setText(subBeans.get(position).getStart_msg());
                        specialCatalogViewHolder.zhibotime.setTextColor(context.getResources().getColor(R.color.color_FD6460));
                        specialCatalogViewHolder.ivLive.setImageResource(R.drawable.is_live);
                        break;
                    case "4":
                        specialCatalogViewHolder.ivLive.setVisibility(View.VISIBLE);
                        specialCatalogViewHolder.staut.setText("已结束");
                        specialCatalogViewHolder.staut.setTextColor(context.getResources().getColor(R.color.color_949494));
                        specialCatalogViewHolder.ivLive.setImageResource(R.drawable.no_live);
                        specialCatalogViewHolder.zhibotime.setText(subBeans.get(position).getStart_msg());
                        specialCatalogViewHolder.zhibotime.setTextColor(context.getResources().getColor(R.color.color_949494));
                        break;
                }
            }

            // Set in every mode after the mode-specific block, so the number and title always
            // belong to the bound lesson.
            specialCatalogViewHolder.num.setText(subBeans.get(position).getSort());
            specialCatalogViewHolder.title.setText(subBeans.get(position).getTitle());

            // At most one badge shows, and is_st takes precedence over is_new. Hiding the view in
            // the last case keeps a recycled row from showing an old badge.
            if (subBeans.get(position).isIs_st()) {
                specialCatalogViewHolder.isShiting.setVisibility(View.VISIBLE);
                specialCatalogViewHolder.isShiting.setImageResource(R.drawable.try_look);
            } else if (subBeans.get(position).isIs_new()) {
                specialCatalogViewHolder.isShiting.setVisibility(View.VISIBLE);
                specialCatalogViewHolder.isShiting.setImageResource(R.drawable.img_new_new);
            } else {
                specialCatalogViewHolder.isShiting.setVisibility(View.GONE);
            }

            // Checked in this order at tap time: an unreleased lesson stops at a toast of its
            // start_msg. An is_st lesson then opens no matter its lock, and any other lesson
            // toasts lockText when locked. Opening depends on channel_type: "1" goes to
            // GoVideoActivity and anything else to LiveActivity. It also depends on is_record: a
            // recorded lesson needs record_status "2", and a live one needs live_status "2" or
            // "3". Otherwise a toast explains why it did not open.
            specialCatalogViewHolder.llPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!subBeans.get(position).isIs_release()) {
                        ToastUtils.show(context, subBeans.get(position).getStart_msg());
                        return;
                    }
                    if (subBeans.get(position).isIs_st()) {  //试看课  直接观看
                        // Integer.parseInt throws NumberFormatException if the lesson id is not a
                        // plain decimal integer, and that happens before any navigation.
                        // notifyDataSetChanged rebinds every visible row, not just this one.
                        id = Integer.parseInt(subBeans.get(position).getId());
                        notifyDataSetChanged();
                        if ("1".equals(subBeans.get(position).getChannel_type())) {
                            // Example: channel_type "1" with is_record true and record_status "1"
                            // gives the not-yet-class-time toast; record_status "2" pauses
                            // playback and opens GoVideoActivity with the lesson id.
                            if (subBeans.get(position).isIs_record()) {
                                if ("2".equals(subBeans.get(position).getRecord_status())) {
                                    // Every launch path in this adapter pauses StarrySky playback
                                    // before starting the next screen.
                                    StarrySky.with().pauseMusic();
                                    GoUtils.GoVideoActivity(context, subBeans.get(position).getId());
                                } else {
                                    ToastUtils.show(context, "未到上课时间");
                                }
                            } else {
                                // live_status "4" and any unrecognised value get the same
                                // course-ended toast.
                                if ("2".equals(subBeans.get(position).getLive_status()) ||
                                        "3".equals(subBeans.get(position).getLive_status())) {
                                    StarrySky.with().pauseMusic();
                                    GoUtils.GoVideoActivity(context, subBeans.get(position).getId());
                                } else if ("1".equals(subBeans.get(position).getLive_status())) {
                                    ToastUtils.show(context, "未到上课时间");
                                } else if ("4".equals(subBeans.get(position).getLive_status())) {
                                    ToastUtils.show(context, "课程已结束");
                                } else {
                                    ToastUtils.show(context, "课程已结束");
                                }
                            }
                        } else {
                            // For a channel_type other than "1", this is_st path passes only the
                            // lessonid extra to LiveActivity. The non-is_st path below also sets
                            // isLive.
                            if (subBeans.get(position).isIs_record()) {
                                if ("2".equals(subBeans.get(position).getRecord_status())) {
                                    StarrySky.with().pauseMusic();
                                    Intent intent = new Intent(context, LiveActivity.class);
                                    intent.putExtra("lessonid", subBeans.get(position).getId());
                                    context.startActivity(intent);
                                } else {
                                    ToastUtils.show(context, "未到上课时间");
                                }
                            } else {
                                if ("2".equals(subBeans.get(position).getLive_status()) ||
                                        "3".equals(subBeans.get(position).getLive_status())) {
                                    StarrySky.with().pauseMusic();
                                    Intent intent = new Intent(context, LiveActivity.class);
                                    intent.putExtra("lessonid", subBeans.get(position).getId());
                                    context.startActivity(intent);
                                } else if ("1".equals(subBeans.get(position).getLive_status())) {
                                    ToastUtils.show(context, "未到上课时间");
                                } else if ("4".equals(subBeans.get(position).getLive_status())) {
                                    ToastUtils.show(context, "课程已结束");
                                } else {
                                    ToastUtils.show(context, "课程已结束");
                                }
                            }
                        }
                    } else {  //非试看课
                        // The lock is checked only for lessons that are not is_st, so an is_st
                        // lesson opens even when is_lock is true.
                        if (subBeans.get(position).isIs_lock()) {
                            ToastUtils.show(context, lockText);
                        } else {
                            id = Integer.parseInt(subBeans.get(position).getId());
                            notifyDataSetChanged();
                            if ("1".equals(subBeans.get(position).getChannel_type())) {
                                if (subBeans.get(position).isIs_record()) {
                                    if ("2".equals(subBeans.get(position).getRecord_status())) {
                                        StarrySky.with().pauseMusic();
                                        GoUtils.GoVideoActivity(context, subBeans.get(position).getId());
                                    } else {
                                        ToastUtils.show(context, "未到上课时间");
                                    }
                                } else {
                                    if ("2".equals(subBeans.get(position).getLive_status()) ||
                                            "3".equals(subBeans.get(position).getLive_status())) {
                                        StarrySky.with().pauseMusic();
                                        GoUtils.GoVideoActivity(context, subBeans.get(position).getId());
                                    } else if ("1".equals(subBeans.get(position).getLive_status())) {
                                        ToastUtils.show(context, "未到上课时间");
                                    } else if ("4".equals(subBeans.get(position).getLive_status())) {
                                        ToastUtils.show(context, "课程已结束");
                                    } else {
                                        ToastUtils.show(context, "课程已结束");
                                    }
                                }
                            } else {
                                if (subBeans.get(position).isIs_record()) {
                                    if ("2".equals(subBeans.get(position).getRecord_status())) {
                                        StarrySky.with().pauseMusic();
                                        Intent intent = new Intent(context, LiveActivity.class);
                                        intent.putExtra("lessonid", subBeans.get(position).getId());
                                        // On this path isLive is false for recorded lessons and
                                        // true for live ones.
                                        intent.putExtra("isLive",false);
                                        context.startActivity(intent);
                                    } else {
                                        ToastUtils.show(context, "未到上课时间");
                                    }
                                } else {
                                    if ("2".equals(subBeans.get(position).getLive_status()) ||
                                            "3".equals(subBeans.get(position).getLive_status())) {
                                        StarrySky.with().pauseMusic();
                                        Intent intent = new Intent(context, LiveActivity.class);
                                        intent.putExtra("lessonid", subBeans.get(position).getId());
                                        intent.putExtra("isLive",true);
                                        context.startActivity(intent);
                                    } else if ("1".equals(subBeans.get(position).getLive_status())) {
                                        ToastUtils.show(context, "未到上课时间");
                                    } else if ("4".equals(subBeans.get(position).getLive_status())) {
                                        ToastUtils.show(context, "课程已结束");
                                    } else {
                                        ToastUtils.show(context, "课程已结束");
                                    }
                                }
                            }
                        }
                    }
                }
            });

            // Events with two or more pointers are consumed by returning true, so they never reach
            // the row's click handling. Single-pointer events return false and click normally.
            // getEventTime and getDownTime share one millisecond clock, so their difference is how
            // long the gesture has lasted since the first finger went down. Past 8000 ms, an
            // unlocked lesson opens GoVideoActivity with the extra true argument, and no release
            // or status check is made.
            specialCatalogViewHolder.llPlay.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getPointerCount() >= 2) {
                        long l = event.getDownTime();
                        // Same lock rule as the click paths: an is_st lesson counts as unlocked
                        // even when is_lock is set.
                        boolean locked = !subBeans.get(position).isIs_st() && subBeans.get(position).isIs_lock();
                        if (!locked && event.getEventTime() - l > 8000) {
                            // Both channel types make the same call here, unlike the click paths.
                            if ("1".equals(subBeans.get(position).getChannel_type())) {
                                StarrySky.with().pauseMusic();
                                GoUtils.GoVideoActivity(context, subBeans.get(position).getId(), true);
                            } else {
                                StarrySky.with().pauseMusic();
                                GoUtils.GoVideoActivity(context, subBeans.get(position).getId(), true);
                            }
                        }
                        return true;
                    }
                    return false;
                }
            });

            // isBuy is made visible only in the locked mode, so a tap here either toasts lockText
            // or, for an is_st lesson, follows the same routing as llPlay. Unlike llPlay, there is
            // no is_release check first, so an unreleased is_st lesson still reaches the status
            // checks.
            specialCatalogViewHolder.isBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (subBeans.get(position).isIs_st()) { //试看课
                        id = Integer.parseInt(subBeans.get(position).getId());
                        notifyDataSetChanged();
                        if ("1".equals(subBeans.get(position).getChannel_type())) {
                            if (subBeans.get(position).isIs_record()) {
                                if ("2".equals(subBeans.get(position).getRecord_status())) {
                                    StarrySky.with().pauseMusic();
                                    GoUtils.GoVideoActivity(context, subBeans.get(position).getId());
                                } else {
                                    ToastUtils.show(context, "未到上课时间");
                                }
                            } else {
                                if ("2".equals(subBeans.get(position).getLive_status()) ||
                                        "3".equals(subBeans.get(position).getLive_status())) {
                                    StarrySky.with().pauseMusic();
                                    GoUtils.GoVideoActivity(context, subBeans.get(position).getId());
                                } else if ("1".equals(subBeans.get(position).getLive_status())) {
                                    ToastUtils.show(context, "未到上课时间");
                                } else if ("4".equals(subBeans.get(position).getLive_status())) {
                                    ToastUtils.show(context, "课程已结束");
                                } else {
                                    ToastUtils.show(context, "课程已结束");
                                }
                            }
                        } else {
                            if (subBeans.get(position).isIs_record()) {
                                if ("2".equals(subBeans.get(position).getRecord_status())) {
                                    StarrySky.with().pauseMusic();
                                    Intent intent = new Intent(context, LiveActivity.class);
                                    intent.putExtra("lessonid", subBeans.get(position).getId());
                                    context.startActivity(intent);
                                } else {
                                    ToastUtils.show(context, "未到上课时间");
                                }
                            } else {
                                if ("2".equals(subBeans.get(position).getLive_status()) ||
                                        "3".equals(subBeans.get(position).getLive_status())) {
                                    StarrySky.with().pauseMusic();
                                    Intent intent = new Intent(context, LiveActivity.class);
                                    intent.putExtra("lessonid", subBeans.get(position).getId());
                                    context.startActivity(intent);
                                } else if ("1".equals(subBeans.get(position).getLive_status())) {
                                    ToastUtils.show(context, "未到上课时间");
                                } else if ("4".equals(subBeans.get(position).getLive_status())) {
                                    ToastUtils.show(context, "课程已结束");
                                } else {
                                    ToastUtils.show(context, "课程已结束");
                                }
                            }
                        }
                    } else { //非试看课
                        if (subBeans.get(position).isIs_lock()) {
                            ToastUtils.show(context, lockText);
                        } else {
                            id = Integer.parseInt(subBeans.get(position).getId());
                            notifyDataSetChanged();
                            if ("1".equals(subBeans.get(position).getChannel_type())) {
                                if (subBeans.get(position).isIs_record()) {
                                    if ("2".equals(subBeans.get(position).getRecord_status())) {
                                        StarrySky.with().pauseMusic();
                                        GoUtils.GoVideoActivity(context, subBeans.get(position).getId());
                                    } else {
                                        ToastUtils.show(context, "未到上课时间");
                                    }
                                } else {
                                    if ("2".equals(subBeans.get(position).getLive_status()) ||
                                            "3".equals(subBeans.get(position).getLive_status())) {
                                        StarrySky.with().pauseMusic();
                                        GoUtils.GoVideoActivity(context, subBeans.get(position).getId());
                                    } else if ("1".equals(subBeans.get(position).getLive_status())) {
                                        ToastUtils.show(context, "未到上课时间");
                                    } else if ("4".equals(subBeans.get(position).getLive_status())) {
                                        ToastUtils.show(context, "课程已结束");
                                    } else {
                                        ToastUtils.show(context, "课程已结束");
                                    }
                                }
                            } else {
                                if (subBeans.get(position).isIs_record()) {
                                    if ("2".equals(subBeans.get(position).getRecord_status())) {
                                        StarrySky.with().pauseMusic();
                                        Intent intent = new Intent(context, LiveActivity.class);
                                        intent.putExtra("lessonid", subBeans.get(position).getId());
                                        intent.putExtra("isLive",false);
                                        context.startActivity(intent);
                                    } else {
                                        ToastUtils.show(context, "未到上课时间");
                                    }
                                } else {
                                    if ("2".equals(subBeans.get(position).getLive_status()) ||
                                            "3".equals(subBeans.get(position).getLive_status())) {
                                        StarrySky.with().pauseMusic();
                                        Intent intent = new Intent(context, LiveActivity.class);
                                        intent.putExtra("lessonid", subBeans.get(position).getId());
                                        intent.putExtra("isLive",true);
                                        context.startActivity(intent);
                                    } else if ("1".equals(subBeans.get(position).getLive_status())) {
                                        ToastUtils.show(context, "未到上课时间");
                                    } else if ("4".equals(subBeans.get(position).getLive_status())) {
                                        ToastUtils.show(context, "课程已结束");
                                    } else {
                                        ToastUtils.show(context, "课程已结束");
                                    }

                                }
                            }
                        }
                    }
                }
            });

            // Only reachable where bind showed the entry, meaning a lesson that is not locked and
            // has a non-empty homework_url. "112" is passed through unchanged as
            // GoUtils.skipActivity's second argument.
            specialCatalogViewHolder.ll_homework.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoUtils.skipActivity(context, "112", subBeans.get(position).getHomework_url(), "");
                }
            });
        } else if (holder instanceof LookAllViewHolder) {
            LookAllViewHolder lookAllViewHolder = (LookAllViewHolder) holder;
            // Opens the full list only for a signed-in user. When isLongin returns false it has
            // already started the login screen, so nothing more happens here.
            lookAllViewHolder.look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLongin()) {
                        Intent intent = new Intent(context, AllVedioActivity.class);
                        intent.putExtra("subid", adm_id);
                        intent.putExtra("isbuy", isBuy);
                        intent.putExtra("youzan", youzan);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Example with isAll false: 3 lessons give 3 rows and no look-all row. 5 lessons give 6 rows,
     * with row 5 the look-all row. 20 lessons also give 6 rows: five lessons, then look-all. With
     * 4 or fewer lessons no look-all row appears, because getItemViewType marks only positions at
     * or past the size.
     */
    @Override
    public int getItemCount() {
        if (isAll) {
            return subBeans.size();
        } else {
            return subBeans.size() > 4 ? 6 : subBeans.size();
        }
    }

    /**
     * Reads the stored token through SpUtils, with "" as the fallback. A null or empty token
     * starts the login screen and returns false, so callers should stop when they get false.
     */
    public boolean isLongin() {
        String token = (String) SpUtils.get(context, "token", "", "token");
        if (TextUtils.isEmpty(token)) {
            GoUtils.GoLoginActivity(context);
            return false;
        }
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the "look all" row. With fewer than 6 lessons, any position at or past the
        // list size gets it. Otherwise only positions from 5 on do.
        if (isAll) {
            return 0;
        } else {
            if (subBeans.size() < 6) {
                if (position >= subBeans.size()) {
                    return 1;
                } else {
                    return 0;
                }
            } else {
                // Must stay in step with the 6 in getItemCount: rows 0 to 4 are lessons and row 5
                // is the only look-all row, so lessons past the fifth are not shown in this mode.
                if (position >= 5) {
                    return 1;
                } else {
                    return 0;
                }
            }
        }
    }

    /**
     * Unlike setSubBeans, this does not call notifyDataSetChanged.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Keeps the given list by reference and redraws all rows. getItemCount and getItemViewType
     * read its size on the next layout pass.
     */
    public void setSubBeans(List<SpecialBean.SubBean> subBeans) {
        this.subBeans = subBeans;
        notifyDataSetChanged();
    }

    public void setLockText(String lockText) {
        this.lockText = lockText;
    }

    /**
     * look is found with findViewById, so it must exist in item_lookall. Otherwise it is null and
     * the click setup in onBindViewHolder throws NullPointerException.
     */
    class LookAllViewHolder extends RecyclerView.ViewHolder {

        LinearLayout look;

        public LookAllViewHolder(@NonNull View itemView) {
            super(itemView);
            look = itemView.findViewById(R.id.look);
        }
    }


    /**
     * ButterKnife pairs this holder with the generated _ViewBinding class, which writes these
     * fields directly; that is why they are package-visible rather than private.
     */
    class SpecialCatalogViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.isShiting)
        ImageView isShiting;
        @BindView(R.id.listen)
        TextView listen;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.iv_live)
        ImageView ivLive;
        @BindView(R.id.zhibotime)
        TextView zhibotime;
        @BindView(R.id.ll_title)
        LinearLayout ll_title;
        @BindView(R.id.ll_text)
        LinearLayout ll_text;
        @BindView(R.id.ll_play)
        LinearLayout llPlay;
        @BindView(R.id.ll_homework)
        LinearLayout ll_homework;
        @BindView(R.id.is_buy)
        ImageView isBuy;
        @BindView(R.id.staut)
        TextView staut;
        @BindView(R.id.num)
        TextView num;

        public SpecialCatalogViewHolder(@NonNull View itemView) {
            super(itemView);
            // Every @BindView id must exist in item_vediocatalog with the declared view type, or
            // this throws while the holder is being created.
            ButterKnife.bind(this, itemView);
        }
    }
}
