/*
 * Binds an album catalog in a RecyclerView: a title row at position 0 with play, download and sort
 * controls, then one row per catalog item, shown as audio rows when the album type is "1" and as
 * video or live-lesson rows otherwise. Row p reads subBeans.get(p - 1). That list comes from the
 * AllAudioBean data or from the asc or desc list of the AlreadyPayBean. Binding the title row
 * reads the stored sort direction, sets isDao through setSort and picks the list. The sort button
 * writes the new direction and calls notifyDataSetChanged, so this runs again.
 */
package cn.alrano.m.adapter;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.activity.LiveActivity;
import cn.alrano.m.greendao.gen.AlblmLastOnlyDateDao;
import cn.alrano.m.greendao.gen.SortDataDao;
import cn.alrano.m.greenentity.AlblmLastOnlyDate;
import cn.alrano.m.greenentity.SortData;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.AllAudioBean;
import cn.alrano.m.model.AlreadyPayBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.SpecialBean;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.Util;
import cn.alrano.m.utils.oldmusic.SongHistoryManager;
import cn.alrano.m.views.CircleImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.JsonObject;
import com.lzx.starrysky.StarrySky;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 已经支付
 */
public class SynopsisFragmentAdapter extends RecyclerView.Adapter {
    /**
     * Catalog items behind every row after the title row; row p shows element p - 1. It starts as
     * an empty list and is replaced by the AllAudioBean data when that is non-empty, or by one of
     * the specialBean sub lists when the title row is bound.
     */
    private List<SpecialBean.SubBean> subBeans = new ArrayList<>();
    /**
     * Album detail that drives the header and title rows, the sort lists and the collect state;
     * goToShouChang flips its collect flag in place.
     */
    private AlreadyPayBean specialBean;
    /**
     * Optional server list of items; while it holds data, the title-row binding leaves subBeans
     * alone and a sort click reverses that list in place instead of swapping lists.
     */
    private AllAudioBean allAudioBean;
    private Context context;
    private BaseActivity baseActivity;
    /**
     * Set to true when an audio row is clicked and reset to false when the sort button is clicked.
     */
    private boolean isTouch = false;
    /**
     * Sort flag shared by setSort, the title-row binding and the sort click: setSort(true) clears
     * it and setSort(false) sets it, and during binding a true value selects the desc list and
     * false the asc list.
     */
    private boolean isDao;
    /**
     * Holder of the most recently bound title row, assigned each time that row is bound.
     */
    private SynopsisTitle synopsisTitle;
    /**
     * Table of per-album sort choices, keyed by the album id, read during title-row binding and
     * written by the sort click.
     */
    private SortDataDao sortDataDao;
    /**
     * Table of the last played story per album, keyed by the album id, used for the
     * continue-playing action and the row highlight.
     */
    private AlblmLastOnlyDateDao alblmLastOnlyDateDao;
    /**
     * Id of the audio item treated as current when no song is playing; it starts at the
     * application's storyInfo id and is overwritten when a row is clicked.
     */
    private int id;

    /**
     * Stores the collaborators, takes the item list from allAudioBean when it has data and fetches
     * both greenDAO tables from the application. If allAudioBean is null or empty, subBeans stays
     * empty until the title row is bound.
     */
    public SynopsisFragmentAdapter(Context context, AlreadyPayBean specialBean, AllAudioBean allAudioBean, BaseActivity baseActivity) {
        this.context = context;
        this.specialBean = specialBean;
        this.allAudioBean = allAudioBean;
        this.baseActivity = baseActivity;
        // The size check keeps an empty server list from replacing subBeans, so the title-row
        // binding can later fill it from specialBean.
        if (allAudioBean != null) {
            if (allAudioBean.getData().size() > 0) {
                subBeans = allAudioBean.getData();
            }
        }
        // Seeds the fallback highlight: before any click, the audio row whose id matches the
        // application's current story shows the playing animation when no song is active.
        id = MyApplication.storyInfo.getId();
        sortDataDao = MyApplication.getDaoInstant().getSortDataDao();
        alblmLastOnlyDateDao = MyApplication.daoSession.getAlblmLastOnlyDateDao();
    }

    /**
     * Inflates one layout per view type: 0 the album header, 1 the title row with play and sort
     * controls, 2 an audio item, 3 a video or live item.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_headalbum, parent, false);
            return new HeadView1Holder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_synopsis_catalog, parent, false);
            return new SynopsisTitle(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_catalog, parent, false);
            return new SpecialCatalogViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_vediocatalog, parent, false);
            return new SpecialCatalogVideoViewHolder(view);
        }
        // getItemViewType produces only the types 0 to 3, so this return is reached only for
        // another value.
        return null;
    }

    /**
     * Fills a row according to its holder class. Item rows read subBeans at position - 1 because
     * position 0 is the title row; click listeners capture the bound position and read the list
     * again when clicked, so they see whatever list is current at that moment.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any exception thrown while binding, such as a NumberFormatException from
        // Integer.parseInt on an item id or doc id, or an index error, ends up in the catch below,
        // so the row keeps whatever was set before the failure.
        try {
            if (holder instanceof HeadView1Holder) {
                final HeadView1Holder headViewHolder = (HeadView1Holder) holder;
                // Header content is bound only when album detail is present; the notice and
                // interaction blocks below read specialBean again.
                if (specialBean != null) {
                    RequestOptions options1 = new RequestOptions()
                            .placeholder(R.drawable.andm_moren)
                            .error(R.drawable.andm_moren);
                    // A SimpleTarget receives the decoded Drawable so it can be set as the
                    // background of a RelativeLayout, which Glide cannot load into directly as it
                    // does with an ImageView.
                    Glide.with(context).asDrawable().load(specialBean.getImg()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (resource != null) {
                                headViewHolder.rlBg.setBackground(resource);
                            }
                        }
                    });
                    // The collect icon mirrors the local is_collect flag; goToShouChang flips the
                    // flag and the icon together after a successful server reply.
                    if (specialBean.isIs_collect()) {
                        headViewHolder.shouchang.setImageResource(R.drawable.already_collect);
                    } else {
                        headViewHolder.shouchang.setImageResource(R.drawable.shoucang);
                    }
                    // The click passes the album id as a string, plus this holder so the reply can
                    // change the icon without rebinding the row.
                    headViewHolder.ll_shouchang.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            goToShouChang(specialBean.getId() + "", headViewHolder);
                        }
                    });
                    // The slogan line is shown only when the slogan is non-null and non-empty;
                    // otherwise it is removed from layout with GONE.
                    if (specialBean.getSlogan() != null && !TextUtils.isEmpty(specialBean.getSlogan())) {
                        headViewHolder.updatetime.setVisibility(View.VISIBLE);
                        headViewHolder.updatetime.setText(specialBean.getSlogan());
                    } else {
                        headViewHolder.updatetime.setVisibility(View.GONE);
                    }

                    headViewHolder.title.setText(specialBean.getTitle());
                    // The teacher block and its divider appear together only when a teacher name
                    // exists; the profession text and avatar are filled in the same branch.
                    if (specialBean.getTeach_name() != null && !TextUtils.isEmpty(specialBean.getTeach_name())) {
                        headViewHolder.v_bottom.setVisibility(View.VISIBLE);
                        headViewHolder.ll_teacher.setVisibility(View.VISIBLE);
                        headViewHolder.tvProfession.setText(specialBean.getTeach_intro());
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.drawable.bg_noicon)
                                .error(R.drawable.bg_noicon);
                        Glide.with(context).load(specialBean.getHead_img()).apply(options).into(headViewHolder.civHead);
                        headViewHolder.tvTeacher.setText(specialBean.getTeach_name());
                    } else {
                        headViewHolder.ll_teacher.setVisibility(View.GONE);
                        headViewHolder.v_bottom.setVisibility(View.GONE);
                    }
                    // The compilation and discount sections stay hidden on this page whatever the
                    // data holds.
                    headViewHolder.v_compilation.setVisibility(View.GONE);
                    headViewHolder.rl_compilation.setVisibility(View.GONE);
                    headViewHolder.ll_dis.setVisibility(View.GONE);
                }
                // A notice is shown when it exists and its id is not "0"; any other id shows the
                // intro text.
                if (specialBean.getNotice() != null && !"0".equals(specialBean.getNotice().getId())) {
                    headViewHolder.ll_notoce.setVisibility(View.VISIBLE);
                    headViewHolder.tv_notice.setText(specialBean.getNotice().getIntro());
                    // Link type "1" means the notice has no target: the arrow is hidden and no
                    // click listener is set in this branch.
                    if (("1").equals(specialBean.getNotice().getLink_type())) {
                        headViewHolder.iv_next.setVisibility(View.GONE);
                    } else {
                        headViewHolder.iv_next.setVisibility(View.VISIBLE);
                        headViewHolder.ll_notoce.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Click counting request for the notice, using the same _c and _a
                                // routing keys as the other posts in this class.
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("_c", "albumlesson");
                                map.put("_a", "setNoticeClickTotal");
                                map.put("id", specialBean.getNotice().getId());
                                // The request is queued and both callbacks are empty, so the count
                                // is sent without waiting and its result or failure does not
                                // affect the navigation below.
                                Retrofithttp.getRetrofit(context).create(ResponseService.class)
                                        .publicPostCall(map)
                                        .enqueue(new Callback<JsonObject>() {
                                            @Override
                                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                                            }

                                            @Override
                                            public void onFailure(Call<JsonObject> call, Throwable t) {

                                            }
                                        });
                                // Link type "4" opens the link in the web activity, but only when
                                // NetUtils reports a connection; otherwise a toast is shown and
                                // nothing opens.
                                if (("4").equals(specialBean.getNotice().getLink_type())) {
                                    if (NetUtils.isConnected(context)) {
                                        GoUtils.gotoOpenWebActivity(context, specialBean.getNotice().getLink(), 0);
                                    } else {
                                        ToastUtils.show(context, "\u7f51\u7edc\u6682\u65f6\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8bbe\u7f6e");
                                    }
                                } else {
                                    // Link type "10" opens a compilation page for the link value
                                    // without closing the current screen.
                                    if (("10").equals(specialBean.getNotice().getLink_type())) {
                                        GoUtils.gotoCompilation(context, specialBean.getNotice().getLink());
                                    } else {
                                        // Any other link type is treated as an album id: the host
                                        // activity is closed first and a new album page opens with
                                        // this album's type.
                                        baseActivity.finish();
                                        GoUtils.gotoAlbumActivity(context, specialBean.getNotice().getLink() + "", "", specialBean.getType());
                                    }
                                }
                            }
                        });
                    }
                } else {
                    headViewHolder.ll_notoce.setVisibility(View.GONE);
                }
                // The interaction card needs a non-empty interaction id; its two images, title and
                // intro come from the same interaction object, and a click opens the answer list
                // for that interaction and this album.
                if (specialBean.getInteraction() != null && specialBean.getInteraction().getInteraction_id() != null && !TextUtils.isEmpty(specialBean.getInteraction().getInteraction_id())) {
                    headViewHolder.ll_answer.setVisibility(View.VISIBLE);
                    Glide.with(context).load(specialBean.getInteraction().getAlbum_img()).into(headViewHolder.iv_answer);
                    Glide.with(context).load(specialBean.getInteraction().getAlbum_button_img()).into(headViewHolder.iv_album_button);
                    headViewHolder.tv_title.setText(specialBean.getInteraction().getAlbum_title());
                    headViewHolder.tv_intro.setText(specialBean.getInteraction().getAlbum_intro());
                    headViewHolder.fl_answer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoUtils.gotoAnswerListActivity(context, specialBean.getInteraction().getInteraction_id(), specialBean.getId() + "");
                        }
                    });
                } else {
                    headViewHolder.ll_answer.setVisibility(View.GONE);
                }
            } else if (holder instanceof SynopsisTitle) {
                // The holder is kept in a field as well as used here.
                synopsisTitle = (SynopsisTitle) holder;
                if (specialBean != null) {
                    // Album type "1" shows the play control and its label and hides the video
                    // label; any other type hides the play area and shows the video label.
                    if ("1".equals(specialBean.getType())) {
                        synopsisTitle.ll_play.setVisibility(View.VISIBLE);
                        synopsisTitle.ivPlay.setVisibility(View.VISIBLE);
                        synopsisTitle.isplay.setVisibility(View.VISIBLE);
                        synopsisTitle.video.setVisibility(View.GONE);
                    } else {
                        synopsisTitle.ll_play.setVisibility(View.GONE);
                        synopsisTitle.video.setVisibility(View.VISIBLE);
                    }
                    // Batch download is offered only for type "1" albums and opens the download
                    // screen for this album id.
                    if (specialBean.getType() != null && ("1").equals(specialBean.getType())) {
                        synopsisTitle.ll_down.setVisibility(View.VISIBLE);
                        synopsisTitle.ll_down.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoUtils.gotoMultiDownloadActivity(baseActivity, specialBean.getId() + "", "");
                            }
                        });
                    } else {
                        synopsisTitle.ll_down.setVisibility(View.GONE);
                    }
                    // Stored sort choice for this album, or null if the user has never pressed the
                    // sort button. It is final because the sort click listener below reads it to
                    // choose between insert and update.
                    final SortData sortData = sortDataDao.load((long) specialBean.getId());
                    // True only when the server's default sort for this album is the string "asc";
                    // a null or any other value counts as descending.
                    boolean asc = specialBean.getSub().getSort() != null && ("asc").equals(specialBean.getSub().getSort());
                    // With no stored choice the server default decides. Example: server sort "asc"
                    // gives setSort(true), which clears isDao, so subBeans becomes the asc list;
                    // server sort null gives setSort(false), isDao true and the desc list.
                    if (sortData == null) {
                        setSort(synopsisTitle, asc);
                        // The sub lists are used only when the server list is missing or empty;
                        // otherwise subBeans keeps the AllAudioBean data already set.
                        if (allAudioBean == null || allAudioBean.getData() == null || allAudioBean.getData().size() <= 0) {
                            if (isDao) {
                                subBeans = specialBean.getSub().getDesc();
                            } else {
                                subBeans = specialBean.getSub().getAsc();
                            }
                        }
                    } else {
                        // With a stored choice, setSort ends up receiving true exactly when the
                        // stored value is "asc": if it equals the server sort, asc already has
                        // that value, and otherwise it is tested directly. The audio and non-audio
                        // branches take the same steps.
                        if (sortData.getIsAudio()) {
                            if (sortData.getAsc().equals(specialBean.getSub().getSort())) {
                                setSort(synopsisTitle, asc);
                                if (allAudioBean == null || allAudioBean.getData() == null || allAudioBean.getData().size() <= 0) {
                                    if (isDao) {
                                        subBeans = specialBean.getSub().getDesc();
                                    } else {
                                        subBeans = specialBean.getSub().getAsc();
                                    }
                                }
                            } else {
                                setSort(synopsisTitle, ("asc").equals(sortData.getAsc()));
                                if (allAudioBean == null || allAudioBean.getData() == null || allAudioBean.getData().size() <= 0) {
                                    if (isDao) {
                                        subBeans = specialBean.getSub().getDesc();
                                    } else {
                                        subBeans = specialBean.getSub().getAsc();
                                    }
                                }
                            }
                        } else {
                            if (sortData.getAsc().equals(specialBean.getSub().getSort())) {
                                setSort(synopsisTitle, asc);
                                if (allAudioBean == null || allAudioBean.getData() == null || allAudioBean.getData().size() <= 0) {
                                    if (isDao) {
                                        subBeans = specialBean.getSub().getDesc();
                                    } else {
                                        subBeans = specialBean.getSub().getAsc();
                                    }
                                }
                            } else {
                                setSort(synopsisTitle, ("asc").equals(sortData.getAsc()));
                                if (allAudioBean == null || allAudioBean.getData() == null || allAudioBean.getData().size() <= 0) {
                                    if (isDao) {
                                        subBeans = specialBean.getSub().getDesc();
                                    } else {
                                        subBeans = specialBean.getSub().getAsc();
                                    }
                                }
                            }

                        }

                    }
                    // A stored last-played story switches the title row's action to resume that
                    // story; without one, the play area starts the first item of the asc list.
                    final AlblmLastOnlyDate alblmLastOnlyDate = alblmLastOnlyDateDao.load((long) specialBean.getId());
                    if (alblmLastOnlyDate != null) {
                        // continue playing from the last played story
                        synopsisTitle.ivPlay.setVisibility(View.VISIBLE);
                        synopsisTitle.isplay.setVisibility(View.VISIBLE);
                        synopsisTitle.isplay.setText("\u7ee7\u7eed\u64ad\u653e");
                        // The resume click is attached to the label view, not to the surrounding
                        // play area as in the other branch.
                        synopsisTitle.isplay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                boolean flag = false;
                                // flag ends true if at least one item in the current list is
                                // released; the loop runs over every item.
                                for (int i = 0; i < subBeans.size(); i++) {
                                    if (subBeans.get(i).isIs_release()) {
                                        flag = true;
                                    }
                                }
                                if (flag) {
                                    GoUtils.gotoPlayerActivity(context, alblmLastOnlyDate.getStoryId() + "", true, true);
                                } else {
                                    // When nothing is released, the toast shows the start message
                                    // of the first listed item.
                                    ToastUtils.show(context, "\u6700\u8fd1\u7684\u4e0a\u7ebf\u65f6\u95f4:" + subBeans.get(0).getStart_msg());
                                }
                            }
                        });
                    } else {
                        // Starts playback from the first item of the asc list, whatever order the
                        // list is shown in, once at least one item is released.
                        synopsisTitle.ll_play.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    boolean flag = false;
                                    for (int i = 0; i < subBeans.size(); i++) {
                                        if (subBeans.get(i).isIs_release()) {
                                            flag = true;
                                        }
                                    }
                                    if (flag) {
                                        // An empty or missing asc list shows a not-yet-updated
                                        // message instead of opening the player.
                                        if (specialBean.getSub().getAsc() != null && specialBean.getSub().getAsc().size() > 0) {
                                            GoUtils.gotoPlayerActivity(context, specialBean.getSub().getAsc().get(0).getId(), true, true);
                                        } else {
                                            ToastUtils.show(context, "\u6b64\u97f3\u9891\u5c1a\u5f85\u66f4\u65b0");
                                        }
                                    } else {
                                        ToastUtils.show(context, "\u6700\u8fd1\u7684\u4e0a\u7ebf\u65f6\u95f4:" + subBeans.get(0).getStart_msg());
                                    }
                                } catch (Exception e) {
                                    ToastUtils.show(context, "\u7f51\u7edc\u5f02\u5e38");
                                }
                            }
                        });
                        // The play label text is replaced only for type "1" albums.
                        if ("1".equals(specialBean.getType())) {
                            synopsisTitle.isplay.setText("\u64ad\u653e");
                        }
                    }
                    // Toggles the sort direction, stores it for this album with the album type as
                    // the audio flag, rebuilds subBeans and notifies so every row is bound again.
                    synopsisTitle.ll_sort.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears the flag that an audio row click sets.
                            isTouch = false;
                            // isDao is inverted here before the list is changed, and the stored
                            // string follows it: clearing the flag stores "asc", setting it stores
                            // "desc".
                            if (isDao) {
                                isDao = false;
                                if (("1").equals(specialBean.getType())) {
                                    // The condition tests the record captured when the title row
                                    // was bound; the new local in each branch shadows it. A first
                                    // click therefore inserts, and after the rebind loads that
                                    // record, later clicks update it.
                                    if (sortData == null) {
                                        SortData sortData = new SortData(specialBean.getId(), "asc", true);
                                        sortDataDao.insert(sortData);
                                    } else {
                                        SortData sortData = new SortData(specialBean.getId(), "asc", true);
                                        sortDataDao.update(sortData);
                                    }
                                } else {
                                    if (sortData == null) {
                                        SortData sortData = new SortData(specialBean.getId(), "asc", false);
                                        sortDataDao.insert(sortData);
                                    } else {
                                        SortData sortData = new SortData(specialBean.getId(), "asc", false);
                                        sortDataDao.update(sortData);
                                    }
                                }
                            } else {
                                isDao = true;
                                if (("1").equals(specialBean.getType())) {
                                    if (sortData == null) {
                                        SortData sortData = new SortData(specialBean.getId(), "desc", true);
                                        sortDataDao.insert(sortData);
                                    } else {
                                        SortData sortData = new SortData(specialBean.getId(), "desc", true);
                                        sortDataDao.update(sortData);
                                    }
                                } else {
                                    if (sortData == null) {
                                        SortData sortData = new SortData(specialBean.getId(), "desc", false);
                                        sortDataDao.insert(sortData);
                                    } else {
                                        SortData sortData = new SortData(specialBean.getId(), "desc", false);
                                        sortDataDao.update(sortData);
                                    }
                                }
                            }
                            // Server data is reversed in place, because the asc and desc sub lists
                            // apply only when there is no server data.
                            if (allAudioBean != null && allAudioBean.getData() != null && allAudioBean.getData().size() > 0) {
                                Collections.reverse(subBeans);
                            } else {
                                if (isDao) {
                                    subBeans = specialBean.getSub().getAsc();
                                } else {
                                    subBeans = specialBean.getSub().getDesc();
                                }
                            }
                            // Rebinds every row; binding the title row reloads the stored SortData
                            // and calls setSort again, so isDao and subBeans are worked out again
                            // from the stored value.
                            notifyDataSetChanged();
                        }
                    });
                }
            } else if (holder instanceof SpecialCatalogVideoViewHolder) {
//                视频
                SpecialCatalogVideoViewHolder specialCatalogVideoViewHolder = (SpecialCatalogVideoViewHolder) holder;
                // A locked video item shows the lock icon and the title block, hides the status
                // texts and homework, and still shows plays and duration when released or its
                // start message when not.
                if (subBeans.get(position - 1).isIs_lock()) {
                    specialCatalogVideoViewHolder.isBuy.setVisibility(View.VISIBLE);
                    specialCatalogVideoViewHolder.isBuy.setImageResource(R.drawable.lock);
                    specialCatalogVideoViewHolder.staut.setVisibility(View.GONE);
                    specialCatalogVideoViewHolder.ll_text.setVisibility(View.GONE);
                    specialCatalogVideoViewHolder.ll_title.setVisibility(View.VISIBLE);
                    specialCatalogVideoViewHolder.ll_homework.setVisibility(View.GONE);
                    // Released items show play count and duration with the listen icon; unreleased
                    // ones show only the start message, with the icon removed by passing 0 for
                    // every side.
                    if (subBeans.get(position - 1).isIs_release()) {
                        specialCatalogVideoViewHolder.listen.setText(subBeans.get(position - 1).getListen());
                        specialCatalogVideoViewHolder.time.setText(subBeans.get(position - 1).getTime());
                        specialCatalogVideoViewHolder.time.setVisibility(View.VISIBLE);
                        specialCatalogVideoViewHolder.listen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.listen_in, 0, 0, 0);
                    } else {
                        specialCatalogVideoViewHolder.time.setVisibility(View.GONE);
                        specialCatalogVideoViewHolder.listen.setText(subBeans.get(position - 1).getStart_msg());
                        specialCatalogVideoViewHolder.listen.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                } else {
                    // Recorded lessons hide the status, lock and both blocks first, then re-show
                    // one block below according to record_status.
                    if (subBeans.get(position - 1).isIs_record()) {
                        specialCatalogVideoViewHolder.staut.setVisibility(View.GONE);
                        specialCatalogVideoViewHolder.isBuy.setVisibility(View.GONE);
                        specialCatalogVideoViewHolder.ll_text.setVisibility(View.GONE);
                        specialCatalogVideoViewHolder.ll_title.setVisibility(View.GONE);
                        // The homework entry appears only for a non-empty homework URL; the same
                        // test is repeated for non-recorded lessons.
                        if (subBeans.get(position - 1).getHomework_url() != null && !TextUtils.isEmpty(subBeans.get(position - 1).getHomework_url())) {
                            specialCatalogVideoViewHolder.ll_homework.setVisibility(View.VISIBLE);
                        } else {
                            specialCatalogVideoViewHolder.ll_homework.setVisibility(View.GONE);
                        }
                        // record_status "1" shows the start message in grey in the text block; any
                        // other status shows the title block with plays and duration or the start
                        // message.
                        if ("1".equals(subBeans.get(position - 1).getRecord_status())) {
                            specialCatalogVideoViewHolder.ll_text.setVisibility(View.VISIBLE);
                            specialCatalogVideoViewHolder.ll_title.setVisibility(View.GONE);
                            specialCatalogVideoViewHolder.zhibotime.setText(subBeans.get(position - 1).getStart_msg());
                            specialCatalogVideoViewHolder.ivLive.setVisibility(View.GONE);
                            specialCatalogVideoViewHolder.zhibotime.setTextColor(context.getResources().getColor(R.color.color_949494));
                        } else {
                            specialCatalogVideoViewHolder.ll_text.setVisibility(View.GONE);
                            specialCatalogVideoViewHolder.ll_title.setVisibility(View.VISIBLE);
                            if (subBeans.get(position - 1).isIs_release()) {
                                specialCatalogVideoViewHolder.listen.setText(subBeans.get(position - 1).getListen());
                                specialCatalogVideoViewHolder.time.setText(subBeans.get(position - 1).getTime());
                                specialCatalogVideoViewHolder.time.setVisibility(View.VISIBLE);
                                specialCatalogVideoViewHolder.listen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.listen_in, 0, 0, 0);
                            } else {
                                specialCatalogVideoViewHolder.time.setVisibility(View.GONE);
                                specialCatalogVideoViewHolder.listen.setText(subBeans.get(position - 1).getStart_msg());
                                specialCatalogVideoViewHolder.listen.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            }
                        }
                    } else {
                        if (subBeans.get(position - 1).getHomework_url() != null && !TextUtils.isEmpty(subBeans.get(position - 1).getHomework_url())) {
                            specialCatalogVideoViewHolder.ll_homework.setVisibility(View.VISIBLE);
                        } else {
                            specialCatalogVideoViewHolder.ll_homework.setVisibility(View.GONE);
                        }
                        specialCatalogVideoViewHolder.staut.setVisibility(View.VISIBLE);
                        specialCatalogVideoViewHolder.isBuy.setVisibility(View.GONE);
                        specialCatalogVideoViewHolder.ll_text.setVisibility(View.VISIBLE);
                        specialCatalogVideoViewHolder.ll_title.setVisibility(View.GONE);
                        // Live lessons show a status text and colour per live_status, and a live
                        // icon for states "2" to "4". A status outside these four cases leaves the
                        // views as set on the last bind of this recycled holder.
                        switch (subBeans.get(position - 1).getLive_status()) {
                            case "1"://not started
                                specialCatalogVideoViewHolder.staut.setText("\u672a\u5f00\u59cb");
                                specialCatalogVideoViewHolder.staut.setTextColor(context.getResources().getColor(R.color.color_949494));
                                specialCatalogVideoViewHolder.ivLive.setVisibility(View.GONE);
                                specialCatalogVideoViewHolder.zhibotime.setText(subBeans.get(position - 1).getStart_msg());
                                specialCatalogVideoViewHolder.zhibotime.setTextColor(context.getResources().getColor(R.color.color_949494));
                                break;
                            case "2"://classroom open
                                specialCatalogVideoViewHolder.ivLive.setVisibility(View.VISIBLE);
                                specialCatalogVideoViewHolder.staut.setText("\u8fdb\u6559\u5ba4");
                                specialCatalogVideoViewHolder.staut.setTextColor(context.getResources().getColor(R.color.color_FD6460));
                                specialCatalogVideoViewHolder.zhibotime.setText(subBeans.get(position - 1).getStart_msg());
                                specialCatalogVideoViewHolder.zhibotime.setTextColor(context.getResources().getColor(R.color.color_FD6460));
                                specialCatalogVideoViewHolder.ivLive.setImageResource(R.drawable.is_live);
                                break;
                            case "3": //live now
                                specialCatalogVideoViewHolder.ivLive.setVisibility(View.VISIBLE);
                                specialCatalogVideoViewHolder.staut.setText("\u76f4\u64ad\u4e2d");
                                specialCatalogVideoViewHolder.staut.setTextColor(context.getResources().getColor(R.color.color_FD6460));
                                specialCatalogVideoViewHolder.zhibotime.setText(subBeans.get(position - 1).getStart_msg());
                                specialCatalogVideoViewHolder.zhibotime.setTextColor(context.getResources().getColor(R.color.color_FD6460));
                                specialCatalogVideoViewHolder.ivLive.setImageResource(R.drawable.is_live);
                                break;
                            case "4": //ended
                                specialCatalogVideoViewHolder.ivLive.setVisibility(View.VISIBLE);
                                specialCatalogVideoViewHolder.staut.setText("\u5df2\u7ed3\u675f");
                                specialCatalogVideoViewHolder.staut.setTextColor(context.getResources().getColor(R.color.color_949494));
                                specialCatalogVideoViewHolder.ivLive.setImageResource(R.drawable.no_live);
                                specialCatalogVideoViewHolder.zhibotime.setText(subBeans.get(position - 1).getStart_msg());
                                break;

                        }
                    }
                }
                // Number and title are set for every video row, whatever its lock and live state.
                specialCatalogVideoViewHolder.num.setText(subBeans.get(position - 1).getSort());
                specialCatalogVideoViewHolder.title.setText(subBeans.get(position - 1).getTitle());
                // The "new" badge takes precedence; the trial badge is shown only for items that
                // are not new.
                if (subBeans.get(position - 1).isIs_new()) {
                    specialCatalogVideoViewHolder.isShiting.setVisibility(View.VISIBLE);
                    specialCatalogVideoViewHolder.isShiting.setImageResource(R.drawable.img_new_new);
                } else {
                    if (subBeans.get(position - 1).isIs_st()) {
                        specialCatalogVideoViewHolder.isShiting.setVisibility(View.VISIBLE);
                        specialCatalogVideoViewHolder.isShiting.setImageResource(R.drawable.try_look);
                    } else {
                        specialCatalogVideoViewHolder.isShiting.setVisibility(View.GONE);
                    }
                }

                // Routes a tap on a video row. Unreleased items only toast their start message;
                // trial items and unlocked items open a screen chosen by channel and state; locked
                // non-trial items show the lock text.
                specialCatalogVideoViewHolder.llPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (subBeans.get(position - 1).isIs_release()) {
                            // Trial items skip the lock check that the else branch applies.
                            if (subBeans.get(position - 1).isIs_st()) {
                                // Records the tapped item as current and rebinds all rows before
                                // leaving the screen; a non-numeric id throws here.
                                id = Integer.parseInt(subBeans.get(position - 1).getId());
                                notifyDataSetChanged();
                                // Channel type "1" opens the video activity; every other channel
                                // type opens LiveActivity with the item id as "lessonid".
                                if (subBeans.get(position - 1).getChannel_type() != null && ("1").equals(subBeans.get(position - 1).getChannel_type())) {
                                    if (subBeans.get(position - 1).isIs_record()) {
                                        // A recorded lesson opens only when record_status is "2";
                                        // any other status gives the not-yet-time toast.
                                        if ("2".equals(subBeans.get(position - 1).getRecord_status())) {
                                            // Audio playback is paused before any video or live
                                            // screen opens.
                                            StarrySky.with().pauseMusic();
                                            GoUtils.GoVideoActivity(context, subBeans.get(position - 1).getId());
                                        } else {
                                            ToastUtils.show(context, "\u672a\u5230\u4e0a\u8bfe\u65f6\u95f4");
                                        }
                                    } else {
                                        // A live lesson can be entered in status "2" or "3"; "1"
                                        // toasts that class time has not come, and "4" or any
                                        // other value toasts that the lesson has ended.
                                        if ((subBeans.get(position - 1).getLive_status() != null && "2".equals(subBeans.get(position - 1).getLive_status())) || ("3").equals(subBeans.get(position - 1).getLive_status())) {
                                            StarrySky.with().pauseMusic();
                                            GoUtils.GoVideoActivity(context, subBeans.get(position - 1).getId());
                                        } else if (("1").equals(subBeans.get(position - 1).getLive_status())) {
                                            ToastUtils.show(context, "\u672a\u5230\u4e0a\u8bfe\u65f6\u95f4");
                                        } else if (("4").equals(subBeans.get(position - 1).getLive_status())) {
                                            ToastUtils.show(context, "\u8bfe\u7a0b\u5df2\u7ed3\u675f");
                                        } else {
                                            ToastUtils.show(context, "\u8bfe\u7a0b\u5df2\u7ed3\u675f");
                                        }
                                    }
                                } else {
                                    if (subBeans.get(position - 1).isIs_record()) {
                                        if ("2".equals(subBeans.get(position - 1).getRecord_status())) {
                                            StarrySky.with().pauseMusic();
                                            Intent intent = new Intent(context, LiveActivity.class);
                                            intent.putExtra("lessonid", subBeans.get(position - 1).getId());
                                            context.startActivity(intent);
                                        } else {
                                            ToastUtils.show(context, "\u672a\u5230\u4e0a\u8bfe\u65f6\u95f4");
                                        }
                                    } else {
                                        if (("2").equals(subBeans.get(position - 1).getLive_status()) || ("3").equals(subBeans.get(position - 1).getLive_status())) {
                                            StarrySky.with().pauseMusic();
                                            Intent intent = new Intent(context, LiveActivity.class);
                                            intent.putExtra("lessonid", subBeans.get(position - 1).getId());
                                            context.startActivity(intent);
                                        } else if (("1").equals(subBeans.get(position - 1).getLive_status())) {
                                            ToastUtils.show(context, "\u672a\u5230\u4e0a\u8bfe\u65f6\u95f4");
                                        } else if (("4").equals(subBeans.get(position - 1).getLive_status())) {
                                            ToastUtils.show(context, "\u8bfe\u7a0b\u5df2\u7ed3\u675f");
                                        } else {
                                            ToastUtils.show(context, "\u8bfe\u7a0b\u5df2\u7ed3\u675f");
                                        }
                                    }
                                }
                            } else {
                                // Locked, non-trial items show the server's lock text, and nothing
                                // is shown when no AllAudioBean was provided.
                                if (subBeans.get(position - 1).isIs_lock()) {
                                    if (allAudioBean != null) {
                                        ToastUtils.show(context, allAudioBean.getLock_text());
                                    }
                                } else {
                                    // Unlocked items follow the same routing as trial items,
                                    // except that the LiveActivity launches below also pass an
                                    // "isLive" extra.
                                    id = Integer.parseInt(subBeans.get(position - 1).getId());
                                    notifyDataSetChanged();
                                    if (("1").equals(subBeans.get(position - 1).getChannel_type())) {
                                        if (subBeans.get(position - 1).isIs_record()) {
                                            if ("2".equals(subBeans.get(position - 1).getRecord_status())) {
                                                StarrySky.with().pauseMusic();
                                                GoUtils.GoVideoActivity(context, subBeans.get(position - 1).getId());
                                            } else {
                                                ToastUtils.show(context, "\u672a\u5230\u4e0a\u8bfe\u65f6\u95f4");
                                            }
                                        } else {
                                            if (("2").equals(subBeans.get(position - 1).getLive_status()) || ("3").equals(subBeans.get(position - 1).getLive_status())) {
                                                StarrySky.with().pauseMusic();
                                                GoUtils.GoVideoActivity(context, subBeans.get(position - 1).getId());
                                            } else if (("1").equals(subBeans.get(position - 1).getLive_status())) {
                                                ToastUtils.show(context, "\u672a\u5230\u4e0a\u8bfe\u65f6\u95f4");
                                            } else if (("4").equals(subBeans.get(position - 1).getLive_status())) {
                                                ToastUtils.show(context, "\u8bfe\u7a0b\u5df2\u7ed3\u675f");
                                            } else {
                                                ToastUtils.show(context, "\u8bfe\u7a0b\u5df2\u7ed3\u675f");
                                            }
                                        }
                                    } else {
                                        // A recorded lesson on a non-"1" channel opens
                                        // LiveActivity with isLive false, telling it to play the
                                        // recording.
                                        if (subBeans.get(position - 1).isIs_record()) {
                                            if ("2".equals(subBeans.get(position - 1).getRecord_status())) {
                                                StarrySky.with().pauseMusic();
                                                Intent intent = new Intent(context, LiveActivity.class);
                                                intent.putExtra("lessonid", subBeans.get(position - 1).getId());
                                                intent.putExtra("isLive", false);
                                                context.startActivity(intent);
                                            } else {
                                                ToastUtils.show(context, "\u672a\u5230\u4e0a\u8bfe\u65f6\u95f4");
                                            }
                                        } else {
                                            if (("2").equals(subBeans.get(position - 1).getLive_status()) || ("3").equals(subBeans.get(position - 1).getLive_status())) {
                                                StarrySky.with().pauseMusic();
                                                Intent intent = new Intent(context, LiveActivity.class);
                                                intent.putExtra("lessonid", subBeans.get(position - 1).getId());
                                                // A lesson in live status "2" or "3" opens
                                                // LiveActivity with isLive true.
                                                intent.putExtra("isLive", true);
                                                context.startActivity(intent);
                                            } else if (("1").equals(subBeans.get(position - 1).getLive_status())) {
                                                ToastUtils.show(context, "\u672a\u5230\u4e0a\u8bfe\u65f6\u95f4");
                                            } else if (("4").equals(subBeans.get(position - 1).getLive_status())) {
                                                ToastUtils.show(context, "\u8bfe\u7a0b\u5df2\u7ed3\u675f");
                                            } else {
                                                ToastUtils.show(context, "\u8bfe\u7a0b\u5df2\u7ed3\u675f");
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Unreleased items stop here and show their start message as a toast.
                            ToastUtils.show(context, subBeans.get(position - 1).getStart_msg());
                        }
                    }
                });
                // The lock or buy icon routes like the row tap but without the release check, so
                // it can open screens for unreleased items as well.
                specialCatalogVideoViewHolder.isBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (subBeans.get(position - 1).isIs_st()) {
                            id = Integer.parseInt(subBeans.get(position - 1).getId());
                            notifyDataSetChanged();
                            if (subBeans.get(position - 1).getChannel_type() != null && ("1").equals(subBeans.get(position - 1).getChannel_type())) {
                                if (subBeans.get(position - 1).isIs_record()) {
                                    if ("2".equals(subBeans.get(position - 1).getRecord_status())) {
                                        StarrySky.with().pauseMusic();
                                        GoUtils.GoVideoActivity(context, subBeans.get(position - 1).getId());
                                    } else {
                                        ToastUtils.show(context, "\u672a\u5230\u4e0a\u8bfe\u65f6\u95f4");
                                    }
                                } else {
                                    if ((subBeans.get(position - 1).getLive_status() != null && "2".equals(subBeans.get(position - 1).getLive_status())) || ("3").equals(subBeans.get(position - 1).getLive_status())) {
                                        StarrySky.with().pauseMusic();
                                        GoUtils.GoVideoActivity(context, subBeans.get(position - 1).getId());
                                    } else if (("1").equals(subBeans.get(position - 1).getLive_status())) {
                                        ToastUtils.show(context, "\u672a\u5230\u4e0a\u8bfe\u65f6\u95f4");
                                    } else if (("4").equals(subBeans.get(position - 1).getLive_status())) {
                                        ToastUtils.show(context, "\u8bfe\u7a0b\u5df2\u7ed3\u675f");
                                    } else {
                                        ToastUtils.show(context, "\u8bfe\u7a0b\u5df2\u7ed3\u675f");
                                    }
                                }
                            } else {
                                if (subBeans.get(position - 1).isIs_record()) {
                                    if ("2".equals(subBeans.get(position - 1).getRecord_status())) {
                                        StarrySky.with().pauseMusic();
                                        Intent intent = new Intent(context, LiveActivity.class);
                                        intent.putExtra("lessonid", subBeans.get(position - 1).getId());
                                        context.startActivity(intent);
                                    } else {
                                        ToastUtils.show(context, "\u672a\u5230\u4e0a\u8bfe\u65f6\u95f4");
                                    }
                                } else {
                                    if (("2").equals(subBeans.get(position - 1).getLive_status()) || ("3").equals(subBeans.get(position - 1).getLive_status())) {
                                        StarrySky.with().pauseMusic();
                                        Intent intent = new Intent(context, LiveActivity.class);
                                        intent.putExtra("lessonid", subBeans.get(position - 1).getId());
                                        context.startActivity(intent);
                                    } else if (("1").equals(subBeans.get(position - 1).getLive_status())) {
                                        ToastUtils.show(context, "\u672a\u5230\u4e0a\u8bfe\u65f6\u95f4");
                                    } else if (("4").equals(subBeans.get(position - 1).getLive_status())) {
                                        ToastUtils.show(context, "\u8bfe\u7a0b\u5df2\u7ed3\u675f");
                                    } else {
                                        ToastUtils.show(context, "\u8bfe\u7a0b\u5df2\u7ed3\u675f");
                                    }
                                }
                            }
                        } else {
                            if (subBeans.get(position - 1).isIs_lock()) {
                                if (allAudioBean != null) {
                                    ToastUtils.show(context, allAudioBean.getLock_text());
                                }
                            } else {
                                id = Integer.parseInt(subBeans.get(position - 1).getId());
                                notifyDataSetChanged();
                                if (("1").equals(subBeans.get(position - 1).getChannel_type())) {
                                    if (subBeans.get(position - 1).isIs_record()) {
                                        if ("2".equals(subBeans.get(position - 1).getRecord_status())) {
                                            StarrySky.with().pauseMusic();
                                            GoUtils.GoVideoActivity(context, subBeans.get(position - 1).getId());
                                        } else {
                                            ToastUtils.show(context, "\u672a\u5230\u4e0a\u8bfe\u65f6\u95f4");
                                        }
                                    } else {
                                        if (("2").equals(subBeans.get(position - 1).getLive_status()) || ("3").equals(subBeans.get(position - 1).getLive_status())) {
                                            StarrySky.with().pauseMusic();
                                            GoUtils.GoVideoActivity(context, subBeans.get(position - 1).getId());
                                        } else if (("1").equals(subBeans.get(position - 1).getLive_status())) {
                                            ToastUtils.show(context, "\u672a\u5230\u4e0a\u8bfe\u65f6\u95f4");
                                        } else if (("4").equals(subBeans.get(position - 1).getLive_status())) {
                                            ToastUtils.show(context, "\u8bfe\u7a0b\u5df2\u7ed3\u675f");
                                        } else {
                                            ToastUtils.show(context, "\u8bfe\u7a0b\u5df2\u7ed3\u675f");
                                        }
                                    }
                                } else {
                                    if (subBeans.get(position - 1).isIs_record()) {
                                        if ("2".equals(subBeans.get(position - 1).getRecord_status())) {
                                            StarrySky.with().pauseMusic();
                                            Intent intent = new Intent(context, LiveActivity.class);
                                            intent.putExtra("lessonid", subBeans.get(position - 1).getId());
                                            intent.putExtra("isLive", false);
                                            context.startActivity(intent);
                                        } else {
                                            ToastUtils.show(context, "\u672a\u5230\u4e0a\u8bfe\u65f6\u95f4");
                                        }
                                    } else {
                                        if (("2").equals(subBeans.get(position - 1).getLive_status()) || ("3").equals(subBeans.get(position - 1).getLive_status())) {
                                            StarrySky.with().pauseMusic();
                                            Intent intent = new Intent(context, LiveActivity.class);
                                            intent.putExtra("lessonid", subBeans.get(position - 1).getId());
                                            intent.putExtra("isLive", true);
                                            context.startActivity(intent);
                                        } else if (("1").equals(subBeans.get(position - 1).getLive_status())) {
                                            ToastUtils.show(context, "\u672a\u5230\u4e0a\u8bfe\u65f6\u95f4");
                                        } else if (("4").equals(subBeans.get(position - 1).getLive_status())) {
                                            ToastUtils.show(context, "\u8bfe\u7a0b\u5df2\u7ed3\u675f");
                                        } else {
                                            ToastUtils.show(context, "\u8bfe\u7a0b\u5df2\u7ed3\u675f");
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
                // Homework opens through the shared skip helper with the code "112" and the item's
                // homework URL.
                specialCatalogVideoViewHolder.ll_homework.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoUtils.skipActivity(context, "112", subBeans.get(position - 1).getHomework_url(), "");
                    }
                });
            } else if (holder instanceof SpecialCatalogViewHolder) {
                // Audio row: playing animation, lock or document button, plays and duration,
                // badges, last-played highlight, listening progress and downloaded mark, then the
                // click handlers.
                SpecialCatalogViewHolder specialCatalogViewHolder = (SpecialCatalogViewHolder) holder;
                // Reloaded on every audio-row bind so the highlight and the resume flag follow the
                // latest stored story.
                final AlblmLastOnlyDate alblmLastOnlyDate = MyApplication.daoSession.getAlblmLastOnlyDateDao().load((long) specialBean.getId());
                // The row whose id equals the song StarrySky reports as now playing shows the
                // animated icon in place of its number; the song id is turned into a string before
                // comparing.
                if (StarrySky.with().getNowPlayingSongInfo() != null && subBeans.get(position - 1).getId().equals(StarrySky.with().getNowPlayingSongInfo().getSongId() + "")) {
                    specialCatalogViewHolder.ivPlay.setVisibility(View.VISIBLE);
                    specialCatalogViewHolder.num.setVisibility(View.GONE);
                    specialCatalogViewHolder.ivPlay.setBackground(context.getResources().getDrawable(R.drawable.imv_anim_bg));
                    AnimationDrawable animationDrawable = (AnimationDrawable) specialCatalogViewHolder.ivPlay.getBackground();
                    animationDrawable.start();
                } else {
                    // When StarrySky reports no current song, the item matching the id field,
                    // seeded from the application's story and updated on clicks, gets the
                    // animation instead.
                    if (StarrySky.with().getNowPlayingSongInfo() == null && subBeans.get(position - 1).getId().equals(id + "")) {
                        specialCatalogViewHolder.ivPlay.setVisibility(View.VISIBLE);
                        specialCatalogViewHolder.num.setVisibility(View.GONE);
                        specialCatalogViewHolder.ivPlay.setBackground(context.getResources().getDrawable(R.drawable.imv_anim_bg));
                        AnimationDrawable animationDrawable = (AnimationDrawable) specialCatalogViewHolder.ivPlay.getBackground();
                        animationDrawable.start();
                    } else {
                        // Other rows show their number; the animation drawable is still set as
                        // background but not started.
                        specialCatalogViewHolder.ivPlay.setVisibility(View.GONE);
                        specialCatalogViewHolder.num.setVisibility(View.VISIBLE);
                        specialCatalogViewHolder.ivPlay.setBackground(context.getResources().getDrawable(R.drawable.imv_anim_bg));
                        specialCatalogViewHolder.num.setText(subBeans.get(position - 1).getSort());
                    }
                }
                // Locked items show the lock icon and hide homework; the document button and
                // homework logic below apply only to unlocked items.
                if (subBeans.get(position - 1).isIs_lock()) {
                    specialCatalogViewHolder.isBuy.setVisibility(View.VISIBLE);
                    specialCatalogViewHolder.ll_homework.setVisibility(View.GONE);
                    specialCatalogViewHolder.isBuy.setImageResource(R.drawable.lock);
                } else {
                    // A doc_id of 0 hides the document button; a non-numeric doc_id throws here
                    // and ends this row's binding.
                    if (Integer.parseInt(subBeans.get(position - 1).getDoc_id()) == 0) {
                        specialCatalogViewHolder.ll_button.setVisibility(View.GONE);
                    } else {
                        specialCatalogViewHolder.ll_button.setVisibility(View.VISIBLE);
                        specialCatalogViewHolder.isBuy.setImageResource(R.drawable.text);
                    }
                    if (subBeans.get(position - 1).getHomework_url() != null && !TextUtils.isEmpty(subBeans.get(position - 1).getHomework_url())) {
                        specialCatalogViewHolder.ll_homework.setVisibility(View.VISIBLE);
                    } else {
                        specialCatalogViewHolder.ll_homework.setVisibility(View.GONE);
                    }
                }
                // Released items show plays and duration with the listen icon; unreleased ones
                // show the start message in the same text view.
                if (subBeans.get(position - 1).isIs_release()) {
                    specialCatalogViewHolder.listen.setText(subBeans.get(position - 1).getListen());
                    specialCatalogViewHolder.time.setText(subBeans.get(position - 1).getTime());
                    specialCatalogViewHolder.time.setVisibility(View.VISIBLE);
                    specialCatalogViewHolder.listen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.listen_in, 0, 0, 0);
                } else {
                    specialCatalogViewHolder.time.setVisibility(View.GONE);
                    specialCatalogViewHolder.listen.setText(subBeans.get(position - 1).getStart_msg());
                    specialCatalogViewHolder.listen.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                specialCatalogViewHolder.title.setText(subBeans.get(position - 1).getTitle());
                // Same badge rule as the video rows, but the trial badge uses a different image.
                if (subBeans.get(position - 1).isIs_new()) {
                    specialCatalogViewHolder.isShiting.setVisibility(View.VISIBLE);
                    specialCatalogViewHolder.isShiting.setImageResource(R.drawable.img_new_new);
                } else {
                    if (subBeans.get(position - 1).isIs_st()) {
                        specialCatalogViewHolder.isShiting.setVisibility(View.VISIBLE);
                        specialCatalogViewHolder.isShiting.setImageResource(R.drawable.audition);
                    } else {
                        specialCatalogViewHolder.isShiting.setVisibility(View.GONE);
                    }
                }
                // The row of the album's last played story gets the highlight background and main
                // text colour; every other row is reset to white, which matters because holders
                // are recycled.
                if (alblmLastOnlyDate != null) {
                    if (alblmLastOnlyDate.getStoryId() == Integer.parseInt(subBeans.get(position - 1).getId())) {
                        specialCatalogViewHolder.ll_bg.setBackgroundColor(context.getResources().getColor(R.color.bg));
                        specialCatalogViewHolder.over.setTextColor(context.getResources().getColor(R.color.main_text_color));
                    } else {
                        specialCatalogViewHolder.ll_bg.setBackgroundColor(context.getResources().getColor(R.color.white));  // white
                        specialCatalogViewHolder.over.setTextColor(context.getResources().getColor(R.color.color_8F8F8F));
                    }
                } else {
                    specialCatalogViewHolder.ll_bg.setBackgroundColor(context.getResources().getColor(R.color.white));//white
                    specialCatalogViewHolder.over.setTextColor(context.getResources().getColor(R.color.color_8F8F8F));
                }
                // Progress in percent from the song history store. Example: a stored history at 42
                // shows the last-listened label with 42%; 99 or more hides the label text and
                // shows the finished icon and text instead.
                int per = SongHistoryManager.getImpl(context).findSongProgressById(subBeans.get(position - 1).getId());
                if (SongHistoryManager.getImpl(context).hasSongHistory(subBeans.get(position - 1).getId())) {
                    // Below 99 the progress label is shown and the finished icon hidden.
                    if (per < 99) {
                        specialCatalogViewHolder.over.setVisibility(View.VISIBLE);
                        specialCatalogViewHolder.ivListen.setVisibility(View.GONE);
                        specialCatalogViewHolder.over.setText("\u4e0a\u6b21\u5df2\u542c" + per + "%");
                    } else {
                        // At 99 or more the item counts as finished; the grey colour overrides a
                        // highlight colour set above.
                        specialCatalogViewHolder.ivListen.setVisibility(View.VISIBLE);
                        specialCatalogViewHolder.over.setTextColor(context.getResources().getColor(R.color.color_8F8F8F));
                        specialCatalogViewHolder.over.setText("\u5df2\u542c\u5b8c");
                    }
                } else {
                    // Items with no history show neither progress nor the finished icon.
                    specialCatalogViewHolder.ivListen.setVisibility(View.GONE);
                    specialCatalogViewHolder.over.setVisibility(View.GONE);
                }
                // The downloaded mark depends on CommonUtils.isDownload2 for the numeric item id.
                if (CommonUtils.isDownload2(Integer.parseInt(subBeans.get(position - 1).getId()))) {
                    specialCatalogViewHolder.down.setVisibility(View.VISIBLE);
                    specialCatalogViewHolder.down.setImageResource(R.drawable.down_over);
                } else {
                    specialCatalogViewHolder.down.setVisibility(View.GONE);
                }
                // Released items update the current id and open the player; unreleased ones only
                // toast their start message.
                specialCatalogViewHolder.llPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (subBeans.get(position - 1).isIs_release()) {
                            isTouch = true;
                            id = Integer.parseInt(subBeans.get(position - 1).getId());
                            // The last boolean passed to the player is true only for the last
                            // played story, so only that item is opened with it. Example: stored
                            // story 15 and a tap on item 15 pass true, a tap on item 16 passes
                            // false.
                            if (alblmLastOnlyDate != null) {
                                if (alblmLastOnlyDate.getStoryId() == Integer.parseInt(subBeans.get(position - 1).getId())) {
                                    GoUtils.gotoPlayerActivity(context, subBeans.get(position - 1).getId(), true, true);
                                } else {
                                    GoUtils.gotoPlayerActivity(context, subBeans.get(position - 1).getId(), true, false);
                                }
                            } else {
                                GoUtils.gotoPlayerActivity(context, subBeans.get(position - 1).getId(), true, false);
                            }
                            // Rebinding moves the playing animation to the tapped row through the
                            // updated id field.
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.show(context, subBeans.get(position - 1).getStart_msg());
                        }
                    }
                });
                // The document button opens the lesson document for unlocked items whose doc_id is
                // not the string "0", with the item's album id.
                specialCatalogViewHolder.ll_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!subBeans.get(position - 1).isIs_lock() && !"0".equals(subBeans.get(position - 1).getDoc_id())) {
                            GoUtils.gotoLessonItemActivity(context, String.valueOf(subBeans.get(position - 1).getDoc_id()), String.valueOf(subBeans.get(position - 1).getAlbum_id()), true, null);
                        }
                    }
                });
                // Homework entry for audio rows, handled as in the video rows.
                specialCatalogViewHolder.ll_homework.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoUtils.skipActivity(context, "112", subBeans.get(position - 1).getHomework_url(), "");
                    }
                });
            }
        } catch (Exception e) {
            // Binding failures are only printed; the row stays partly bound and no error reaches
            // the caller.
            e.printStackTrace();
        }

    }


    /**
     * Row count is the item count plus one for the title row. Example: AllAudioBean data of 5
     * items gives 6 rows, and position 3 shows subBeans.get(2).
     */
    @Override
    public int getItemCount() {
        int count = 0;
        // When AllAudioBean is present its data size decides, even if subBeans was later filled
        // from specialBean.
        if (allAudioBean != null) {
            count = allAudioBean.getData().size() + 1;
        } else {
            if (specialBean != null && allAudioBean == null) {
                // With no AllAudioBean, the asc list size decides; a missing or empty sub list
                // leaves only the title row, and a missing specialBean gives 0 rows.
                if (specialBean.getSub() == null || specialBean.getSub().getAsc().size() <= 0) {
                    count = 1;
                } else {
                    count = specialBean.getSub().getAsc().size() + 1;
                }
            }
        }
        return count;
    }

    /**
     * Holder for the album header layout; ButterKnife binds every annotated view in the
     * constructor.
     */
    class HeadView1Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;
        @BindView(R.id.shouchang)
        ImageView shouchang;
        @BindView(R.id.ll_shouchang)
        LinearLayout ll_shouchang;
        @BindView(R.id.updatetime)
        TextView updatetime;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.ll_grouplist)
        LinearLayout ll_grouplist;
        @BindView(R.id.vf_join)
        ViewFlipper vf_join;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_profession)
        TextView tvProfession;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.ll_teacher)
        LinearLayout ll_teacher;
        @BindView(R.id.v_bottom)
        View v_bottom;
        @BindView(R.id.ll_notoce)
        LinearLayout ll_notoce;
        @BindView(R.id.tv_notice)
        TextView tv_notice;
        @BindView(R.id.iv_next)
        ImageView iv_next;
        @BindView(R.id.iv_answer)
        ImageView iv_answer;
        @BindView(R.id.iv_album_button)
        ImageView iv_album_button;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_intro)
        TextView tv_intro;
        @BindView(R.id.ll_answer)
        LinearLayout ll_answer;
        @BindView(R.id.v_compilation)
        View v_compilation;
        @BindView(R.id.rl_compilation)
        LinearLayout rl_compilation;
        @BindView(R.id.com_title)
        TextView com_title;
        @BindView(R.id.ll_dis)
        LinearLayout ll_dis;
        @BindView(R.id.fl_answer)
        FrameLayout fl_answer;

        public HeadView1Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a video or live item row, bound by ButterKnife.
     */
    class SpecialCatalogVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.iv_live)
        ImageView ivLive;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.staut)
        TextView staut;
        @BindView(R.id.zhibotime)
        TextView zhibotime;
        @BindView(R.id.ll_text)
        LinearLayout ll_text;
        @BindView(R.id.listen)
        TextView listen;
        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.ll_homework)
        LinearLayout ll_homework;
        @BindView(R.id.is_buy)
        ImageView isBuy;
        @BindView(R.id.ll_title)
        LinearLayout ll_title;
        @BindView(R.id.ll_play)
        LinearLayout llPlay;

        @BindView(R.id.isShiting)
        ImageView isShiting;

        public SpecialCatalogVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for an audio item row; ButterKnife binds the annotated views and two more are looked
     * up by id.
     */
    class SpecialCatalogViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.over)
        TextView over;
        @BindView(R.id.listen)
        TextView listen;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.ll_play)
        LinearLayout llPlay;
        @BindView(R.id.is_buy)
        ImageView isBuy;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.ll_button)
        LinearLayout ll_button;
        @BindView(R.id.down)
        ImageView down;
        @BindView(R.id.ll_homework)
        LinearLayout ll_homework;
        @BindView(R.id.iv_listen)
        ImageView ivListen;


        /**
         * These two are assigned with findViewById in the constructor instead of by annotation.
         */
        ImageView isShiting;
        LinearLayout ll_bg;

        public SpecialCatalogViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            isShiting = view.findViewById(R.id.isShiting);
            ll_bg = view.findViewById(R.id.ll_bg);
        }
    }

    /**
     * Holder for the title row with play, download, sort and video-label views.
     */
    class SynopsisTitle extends RecyclerView.ViewHolder {
        @BindView(R.id.isplay)
        TextView isplay;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.ll_down)
        LinearLayout ll_down;
        @BindView(R.id.ll_play)
        LinearLayout ll_play;
        @BindView(R.id.ll_sort)
        LinearLayout ll_sort;
        @BindView(R.id.sort)
        TextView sort;
        @BindView(R.id.video)
        TextView video;
        @BindView(R.id.iv_sort)
        ImageView ivSort;

        public SynopsisTitle(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Maps a direction to isDao and the sort button. true means ascending: isDao becomes false, so
     * the title-row binding picks the asc list, and the button shows the label and icon for
     * reversing; false sets isDao and shows the other label and icon.
     */
    private void setSort(SynopsisTitle synopsisTitle, boolean boo) {
        if (boo) {
            isDao = false;
            synopsisTitle.sort.setText("\u5012\u5e8f");
            synopsisTitle.ivSort.setImageResource(R.drawable.reverse);
        } else {
            isDao = true;
            synopsisTitle.sort.setText("\u6b63\u5e8f");
            synopsisTitle.ivSort.setImageResource(R.drawable.positive);
        }
    }

    /**
     * Position 0 is the title row; every later position is an audio row for album type "1" and a
     * video or live row otherwise, including when specialBean is null.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == -1) {
            return 0;
        } else if (position == 0) {
            return 1;
        } else {
            if (specialBean != null && ("1").equals(specialBean.getType())) {
                return 2;
            } else {
                return 3;
            }
        }

    }

    /**
     * Replaces the server list; subBeans changes only when the new data is non-empty, so an empty
     * list keeps the previous items. This method does not notify the adapter, so rows change on
     * the next notify or rebind.
     */
    public void setAllAudioBean(AllAudioBean allAudioBean) {
        this.allAudioBean = allAudioBean;
        if (allAudioBean != null) {
            if (allAudioBean.getData().size() > 0) {
                subBeans = allAudioBean.getData();
            }
        }
    }

    /**
     * Stores new album detail without rebuilding subBeans or notifying; the lists follow on the
     * next title-row bind.
     */
    public void setSpecialBean(AlreadyPayBean specialBean) {
        this.specialBean = specialBean;
    }



    /**
     * Posts the collect toggle for the album id through the host activity. On a confirmed reply it
     * flips the local collect flag, swaps the icon, plays the alpha animation and shows a toast; a
     * server error or transport failure only shows a message.
     */
    public void goToShouChang(final String id, final HeadView1Holder headViewHolder) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("_c", "user");
        map.put("_a", "doCollectionV3");
        map.put("id", id);
        baseActivity.sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // Both callbacks dismiss the loading indicator first, whatever the outcome.
                Util.dismissLoading();
                // The outer status is the request result; the data field holds a JSON string whose
                // own "status" tells whether the toggle took effect.
                if (respInfo.getStatus() == true) {
                    JSONObject jsonObject = JSON.parseObject(respInfo.getData());
                    boolean flag = jsonObject.getBoolean("status");
                    if (flag == true) {
                        // The new state is the inverse of the local flag, not a value read from
                        // the reply; a false inner status changes nothing and shows no message.
                        if (specialBean.isIs_collect()) {
                            specialBean.setIs_collect(false);
                            headViewHolder.shouchang.setImageResource(R.drawable.shoucang);
                            Animation rotateAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim);
                            headViewHolder.shouchang.startAnimation(rotateAnim);
                            ToastUtils.show(context, "\u5df2\u53d6\u6d88\u6536\u85cf");
                        } else {
                            specialBean.setIs_collect(true);
                            headViewHolder.shouchang.setImageResource(R.drawable.already_collect);
                            Animation rotateAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim);
                            headViewHolder.shouchang.startAnimation(rotateAnim);
                            ToastUtils.show(context, "\u5df2\u6536\u85cf");
                            // Only a new collect vibrates, for 10 milliseconds; removing it does
                            // not.
                            Vibrator vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
                            vibrator.vibrate(10);
                        }
                    }

                } else {
                    // A failed request result shows the server message through the host activity.
                    ToastUtils.show(baseActivity, respInfo.getMsg());
                }
            }

            // A transport failure shows its message only when it is non-empty.
            @Override
            public void onFailure(Exception error, String msg) {
                Util.dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(baseActivity, msg);
                }
            }


        });
    }


}
