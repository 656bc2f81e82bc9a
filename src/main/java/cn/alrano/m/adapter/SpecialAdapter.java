/*
 * Drives the album detail page's RecyclerView: the number and order of rows come from the
 * SpecialBean passed to setSpecialBean, and each row type has its own holder and binding branch.
 * getItemCount records the row count in max, and getItemViewType reads max to choose between the
 * synopsis, comments and extra-materials rows. The count must therefore be computed before types
 * are requested, which is the order RecyclerView uses. The header row shows the cover, collect
 * toggle, teacher, compilation, coupons, notice, rotating group-buy pages and an answer entry;
 * setDate builds those pages and keeps their countdown timers in list so they can be cancelled.
 * Actions that need an account are gated by isLongin, which opens the login screen when no token
 * is stored.
 */
package cn.alrano.m.adapter;

import android.app.Service;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.AllAudioActivity;
import cn.alrano.m.activity.CompilationsActivity;
import cn.alrano.m.activity.SpecialActivity;
import cn.alrano.m.activity.WriteTalkActivity;
import cn.alrano.m.model.AllTalkBean;
import cn.alrano.m.model.SpecialBean;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.presenter.HomePresenter;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.TimeUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.CircleImageView;
import cn.alrano.m.viewutil.DisplayUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter uses the raw RecyclerView.Adapter type, so onBindViewHolder tells holders apart with
 * instanceof rather than through a generic parameter.
 */
public class SpecialAdapter extends RecyclerView.Adapter {
    private TalkViewHolder talkViewHolder;
    /**
     * Row count stored by getItemCount and read by getItemViewType; it is 3, 4 or 5 once a count
     * has been computed and 0 before that.
     */
    private int max;
    /**
     * A new coupon popup is created by each showPop call; its backdrop and close button dismiss
     * the window held in this field.
     */
    private PopupWindow popupWindow;

    private SpecialBean specialBean;
    private SpecialTalkAdapter specialTalkAdapter;
    /**
     * Countdown timers started by setDate for the group pages. setStopCountDownTimer cancels and
     * empties this list, and setDate calls it first so rebinding does not leave earlier timers
     * running.
     */
    private List<CountDownTimer> list = new ArrayList<>();

    /**
     * Replaces the album id without a refresh. Catalog and comment adapters created in earlier
     * binds keep the old id, while the collect click reads this field at the moment it is tapped.
     */
    public void setId(String id) {
        this.id = id;
    }

    private String id;
    /**
     * Purchase flag that gates the extra-materials row; it comes from the constructor or setBuy
     * and is separate from specialBean.isIs_buy(), which the catalog adapters and the audio list
     * use.
     */
    private boolean isBuy;
    /**
     * Comments shown in the talk row; setPingLunBeans swaps in the caller's list itself.
     */
    private List<AllTalkBean.DataBean.NewestBean> newestBean = new ArrayList<>();
    private int num = 0;
    private Context context;
    private SpecialActivity baseActivity;

    /**
     * context inflates layouts and loads images, and baseActivity supplies system services and
     * starts or finishes activities. Until a SpecialBean arrives, getItemCount reports four rows.
     */
    public SpecialAdapter(Context context, SpecialActivity baseActivity, String id, boolean isBuy) {
        this.context = context;
        this.baseActivity = baseActivity;
        this.id = id;
        this.isBuy = isBuy;
    }

    /**
     * Maps view types to layouts: 0 header, 1 catalog, 2 synopsis, 3 comments, 5 extra materials.
     * getItemViewType yields 4 only for positions beyond getItemCount, and any unlisted type
     * reaches the null return.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Inflating with attachToRoot false leaves attaching the item to RecyclerView while
            // still resolving its layout params against parent.
            View v = LayoutInflater.from(context).inflate(R.layout.item_headalbum, parent, false);
            HeadView1Holder holder = new HeadView1Holder(v);
            return holder;
        } else if (viewType == 1) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_special_catalog, parent, false);
            CatalogViewHolder holder = new CatalogViewHolder(v);
            return holder;
        } else if (viewType == 2) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_special_synopsis, parent, false);
            SynopsisViewHolder holder = new SynopsisViewHolder(v);
            return holder;
        } else if (viewType == 3) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_special_talk, parent, false);
            TalkViewHolder holder = new TalkViewHolder(v);
            return holder;
        } else if (viewType == 5) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_audio_ziliao, parent, false);
            AudioViewHolder holder = new AudioViewHolder(v);
            return holder;
        }
        return null;
    }

    /**
     * Dispatches on the holder's class, not on position, so each branch touches only its own row's
     * fields. Every branch reads specialBean at bind time, and click listeners read it again when
     * tapped.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadView1Holder) {
            final HeadView1Holder headViewHolder = (HeadView1Holder) holder;
            // With no bean yet, the cover, collect, teacher, compilation and coupon parts keep
            // whatever the layout or an earlier bind left.
            if (specialBean != null) {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.andm_moren)
                        .error(R.drawable.andm_moren);
                // The cover is loaded into a SimpleTarget because it becomes the RelativeLayout's
                // background rather than an ImageView source. requestOptions is not applied to
                // this load, so the cover has no placeholder or error drawable.
                Glide.with(context)
                        .asDrawable()
                        .load(specialBean.getImg())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                headViewHolder.rlBg.setBackground(resource);
                            }
                        });
                // The icon mirrors the bean's collect flag; goToShouChang later flips the flag and
                // the icon together.
                if (specialBean.isIs_collect()) {
                    headViewHolder.shouchang.setImageResource(R.drawable.already_collect);
                } else {
                    headViewHolder.shouchang.setImageResource(R.drawable.shoucang);
                }
                headViewHolder.ll_shouchang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collecting is attempted only after isLongin confirms a stored token;
                        // otherwise the login screen opens instead.
                        if (isLongin()) {
                            goToShouChang(id, headViewHolder);
                        }
                    }
                });
                // An empty or null slogan hides the line entirely instead of leaving a blank text
                // view.
                if (specialBean.getSlogan() != null && !"".equals(specialBean.getSlogan())) {
                    headViewHolder.updatetime.setVisibility(View.VISIBLE);
                    headViewHolder.updatetime.setText(specialBean.getSlogan());
                } else {
                    headViewHolder.updatetime.setVisibility(View.GONE);
                }
                headViewHolder.title.setText(specialBean.getTitle());
                // The teacher block depends only on teach_name. With a name, the intro, the avatar
                // (with its placeholder and error drawable) and v_bottom are shown. Without one,
                // only ll_teacher is hidden and v_bottom is left as it was.
                if (specialBean.getTeach_name() != null && !"".equals(specialBean.getTeach_name())) {
                    headViewHolder.v_bottom.setVisibility(View.VISIBLE);
                    headViewHolder.ll_teacher.setVisibility(View.VISIBLE);
                    headViewHolder.tvProfession.setText(specialBean.getTeach_intro());
                    Glide.with(context)
                            .load(specialBean.getHead_img())
                            .apply(requestOptions)
                            .into(headViewHolder.civHead);
                    headViewHolder.tvTeacher.setText(specialBean.getTeach_name());
                } else {
                    headViewHolder.ll_teacher.setVisibility(View.GONE);
                }
                // A compilation entry requires collect_infos with a non-empty id other than "0"
                // and a non-empty title; rl_compilation is shown only when all four checks pass.
                if (specialBean.getCollect_infos() != null && !TextUtils.isEmpty(specialBean.getCollect_infos().getId())
                        && !"0".equals(specialBean.getCollect_infos().getId()) && !TextUtils.isEmpty(specialBean.getCollect_infos().getTitle())) {
                    headViewHolder.rl_compilation.setVisibility(View.VISIBLE);
                    headViewHolder.v_compilation.setVisibility(View.VISIBLE);
                    headViewHolder.com_title.setText(specialBean.getCollect_infos().getTitle());
                    headViewHolder.rl_compilation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(baseActivity, CompilationsActivity.class);
                            // The compilation id is read from the bean when tapped and passed as a
                            // string extra named "id".
                            intent.putExtra("id", "" + specialBean.getCollect_infos().getId());
                            baseActivity.startActivity(intent);
                        }
                    });
                    // Coupons appear as a single non-wrapping row of tags next to the compilation
                    // entry; with no coupons only the coupon row is hidden.
                    if (specialBean.getCoupons() != null && specialBean.getCoupons().size() > 0) {
                        headViewHolder.ll_dis.setVisibility(View.VISIBLE);
                        headViewHolder.v_compilation.setVisibility(View.VISIBLE);
                        //获取系统分辨率
                        WindowManager wm = (WindowManager) baseActivity.getSystemService(Context.WINDOW_SERVICE);
                        DisplayMetrics dm = new DisplayMetrics();
                        wm.getDefaultDisplay().getMetrics(dm);
                        int totalWidth = dm.widthPixels - DisplayUtil.dip2px(baseActivity, 100);

                        List<SpecialBean.CouponsBean> data = new ArrayList<>();
                        int dataWidth = 0;
                        int dataCount = 0;
                        for (SpecialBean.CouponsBean bean : specialBean.getCoupons()) {
                            // Widths accumulate: each tag adds its character count times 10sp plus
                            // 20dp, and a tag is kept only while the running total stays below
                            // totalWidth. For example, with 10sp as 30px, 20dp as 60px and
                            // totalWidth 780, tags of 7, 5 and 8 characters give totals 270, 480
                            // and 780, so the first two are kept and dataWidth is 480. Because
                            // dataCount keeps growing after a rejected tag, every later tag is
                            // rejected too.
                            dataCount = dataCount + bean.getTag_name().length() * DisplayUtil.sp2px(baseActivity, 10) + DisplayUtil.dip2px(baseActivity, 20);
                            if (dataCount < totalWidth) {
                                data.add(bean);
                                dataWidth = dataCount;
                            }
                        }
                        // rv_dis gets exactly the kept tags' summed width and a 40dp height, so
                        // the NOWRAP flex row shows only the tags that fitted; if none were kept,
                        // the width is 0.
                        ViewGroup.LayoutParams layoutParams = headViewHolder.rv_dis.getLayoutParams();
                        layoutParams.width = dataWidth;
                        layoutParams.height = DisplayUtil.dip2px(baseActivity, 40);
                        headViewHolder.rv_dis.setLayoutParams(layoutParams);
                        DisIntroAdapter disAdapter = new DisIntroAdapter(baseActivity, data, headViewHolder.rv_dis);
                        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
                        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                        flexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
                        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
                        headViewHolder.rv_dis.setLayoutManager(flexboxLayoutManager);
                        headViewHolder.rv_dis.setAdapter(disAdapter);
                    } else {
                        headViewHolder.ll_dis.setVisibility(View.GONE);
                    }
                } else {
                    // Without a compilation, coupons still show, but rl_compilation and v_dis are
                    // hidden; v_compilation stays visible only while the coupon row is.
                    if (specialBean.getCoupons() != null && specialBean.getCoupons().size() > 0) {
                        headViewHolder.ll_dis.setVisibility(View.VISIBLE);
                        headViewHolder.v_compilation.setVisibility(View.VISIBLE);
                        headViewHolder.rl_compilation.setVisibility(View.GONE);
                        headViewHolder.v_dis.setVisibility(View.GONE);
                        //获取系统分辨率
                        WindowManager wm = (WindowManager) baseActivity.getSystemService(Context.WINDOW_SERVICE);
                        DisplayMetrics dm = new DisplayMetrics();
                        wm.getDefaultDisplay().getMetrics(dm);
                        int totalWidth = dm.widthPixels - DisplayUtil.dip2px(baseActivity, 100);
                        List<SpecialBean.CouponsBean> data = new ArrayList<>();
                        int dataWidth = 0;
                        int dataCount = 0;
                        // Same fitting rule as the compilation branch: a tag is kept while the
                        // cumulative width is below totalWidth, and later tags are rejected once
                        // one overflows.
                        for (SpecialBean.CouponsBean bean : specialBean.getCoupons()) {
                            dataCount = dataCount + bean.getTag_name().length() * DisplayUtil.sp2px(baseActivity, 10) + DisplayUtil.dip2px(baseActivity, 20);
                            if (dataCount < totalWidth) {
                                data.add(bean);
                                dataWidth = dataCount;
                            }
                        }
                        ViewGroup.LayoutParams layoutParams = headViewHolder.rv_dis.getLayoutParams();
                        layoutParams.width = dataWidth;
                        layoutParams.height = DisplayUtil.dip2px(baseActivity, 40);
                        headViewHolder.rv_dis.setLayoutParams(layoutParams);
                        DisIntroAdapter disAdapter = new DisIntroAdapter(baseActivity, data, headViewHolder.rv_dis);
                        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
                        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                        flexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
                        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
                        headViewHolder.rv_dis.setLayoutManager(flexboxLayoutManager);
                        headViewHolder.rv_dis.setAdapter(disAdapter);
                    } else {
                        headViewHolder.ll_dis.setVisibility(View.GONE);
                        headViewHolder.v_compilation.setVisibility(View.GONE);
                        headViewHolder.rl_compilation.setVisibility(View.GONE);
                    }
                }
                // Tapping the coupon area opens the full coupon list for logged-in users; this
                // listener is set on every bind with a bean, even when ll_dis is hidden.
                headViewHolder.fr_dis.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLongin()) {
                            showPop(v);
                        }
                    }
                });
            }
            // The notice row needs a notice whose id is not "0". link_type "1" makes it
            // display-only, with the arrow hidden and no listener attached in this bind.
            if (specialBean != null && specialBean.getNotice() != null && !"0".equals(specialBean.getNotice().getId())) {
                headViewHolder.ll_notoce.setVisibility(View.VISIBLE);
                headViewHolder.tv_notice.setText(specialBean.getNotice().getIntro());
                if ("1".equals(specialBean.getNotice().getLink_type())) {
                    headViewHolder.iv_next.setVisibility(View.GONE);
                } else {
                    headViewHolder.iv_next.setVisibility(View.VISIBLE);
                    headViewHolder.ll_notoce.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click count is posted first and its result is ignored in both
                            // callbacks, so navigation neither waits on nor depends on this
                            // request.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("_c", "albumlesson");
                            map.put("_a", "setNoticeClickTotal");
                            map.put("id", specialBean.getNotice().getId());
                            Retrofithttp.getRetrofit(context).create(ResponseService.class).publicPostCall(map).enqueue(new Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                }

                                @Override
                                public void onFailure(Call<JsonObject> call, Throwable t) {

                                }
                            });
                            // link_type "4" opens a web page only when the network is connected,
                            // "10" opens a compilation, and every other value finishes this
                            // activity before opening the linked album with the current bean's
                            // type.
                            if ("4".equals(specialBean.getNotice().getLink_type())) {
                                //打开WebView
                                if (NetUtils.isConnected(context)) {
                                    GoUtils.gotoOpenWebActivity(context, specialBean.getNotice().getLink(), 0);
                                } else {
                                    ToastUtils.show(context, "网络暂时不可用，请检查你的网络设置");
                                }
                            } else if ("10".equals(specialBean.getNotice().getLink_type())) {
                                GoUtils.gotoCompilation(context, specialBean.getNotice().getLink());
                            } else {
                                // Because finish runs before the album screen starts, going back
                                // does not return to this page.
                                baseActivity.finish();
                                GoUtils.gotoAlbumActivity(context, "" + specialBean.getNotice().getLink(), "", specialBean.getType());
                            }
                        }
                    });
                }
            } else {
                headViewHolder.ll_notoce.setVisibility(View.GONE);
            }
            // Group pages are shown only for a non-empty list. Each bind rebuilds them through
            // setDate, which first cancels the previous build's timers, and then restarts flipping
            // every 5000 ms.
            if (specialBean != null && specialBean.getGroup_infos() != null && specialBean.getGroup_infos().getLists() != null && specialBean.getGroup_infos().getLists().size() > 0) {
                headViewHolder.ll_grouplist.setVisibility(View.VISIBLE);
                headViewHolder.vf_join.setFlipInterval(5000);
                headViewHolder.vf_join.setInAnimation(context, R.anim.group_in);
                headViewHolder.vf_join.setOutAnimation(context, R.anim.group_out);
                setDate(specialBean.getGroup_infos().getLists(), headViewHolder.vf_join);
                headViewHolder.vf_join.startFlipping();
            } else {
                headViewHolder.ll_grouplist.setVisibility(View.GONE);
            }
            // The answer entry requires a non-empty interaction_id; tapping it passes that id and
            // the album id to the answer list.
            if (specialBean != null && specialBean.getInteraction() != null && specialBean.getInteraction().getInteraction_id() != null
                    && !TextUtils.isEmpty(specialBean.getInteraction().getInteraction_id())
            ) {
                headViewHolder.ll_answer.setVisibility(View.VISIBLE);
                Glide.with(context).load(specialBean.getInteraction().getAlbum_img()).into(headViewHolder.iv_answer);
                Glide.with(context).load(specialBean.getInteraction().getAlbum_button_img()).into(headViewHolder.iv_album_button);
                headViewHolder.tv_title.setText(specialBean.getInteraction().getAlbum_title());
                headViewHolder.tv_intro.setText(specialBean.getInteraction().getAlbum_intro());
                headViewHolder.fl_answer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoUtils.gotoAnswerListActivity(context, specialBean.getInteraction().getInteraction_id(), "" + specialBean.getId());
                    }
                });
            } else {
                headViewHolder.ll_answer.setVisibility(View.GONE);
            }
        } else if (holder instanceof CatalogViewHolder) {
            CatalogViewHolder catalogViewHolder = (CatalogViewHolder) holder;
            // Nothing is bound unless the bean exists and has at least one sub item. Type "1" uses
            // the plain catalog adapter, which also receives whether the bean's activity id
            // differs from "0"; other types use the video catalog adapter.
            if (specialBean != null && specialBean.getSub().size() > 0) {
                if ("1".equals(specialBean.getType())) {
                    catalogViewHolder.tvTitle.setText("目录");
                    catalogViewHolder.rcCatalog.setLayoutManager(new LinearLayoutManager(context));
                    // A new catalog adapter is built on every bind from the bean's purchase flag,
                    // the sub list, this adapter's id, the stored storyInfo id and the lock text.
                    SpecialCatalogAdapter catalogAdapter = new SpecialCatalogAdapter(context, specialBean.isIs_buy(), specialBean.getSub(), false, "" + id, MyApplication.storyInfo.getId(),specialBean.getLock_text()
                    ,!"0".equals(specialBean.getActivity().getId()));
                    catalogViewHolder.rcCatalog.setAdapter(catalogAdapter);
                } else {
                    catalogViewHolder.tvTitle.setText("视频目录");
                    catalogViewHolder.rcCatalog.setLayoutManager(new LinearLayoutManager(context));
                    VideoSpecialCatalogAdapter videoSpecialCatalogAdapter = new VideoSpecialCatalogAdapter(
                            context, specialBean.isIs_buy(), specialBean.getSub(), false, id, MyApplication.storyInfo.getId(),specialBean.getLock_text());
                    catalogViewHolder.rcCatalog.setAdapter(videoSpecialCatalogAdapter);
                }
            }

        } else if (holder instanceof SynopsisViewHolder) {
            SynopsisViewHolder synopsisViewHolder = (SynopsisViewHolder) holder;
            if (specialBean != null) {
                // The synopsis block is hidden when the bean is absent or its intro list is empty;
                // otherwise a SynopsisAdapter renders the intro items.
                if (specialBean.getIntro().size() > 0) {
                    synopsisViewHolder.ll_syn.setVisibility(View.VISIBLE);
                    synopsisViewHolder.rcTongshi.setLayoutManager(new LinearLayoutManager(context));
                    synopsisViewHolder.rcTongshi.setAdapter(new SynopsisAdapter(context, specialBean.getIntro(), true));
                } else {
                    synopsisViewHolder.ll_syn.setVisibility(View.GONE);
                }
            } else {
                synopsisViewHolder.ll_syn.setVisibility(View.GONE);
            }
        } else if (holder instanceof TalkViewHolder) {
            talkViewHolder = (TalkViewHolder) holder;
            // Exactly one of the comment list and the empty-state text is visible, chosen by
            // whether newestBean has entries.
            if (newestBean.size() > 0) {
                talkViewHolder.rcComment.setVisibility(View.VISIBLE);
                talkViewHolder.nodate.setVisibility(View.GONE);
            } else {
                talkViewHolder.rcComment.setVisibility(View.GONE);
                talkViewHolder.nodate.setVisibility(View.VISIBLE);
            }
            talkViewHolder.rcComment.setLayoutManager(new LinearLayoutManager(context));
            // A fresh SpecialTalkAdapter wraps newestBean on every bind, so a new list from
            // setPingLunBeans reaches the screen when notifyDataSetChanged rebinds this row.
            specialTalkAdapter = new SpecialTalkAdapter(context, newestBean, baseActivity, true, id);
            talkViewHolder.rcComment.setAdapter(specialTalkAdapter);
            talkViewHolder.writeTalk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLongin()) {
                        // WriteTalkActivity opens for a new top-level comment: isForReplyComment
                        // is false and rid is empty.
                        Intent intent = new Intent(context, WriteTalkActivity.class);
                        intent.putExtra("id", "" + specialBean.getId());
                        intent.putExtra("isForReplyComment", false);
                        intent.putExtra("rid", "");
                        context.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof AudioViewHolder) {
            final AudioViewHolder viewHolder = (AudioViewHolder) holder;
            // The materials entries are set up only when isBuy is true. Otherwise the three
            // entries are hidden and no listeners are attached in this bind.
            if (isBuy) {
                // Order matters for ad_v: it is set here by relative_id and hidden again below
                // when work_url is empty, so it ends visible only when relative_id is not "0" and
                // work_url is non-empty.
                if ("0".equals(specialBean.getRelative_id())) {
                    viewHolder.tvAudio.setVisibility(View.GONE);
                    viewHolder.ad_v.setVisibility(View.GONE);
                } else {
                    viewHolder.tvAudio.setVisibility(View.VISIBLE);
                    viewHolder.ad_v.setVisibility(View.VISIBLE);
                }
                // down_v follows the materials entry; both depend only on resource_url being
                // non-empty.
                if (TextUtils.isEmpty(specialBean.getResource_url())) {
                    viewHolder.llZiLiao.setVisibility(View.GONE);
                    viewHolder.down_v.setVisibility(View.GONE);
                } else {
                    viewHolder.llZiLiao.setVisibility(View.VISIBLE);
                    viewHolder.down_v.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(specialBean.getWork_url())) {
                    viewHolder.tvHome.setVisibility(View.GONE);
                    viewHolder.ad_v.setVisibility(View.GONE);
                } else {
                    viewHolder.tvHome.setVisibility(View.VISIBLE);
                }
                viewHolder.tvHome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes work_url with the fixed code "112" to skipActivity, which decides
                        // where it leads.
                        GoUtils.skipActivity(context, "112", specialBean.getWork_url(), "");
                    }
                });
                viewHolder.tvZiliao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the materials text copies resource_url to the clipboard instead
                        // of opening it, then confirms with a toast.
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(specialBean.getResource_url());
                        ToastUtils.show(context, "复制成功");
                    }
                });
                viewHolder.tvAudio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLongin()) {
                            // The audio list receives relative_id as subid, together with the
                            // bean's own is_buy flag and youzan_url rather than this adapter's
                            // isBuy.
                            Intent intent = new Intent(context, AllAudioActivity.class);
                            intent.putExtra("subid", specialBean.getRelative_id());
                            intent.putExtra("isbuy", specialBean.isIs_buy());
                            intent.putExtra("youzan", specialBean.getYouzan_url());
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                viewHolder.tvAudio.setVisibility(View.GONE);
                viewHolder.tvHome.setVisibility(View.GONE);
                viewHolder.llZiLiao.setVisibility(View.GONE);
            }
        }
    }

    //拼团适配器开始
    private void setDate(final List<SpecialBean.GroupInfosBean.ListsBean> lists, ViewFlipper vf_join) {
        // Cancelling earlier timers before removeAllViews keeps them from ticking into views that
        // are no longer in the flipper.
        setStopCountDownTimer();
        vf_join.removeAllViews();
        // Builds one flipper page per pair of entries. With 5 entries, i takes 0, 2 and 4, giving
        // pages (0,1), (2,3) and (4), and the last page has its second slot hidden.
        for (int i = 0; i < lists.size(); i = i + 2) {
            if (i < lists.size()) {
                View v = LayoutInflater.from(context).inflate(R.layout.item_group_join, null);
                // Each page is inflated with no parent, so the flipper applies its own default
                // layout params when the page is added.
                CircleImageView civ_head1 = v.findViewById(R.id.civ_head1);
                TextView tv_name1 = v.findViewById(R.id.tv_name1);
                final TextView tv_time1 = v.findViewById(R.id.tv_time1);
                TextView tv_num = v.findViewById(R.id.tv_num);
                TextView tv_jion1 = v.findViewById(R.id.tv_jion1);
                CircleImageView civ_head2 = v.findViewById(R.id.civ_head2);
                TextView tv_name2 = v.findViewById(R.id.tv_name2);
                final TextView tv_time2 = v.findViewById(R.id.tv_time2);
                TextView tv_num2 = v.findViewById(R.id.tv_num2);
                TextView tv_jion2 = v.findViewById(R.id.tv_jion2);
                LinearLayout ll_numtwo = v.findViewById(R.id.ll_numtwo);
                // A lone final entry (odd count) hides ll_numtwo and binds only the first slot.
                if (i + 1 >= lists.size()) {
                    ll_numtwo.setVisibility(View.GONE);
                    Glide.with(context).load(lists.get(i).getMaster_avatar()).into(civ_head1);
                    tv_name1.setText(lists.get(i).getMaster_nickname());
                    // expire_time is parsed as whole seconds and scaled to milliseconds, and a
                    // non-numeric value throws NumberFormatException here. If expiry lies 90
                    // seconds ahead, now_time is about 90000 and the timer updates once a second
                    // until it reaches zero.
                    long time = Long.parseLong(lists.get(i).getExpire_time()) * 1000;
                    long now_time = time - System.currentTimeMillis();
                    if (now_time > 0) {
                        // Each started timer goes into list so setStopCountDownTimer can cancel
                        // it; the countDownTimer field holds only the latest one.
                        countDownTimer = new CountDownTimer(now_time, 1000) {
                            public void onTick(long millisUntilFinished) {
                                tv_time1.setTypeface(MyApplication.typeFace2);
                                tv_time1.setText("倒计时 " + TimeUtils.getTimeShort(millisUntilFinished));
                            }

                            public void onFinish() {
                                tv_time1.setTypeface(MyApplication.typeFace2);
                                tv_time1.setText("倒计时 " + TimeUtils.getTimeShort(0));
                            }
                        };
                        list.add(countDownTimer);
                        countDownTimer.start();
                    } else {
                        // An expiry already in the past shows the zero countdown at once without
                        // starting a timer.
                        tv_time1.setTypeface(MyApplication.typeFace2);
                        tv_time1.setText("倒计时 " + TimeUtils.getTimeShort(0));
                    }

                    tv_num.setText("" + lists.get(i).getRemain_number());
                    // finalI copies the loop index because the click listener can only capture an
                    // effectively final value.
                    final int finalI = i;
                    tv_jion1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Joining checks login through GoUtils.isLogin and is refused with a
                            // toast when the bean's group_in is non-zero.
                            if (GoUtils.isLogin(context)) {
                                if (specialBean.getGroup_in() == 0) {
                                    GoUtils.gotoSpellGroupDetailsActivity(context, specialBean.getId() + "", lists.get(finalI).getGroup_id(), false);
                                } else {
                                    ToastUtils.show(context, "您已在团中");
                                }
                            }
                        }
                    });
                } else {
                    ll_numtwo.setVisibility(View.VISIBLE);
                    Glide.with(context).load(lists.get(i).getMaster_avatar()).into(civ_head1);
                    tv_name1.setText(lists.get(i).getMaster_nickname());
                    long time = Long.parseLong(lists.get(i).getExpire_time()) * 1000;
                    long now_time = time - System.currentTimeMillis();
                    if (now_time > 0) {
                        countDownTimer = new CountDownTimer(now_time, 1000) {
                            public void onTick(long millisUntilFinished) {
                                tv_time1.setTypeface(MyApplication.typeFace2);
                                tv_time1.setText("倒计时 " + TimeUtils.getTimeShort(millisUntilFinished));
                            }

                            public void onFinish() {
                                tv_time1.setTypeface(MyApplication.typeFace2);
                                tv_time1.setText("倒计时 " + TimeUtils.getTimeShort(0));
                            }
                        };
                        list.add(countDownTimer);
                        countDownTimer.start();
                    } else {
                        tv_time1.setTypeface(MyApplication.typeFace2);
                        tv_time1.setText("倒计时 " + TimeUtils.getTimeShort(0));
                    }
                    // The second slot repeats the same countdown setup for entry i + 1, with its
                    // own timer writing to tv_time2.
                    Glide.with(context).load(lists.get(i + 1).getMaster_avatar()).into(civ_head2);
                    tv_name2.setText(lists.get(i + 1).getMaster_nickname());
                    long time2 = Long.parseLong(lists.get(i + 1).getExpire_time()) * 1000;
                    long now_time2 = time2 - System.currentTimeMillis();
                    if (now_time2 > 0) {
                        countDownTimer = new CountDownTimer(now_time2, 1000) {
                            public void onTick(long millisUntilFinished) {
                                tv_time2.setTypeface(MyApplication.typeFace2);
                                tv_time2.setText("倒计时 " + TimeUtils.getTimeShort(millisUntilFinished));
                            }

                            public void onFinish() {
                                tv_time2.setTypeface(MyApplication.typeFace2);
                                tv_time2.setText("倒计时 " + TimeUtils.getTimeShort(0));
                            }
                        };
                        list.add(countDownTimer);
                        countDownTimer.start();
                    } else {
                        tv_time2.setTypeface(MyApplication.typeFace2);
                        tv_time2.setText("倒计时 " + TimeUtils.getTimeShort(0));
                    }
                    final int finalI = i;
                    tv_jion1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (GoUtils.isLogin(context)) {
                                if (specialBean.getGroup_in() == 0) {
                                    GoUtils.gotoSpellGroupDetailsActivity(context, specialBean.getId() + "", lists.get(finalI).getGroup_id(), false);
                                } else {
                                    ToastUtils.show(context, "您已在团中");
                                }
                            }
                        }
                    });
                    tv_jion2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (GoUtils.isLogin(context)) {
                                if (specialBean.getGroup_in() == 0) {
                                    // The second join button uses finalI + 1, the same entry whose
                                    // avatar, name and countdown fill the second slot.
                                    GoUtils.gotoSpellGroupDetailsActivity(context, specialBean.getId() + "", lists.get(finalI + 1).getGroup_id(), false);
                                } else {
                                    ToastUtils.show(context, "您已在团中");
                                }
                            }
                        }
                    });
                    tv_num.setText("" + lists.get(i).getRemain_number());
                    tv_num2.setText("" + lists.get(i + 1).getRemain_number());
                }
                // Pages are appended in list order, so the flipper cycles through the pairs as
                // given.
                vf_join.addView(v);

            }
        }
    }

    /**
     * Builds a full-screen popup listing all of the bean's coupons, not only the tags that fitted
     * in the header, and anchors it to the tapped view; tapping the backdrop or the close text
     * dismisses it.
     */
    private void showPop(View v) {
        LayoutInflater layoutInflater = (LayoutInflater) baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = layoutInflater.inflate(R.layout.pop_album_discount, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RecyclerView rl_dis = popView.findViewById(R.id.rl_dis);
        TextView tv_close = popView.findViewById(R.id.tv_close);
        FrameLayout fl_bg = (FrameLayout) popView.findViewById(R.id.fl_bg);
        fl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        rl_dis.setLayoutManager(new LinearLayoutManager(context));
        AblumCouponAdapter adapter = new AblumCouponAdapter(context, specialBean.getCoupons());
        rl_dis.setAdapter(adapter);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAsDropDown(v, -1, -1, Gravity.BOTTOM);
    }

    /**
     * Changing the purchase flag rebinds every row so the materials entries can appear or
     * disappear; the row count itself does not depend on isBuy.
     */
    public void setBuy(boolean isBuy) {
        this.isBuy = isBuy;
        notifyDataSetChanged();
    }

    /**
     * An empty stored token counts as logged out: the method launches the login screen and returns
     * false, so callers drop the tap. A non-empty token returns true with no further check.
     */
    public boolean isLongin() {
        if (TextUtils.isEmpty((String) SpUtils.get(baseActivity, "token", "", "token"))) {
            GoUtils.GoLoginActivity(baseActivity);
            return false;
        }
        return true;
    }

    /**
     * Counts rows from the bean. Type "1" gives 3 without intro and 4 with it. Other types count
     * header, catalog and comments, plus synopsis when intro is non-empty and the materials row
     * unless relative_id is "0", resource_url is empty and zuoye is "0". A missing bean gives 4,
     * and every result is also stored in max.
     */
    @Override
    public int getItemCount() {
        if (specialBean != null && "1".equals(specialBean.getType())) {
            if (specialBean != null && specialBean.getIntro().size() <= 0) {
                max = 3;
                return 3;
            } else {
                max = 4;
                return 4;
            }
        } else {
            if (specialBean != null && specialBean.getIntro().size() <= 0) {
                if ("0".equals(specialBean.getRelative_id()) && TextUtils.isEmpty(specialBean.getResource_url())&& "0".equals(specialBean.getZuoye())) {
                    max = 3;
                    return 3;
                } else {
                    max = 4;
                    return 4;
                }
            } else if (specialBean != null) {
                if ("0".equals(specialBean.getRelative_id()) && TextUtils.isEmpty(specialBean.getResource_url())&& "0".equals(specialBean.getZuoye())) {
                    max = 4;
                    return 4;
                } else {
                    max = 5;
                    return 5;
                }
            } else {
                max = 4;
                return 4;
            }
        }
    }

    /**
     * Relies on getItemCount having run, since the choices at positions 2 and 3 read max. A
     * non-"1" bean with materials and intro (count 5) gives types 0,1,5,2,3, and with materials
     * but no intro (count 4) gives 0,1,5,3. Without materials the sequence matches type "1":
     * 0,1,2,3 or 0,1,3.
     */
    @Override
    public int getItemViewType(int position) {
        if (specialBean != null && "1".equals(specialBean.getType())) {
            if (position == 0) {
                return 0;
            } else if (position == 1) {
                return 1;
            } else if (position == 2) {
                if (max == 3) {
                    return 3;
                } else {
                    return 2;
                }
            } else if (position == 3) {
                return 3;
            } else {
                return 4;
            }
        } else {
            if (position == 0) {
                return 0;
            } else if (position == 1) {
                return 1;
            } else if (position == 2) {
                // A null bean takes this branch too; with the default count of 4 it puts the
                // synopsis at 2 and the comments at 3.
                if (specialBean == null || ("0".equals(specialBean.getRelative_id()) && TextUtils.isEmpty(specialBean.getResource_url())&& "0".equals(specialBean.getZuoye()))) {
                    if (max == 3) {
                        return 3;
                    } else {
                        return 2;
                    }
                } else {
                    return 5;
                }
            } else if (position == 3) {
                if (specialBean == null || ("0".equals(specialBean.getRelative_id()) && TextUtils.isEmpty(specialBean.getResource_url())&& "0".equals(specialBean.getZuoye()))) {
                    return 3;
                } else if (max == 4) {
                    return 3;
                } else {
                    return 2;
                }
            } else if (position == 4) {
                return 3;
            } else {
                return 4;
            }
        }
    }

    /**
     * Replacing the bean triggers a full refresh, which recomputes the count, the view types and
     * every row's contents.
     */
    public void setSpecialBean(SpecialBean specialBean) {
        this.specialBean = specialBean;
        notifyDataSetChanged();
    }

    /**
     * Stores the given list itself rather than a copy, then refreshes all rows so the comments row
     * rebuilds its adapter from it.
     */
    public void setPingLunBeans(List<AllTalkBean.DataBean.NewestBean> pingLunBeans) {
        newestBean = pingLunBeans;
        notifyDataSetChanged();
    }

    /**
     * On success the local is_collect flag is inverted, and the icon, fade animation and toast
     * follow the new value; a failed call leaves both flag and icon unchanged. Only the change to
     * collected vibrates, for 10 ms.
     */
    public void goToShouChang(String id, final HeadView1Holder headViewHolder) {
        HomePresenter.collect(baseActivity, id, new HomePresenter.CollectCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                if (isSuccess) {
                    if (specialBean.isIs_collect()) {
                        specialBean.setIs_collect(false);
                        headViewHolder.shouchang.setImageResource(R.drawable.shoucang);
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_anim);
                        headViewHolder.shouchang.startAnimation(animation);
                        ToastUtils.show(context, "已取消收藏");
                    } else {
                        specialBean.setIs_collect(true);
                        headViewHolder.shouchang.setImageResource(R.drawable.already_collect);
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_anim);
                        headViewHolder.shouchang.startAnimation(animation);
                        ToastUtils.show(context, "已收藏");
                        ((Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE)).vibrate(10);
                    }
                }
            }
        });
    }

    /**
     * Holds the most recently created countdown; cancellation goes through list, not through this
     * field.
     */
    private CountDownTimer countDownTimer;

    /**
     * Cancels every timer setDate started and empties list; with no timers it does nothing.
     */
    public void setStopCountDownTimer() {
        for (CountDownTimer timer : list
        ) {
            timer.cancel();
        }
        list.clear();
    }

    class HeadView1Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.updatetime)
        TextView updatetime;
        @BindView(R.id.shouchang)
        ImageView shouchang;
        @BindView(R.id.ll_shouchang)
        LinearLayout ll_shouchang;
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.tv_profession)
        TextView tvProfession;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.com_title)
        TextView com_title;
        @BindView(R.id.ll_teacher)
        LinearLayout ll_teacher;
        @BindView(R.id.v_bottom)
        View v_bottom;
        @BindView(R.id.v_dis)
        View v_dis;
        @BindView(R.id.rl_compilation)
        LinearLayout rl_compilation;
        @BindView(R.id.v_compilation)
        View v_compilation;

        @BindView(R.id.ll_dis)
        LinearLayout ll_dis;
        @BindView(R.id.rv_dis)
        RecyclerView rv_dis;
        @BindView(R.id.fr_dis)
        FrameLayout fr_dis;
        @BindView(R.id.tv_notice)
        TextView tv_notice;
        @BindView(R.id.iv_next)
        ImageView iv_next;
        @BindView(R.id.ll_notoce)
        LinearLayout ll_notoce;
        @BindView(R.id.ll_grouplist)
        LinearLayout ll_grouplist;
        @BindView(R.id.vf_join)
        ViewFlipper vf_join;
        @BindView(R.id.fl_answer)
        FrameLayout fl_answer;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_intro)
        TextView tv_intro;
        @BindView(R.id.iv_answer)
        ImageView iv_answer;
        @BindView(R.id.iv_album_button)
        ImageView iv_album_button;
        @BindView(R.id.ll_answer)
        LinearLayout ll_answer;

        public HeadView1Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The catalog holder looks up its title and list directly with findViewById.
     */
    class CatalogViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        RecyclerView rcCatalog;

        public CatalogViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            rcCatalog = itemView.findViewById(R.id.rc_catalog);
        }
    }

    /**
     * The synopsis holder resolves its list and wrapper with findViewById; onBindViewHolder
     * toggles ll_syn to show or hide the whole block.
     */
    class SynopsisViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rcTongshi;
        LinearLayout ll_syn;

        public SynopsisViewHolder(View itemView) {
            super(itemView);
            rcTongshi = itemView.findViewById(R.id.rc_tongshi);
            ll_syn = itemView.findViewById(R.id.ll_syn);

        }
    }

    class TalkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nodate)
        TextView nodate;
        @BindView(R.id.write_talk)
        TextView writeTalk;
        @BindView(R.id.rc_comment)
        RecyclerView rcComment;

        public TalkViewHolder(View itemView) {
            super(itemView);
            nodate = itemView.findViewById(R.id.nodate);
            writeTalk = itemView.findViewById(R.id.write_talk);
            rcComment = itemView.findViewById(R.id.rc_comment);

        }
    }

    /**
     * Materials-row holder bound by ButterKnife. tvAudio and tvHome hold the ll_audio and
     * ll_homeworke LinearLayouts, and down_v and ad_v are plain Views whose visibility follows
     * those entries.
     */
    class AudioViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ziliao)
        TextView tvZiliao;
        @BindView(R.id.ll_ziliao)
        LinearLayout llZiLiao;
        @BindView(R.id.ll_audio)
        LinearLayout tvAudio;
        @BindView(R.id.ll_homeworke)
        LinearLayout tvHome;
        @BindView(R.id.down_v)
        View down_v;
        @BindView(R.id.ad_v)
        View ad_v;

        public AudioViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
