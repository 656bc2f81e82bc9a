/*
 * Shows one album's detail page and its purchase, play, comment and catalog features in one
 * screen. onCreate reads the intent and starts a chain: xunFeiCommentLogic fetches the comment
 * switch, fetchData loads and parses the album on a worker thread, and the UI thread then builds
 * the header, notice, coupons, interaction block and tab menu before prepareDataUsingOptimized
 * renders the selected tab. albumModel, contentSections and commonList are the shared state every
 * renderer reads, and activityState picks which tab fills the single RecyclerView. Local playback
 * progress from SongHistoryManager is merged with the server in background threads, and the login
 * and payment events clear the lists and rerun the whole chain.
 */
package cn.alrano.m.v42;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.activity.BaseShareActivity;
import cn.alrano.m.activity.WriteTalkActivity;
import cn.alrano.m.adapter.AblumCouponAdapter;
import cn.alrano.m.dialog.XhhAlbumWxPopup;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.SpecialBean;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.presenter.HomePresenter;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ImageUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.PermissionUtil;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.oldmusic.SongHistoryManager;
import cn.alrano.m.v43.SongRecordResp;
import cn.alrano.m.v50.AudioPlayAlbum;
import cn.alrano.m.v50.AudioPlayControl;
import cn.alrano.m.view.ShowMemberPopupWindow;
import cn.alrano.m.viewhelper.TitleCommonHelper;
import cn.alrano.m.viewutil.NEMediaController;
import cn.alrano.m.viewutil.NEVideoView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class XhhAlbumActivity extends BaseShareActivity {

    /**
     * Assigned in setupListView on each album load; the scroll listener and every renderer scroll
     * or read it, so it is null until the first fetchData completes.
     */
    private RecyclerView recyclerView;
    /**
     * Tab entries built by setupMenuData. Entry 0 decides the starting tab in
     * prepareDataUsingOptimized, and setupMenuData only appends, so clearData must empty this list
     * before a reload or the tabs double up.
     */
    private List<XhhAlbumMenuModel> menuModels = new ArrayList<XhhAlbumMenuModel>();
    /**
     * Rows handed to the adapter. Most renderers clear and refill this list in place, while
     * updateContentView swaps in a freshly built list on the UI thread.
     */
    private List<CommonViewEntity> commonList = new ArrayList<CommonViewEntity>();
    private XhhAlbumAdapter listAdapter;
    /**
     * Selected tab as set by updateMenuItem: 1 intro, 2 catalog, 3 comments, 4 course service, 5
     * homework, 233 any other title. onResume, the comment paging check, the free-album bottom bar
     * and the sync refresh all test it.
     */
    private int activityState;

    /**
     * True for type "2" at start; a catalog item click later sets it to the opposite of the
     * clicked item's audio flag, and updateLastId leaves lastId alone while it is true.
     */
    private boolean isForVideo;
    /**
     * Item id from the intent, replaced by "" when absent and by the album's own content_id in
     * fetchData when still empty. It is sent as content_id and keys the local progress lookups.
     */
    private String contentId;
    /**
     * Optional album id from the intent, kept as "" when absent, and sent as the id parameter of
     * the description request.
     */
    private String albumId;
    /**
     * Sent as the type parameter to the description and content requests; syncProgressInBackground
     * uploads local records only when it equals "1".
     */
    private String type;
    /**
     * Copied from is_section_list. When true every section gets its own header row and a reverse
     * flips the section order; when false only the first section's items are reversed and the
     * header says all lessons instead of all chapters.
     */
    private boolean isContentMultiSectioned;
    /**
     * Replaced wholesale by the section_list parse in fetchData. Each section's is_unfold flag
     * lives here, so fold state survives every redraw of the catalog.
     */
    private List<XhhAlbumContentSectionModel> contentSections = new ArrayList<XhhAlbumContentSectionModel>();

    /**
     * Starts true in setupData and is overwritten by the server's next flag; it gates scroll
     * paging and chooses between the load-more and no-more footer rows.
     */
    private boolean commentHasNext;
    /**
     * Filled from the hotest array on a first-page load only; paging never adds to it, and a
     * praise click bumps its matching entry locally.
     */
    private List<XhhAlbumCommentModel> hotComments = new ArrayList<XhhAlbumCommentModel>();
    /**
     * Filled from newest on the first page and appended to on each later page.
     */
    private List<XhhAlbumCommentModel> newComments = new ArrayList<XhhAlbumCommentModel>();
    /**
     * Comment page number, reset to 1 by setupData. handleCommentNext increments it before
     * fetching and a failed non-reload fetch decrements it, so a failed page 2 leaves 1 and the
     * next scroll asks for 2 again.
     */
    private int page;
    /**
     * Makes the first catalog build read lastId through updateLastId once; later builds keep
     * whatever lastId the clicks or onResume set.
     */
    private boolean updateContentViewForFirstTime = true;
    /**
     * First opening of the comments tab fetches page 1; later openings redraw from hotComments and
     * newComments. The login and payment events reset it to true.
     */
    private boolean updateCommentViewForFirstTime = true;
    /**
     * Index of the section whose fold state the next section_click build toggles; set by the
     * adapter's section callback just before updateContentView(true, false, false).
     */
    private int contentSectionClickId = 0;
    /**
     * Id compared with each item's id to mark the currently playing row; starts empty so no row
     * matches until updateLastId or a click sets it.
     */
    private String lastId = "";

    /**
     * Dim layer passed to the course-service popup so it can darken the page behind it.
     */
    public View coverLayer;

    @BindView(R.id.fl_inter_answer)
    FrameLayout fl_inter_answer;
    @BindView(R.id.ll_btn_left_both)
    LinearLayout ll_btn_left_both;
    @BindView(R.id.tv_btn_both_left)
    TextView tv_btn_both_left;
    @BindView(R.id.tv_btn_both_right)
    TextView tv_btn_both_right;
    @BindView(R.id.ll_inter)
    LinearLayout ll_inter;
    @BindView(R.id.v_coupon_click_main)
    View v_coupon_click_main;
    @BindView(R.id.rl_coupon_click)
    RelativeLayout rl_coupon_click;
    @BindView(R.id.hs_coupon_click)
    HorizontalScrollView hs_coupon_click;
    @BindView(R.id.iv_inter_big)
    ImageView iv_inter_big;
    @BindView(R.id.tv_inter_title)
    TextView tv_inter_title;
    @BindView(R.id.tv_inter_intro)
    TextView tv_inter_intro;
    @BindView(R.id.iv_inter_tag)
    ImageView iv_inter_tag;
    @BindView(R.id.ll_btn_single_both)
    LinearLayout ll_btn_single_both;
    @BindView(R.id.tv_btn_single_left)
    TextView tv_btn_single_left;
    @BindView(R.id.tv_btn_single_right)
    TextView tv_btn_single_right;
    @BindView(R.id.menu_bottom_sepa)
    View menu_bottom_sepa;
    @BindView(R.id.ll_coupon_main)
    LinearLayout ll_coupon_main;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.civ_head)
    ImageView civ_head;
    @BindView(R.id.tv_teachername)
    TextView tv_teachername;
    @BindView(R.id.sepa_teacher)
    View sepa_teacher;
    @BindView(R.id.tv_teacherintro)
    TextView tv_teacherintro;
    @BindView(R.id.sepa_info)
    View sepa_info;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.iv_givefriends)
    ImageView iv_givefriends;
    @BindView(R.id.tv_givefriends)
    TextView tv_givefriends;
    @BindView(R.id.sepa_givefriends)
    View sepa_givefriends;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.comment_head)
    ImageView comment_head;
    @BindView(R.id.comment_background)
    RelativeLayout comment_background;
    /**
     * Set when the price is "0". It makes updateListView refresh the bottom bar on each tab switch
     * and lets a user who has not bought the album still reply to comments.
     */
    private boolean needShowCommentView = false;
    @BindView(R.id.comment_click_bg)
    View comment_click_bg;
    @BindView(R.id.tv_btn_left)
    TextView tv_btn_left;
    @BindView(R.id.tv_btn_right)
    TextView tv_btn_right;
    @BindView(R.id.tv_btn_single)
    TextView tv_btn_single;
    @BindView(R.id.btn_right)
    RelativeLayout btn_right;
    @BindView(R.id.btn_left)
    RelativeLayout btn_left;
    @BindView(R.id.btn_single)
    RelativeLayout btn_single;
    @BindView(R.id.btn_background)
    RelativeLayout btn_background;
    @BindView(R.id.iv_albumbackground)
    ImageView iv_albumbackground;
    @BindView(R.id.ll_collect)
    LinearLayout ll_collect;
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.iv_notice)
    ImageView iv_notice;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.video_view)
    NEVideoView videoView;
    @BindView(R.id.buffering_prompt)
    LinearLayout bufferingPrompt;

    /**
     * Request code for the subscribe-buy screen; onActivityResult only acts on this code with
     * RESULT_OK.
     */
    private static final int REQUEST_CODE = 88;

    /**
     * Main-looper handler. Message what 1 only redraws the adapter and is posted by
     * prepareDataUsing's worker thread; xunFeiCommentLogic also uses it to delay the progress sync
     * by 500 ms.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The listAdapter check covers a message arriving before setupListView has created the
            // adapter.
            if (msg.what == 1) {
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 视频播放
     */
    private String videoUrl;
    /**
     * Controller and listeners for the banner video; the listeners are built in
     * setupHeaderForVideo and attached in initHeaderViews, so the second must run after the first
     * or null listeners get attached.
     */
    private NEMediaController mMediaController;
    NEMediaController.OnHiddenListener mOnHiddenListener;
    NEMediaController.OnShownListener mOnShowListener;
    /**
     * One reference shared by the coupon popup and the video play/pause popup. showPop replaces it
     * on every tap while beginVideoControl creates one only when it is null, and the scroll, hide
     * and prepared callbacks dismiss whichever is current.
     */
    private PopupWindow popupWindow;

    /**
     * Null until fetchData parses the response; handleShare checks for that, and the other
     * handlers are only reachable after setupViews has run with a loaded model.
     */
    private XhhAlbumModel albumModel;
    /**
     * Comment switch from the commentsStatus request, defaulting to true when the request fails or
     * its status is false; it adds the comments tab and shows the bottom comment bar.
     */
    boolean is_allow = true;
    NELivePlayer.OnPreparedListener mPreparedListener;

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Views must be bound before clearViews hides them, and EventBus registration here is balanced
     * by unregister in onDestroy; the data load itself starts only at the last line.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xhh_album);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        // The database check runs on its own thread and failures are only logged; nothing later in
        // this class waits for it to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 执行数据库检查和修复
                    SongHistoryManager.getImpl(XhhAlbumActivity.this).checkAndRepairDatabase();
                } catch (Exception e) {
                    Log.e("XhhAlbumActivity", "数据库检查失败: " + e.getMessage());
                }
            }
        }).start();

        coverLayer = findViewById(R.id.v_album_cover_layer);


        //"1" 音频 "2" 视频
        type = getIntent().getStringExtra("type");
        // Only the exact string "2" selects video; any other value is treated as audio.
        isForVideo = type.equals("2");
        contentId = getIntent().getStringExtra("content_id");
        albumId = getIntent().getStringExtra("id");//可能有可能没有
        XLog.d("接收到的参数 contentId = " + contentId);
        XLog.d("接收到的参数 albumId = " + albumId);

        // Published to the application-wide field before the null replacement below; fetchData
        // overwrites both when contentId is still empty after parsing.
        MyApplication.contentId = contentId;


        // Empty strings let these ids go straight into the request maps and be tested with
        // TextUtils.isEmpty later.
        if (null == contentId) {
            contentId = "";//声音ID
        }

        if (null == albumId) {
            albumId = "";//专辑id
        }


        // White title bar with a share icon on the right; the click goes through handleShare,
        // which refuses until albumModel is loaded.
        TitleCommonHelper.setWhiteStyle(activity, "", R.drawable.xhh_album_share, new TitleCommonHelper.RightCallback() {
            @Override
            public void onClick() {
                handleShare();
            }
        });

        // Everything data-driven starts invisible; updateViews and the setup methods reveal each
        // part once the album arrives.
        clearViews();

        setupData();


        // Starts the load chain: comment switch, then album description, then UI setup, list
        // render and the delayed progress sync.
        xunFeiCommentLogic();
    }

    /**
     * Lets the first onResume after onCreate do nothing, because the load chain is already
     * rendering the page.
     */
    private boolean activityFirstLoad = true;

    /**
     * On a later resume, such as returning from the player, the catalog tab is rebuilt with
     * isDataChanged set, so the playing marker moves without scrolling the list back to the top.
     */
    @Override
    protected void onResume() {
        super.onResume();
        XLog.d("onResume.............");
        if (activityFirstLoad) {
            activityFirstLoad = false;
            return;
        } else {
            if (activityState == 2) {
                updateLastId();
                updateContentView(false, false, true);
            }
        }
    }

    /**
     * Resets comment paging; used at start and before every reload so the first fetch asks for
     * page 1.
     */
    private void setupData() {
        page = 1;
        commentHasNext = true;
    }

    /**
     * Empties the lists that setup code appends to or redraws from, so a reload does not duplicate
     * tabs or keep old comments.
     */
    private void clearData() {
        menuModels.clear();
        commonList.clear();
        contentSections.clear();
        hotComments.clear();
        newComments.clear();
    }

    /**
     * Hides each data-driven view with INVISIBLE, which keeps its layout space so the page does
     * not jump while the album loads.
     */
    private void clearViews() {
        iv_givefriends.setVisibility(View.INVISIBLE);
        tv_givefriends.setVisibility(View.INVISIBLE);
        sepa_givefriends.setVisibility(View.INVISIBLE);

        civ_head.setVisibility(View.INVISIBLE);
        tv_teachername.setVisibility(View.INVISIBLE);
        sepa_teacher.setVisibility(View.INVISIBLE);
        tv_teacherintro.setVisibility(View.INVISIBLE);

        sepa_info.setVisibility(View.INVISIBLE);

        iv_albumbackground.setVisibility(View.INVISIBLE);
        iv_header.setVisibility(View.INVISIBLE);
        iv_play.setVisibility(View.INVISIBLE);

        btn_left.setVisibility(View.INVISIBLE);
        btn_right.setVisibility(View.INVISIBLE);
        btn_single.setVisibility(View.INVISIBLE);

        comment_background.setVisibility(View.INVISIBLE);

        menu_bottom_sepa.setVisibility(View.INVISIBLE);
        btn_background.setVisibility(View.INVISIBLE);
        ll_coupon_main.setVisibility(View.INVISIBLE);
        ll_collect.setVisibility(View.INVISIBLE);
        ll_btn_single_both.setVisibility(View.INVISIBLE);
        tv_btn_single_left.setVisibility(View.INVISIBLE);
        tv_btn_single_right.setVisibility(View.INVISIBLE);
        ll_btn_left_both.setVisibility(View.INVISIBLE);
        tv_btn_both_left.setVisibility(View.INVISIBLE);
        tv_btn_both_right.setVisibility(View.INVISIBLE);

        ll_inter.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets the title and reveals the header and bottom containers; the per-field setup methods
     * called afterwards may hide parts again, such as the teacher row or coupons.
     */
    private void updateViews() {
        logDebug("updateViews() - START");

        // 显示所有UI元素
        updateTitle();
        showAllHeaderElements();
        showAllBottomElements();

        logDebug("updateViews() - END");
    }

    private void updateTitle() {
        String title;
        // Titles longer than 15 characters are cut: a 20-character title becomes its first 14
        // characters plus "...", 17 in all, while exactly 15 characters are kept whole.
        if (albumModel.getTitle().length() > 15) {
            title = albumModel.getTitle().substring(0, 14) + "...";
        } else {
            title = albumModel.getTitle();
        }
        TitleCommonHelper.updateTitle(activity, title);
    }

    private void showAllHeaderElements() {
        iv_givefriends.setVisibility(View.VISIBLE);
        tv_givefriends.setVisibility(View.VISIBLE);
        sepa_givefriends.setVisibility(View.VISIBLE);
        civ_head.setVisibility(View.VISIBLE);
        tv_teachername.setVisibility(View.VISIBLE);
        sepa_teacher.setVisibility(View.VISIBLE);
        tv_teacherintro.setVisibility(View.VISIBLE);
        sepa_info.setVisibility(View.VISIBLE);
        iv_albumbackground.setVisibility(View.VISIBLE);
        iv_header.setVisibility(View.VISIBLE);
    }

    private void showAllBottomElements() {
        menu_bottom_sepa.setVisibility(View.VISIBLE);
        btn_background.setVisibility(View.VISIBLE);
        ll_coupon_main.setVisibility(View.VISIBLE);
        ll_collect.setVisibility(View.VISIBLE);
    }

    /**
     * Guards against a share tap before the album has loaded; the numeric content id is turned
     * into a string by concatenation.
     */
    private void handleShare() {
        if(albumModel==null){
            ToastUtils.show(XhhAlbumActivity.this,"数据错误101，请重新进入页面再试");
            return;
        }
        share("" + albumModel.getContent_id(), albumModel.getType());
    }

    /**
     * 底部按钮回来再刷新处理
     */
    private void updateBottomViews() {
        if (albumModel.isIs_buy()) {
            //已购买，底部显示回复
            updateBottomCommentViews();
        } else {
            //未购买

            if ("0".equals(albumModel.getPrice()) && activityState == 3) {
                //免费且在评论态，显示评论
                updateBottomCommentViews();
            } else {
                //做各种按钮区分处理
                updateBottomButtonViews();
            }
        }
    }

    /**
     * 做各种按钮区分处理
     */
    private void updateBottomButtonViews() {
        // Free albums get one button, which goes to updateBottomButtonsForSingleButtonForOther
        // when the first right button is labelled activity and otherwise becomes a play button.
        // Paid albums use the pay button when there is no right button, the right button alone
        // when there is no left one, and both otherwise.
        if ("0".equals(albumModel.getPrice())) {
            //免费
            updateBottomButtonDisplayCountForBoth(false);

            // Checking the size first keeps get(0) from running on an empty right-button list.
            if (albumModel.getButton().getRight().size() != 0 &&
                    albumModel.getButton().getRight().get(0).getLabel().equals("activity")) {
                //活动
                updateBottomButtonsForSingleButtonForOther();
            } else {
                //其余是播放，按钮显示“播放”
                updateBottomButtonsForSingleButtonForPlay();
            }
        } else {
            //收费

            if (albumModel.getButton().getRight().isEmpty()) {
                //只有单个按钮去做相关显示处理
                updateBottomButtonDisplayCountForBoth(false);
                // Paid album with no right button: the single button shows the left labels and
                // opens the payment flow.
                updateBottomButtonsForSingleButtonForPay();
            } else {
                // The left list being empty means only the right button's action is offered, so it
                // fills the single slot.
                if (albumModel.getButton().getLeft().isEmpty()) {
                    //左侧没有按钮，只有单个按钮去做相关显示处理
                    updateBottomButtonDisplayCountForBoth(false);
                    updateBottomButtonsForSingleButtonForSingleRight();
                } else {
                    //两个按钮的展示处理
                    updateBottomButtonDisplayCountForBoth(true);
                    updateBottomButtonsForBothButtons();
                }
            }
        }
    }

    /**
     * 底部显示评论
     */
    private void updateBottomCommentViews() {
        // Hides all purchase buttons and shows the comment entry bar in their place.
        btn_left.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
        btn_single.setVisibility(View.GONE);

        // btn_background holds the whole bottom bar, so switching comments off hides it entirely.
        comment_background.setVisibility(View.VISIBLE);
        //评论开关判断
        btn_background.setVisibility(is_allow ? View.VISIBLE : View.GONE);

        // Avatar URL read from the "user" preferences store under headimgurl, falling back to an
        // empty string when none is saved.
        String headimgurl = (String) SpUtils.get(activity, "headimgurl", "", "user");
        ImageLoader.getInstance().displayImage(headimgurl, comment_head, MyApplication.userImgOption);
        comment_click_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleCommentForAlum(true, "");
            }
        });
    }

    /**
     * Does nothing when isLogin() returns false. Otherwise opens the writer with the album id and
     * either the album comment type or the reply type, passing rid for replies and an empty rid
     * for album comments.
     */
    private void handleCommentForAlum(boolean isForAlbum, String rid) {
        if (isLogin()) {
            //进行评论操作
            Intent intent = new Intent(XhhAlbumActivity.this, WriteTalkActivity.class);
            intent.putExtra("id", "" + albumModel.getId());
            if (isForAlbum) {
                intent.putExtra("commentType", 1);//评论类型1专辑2回复
                intent.putExtra("isForReplyComment", false);
            } else {
                intent.putExtra("commentType", 2);//评论类型1专辑2回复
                intent.putExtra("isForReplyComment", true);
            }
            intent.putExtra("rid", rid);
            startActivity(intent);
        }
    }


    /**
     * 底部单个或两个按钮的显示切换
     */
    private void updateBottomButtonDisplayCountForBoth(boolean isBothButtons) {
        if (isBothButtons) {
            btn_left.setVisibility(View.VISIBLE);
            btn_right.setVisibility(View.VISIBLE);
            btn_single.setVisibility(View.GONE);
            comment_background.setVisibility(View.GONE);
        } else {
            btn_left.setVisibility(View.GONE);
            btn_right.setVisibility(View.GONE);
            comment_background.setVisibility(View.GONE);
            btn_single.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 底部按钮显示为播放
     */
    private void updateBottomButtonsForSingleButtonForPlay() {
        // Colors come from the server's button config and go through Color.parseColor, so they
        // must be formats it accepts such as "#RRGGBB".
        tv_btn_single.setText("播放");
        ((GradientDrawable) btn_single.getBackground()).setColor(Color.parseColor(albumModel.getButton().getLeft_color()));
        tv_btn_single.setTextColor(Color.parseColor(albumModel.getButton().getText_color()));
        btn_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice depends only on the first item of the first section: category "1"
                // plays audio, anything else video; at least one section with one item is
                // required.
                if (contentSections.get(0).getList().get(0).getCategory().equals("1")) {
                    //音频处理
                    handlePlayForAudio();
                } else {
                    //视频处理
                    handlePlayForVideo();
                }
            }
        });
    }

    /**
     * 音频播放的处理
     */
    private void handlePlayForAudio() {

        // Audio checks the lock first and the release second: locked gives the no-preview toast,
        // unlocked but unreleased shows the item's start message, and otherwise the player opens
        // at that item.
        if (!contentSections.get(0).getList().get(0).isIs_lock()) {
            if (contentSections.get(0).getList().get(0).isIs_release()) {
                GoUtils.gotoPlayerActivity(activity, contentId, contentSections.get(0).getList().get(0).getId(), true, false);
            } else {
                ToastUtils.show(activity, contentSections.get(0).getList().get(0).getStart_msg());
            }
        } else {
            //提示，无可试听音频
            ToastUtils.show(activity, "无可试听音频");
        }
    }

    /**
     * 订阅购买
     */
    private void handleSubscribeBuy() {
        // Passes the first right button's config and the album id, then waits for the result via
        // REQUEST_CODE; an OK result continues to the membership page in onActivityResult.
        if (isLogin()) {
            Intent i = new Intent(activity, SubscribeBuyActivity.class);
            i.putExtra("data", albumModel.getButton().getRight().get(0).getConfig());
            i.putExtra("album_id", albumModel.getId());
            startActivityForResult(i, REQUEST_CODE);
            activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_in);
        }
    }

    /**
     * 视频点击处理
     * <p>
     * 结课使用的是 is_release，流程视频使用的是 is_lock
     */
    private void handlePlayForVideo() {

        if (!contentSections.get(0).getList().get(0).isIs_release()) {
            //未发布，提示
            ToastUtils.show(activity, contentSections.get(0).getList().get(0).getStart_msg());
        } else {
            if (!contentSections.get(0).getList().get(0).isIs_lock()) {
                GoUtils.GoVideoActivity(activity, contentSections.get(0).getList().get(0).getId());
            } else {
                //无可试听视频
                ToastUtils.show(activity, albumModel.getLock_text());
            }
        }
    }

    /**
     * Exactly two left entries render as two side-by-side texts with a space after the first; any
     * other count uses entry 0 alone in the single text. Style "3" draws strike-through, and
     * setFlags replaces all paint flags with strike-through plus anti-aliasing.
     */
    private void updateBottomButtonsForSingleButtonForPay() {
        if (albumModel.getButton().getLeft().size() == 2) {
            //两个按钮
            tv_btn_single.setVisibility(View.INVISIBLE);
            ll_btn_single_both.setVisibility(View.VISIBLE);
            tv_btn_single_left.setVisibility(View.VISIBLE);
            tv_btn_single_right.setVisibility(View.VISIBLE);

            String label_l_l = albumModel.getButton().getLeft().get(0).getDesc() + " ";
            tv_btn_single_left.setText(label_l_l);
            tv_btn_single_left.setTextColor(Color.parseColor(albumModel.getButton().getLeft().get(0).getColor()));
            if (albumModel.getButton().getLeft().get(0).getStyle().equals("3")) {
                //划线
                tv_btn_single_left.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }

            String label_l_r = albumModel.getButton().getLeft().get(1).getDesc();
            tv_btn_single_right.setText(label_l_r);
            tv_btn_single_right.setTextColor(Color.parseColor(albumModel.getButton().getLeft().get(1).getColor()));
            if (albumModel.getButton().getLeft().get(1).getStyle().equals("3")) {
                //划线
                tv_btn_single_right.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }

        } else {
            //正常显示
            tv_btn_single.setVisibility(View.VISIBLE);
            ll_btn_single_both.setVisibility(View.INVISIBLE);
            tv_btn_single_left.setVisibility(View.INVISIBLE);
            tv_btn_single_right.setVisibility(View.INVISIBLE);

            String label_l = albumModel.getButton().getLeft().get(0).getDesc();
            tv_btn_single.setText(label_l);
            tv_btn_single.setTextColor(Color.parseColor(albumModel.getButton().getLeft().get(0).getColor()));
            if (albumModel.getButton().getLeft().get(0).getStyle().equals("3")) {
                //划线
                tv_btn_single.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        }

        ((GradientDrawable) btn_single.getBackground()).setColor(Color.parseColor(albumModel.getButton().getLeft_color()));

        // Whatever the label layout, a tap on the single pay button goes through goPayActivity.
        btn_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPayActivity();
            }
        });
    }

    /**
     * Shows the first right button's text on the right-button color; its tap goes through the same
     * label dispatch as the two-button layout.
     */
    private void updateBottomButtonsForSingleButtonForSingleRight() {
        String label_r = albumModel.getButton().getRight().get(0).getDesc();
        tv_btn_single.setText(label_r);
        ((GradientDrawable) btn_single.getBackground()).setColor(Color.parseColor(albumModel.getButton().getRight_color()));
        tv_btn_single.setTextColor(Color.parseColor(albumModel.getButton().getText_color()));

        btn_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleRightButtonClick();
            }
        });
    }

    private void updateBottomButtonsForSingleButtonForOther() {

    }

    private void updateBottomButtonsForBothButtons() {

        // The left half follows the same one-or-two entry rule as the single pay button; the right
        // half always shows the first right entry's text in the shared text color.
        if (albumModel.getButton().getLeft().size() == 2) {
            //两个按钮
            tv_btn_left.setVisibility(View.INVISIBLE);
            ll_btn_left_both.setVisibility(View.VISIBLE);
            tv_btn_both_left.setVisibility(View.VISIBLE);
            tv_btn_both_right.setVisibility(View.VISIBLE);

            String label_l_l = albumModel.getButton().getLeft().get(0).getDesc() + " ";
            tv_btn_both_left.setText(label_l_l);
            tv_btn_both_left.setTextColor(Color.parseColor(albumModel.getButton().getLeft().get(0).getColor()));
            if (albumModel.getButton().getLeft().get(0).getStyle().equals("3")) {
                //划线
                tv_btn_both_left.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }

            String label_l_r = albumModel.getButton().getLeft().get(1).getDesc();
            tv_btn_both_right.setText(label_l_r);
            tv_btn_both_right.setTextColor(Color.parseColor(albumModel.getButton().getLeft().get(1).getColor()));
            if (albumModel.getButton().getLeft().get(1).getStyle().equals("3")) {
                //划线
                tv_btn_both_right.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }

        } else {
            //正常显示
            tv_btn_left.setVisibility(View.VISIBLE);
            ll_btn_left_both.setVisibility(View.INVISIBLE);
            tv_btn_both_left.setVisibility(View.INVISIBLE);
            tv_btn_both_right.setVisibility(View.INVISIBLE);

            String label_l = albumModel.getButton().getLeft().get(0).getDesc();
            tv_btn_left.setText(label_l);
            tv_btn_left.setTextColor(Color.parseColor(albumModel.getButton().getLeft().get(0).getColor()));
        }
        // Requires a non-empty right list, which updateBottomButtonViews guarantees before
        // choosing this layout.
        String label_r = albumModel.getButton().getRight().get(0).getDesc();
        tv_btn_right.setText(label_r);

        tv_btn_right.setTextColor(Color.parseColor(albumModel.getButton().getText_color()));

        ((GradientDrawable) btn_left.getBackground()).setColor(Color.parseColor(albumModel.getButton().getLeft_color()));
        ((GradientDrawable) btn_right.getBackground()).setColor(Color.parseColor(albumModel.getButton().getRight_color()));

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleLeftButtonClick();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleRightButtonClick();
            }
        });
    }

    /**
     * Stops at once when the album cannot be bought and then requires login. Pay type 1 opens the
     * album's external store page, or toasts when its URL is empty; every other pay type uses
     * goPayActivity.
     */
    private void handleLeftButtonClick() {
        //不允许购买，直接return
        if (!albumModel.isIs_allow_buy()) {
            return;
        }
        if (isLogin()) {
            if (albumModel.getPay_type() == 1) {
                //youzan
                if (TextUtils.isEmpty(albumModel.getYouzan_url())) {
                    ToastUtils.show(activity, "暂不支持购买");
                } else {
                    GoUtils.gotoPubWebviewActivity(XhhAlbumActivity.this, albumModel.getYouzan_url(), null);
                }
            } else {
                //非youzan
                goPayActivity();
            }
        }
    }

    /**
     * Members go straight to payment. Others get the member popup, where choosing membership opens
     * the member page with the album type plus "0", so type "1" becomes "&type=10", and choosing
     * the course opens payment.
     */
    private void goPayActivity() {
        if (!isLogin()) {
            return;
        }
        if (!albumModel.isIs_member()) {
            //非会员，显示会员产品弹窗
            ShowMemberPopupWindow.showMemberWindow(activity, rl_main,
                    albumModel.getMember_price(),
                    albumModel.getPrice(),
                    new ShowMemberPopupWindow.OnMemberPopClickListener() {
                        @Override
                        public void onClick(boolean isSelectMember) {
                            if (isSelectMember) {
                                //选择购买会员按钮
                                GoUtils.gotoOpenWebActivity(activity,
                                        albumModel.getMember_url() + "&type=" + albumModel.getType() + "0" + "&goods_id=" + albumModel.getContent_id(), 0);
                            } else {
                                //去购买课程按钮
                                GoUtils.gotoPay(activity, "" + albumModel.getId(), "", "", false);
                            }
                        }
                    });
        } else {
            //是会员
            GoUtils.gotoPay(activity, "" + albumModel.getId(), "", "", false);
        }
    }

    /**
     * Dispatches on the first right entry's label: group_infos, price, member_free, activity and
     * subscribe each have a branch, and any other label does nothing.
     */
    private void handleRightButtonClick() {
        if (isLogin()) {
            if ("group_infos".equals(albumModel.getButton().getRight().get(0).getLabel())) {
                //拼课
                if (albumModel.getGroup_in() == 0) {
                    // group_in 0 means no group yet, so payment starts with the "1" flag;
                    // otherwise the details of group group_in open.
                    GoUtils.gotoPay(activity, "" + albumModel.getId(), "1", "", false);
                } else {
                    GoUtils.gotoSpellGroupDetailsActivity(activity, "" + albumModel.getId(), "" + albumModel.getGroup_in(), false);
                }
            } else if ("price".equals(albumModel.getButton().getRight().get(0).getLabel())) {
                goPayActivity();
            } else if ("member_free".equals(albumModel.getButton().getRight().get(0).getLabel())) {
                GoUtils.gotoOpenWebActivity(activity,
                        albumModel.getMember_url() + "&type=" + albumModel.getType() + "&goods_id=" + albumModel.getContent_id(), 0);
            } else if ("activity".equals(albumModel.getButton().getRight().get(0).getLabel())) {
                //活动
                if ("1".equals(albumModel.getActivity().getCategory())) {
                    //报名类型
                    GoUtils.gotoPresent2Activity(activity, albumModel.getActivity().getId(), "" + albumModel.getId(), "" + albumModel.getContent_id(), albumModel.getActivity().getName());
                } else {
                    GoUtils.gotoPresentActivity(activity, albumModel.getActivity().getId(), "" + albumModel.getId(), "" + albumModel.getContent_id(), albumModel.getActivity().getName());
                }
            } else if ("subscribe".equals(albumModel.getButton().getRight().get(0).getLabel())) {
                handleSubscribeBuy();
            }
        }
    }

    /**
     * 开始播放
     */
    private void startPlay() {
        // Plays the banner video from videoUrl, which setupHeaderForVideo sets from banner_media.
        videoView.setVideoPath(videoUrl);
        videoView.requestFocus();
        videoView.start();
    }

    /**
     * 初始化界面
     */
    private void setupViews() {
        // Order matters: the menu data must exist before updateMenuView draws it, and
        // setupListView creates the adapter that prepareDataUsingOptimized renders into right
        // after this returns.
        logDebug("setupViews() - START");


        setupHeaderViews();
        logDebug("setupViews() - setupHeaderViews() completed");

        setupNoticeViews();
        logDebug("setupViews() - setupNoticeViews() completed");

        setupAlbumInfoViews();
        logDebug("setupViews() - setupAlbumInfoViews() completed");

        //优惠卷
        setupCouponView();
        logDebug("setupViews() - setupCouponView() completed");

        //问答
        setupInterView();
        logDebug("setupViews() - setupInterView() completed");

        setupMenuData();
        logDebug("setupViews() - setupMenuData() completed");

        updateMenuView();
        logDebug("setupViews() - updateMenuView() completed");

        setupListView();
        logDebug("setupViews() - setupListView() completed");

        logDebug("setupViews() - END");
    }


    /**
     * The interaction block shows only when an interaction with a non-empty id exists; the tap
     * opens its answer list for this album.
     */
    private void setupInterView() {
        if (albumModel.getInteraction() == null ||
                albumModel.getInteraction().getInteraction_id() == null || TextUtils.isEmpty(albumModel.getInteraction().getInteraction_id())) {
            ll_inter.setVisibility(View.GONE);
        } else {
            ll_inter.setVisibility(View.VISIBLE);

            Glide.with(XhhAlbumActivity.this).load(albumModel.getInteraction().getAlbum_img()).into(iv_inter_big);
            Glide.with(XhhAlbumActivity.this).load(albumModel.getInteraction().getAlbum_button_img()).into(iv_inter_tag);
            tv_inter_title.setText(albumModel.getInteraction().getAlbum_title());
            tv_inter_intro.setText(albumModel.getInteraction().getAlbum_intro());

            fl_inter_answer.setOnClickListener(v ->{
                GoUtils.gotoAnswerListActivity(activity, albumModel.getInteraction().getInteraction_id(), ""+albumModel.getId());
            });
        }
    }

    /**
     * One chip per coupon showing its tag name. The container is emptied first so a reload does
     * not stack chips, and the tap area opens the coupon popup only for logged-in users.
     */
    private void setupCouponView() {
        if (albumModel.getCoupons() == null || albumModel.getCoupons().isEmpty()) {
            ll_coupon_main.setVisibility(View.GONE);
        } else {
            ll_coupon_main.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(activity);
            LinearLayout ll_container = findViewById(R.id.ll_coupon);
            ll_container.removeAllViews();

            for (int i = 0; i < albumModel.getCoupons().size(); i++) {
                View view = inflater.inflate(R.layout.xhh_album_coupon, null);
                ll_container.addView(view);
                TextView tv_title = view.findViewById(R.id.tv_title);
                tv_title.setText(albumModel.getCoupons().get(i).getTag_name());
            }


            v_coupon_click_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLogin()) {
                        //优惠券逻辑
                        showPop(v);
                    }
                }
            });

        }
    }

    /**
     * Builds a full-screen popup listing the album's coupons. Each coupon is copied field by field
     * into SpecialBean.CouponsBean because that is the type AblumCouponAdapter takes; the dim
     * background and the close text both dismiss it.
     */
    private void showPop(View view) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view1 = layoutInflater.inflate(R.layout.pop_album_discount, null);
        // Assigning the shared field means the scroll listener's dismiss also closes this coupon
        // popup.
        popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RecyclerView rl_discount = view1.findViewById(R.id.rl_dis);
        TextView tv_close = view1.findViewById(R.id.tv_close);

        FrameLayout frameLayout = view1.findViewById(R.id.fl_bg);
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        List<SpecialBean.CouponsBean> couponItemList = new ArrayList<SpecialBean.CouponsBean>();
        for (int i = 0; i < albumModel.getCoupons().size(); i++) {

            SpecialBean.CouponsBean item2 = new SpecialBean.CouponsBean();
            item2.setCoupon_id(albumModel.getCoupons().get(i).getCoupon_id());
            item2.setRange(albumModel.getCoupons().get(i).getRange());
            item2.setRange_id(albumModel.getCoupons().get(i).getRange_id());
            item2.setTimes(albumModel.getCoupons().get(i).getTimes());
            item2.setIs_accumulative(albumModel.getCoupons().get(i).getIs_accumulative());
            item2.setValidity(albumModel.getCoupons().get(i).getValidity());
            item2.setMoney(albumModel.getCoupons().get(i).getMoney());
            item2.setCondition(albumModel.getCoupons().get(i).getCondition());
            item2.setCondition_id(albumModel.getCoupons().get(i).getCondition_id());
            item2.setFlag(albumModel.getCoupons().get(i).getFlag());
            item2.setFlag_name(albumModel.getCoupons().get(i).getFlag_name());
            item2.setTag_name(albumModel.getCoupons().get(i).getTag_name());
            couponItemList.add(item2);
        }
        rl_discount.setLayoutManager(new LinearLayoutManager(this));//设置线性布局管理器
        AblumCouponAdapter couponAdapter = new AblumCouponAdapter(activity, couponItemList);
        rl_discount.setAdapter(couponAdapter);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Anchored under the tapped coupon area with a one-pixel offset in each direction and
        // bottom gravity.
        popupWindow.showAsDropDown(view, -1, -1, Gravity.BOTTOM);
    }

    /**
     * The intro view is always shown, but the slogan is only written when non-empty, so an empty
     * slogan leaves the layout's own text in place.
     */
    private void setupAlbumInfoViews() {
        tv_intro.setVisibility(View.VISIBLE);
        if (!albumModel.getSlogan().isEmpty()) {
            tv_intro.setText(albumModel.getSlogan());
        }
        tv_title.setText(albumModel.getTitle());//title
        // Giving to friends needs login, and then the album's send_share flag decides between
        // opening the gift screen and a toast.
        iv_givefriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogin()) {
                    return;
                }
                //送给好友
                if (albumModel.isSend_share()) {
                    GoUtils.GoGivingFriendsActivity(activity, "" + albumModel.getId());
                } else {
                    ToastUtils.show(activity, "此专辑不支持赠送哦...");
                }
            }
        });

        //标注老师
        if (albumModel.getTeach_name().isEmpty()) {
            tv_teachername.setVisibility(View.GONE);
            tv_teacherintro.setVisibility(View.GONE);
            sepa_teacher.setVisibility(View.GONE);
            civ_head.setVisibility(View.GONE);
        } else {
            tv_teachername.setVisibility(View.VISIBLE);
            tv_teacherintro.setVisibility(View.VISIBLE);
            sepa_teacher.setVisibility(View.VISIBLE);
            civ_head.setVisibility(View.VISIBLE);
            tv_teachername.setText(albumModel.getTeach_name());
            tv_teacherintro.setText(albumModel.getTeach_intro());

            // The same drawable serves as placeholder and error image, so a failed avatar load
            // looks like no avatar.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_noicon)
                    .error(R.drawable.bg_noicon);
            Glide.with(activity).load(albumModel.getHead_img())
                    .apply(options)
                    .into(civ_head);
        }
    }

    private void setupNoticeViews() {
        // A missing notice or one whose id is "0" hides both notice forms; category 2 shows the
        // image form, and every other category shows the text form.
        if (albumModel.getNotice() == null || "0".equals(albumModel.getNotice().getId())) {
            ll_notice.setVisibility(View.GONE);
            iv_notice.setVisibility(View.GONE);
        } else {
            if (albumModel.getNotice().getCategory() == 2) {
                ll_notice.setVisibility(View.GONE);
                iv_notice.setVisibility(View.VISIBLE);
                setupNoticeViewsForImage();
            } else {
                iv_notice.setVisibility(View.GONE);
                ll_notice.setVisibility(View.VISIBLE);
                setupNoticeViewsForText();
            }
        }
    }

    private void setupNoticeViewsForImage() {
        // The image is loaded whatever the link type; only the click handler depends on it.
        GlideUtil.loadNetImage(activity, iv_notice, albumModel.getNotice().getImg(), false, R.drawable.solid_white);
        //不可点击
        if ("1".equals(albumModel.getNotice().getLink_type())) {
            return;
            //可点击
        } else {
            setupNoticeJumpForImage();
        }
    }

    private void setupNoticeViewsForText() {
        tv_notice.setText(albumModel.getNotice().getIntro());
        //不可点击
        if ("1".equals(albumModel.getNotice().getLink_type())) {
            // Without a link the arrow is hidden and no click handler is attached.
            iv_next.setVisibility(View.GONE);
            //可点击
        } else {
            iv_next.setVisibility(View.VISIBLE);
            setupNoticeJumpForText();
        }
    }

    /**
     * A tap first posts a click count whose result is ignored in both callbacks, then navigates by
     * link type: "4" opens a web page when online, "10" opens a compilation, and anything else
     * finishes this page and opens the linked album with this album's type.
     */
    private void setupNoticeJumpForImage() {
        iv_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("_c", "albumlesson");
                map.put("_a", "setNoticeClickTotal");
                map.put("id", albumModel.getNotice().getId());
                Call<JsonObject> call = Retrofithttp.getRetrofit(activity).create(ResponseService.class).publicPostCall(map);
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable throwable) {

                    }
                });
                //跳转
                if ("4".equals(albumModel.getNotice().getLink_type())) {
                    if (NetUtils.isConnected(activity)) {
                        GoUtils.gotoOpenWebActivity(activity, albumModel.getNotice().getLink(), 0);
                    } else {
                        ToastUtils.show(activity, "网络暂时不可用，请检查你的网络设置");
                    }
                } else {
                    if ("10".equals(albumModel.getNotice().getLink_type())) {
                        //专题
                        GoUtils.gotoCompilation(activity, albumModel.getNotice().getLink());
                    } else {
                        // finish comes before the new album page so this one is replaced rather
                        // than stacked under it.
                        finish();
                        GoUtils.gotoAlbumActivity(activity, albumModel.getNotice().getLink() + "", "", albumModel.getType());
                    }
                }
            }
        });
    }


    /**
     * Same count-then-navigate logic as setupNoticeJumpForImage but bound to the text row; changes
     * to one should be mirrored in the other.
     */
    private void setupNoticeJumpForText() {
        ll_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("_c", "albumlesson");
                map.put("_a", "setNoticeClickTotal");
                map.put("id", albumModel.getNotice().getId());
                Call<JsonObject> call = Retrofithttp.getRetrofit(activity).create(ResponseService.class).publicPostCall(map);
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable throwable) {

                    }
                });
                //跳转
                if ("4".equals(albumModel.getNotice().getLink_type())) {
                    if (NetUtils.isConnected(activity)) {
                        GoUtils.gotoOpenWebActivity(activity, albumModel.getNotice().getLink(), 0);
                    } else {
                        ToastUtils.show(activity, "网络暂时不可用，请检查你的网络设置");
                    }
                } else {
                    if ("10".equals(albumModel.getNotice().getLink_type())) {
                        //专题
                        GoUtils.gotoCompilation(activity, albumModel.getNotice().getLink());
                    } else {
                        finish();
                        GoUtils.gotoAlbumActivity(activity, albumModel.getNotice().getLink() + "", "", albumModel.getType());
                    }
                }
            }
        });
    }

    /**
     * The header image is loaded only when the model has one; the collect icon reflects is_collect
     * at load, and its tap needs login.
     */
    private void setupHeaderViews() {
        //头图
        if (albumModel.getImg() != null) {
            GlideUtil.loadNetImage(activity, iv_header, albumModel.getImg(), false, R.drawable.solid_white);
        }

        if (albumModel.isIs_collect()) {
            //已经收藏
            iv_collect.setImageResource(R.drawable.already_collect);
        } else {
            iv_collect.setImageResource(R.drawable.shoucang);
        }
        ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    handleCollect();
                }
            }
        });
    }

    /**
     * One collect call toggles the server state. Only on success is the local flag flipped, and
     * the flag read before the flip picks the message: true means the album was removed, false
     * means it was added, with a 10 ms vibration.
     */
    private void handleCollect() {
        HomePresenter.collect(activity, albumModel.getId(), new HomePresenter.CollectCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                if (isSuccess) {
                    if (albumModel.isIs_collect()) {
                        //收藏的情况点击，取消收藏
                        albumModel.setIs_collect(false);
                        iv_collect.setImageResource(R.drawable.shoucang);
                        //显示动画
                        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.alpha_anim);
                        iv_collect.startAnimation(animation);
                        ToastUtils.show(activity, "已取消收藏");
                    } else {
                        //现在收藏的点击
                        albumModel.setIs_collect(true);
                        iv_collect.setImageResource(R.drawable.already_collect);
                        //显示动画
                        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.alpha_anim);
                        iv_collect.startAnimation(animation);
                        ToastUtils.show(activity, "已收藏");
                        Vibrator v = (Vibrator) XhhAlbumActivity.this.activity.getSystemService(Context.VIBRATOR_SERVICE);
                        v.vibrate(10);
                    }
                }
            }
        });
    }

    private void initHeaderViews() {


        //播放器设置

        mMediaController = new NEMediaController(this);
        // Hardware decoding is on and background play off; the media type string is passed to the
        // player as given.
        videoView.setMediaController(mMediaController);
        videoView.setHardwareDecoder(true);
        // 硬解码
        videoView.setEnableBackgroundPlay(false);
        // 是否可后台播放
        videoView.setMediaType("xhhalbum");
        // These read the listener fields, which setupHeaderForVideo fills; calling this first
        // would register null listeners.
        mMediaController.setOnShownListener(mOnShowListener);
        mMediaController.setOnHiddenListener(mOnHiddenListener);
        videoView.setOnPreparedListener(mPreparedListener);
        // 设置prepared监听（可选）

        bufferingPrompt.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the banner URL and builds the three player listeners: shown pops up a play/pause
     * control, hidden dismisses it, and prepared hides the buffering prompt and dismisses it.
     */
    private void setupHeaderForVideo() {
        videoUrl = albumModel.getBanner_media();


        mOnShowListener = new NEMediaController.OnShownListener() {
            @Override
            public void onShown() {
                beginVideoControl(videoView, videoView.isPlaying());
            }
        };
        mOnHiddenListener = new NEMediaController.OnHiddenListener() {
            @Override
            public void onHidden() {
                //隐藏视频播控的回调。
                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
            }
        };
        mPreparedListener = new NELivePlayer.OnPreparedListener() {
            @Override
            public void onPrepared(NELivePlayer neLivePlayer) {
                bufferingPrompt.setVisibility(View.GONE);
                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
            }
        };
    }

    private void setupHeaderForImage() {

    }

    /**
     * A new content view is inflated on each call, but the popup is only created when the shared
     * field is null. The icon starts as stop while playing and play while paused, and a tap
     * toggles the video and the icon together.
     */
    private void beginVideoControl(final NEVideoView videoView, final boolean isPlying) {
        final View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_play, null);
        final ImageView imageView = view.findViewById(R.id.video_start);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (isPlying) {
            imageView.setImageResource(R.drawable.video_stop);
        } else {
            imageView.setImageResource(R.drawable.video_play);
        }
        // Not focusable and not outside-touchable, so taps outside the control still reach the
        // video and the controller.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!videoView.isPlaying()) {
                    videoView.start();
                    imageView.setImageResource(R.drawable.video_stop);
                } else {
                    videoView.pause();
                    imageView.setImageResource(R.drawable.video_play);
                }
            }
        });
        // Shown top-centered over the video view, 150 dp down, converted to pixels for the current
        // density.
        popupWindow.showAtLocation(videoView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dip2px(activity, 150));

    }


    /**
     * Rebuilds the list wiring on each album load: scroll listeners are cleared first so they do
     * not pile up, and a new adapter receives every row callback before it is attached.
     */
    private void setupListView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Any drag or fling closes the shared popup, whether coupon or video control.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(1) false means the list is at its bottom; the next comment
                // page is requested only on the comments tab while the server reported more.
                if (!recyclerView.canScrollVertically(1)) { //滑到底部加载更多评论
                    if (commentHasNext && activityState == 3) {
                        handleCommentNext();
                    }
                }
            }
        });
        listAdapter = new XhhAlbumAdapter(this);
        // The adapter gets the login state once here; a later login refreshes it through the
        // isLogin event reload, which rebuilds the adapter.
        listAdapter.setUserLogin(isUserLoginMereCheck());//重置登录状态

        listAdapter.setmOnSectionItemQuestionClickListener(new XhhAlbumAdapter.OnSectionItemQuestionClickListener() {
            @Override
            public void onSectionItemQuestionClickListener(String url) {
                handleQuestionForUrl(url);
            }
        });
        listAdapter.setmOnSectionClickListener(new XhhAlbumAdapter.OnSectionClickListener() {
            @Override
            public void onSectionClicked(int id) {
                //section点击处理
                contentSectionClickId = id;
                updateContentView(true, false, false);
            }
        });
        listAdapter.setmOnContentReverseClickListener(new XhhAlbumAdapter.OnContentReverseClickListener() {
            @Override
            public void onReverseClicked() {
                //反序点击处理
                updateContentView(false, true, false);
            }
        });
        listAdapter.setmOnCommentNeedHeart(new XhhAlbumAdapter.OnCommentNeedHeart() {
            @Override
            public void onCommentNeedHeartForCommentId(String id) {
                //调用点赞接口
                updateHeartStatus(id);
                // Only the matching hot comment is marked as praised and its count raised by 1;
                // newest comments are not touched, and the change appears when the comment rows
                // are next rebuilt.
                for (XhhAlbumCommentModel item : hotComments) {
                    if (id.equals(item.getId())) {
                        item.setIs_already(true);
                        item.setCount(item.getCount() + 1);
                        break;
                    }
                }
            }
        });
        listAdapter.setmOnContentItemClickListener(new XhhAlbumAdapter.OnSectionItemClickListener() {
            @Override
            public void onSectiontItemClicked(String id, boolean isAudio) {
                XLog.d("onSectiontItemClicked2 isForAudio " + isAudio);

                lastId = id;
                updateContentView(false, false, true);
                // Audio clicks keep or restore audio mode for updateLastId; a video click also
                // pauses audio through the base class pause().
                isForVideo = isAudio == true ? false : true;
                if (isAudio == false) {
                    pause();
                }
            }
        });


        listAdapter.setmOnCommentNeedReply(new XhhAlbumAdapter.OnCommentNeedReply() {
            @Override
            public void onCommentNeedReplyForRid(String rid) {
                // Replying needs either a purchase or a free album; otherwise a toast explains the
                // rule.
                if (!albumModel.isIs_buy() && !needShowCommentView) {
                    ToastUtils.show(activity, "购买以后才可以评论哦...");
                } else {
                    handleCommentForAlum(false, rid);
                }
            }
        });

        listAdapter.setmOnCourseServiceClickListener(new XhhAlbumAdapter.OnCourseServiceClickListener() {
            @Override
            public void onCourseSeriveClicked(LinearLayout ll_course_services) {

                String img =albumModel.getAlbum_lesson_group_info().getGroup_img();
                String account = albumModel.getAlbum_lesson_group_info().getGroup_desc();
                //弹出微信
                XhhAlbumWxPopup wxPopup = new XhhAlbumWxPopup(activity,coverLayer,img,account);
                // The popup shows the group image and description and is placed against
                // btn_background with a fixed -1084 pixel vertical offset; a chosen bitmap goes on
                // to be saved.
                wxPopup.showPop(btn_background, 0,-1084, new XhhAlbumWxPopup.OnSelect() {
                    @Override
                    public void onSelect(Bitmap bitmap) {
                        handleImageSaveAndWxOpen(bitmap);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }
        });

        listAdapter.setmOnSectionItemNeedSubscribeBuyListener(new XhhAlbumAdapter.OnSectionItemNeedSubscribeBuyListener() {
            @Override
            public void goSubscribeBuy() {
                handleSubscribeBuy();
            }
        });

        recyclerView.setAdapter(listAdapter);
    }

    /**
     * Values starting with http open in the web screen; anything else goes to skipActivity with
     * code "112" and the value as its argument.
     */
    private void handleQuestionForUrl(String url) {
        if (url.startsWith("http")) {
            GoUtils.gotoOpenWebActivity(activity, url, 0);
        } else {
            GoUtils.skipActivity(activity, "112", url, "");
        }
    }

    /**
     * Posts the praise for one comment; a false status or a failure with a message is shown as a
     * toast, and the local count bump done by the caller is not rolled back.
     */
    private void updateHeartStatus(final String id) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("_c", "albumlesson");
        map.put("_a", "praiseComment");
        map.put("id", id);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (!respInfo.getStatus()) {
                    ToastUtils.show(XhhAlbumActivity.this.activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(XhhAlbumActivity.this.activity, msg);
                }
            }
        });
    }

    /**
     * A null bitmap stops with a toast. Otherwise storage permission is requested; on grant the
     * image is saved to the gallery, the result is toasted, and the chat app is opened only when
     * saving returned a Uri.
     */
    private void handleImageSaveAndWxOpen(final Bitmap inImageBitmap) {
        if (inImageBitmap == null) {
            ToastUtils.show(activity, "图片加载失败，请稍后尝试。");
            return;
        }

        BaseActivity.OnGrantResult mGrantListener;

        mGrantListener = new BaseActivity.OnGrantResult() {
            @Override
            public void onResult(boolean state) {
                if(state){
                    Uri uri = ImageUtils.saveBitmapToGallery(activity, inImageBitmap);
                    ToastUtils.show(activity, (uri != null) ? "二维码已保存" : "二维码保存失败");
                    if (uri != null) {
                        openWx();
                    }
                }
            }
        };
        PermissionUtil.requestStoragePermission(activity, mGrantListener);
    }

    private void openWx() {
        //打开微信
        try {
            // Explicit launcher component in a new task; when that package is not installed
            // startActivity throws ActivityNotFoundException, which becomes a toast.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
            ToastUtils.show(activity, "检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * Advances the page before fetching; fetchCommentData rolls it back on failure so paging stays
     * consistent.
     */
    private void handleCommentNext() {
        page++;
        fetchCommentData(false);
    }

    private void setupMenuData() {
        logDebug("setupMenuData() - START");

        // Bought albums start on the catalog with state 2, then add course service, intro,
        // comments and homework tabs as their flags and lists allow.
        if (albumModel.isIs_buy()) {
            //购买的情况下，默认选中目录
            XhhAlbumMenuModel menuModel = new XhhAlbumMenuModel("目录", true);
            menuModels.add(menuModel);
            activityState = 2;//定义到当前页面
            if (albumModel.isIs_lesson_services()) {
                menuModel = new XhhAlbumMenuModel("课程服务", false);
                menuModels.add(menuModel);
            }
            if (albumModel.getIntro().size() > 0) {
                menuModel = new XhhAlbumMenuModel("简介", false);
                menuModels.add(menuModel);
            }
            //评论开关判断
            if (is_allow) {
                menuModel = new XhhAlbumMenuModel("评论", false);
                menuModels.add(menuModel);
            }
            if (!albumModel.getIncision_boutique_work_img().isEmpty()) {
                menuModel = new XhhAlbumMenuModel("精选作业", false);
                menuModels.add(menuModel);
            }
        } else {
            //未购买的情况下，有简介选中简介，没有简介选中目录
            if (albumModel.getIntro().size() > 0) {
                // Unbought with intro images: intro is selected with state 1 and catalog comes
                // second. Example: intro present, comments on, no homework gives intro, catalog,
                // comments.
                XhhAlbumMenuModel menuModel = new XhhAlbumMenuModel("简介", true);
                menuModels.add(menuModel);
                activityState = 1;
                menuModel = new XhhAlbumMenuModel("目录", false);
                menuModels.add(menuModel);
            } else {
                // Unbought without intro: the catalog tab is the only start tab and is selected
                // with state 2.
                XhhAlbumMenuModel menuModel = new XhhAlbumMenuModel("目录", true);
                menuModels.add(menuModel);
                activityState = 2;
            }
            //评论开关判断
            if (is_allow) {
                XhhAlbumMenuModel menuModel = new XhhAlbumMenuModel("评论", false);
                menuModels.add(menuModel);
            }
            if (!albumModel.getIncision_boutique_work_img().isEmpty()) {
                XhhAlbumMenuModel menuModel = new XhhAlbumMenuModel("精选作业", false);
                menuModels.add(menuModel);
            }
        }

        logDebug("setupMenuData() - END, menu count: " + menuModels.size());
    }

    /**
     * Rebuilds all tab views from menuModels on each call, including after every tab tap.
     */
    private void updateMenuView() {
        logDebug("updateMenuView() - START");


        LayoutInflater inflater = LayoutInflater.from(activity);
        LinearLayout ll_container = findViewById(R.id.ll_container);
        ll_container.removeAllViews();


        for (XhhAlbumMenuModel item : menuModels) {
            View view = inflater.inflate(R.layout.xhh_album_menu_item, null);
            ll_container.addView(view);
            ViewGroup.LayoutParams para = view.getLayoutParams();
            // Tabs share the width equally using integer division, e.g. 1080 px over 3 tabs gives
            // 360 px each; windowWidth comes from the base class.
            para.width = windowWidth / menuModels.size();
            view.setLayoutParams(para);
            updateMenuItem(view, item);
        }

        logDebug("updateMenuView() - END");
    }

    private void updateMenuItem(View view, final XhhAlbumMenuModel menuModel) {


        TextView tv_title = view.findViewById(R.id.tv_title);
        View view_line = view.findViewById(R.id.view_line);
        View view_reddot = view.findViewById(R.id.red_dot);
        // The red dot appears only on the course service tab and only while the album's
        // lesson_services_red flag is set.
        if ("课程服务".equals(menuModel.getTitle())) {
            if (albumModel.isLesson_services_red()) {
                view_reddot.setVisibility(View.VISIBLE);
            } else {
                view_reddot.setVisibility(View.GONE);
            }
        } else {
            view_reddot.setVisibility(View.GONE);
        }


        tv_title.setText(menuModel.getTitle());

        if (menuModel.getSelected()) {
            tv_title.setTextColor(Color.parseColor("#19BDA9"));
            view_line.setVisibility(View.VISIBLE);
        } else {
            tv_title.setTextColor(Color.parseColor("#98999A"));
            view_line.setVisibility(View.GONE);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected tab does nothing, so a tab is never reloaded by repeat
                // taps.
                if (menuModel.getSelected()) {
                    return;
                }

                // Exactly one tab stays selected: all are cleared, then the tapped one is set
                // before the menu is redrawn.
                for (XhhAlbumMenuModel item : menuModels) {
                    item.setSelected(false);
                }

                menuModel.setSelected(true);

                // Clearing the flag before updateMenuView removes the dot at once;
                // clearRedByServer below tells the server as well.
                if ("课程服务".equals(menuModel.getTitle())) {
                    albumModel.setLesson_services_red(false);
                }

                updateMenuView();

                if ("简介".equals(menuModel.getTitle())) {
                    activityState = 1;
                } else if ("目录".equals(menuModel.getTitle())) {
                    activityState = 2;
                } else if ("评论".equals(menuModel.getTitle())) {
                    activityState = 3;
                } else if ("课程服务".equals(menuModel.getTitle())) {
                    activityState = 4;
                    //调用已点击接口
                    clearRedByServer();
                } else if ("精选作业".equals(menuModel.getTitle())) {
                    activityState = 5;
                } else {
                    activityState = 233;//未知菜单
                }
                // Renders the tab for the new state; title 233 matches no case, so the list keeps
                // its previous rows.
                updateListView();
            }
        });
    }

    /**
     * Reports the course service tab as seen with type 46; both callbacks are empty, so failures
     * leave only the local dot cleared.
     */
    private void clearRedByServer() {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("_c", "appfocus");
        map.put("_a", "faxianClick");
        map.put("id", albumModel.getId());
        map.put("type", String.valueOf(46));

        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // 不处理成功结果
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // 不处理失败结果
            }
        });
    }

    /**
     * listview样式切换
     */
    private void updateListView() {
        // For free albums the bottom bar depends on whether the comments tab is open, so it is
        // refreshed before rendering.
        logDebug("updateListView() - START");


        if (needShowCommentView) {
            updateBottomViews();
        }

        switch (activityState) {
            case 1: {
                logDebug("updateListView() - About to call showInfoView()");
                showInfoView();
                break;
            }
            case 2: {
                logDebug("updateListView() - About to call updateContentView()");
                updateContentView(false, false, false);
                break;
            }
            case 3: {
                logDebug("updateListView() - About to call showCommentView()");
                showCommentView();
                break;
            }
            case 4: {
                logDebug("updateListView() - About to call showCourseServiceView()");
                showCourseServiceView();
                break;
            }
            case 5: {
                logDebug("updateListView() - About to call showHomeworkView()");
                showHomeworkView();
                break;
            }
        }

        logDebug("updateListView() - END");
    }

    /**
     * Audio mode reads the playing item from the global story info; video mode keeps lastId as set
     * by the last click.
     */
    private void updateLastId() {
        if (isForVideo) {
            return;
        }
        lastId = String.valueOf(MyApplication.storyInfo.getId());
    }

    /**
     * Builds the catalog rows. The flags say why it runs: section_click toggles the fold of
     * contentSectionClickId, reverse_click reverses order, and isDataChanged marks a refresh. Only
     * a call with none of them set scrolls back to the top.
     */
    private void updateContentView(boolean section_click, boolean reverse_click, boolean isDataChanged) {
        logDebug("updateContentView() - START, forSectionClick=" + section_click +
                ", forReverseClick=" + reverse_click + ", forStatusChange=" + isDataChanged);
        final List<CommonViewEntity> rows = new ArrayList<CommonViewEntity>();
        //点击处理
        if (section_click) {
            // Out-of-range indexes are ignored, so a stale section index after a reload does not
            // throw.
            if (contentSectionClickId < contentSections.size()) {
                boolean isUnfold = contentSections.get(contentSectionClickId).isIs_unfold();
                contentSections.get(contentSectionClickId).setIs_unfold(!isUnfold);
            }
        }

        // Runs once per activity lifetime, not per album load, since only onCreate sets the flag
        // true.
        if (updateContentViewForFirstTime) {
            updateLastId();
            updateContentViewForFirstTime = false;
        }

        //目录header
        XhhAlbumContentHeaderEntity contentHeaderEntity = new XhhAlbumContentHeaderEntity();
        contentHeaderEntity.setViewType(31);
        contentHeaderEntity.setIs_download_allow(albumModel.isIs_download_allow());
        contentHeaderEntity.setId(albumModel.getId());
        if (isContentMultiSectioned) {
            contentHeaderEntity.setTitle("全部章节");
        } else {
            contentHeaderEntity.setTitle("全部课节");
        }
        rows.add(contentHeaderEntity);
        logDebug("updateContentView() - Header entity added");

        // Reversing changes contentSections itself, so the new order persists into later redraws
        // until reversed again.
        if (reverse_click) {

            if (isContentMultiSectioned) {
                Collections.reverse(contentSections);
            } else {
                if (contentSections.size() > 0) {
                    Collections.reverse(contentSections.get(0).getList());
                }
            }
        }

        // 在后台线程中处理数据库查询和耗时操作
        logDebug("updateContentView() - About to get song progress list");
        // Rows are collected in a local list on a worker thread while contentSections is only read
        // there; the adapter is touched only in the runOnUiThread block.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<SongHistoryManager.SongProgress> songProgressList = new ArrayList<>();
                try {
                    // 按contentId查询播放记录
                    if (!TextUtils.isEmpty(contentId)) {
                        songProgressList = SongHistoryManager.getImpl(XhhAlbumActivity.this)
                                .findSongProgressByContentId(contentId);
                        Log.d("XhhAlbumActivity", "按contentId查询到播放记录: " + songProgressList.size() + " 条");
                    } else {
                        // contentId为空时查询所有播放记录
                        songProgressList = SongHistoryManager.getImpl(XhhAlbumActivity.this)
                                .findAllSongProgress();
                        Log.d("XhhAlbumActivity", "全量查询到播放记录: " + songProgressList.size() + " 条");
                    }
                } catch (Exception e) {
                    Log.e("XhhAlbumActivity", "查询播放记录失败: " + e.getMessage(), e);
                    // 失败时使用空列表
                    songProgressList = new ArrayList<>();
                }

                int localProgressSize = songProgressList.size();
                Log.d("XhhAlbumActivity", "最终播放记录数量: " + localProgressSize);
                logDebug("updateContentView() - Song progress list size: " + localProgressSize);
                logDebug("updateContentView() - About to process content sections, count: " + contentSections.size());

                // 处理数据
                for (int i = 0; i < contentSections.size(); i++) {
                    XhhAlbumContentSectionModel item = contentSections.get(i);
                    // Section header rows exist only in multi-section mode; single-section albums
                    // list their items directly under the catalog header.
                    if (isContentMultiSectioned) {
                        //只有多目录才显示
                        XhhAlbumContentSectionHeaderEntity contentSectionEntity = new XhhAlbumContentSectionHeaderEntity();
                        contentSectionEntity.setViewType(25);
                        contentSectionEntity.setTitle(item.getTitle());
                        contentSectionEntity.setId(i);
                        contentSectionEntity.setCnt(item.getCnt());
                        contentSectionEntity.setIs_unfold(item.isIs_unfold());
                        contentSectionEntity.setRedirect_type(item.getRedirect_type());
                        contentSectionEntity.setRedirect_content(item.getRedirect_content());
                        contentSectionEntity.setRedirect_title(item.getRedirect_title());
                        rows.add(contentSectionEntity);
                    }

                    // Folded sections add only their header, so their items disappear from the
                    // list until unfolded.
                    if (item.isIs_unfold()) {
                        logDebug("updateContentView() - Processing section " + i + " items, count: " + item.getList().size());
                        for (XhhAlbumContentSectionItemModel itemItem : item.getList()) {
                            XhhAlbumContentSectionItemEntity contentSectionItemEntity = new XhhAlbumContentSectionItemEntity();
                            contentSectionItemEntity.setViewType(26);
                            contentSectionItemEntity.setTitle(itemItem.getTitle());
                            contentSectionItemEntity.setCategory(itemItem.getCategory());
                            contentSectionItemEntity.setTime(itemItem.getTime());
                            contentSectionItemEntity.setStudy_desc(itemItem.getStudy_desc());
                            if (itemItem.getDuration() != 0) {
                                // Progress is an integer percent from the server durations:
                                // listening 90 of duration 300 gives 9000 / 300 = 30, and 100 of
                                // 300 truncates to 33. A zero duration is shown as 0 to avoid
                                // dividing by zero.
                                contentSectionItemEntity.setProgress(itemItem.getListening_duration() * 100 / itemItem.getDuration());
                            } else {
                                contentSectionItemEntity.setProgress(0);
                            }
                            contentSectionItemEntity.setListen(itemItem.getListen());
                            contentSectionItemEntity.setDoc_id(itemItem.getDoc_id());
                            contentSectionItemEntity.setRedirect_type(itemItem.getRedirect_type());
                            contentSectionItemEntity.setRedirect_content(itemItem.getRedirect_content());
                            contentSectionItemEntity.setContentId(albumModel.getContent_id());
                            contentSectionItemEntity.setId(itemItem.getId());
                            contentSectionItemEntity.setIs_lock(itemItem.isIs_lock());
                            contentSectionItemEntity.setLock_text(albumModel.getLock_text());
                            contentSectionItemEntity.setIs_release(itemItem.isIs_release());
                            contentSectionItemEntity.setStart_msg(itemItem.getStart_msg());
                            contentSectionItemEntity.setIs_st(itemItem.isIs_st());
                            contentSectionItemEntity.setIs_new(itemItem.isIs_new());
                            contentSectionItemEntity.setLive_status(itemItem.getLive_status());
                            contentSectionItemEntity.setIs_recenlty(itemItem.isIs_recenlty());
                            contentSectionItemEntity.setHomework_url(itemItem.getHomework_url());
                            // Marks at most the rows whose id equals lastId; an empty lastId
                            // matches no row.
                            if (itemItem.getId().equals(lastId)) {
                                contentSectionItemEntity.setCurrentlyPlaying(true);
                            } else {
                                contentSectionItemEntity.setCurrentlyPlaying(false);
                            }
                            // Each row may show subscribe-buy only when the first right button is
                            // labelled subscribe; the size check avoids get(0) on an empty list.
                            if (albumModel.getButton().getRight().size() > 0 && albumModel.getButton().getRight().get(0).getLabel().equals("subscribe")) {
                                //可以显示订阅购买
                                contentSectionItemEntity.setCouldShowSubscribeBuy(true);
                            } else {
                                contentSectionItemEntity.setCouldShowSubscribeBuy(false);
                            }
                            rows.add(contentSectionItemEntity);
                        }

                    }
                }

                logDebug("updateContentView() - About to set adapter data, commonList size: " + commonList.size());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The finished list replaces commonList on the UI thread, so the adapter
                        // never sees a half-built list.
                        commonList = rows;
                        listAdapter.setCommonList(commonList);
                        logDebug("updateContentView() - About to notify data changed");
                        listAdapter.notifyDataSetChanged();
                        logDebug("updateContentView() - Data changed notified");

                        if (isDataChanged) {
                            return;
                        }

                        if (section_click) {
                            return;
                        }

                        logDebug("updateContentView() - About to scroll to position 0");
                        recyclerView.smoothScrollToPosition(0);
                        logDebug("updateContentView() - END");
                    }
                });
            }
        }).start();
    }

    /**
     * Parsed from collect_infos in fetchData; the intro tab shows it as its first row only when
     * its id is non-null and non-empty.
     */
    private XhhAlbumIntroCollectEntity introCollectEntity;

    /**
     * Intro tab: optional collect row followed by one image row per intro image, then back to the
     * top.
     */
    private void showInfoView() {

        commonList.clear();

        //收藏说明
        if (introCollectEntity != null && introCollectEntity.getId() != null && !introCollectEntity.getId().isEmpty()) {
            commonList.add(introCollectEntity);
        }

        //简介图片
        for (int i = 0; i < albumModel.getIntro().size(); i++) {
            XhhAlbumIntroImageEntity introImageEntity = new XhhAlbumIntroImageEntity();
            introImageEntity.setViewType(23);
            introImageEntity.setIntroImage(albumModel.getIntro().get(i));
            commonList.add(introImageEntity);
        }

        listAdapter.setCommonList(commonList);
        listAdapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Homework tab: one image row per selected homework image, reusing the intro image row type.
     */
    private void showHomeworkView() {

        commonList.clear();

        for(String item:albumModel.getIncision_boutique_work_img()){
            XhhAlbumIntroImageEntity introImageEntity = new XhhAlbumIntroImageEntity();
            introImageEntity.setViewType(23);
            introImageEntity.setIntroImage(item);
            commonList.add(introImageEntity);
        }

        listAdapter.setCommonList(commonList);
        listAdapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(0);

    }

    /**
     * Built by processCourseServiceData when the album has a non-empty course service list;
     * clearData does not reset it.
     */
    private XhhAlbumCourseServiceEntity2 xhhAlbumCourseServiceEntity2;

    private void showCourseServiceView() {

        commonList.clear();

        // This needs the entity built in processCourseServiceData, which is absent when the list
        // is empty.
        if (xhhAlbumCourseServiceEntity2 != null) {
            xhhAlbumCourseServiceEntity2.setViewType(30);
            commonList.add(xhhAlbumCourseServiceEntity2);
        }

        listAdapter.setCommonList(commonList);
        listAdapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * First visit fetches page 1 from the server; later visits redraw the comments already held in
     * memory.
     */
    private void showCommentView() {

        if (updateCommentViewForFirstTime) {
            fetchCommentData(true);
            updateCommentViewForFirstTime = false;
        } else {
            showCommentViewFromMemory();//评论显示
        }
    }

    private void showCommentViewFromMemory() {

        commonList.clear();

        // Layout order is hot header and rows, newest header and rows, then one footer: the empty
        // row when both lists are empty, otherwise load-more or no-more by commentHasNext.
        if (hotComments.size() > 0) {
            //显示头
            XhhAlbumCommentHeaderEntity commentHeaderEntity = new XhhAlbumCommentHeaderEntity();
            commentHeaderEntity.setViewType(29);
            commentHeaderEntity.setTitle("热门评论");
            commonList.add(commentHeaderEntity);
        }

        for (XhhAlbumCommentModel item : hotComments) {
            XhhAlbumCommentEntity commentEntity = new XhhAlbumCommentEntity();
            commentEntity.setViewType(27);
            commentEntity.setHeadimgurl(item.getHeadimgurl());
            commentEntity.setContent(item.getContent());
            commentEntity.setCount(item.getCount());
            commentEntity.setNickname(item.getNickname());
            commentEntity.setSub(item.getSub());
            commentEntity.setIs_already(item.isIs_already());
            commentEntity.setId(item.getId());
            commonList.add(commentEntity);
        }

        if (newComments.size() > 0) {
            //显示头
            XhhAlbumCommentHeaderEntity commentHeaderEntity = new XhhAlbumCommentHeaderEntity();
            commentHeaderEntity.setViewType(29);
            commentHeaderEntity.setTitle("最新评论");
            commonList.add(commentHeaderEntity);
        }

        for (XhhAlbumCommentModel item : newComments) {
            XhhAlbumCommentEntity commentEntity = new XhhAlbumCommentEntity();
            commentEntity.setViewType(27);
            commentEntity.setHeadimgurl(item.getHeadimgurl());
            commentEntity.setContent(item.getContent());
            commentEntity.setCount(item.getCount());
            commentEntity.setNickname(item.getNickname());
            commentEntity.setSub(item.getSub());
            commentEntity.setIs_already(item.isIs_already());
            commentEntity.setId(item.getId());
            commonList.add(commentEntity);
        }

        if (hotComments.size() == 0 && newComments.size() == 0) {
            //没有评论
            XhhAlbumCommentEmptyEntity commentEmptyEntity = new XhhAlbumCommentEmptyEntity();
            commentEmptyEntity.setViewType(34);
            commonList.add(commentEmptyEntity);
        } else {
            if (commentHasNext) {
                //加载更多
                XhhAlbumCommentMoreEntity commentMoreEntity = new XhhAlbumCommentMoreEntity();
                commentMoreEntity.setViewType(32);
                commonList.add(commentMoreEntity);
            } else {
                //没有更多
                XhhAlbumCommentNoMoreEntity commentNoMoreEntity = new XhhAlbumCommentNoMoreEntity();
                commentNoMoreEntity.setViewType(33);
                commonList.add(commentNoMoreEntity);
            }
        }

        listAdapter.setCommonList(commonList);
        listAdapter.notifyDataSetChanged();
        // Only page 1 scrolls to the top, so appending a later page keeps the reader's position.
        if (page == 1) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * 评论信息
     *
     * @param reload 是否为第一页
     */
    private void fetchCommentData(final boolean reload) {
        // The loading overlay is dismissed in both callbacks before anything else.
        showLoading();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("_c", "albumlesson");
        map.put("_a", "getAllComments");
        map.put("id", albumModel.getId());
        map.put("page", String.valueOf(page));
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                XhhAlbumActivity.this.activity.dismissLoading();
                try {
                    // Status false on a later page rolls the page back so the next scroll retries
                    // it; on a first-page load the page stays 1. Parse exceptions are swallowed
                    // with no rollback.
                    if (respInfo.getStatus()) {
                        JSONObject jsonObject = JSON.parseObject(respInfo.getData());
                        prepareCommentDataUsing(jsonObject, reload);
                    } else if (!reload) {
                        page--;
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                XhhAlbumActivity.this.activity.dismissLoading();
                // A transport failure also rolls back later pages, then any message is toasted.
                if (!reload) {
                    page--;
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(XhhAlbumActivity.this.activity, msg);
                }
            }
        });
    }

    /**
     * Only adds log lines around the base dismissal, which lets the timing log show when the
     * overlay closes.
     */
    @Override
    public void dismissLoading() {
        logDebug("dismissLoading() - CALLED");
        super.dismissLoading();
        logDebug("dismissLoading() - COMPLETED");
    }

    /**
     * A first-page load replaces both lists from hotest and newest; a later page appends only
     * newest, since hot comments arrive once. next then decides the footer and whether scrolling
     * fetches more.
     */
    private void prepareCommentDataUsing(JSONObject jsonObject, boolean reload) {

        if (reload) {
            hotComments = JSON.parseArray(jsonObject.getJSONArray("hotest").toString(), XhhAlbumCommentModel.class);
            newComments = JSON.parseArray(jsonObject.getJSONArray("newest").toString(), XhhAlbumCommentModel.class);
        } else {
            List<XhhAlbumCommentModel> newComments1 = new ArrayList<XhhAlbumCommentModel>();
            newComments1 = JSON.parseArray(jsonObject.getJSONArray("newest").toString(), XhhAlbumCommentModel.class);
            newComments.addAll(newComments1);
        }

        commentHasNext = jsonObject.getBoolean("next");
        showCommentViewFromMemory();
    }

    private AudioPlayAlbum audioPlayAlbum;

    /**
     * If the shared controller already holds this album, its playlist is kept so current playback
     * is not disturbed. Otherwise every item of every section, in the current contentSections
     * order, becomes a playlist entry with id, title, media and icon as cover.
     */
    private void prepareAudioPlayData() {
        logDebug("prepareAudioPlayData() - START");

        if (AudioPlayControl.getControl().getCurrentAlbumId().equals(albumModel.getId())) {
            logDebug("prepareAudioPlayData() - Same album, returning");
            return;
        }

        audioPlayAlbum = new AudioPlayAlbum();
        audioPlayAlbum.setId(albumModel.getId());
        audioPlayAlbum.setTitle(albumModel.getTitle());
        for (int i = 0; i < contentSections.size(); i++) {
            for (int j = 0; j < contentSections.get(i).getList().size(); j++) {
                XhhAlbumContentSectionItemModel item = contentSections.get(i).getList().get(j);
                AudioPlayAlbum.AudioPlayAlbumItem item1 = new AudioPlayAlbum.AudioPlayAlbumItem();
                item1.setId(item.getId());
                item1.setTitle(item.getTitle());
                item1.setMedia(item.getMedia());
                item1.setCover(item.getIcon());
                audioPlayAlbum.getList().add(item1);
            }
        }
        //更新到单例的播放控制
        AudioPlayControl.getControl().updateCurrentAlbum(audioPlayAlbum);

        logDebug("prepareAudioPlayData() - END, audio items count: " + audioPlayAlbum.getList().size());
    }

    // [PERF_DEBUG] 性能日志辅助方法
    private void logDebug(String message) {
        XLog.d("【PERF_DEBUG】" + System.currentTimeMillis() + " - " + message);
    }

    /**
     * 获取评论开关，然后加载专辑数据并启动播放进度同步
     */
    private void xunFeiCommentLogic() {
        logDebug("xunFeiCommentLogic() - START");
        showLoading();
        logDebug("xunFeiCommentLogic() - showLoading() completed");
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("_c", "albumlesson");
        map.put("_a", "commentsStatus");
        logDebug("xunFeiCommentLogic() - About to call sendRetrofitPost");
        // Whether the switch request succeeds or not, fetchData runs next and the progress sync
        // starts 500 ms later; is_allow keeps its previous value when the status is false or
        // parsing fails.
        sendRetrofitPost(false, map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                logDebug("xunFeiCommentLogic() - onSuccess START");
                try {
                    if (respInfo.getStatus()) {
                        JSONObject jsonObject = JSON.parseObject(respInfo.getData());
                        is_allow = jsonObject.getBoolean("is_allow");
                        logDebug("xunFeiCommentLogic() - JSON parsing completed");
                    }
                } catch (Exception e) {
                    logDebug("xunFeiCommentLogic() - Exception in JSON parsing: " + e.getMessage());
                }
                logDebug("xunFeiCommentLogic() - About to call fetchData()");
                // The description is fetched only after the switch is known, because setupMenuData
                // and the bottom bar read is_allow.
                fetchData();
                logDebug("xunFeiCommentLogic() - fetchData() called, setting up async sync");

                // 延迟 500ms 启动后台播放进度同步
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        logDebug("xunFeiCommentLogic() - Starting async sync");
                        startAsyncProgressSync();
                    }
                }, 500);
                logDebug("xunFeiCommentLogic() - onSuccess END");
            }

            @Override
            public void onFailure(Exception error, String msg) {
                logDebug("xunFeiCommentLogic() - onFailure: " + msg);
                fetchData();

                // 评论状态获取失败时也启动异步同步
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startAsyncProgressSync();
                    }
                }, 500);
            }
        });
        logDebug("xunFeiCommentLogic() - END");
    }

    /**
     * 启动异步播放进度同步
     * 在后台线程中处理播放记录的同步，避免阻塞UI线程
     */
    private void startAsyncProgressSync() {
        // The sync thread sleeps another 200 ms, so the sync starts roughly 700 ms after the
        // switch response; an exception from the sleep or sync is only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 等待200ms，让UI界面先完成初始化
                    Thread.sleep(200);

                    syncProgressInBackground();
                } catch (Exception e) {
                    XLog.e("异步同步失败: " + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * 在后台线程中同步播放进度
     * 上传本地播放记录并获取服务器播放记录
     */
    private void syncProgressInBackground() {
        // Runs on the sync thread, including the local database read, and builds the upload from
        // records matching this contentId.
        XLog.d("后台同步播放记录开始");

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("_c", "albumlesson");
        map.put("_a", "getContent");
        map.put("type", type);
        map.put("content_id", contentId);

        // 获取本地播放数据
        List<SongHistoryManager.SongProgress> songProgressList =
            SongHistoryManager.getImpl(XhhAlbumActivity.this).findAllSongProgress();
        int localProgressSize = songProgressList.size();

        // 构建同步数据
        String json = "";
        // Records are uploaded only for audio albums and only for this contentId; an empty or
        // unmatched history leaves json as "", and the request is still sent.
        if (localProgressSize != 0) {
            List<TempRecordReq> req = new ArrayList<>();
            for (int i = 0; i < localProgressSize; i++) {
                if (String.valueOf(songProgressList.get(i).contentId).equals(contentId)
                    && type.equals("1")) {
                    TempRecordReq item = new TempRecordReq();
                    item.setItem_id(String.valueOf(songProgressList.get(i).songId));
                    item.setUpdate_time(String.valueOf(songProgressList.get(i).update_time_stamp));
                    // Local times are milliseconds and the upload uses whole seconds: a total of
                    // 125000 becomes "125" and a position of 61999 becomes "61".
                    item.setListen_time(String.valueOf(songProgressList.get(i).total / 1000));
                    item.setPlay_time(String.valueOf(songProgressList.get(i).current / 1000));
                    req.add(item);
                }
            }
            if (req.size() > 0) {
                Gson gson = new Gson();
                // This local variable named type shadows the field only inside this block; the map
                // above already holds the field's value.
                Type type = new TypeToken<List<TempRecordReq>>() {}.getType();
                json = gson.toJson(req, type);
                XLog.d("后台同步上传json " + json);
            }
        }

        // 异步同步播放进度到服务器
        final List<SongHistoryManager.SongProgress> finalSongProgressList = songProgressList;
        final int finalLocalProgressSize = localProgressSize;
        // The full local list and its size are passed on unchanged, so the result handler can
        // match every local record, not just the uploaded ones.
        sendRetrofitMixedPost(true, map, json, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo result) {
                XLog.d("后台同步result --> " + result.toString());
                // 异步处理同步结果
                processSyncResultInBackground(result, finalSongProgressList, finalLocalProgressSize);
            }

            @Override
            public void onFailure(Exception error, String msg) {
                XLog.e("后台同步error --> " + msg);
            }
        });
    }

    /**
     * 在后台处理同步结果
     * 用服务器返回的播放记录更新本地数据库
     */
    private void processSyncResultInBackground(final MyHttpInfo result,
                                              final List<SongHistoryManager.SongProgress> songProgressList,
                                              final int localProgressSize) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 解析服务器返回的播放记录
                    Gson gson = new Gson();
                    Type jsonType = new TypeToken<List<SongRecordResp>>() {}.getType();
                    List<SongRecordResp> dataObject = gson.fromJson(result.getData(), jsonType);
                    int serverProgressSize = dataObject == null ? 0 : dataObject.size();

                    if (serverProgressSize > 0) {
                        // 更新本地播放记录
                        for (int i = 0; i < localProgressSize; i++) {
                            for (int j = 0; j < serverProgressSize; j++) {
                                // Null local ids are skipped before equals, and empty server times
                                // are skipped so parseInt does not see an empty string.
                                if (songProgressList.get(i).contentId != null
                                        && songProgressList.get(i).contentId.equals(dataObject.get(j).getContentId())
                                        && songProgressList.get(i).songId != null
                                        && songProgressList.get(i).songId.equals(dataObject.get(j).getItemId())
                                        && !TextUtils.isEmpty(dataObject.get(j).getPlayTime())
                                        && !TextUtils.isEmpty(dataObject.get(j).getListenTime())) {

                                    // Server seconds become milliseconds: play 30 and listen 120
                                    // give current 30000, total 120000 and progress 30000 * 100 /
                                    // 120000 = 25; a zero total gives 0.
                                    int current = Integer.parseInt(dataObject.get(j).getPlayTime()) * 1000;
                                    int total = Integer.parseInt(dataObject.get(j).getListenTime()) * 1000;
                                    int progress = total == 0 ? 0 : current * 100 / total;

                                    XLog.d("后台同步progress " + progress + " current " + current + " total " + total);
                                    SongHistoryManager.getImpl(XhhAlbumActivity.this).saveSongHistory2(
                                        songProgressList.get(i).songId,
                                        progress,
                                        songProgressList.get(i).contentId,
                                        total,
                                        current);
                                }
                            }
                        }

                        // 通知UI更新播放进度
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The catalog is redrawn as a refresh without scrolling, and only
                                // if the page is still alive, the adapter exists and the catalog
                                // tab is showing.
                                if (!isFinishing() && listAdapter != null && activityState == 2) {
                                    updateContentView(false, false, true);
                                }
                            }
                        });
                    }

                    // The UI refresh above is posted only when the server returned at least one
                    // record.
                    XLog.d("后台同步播放记录完成");
                } catch (Exception e) {
                    XLog.e("处理后台同步结果失败: " + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * 获取专辑详情数据
     */
    private void fetchData() {
        // Requests the description with type, content_id and id, then parses on a worker thread
        // and hands all view work to the UI thread; a false status leaves the page as it is.
        logDebug("fetchData() - START");

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("_c", "albumlesson");
        map.put("_a", "goodsDesc");
        map.put("type", type);
        map.put("content_id", contentId);

        map.put("id", albumId);//专辑需要
        logDebug("fetchData() - About to call sendRetrofitPost");
        sendRetrofitPost(false, map, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                logDebug("fetchData() - onSuccess START");

                // 步骤1: 在后台线程中执行JSON解析和数据处理
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            logDebug("fetchData() - Background JSON parsing START");
                            if (respInfo.getStatus()) {
                                // albumModel and the fields below are written on the worker thread
                                // and first read by the UI block posted after them.
                                JSONObject jsonObject = JSON.parseObject(respInfo.getData());
                                logDebug("fetchData() - Main JSON parsed");

                                // 解析主体数据到模型对象
                                albumModel = JSON.parseObject(String.valueOf(jsonObject), XhhAlbumModel.class);
                                logDebug("fetchData() - albumModel created");

                                // 没有传入content_id时使用专辑的content_id
                                if (TextUtils.isEmpty(contentId)) {
                                    // When no item id came in, the album's content_id is used both
                                    // here and in the application-wide copy, so later progress
                                    // queries have a key.
                                    contentId = albumModel.getContent_id();
                                    MyApplication.contentId = contentId;
                                }

                                // Free albums get the comment bar rules and reply permission
                                // through needShowCommentView.
                                if ("0".equals(albumModel.getPrice())) {
                                    needShowCommentView = true;
                                }

                                isContentMultiSectioned = albumModel.isIs_section_list();
                                introCollectEntity = JSON.parseObject(String.valueOf(jsonObject.get("collect_infos")), XhhAlbumIntroCollectEntity.class);
                                // The collect row gets its view type here; showInfoView adds it
                                // only when it has an id.
                                introCollectEntity.setViewType(24);

                                logDebug("fetchData() - introCollectEntity parsed");

                                logDebug("fetchData() - About to parse section_list");
                                JSONArray jsonArray = jsonObject.getJSONArray("section_list");
                                // A missing section_list keeps the previous contentSections, which
                                // is empty after clearData or at start.
                                if (jsonArray != null) {
                                    contentSections = JSON.parseArray(jsonArray.toString(), XhhAlbumContentSectionModel.class);
                                    logDebug("fetchData() - contentSections parsed, size: " + contentSections.size());
                                }

                                // 解析课程服务数据
                                processCourseServiceData(jsonObject);

                                // 步骤2: 切换到主线程更新UI
                                logDebug("fetchData() - Background parsing completed, switching to UI thread");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        logDebug("fetchData() - UI thread operations START");
                                        // updateViews reveals the containers, setupViews builds
                                        // tabs and the adapter, and only then can
                                        // prepareDataUsingOptimized render a tab; reordering these
                                        // would render into a null adapter or empty menu.
                                        updateViews();//更新标题等
                                        setupViews();//初始化界面
                                        prepareDataUsingOptimized();
                                        logDebug("fetchData() - UI thread operations END");
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Any exception during parsing closes the overlay and shows a
                            // parse-failed toast on the UI thread.
                            logDebug("fetchData() - Background parsing exception: " + e.getMessage());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoading();
                                    ToastUtils.show(activity, "数据解析失败");
                                }
                            });
                        }
                    }
                }).start();

                logDebug("fetchData() - onSuccess END");
            }

            @Override
            public void onFailure(Exception error, String msg) {
                logDebug("fetchData() - onFailure: " + msg);
                dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
        logDebug("fetchData() - END");
    }

    /**
     * 数据准备：在主线程中先处理状态和底部视图，在后台线程中同步进度
     */
    private void prepareDataUsingOptimized() {
        // The starting tab follows entry 0 of the menu: a catalog title gives state 2, anything
        // else state 1, matching the tab setupMenuData marked selected.
        logDebug("prepareDataUsingOptimized() - START");

        // 步骤1: 设置页面状态
        if (menuModels.get(0).getTitle().equals("目录")) {
            //说明选中目录
            activityState = 2;
        } else {
            activityState = 1;
        }

        // 步骤2: 更新底部视图
        updateBottomViews();
        prepareAudioPlayData();

        // 步骤3: 设置会员信息
        if (albumModel.getButton().getRight().size() > 0 && albumModel.getButton().getRight().get(0).getConfig() != null) {
            // The first right button's config learns the member state, and handleSubscribeBuy
            // later passes that config to the subscribe screen.
            albumModel.getButton().getRight().get(0).getConfig().setMember(albumModel.isIs_member());
        }

        // 步骤4: 启动后台进度同步
        new Thread(new Runnable() {
            // The merge runs off the UI thread; the overlay stays up until it finishes, and an
            // exception is logged while the tab is still rendered and the overlay closed.
            @Override
            public void run() {
                logDebug("prepareDataUsingOptimized() - Background operations START");
                try {
                    // 准备ServerList
                    List serverList = new ArrayList<>();
                    // Collects the items from the model's own section list rather than
                    // contentSections, so a reversed display order does not affect the merge
                    // input.
                    for (int i = 0; i < albumModel.getSection_list().size(); i++) {
                        serverList.addAll(albumModel.getSection_list().get(i).getList());
                    }
                    logDebug("prepareDataUsingOptimized() - ServerList prepared, size: " + serverList.size());

                    // 执行进度同步
                    SongHistoryManager.getImpl(XhhAlbumActivity.this).updateMusicHistoryMuti2(contentId, serverList);
                    logDebug("prepareDataUsingOptimized() - updateMusicHistoryMuti2 completed");
                } catch (Exception e) {
                    logDebug("prepareDataUsingOptimized() - Background exception: " + e.getMessage());
                }

                // 切换到主线程更新列表UI
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        logDebug("prepareDataUsingOptimized() - UI update START");
                        // The tab is rendered only after the merge, so local history already
                        // reflects server progress when the rows are built.
                        updateListViewOptimized();
                        dismissLoading();
                        logDebug("prepareDataUsingOptimized() - UI update END");
                    }
                });
                logDebug("prepareDataUsingOptimized() - Background operations END");
            }
        }).start();

        logDebug("prepareDataUsingOptimized() - END");
    }

    /**
     * 内容视图更新：先不查数据库直接显示列表，再在后台线程中查询本地播放进度
     */
    private void updateContentViewOptimized(boolean section_click, boolean reverse_click, boolean isDataChanged) {
        // Same rows as updateContentView but built on the calling thread by clearing and refilling
        // commonList in place, followed, unless isDataChanged is set, by a background progress
        // lookup that patches the rows.
        logDebug("updateContentViewOptimized() - START");
        commonList.clear();

        //点击处理
        if (section_click) {
            if (contentSectionClickId < contentSections.size()) {
                boolean isUnfold = contentSections.get(contentSectionClickId).isIs_unfold();
                contentSections.get(contentSectionClickId).setIs_unfold(!isUnfold);
            }
        }

        if (updateContentViewForFirstTime) {
            updateLastId();
            updateContentViewForFirstTime = false;
        }

        // 目录header
        XhhAlbumContentHeaderEntity contentHeaderEntity = new XhhAlbumContentHeaderEntity();
        contentHeaderEntity.setViewType(31);
        contentHeaderEntity.setIs_download_allow(albumModel.isIs_download_allow());
        contentHeaderEntity.setId(albumModel.getId());
        if (isContentMultiSectioned) {
            contentHeaderEntity.setTitle("全部章节");
        } else {
            contentHeaderEntity.setTitle("全部课节");
        }
        commonList.add(contentHeaderEntity);

        // The reverse changes contentSections itself, exactly as in updateContentView, so both
        // builders see the same order afterwards.
        if (reverse_click) {
            if (isContentMultiSectioned) {
                Collections.reverse(contentSections);
            } else {
                if (contentSections.size() > 0) {
                    Collections.reverse(contentSections.get(0).getList());
                }
            }
        }

        // 数据库查询移到后台线程
        logDebug("updateContentViewOptimized() - Processing sections without DB query");

        // 处理数据
        for (int i = 0; i < contentSections.size(); i++) {
            XhhAlbumContentSectionModel item = contentSections.get(i);
            if (isContentMultiSectioned) {
                // 只有多目录才显示
                XhhAlbumContentSectionHeaderEntity contentSectionEntity = new XhhAlbumContentSectionHeaderEntity();
                contentSectionEntity.setViewType(25);
                contentSectionEntity.setTitle(item.getTitle());
                contentSectionEntity.setId(i);
                contentSectionEntity.setCnt(item.getCnt());
                contentSectionEntity.setIs_unfold(item.isIs_unfold());
                contentSectionEntity.setRedirect_type(item.getRedirect_type());
                contentSectionEntity.setRedirect_content(item.getRedirect_content());
                contentSectionEntity.setRedirect_title(item.getRedirect_title());
                commonList.add(contentSectionEntity);
            }

            if (item.isIs_unfold()) {
                for (XhhAlbumContentSectionItemModel itemItem : item.getList()) {
                    XhhAlbumContentSectionItemEntity contentSectionItemEntity = new XhhAlbumContentSectionItemEntity();
                    contentSectionItemEntity.setViewType(26);
                    contentSectionItemEntity.setTitle(itemItem.getTitle());
                    contentSectionItemEntity.setCategory(itemItem.getCategory());
                    contentSectionItemEntity.setTime(itemItem.getTime());
                    contentSectionItemEntity.setStudy_desc(itemItem.getStudy_desc());
                    if (itemItem.getDuration() != 0) {
                        contentSectionItemEntity.setProgress(itemItem.getListening_duration() * 100 / itemItem.getDuration());
                    } else {
                        contentSectionItemEntity.setProgress(0);
                    }
                    contentSectionItemEntity.setListen(itemItem.getListen());
                    contentSectionItemEntity.setDoc_id(itemItem.getDoc_id());
                    contentSectionItemEntity.setRedirect_type(itemItem.getRedirect_type());
                    contentSectionItemEntity.setRedirect_content(itemItem.getRedirect_content());
                    contentSectionItemEntity.setContentId(albumModel.getContent_id());
                    contentSectionItemEntity.setId(itemItem.getId());
                    contentSectionItemEntity.setIs_lock(itemItem.isIs_lock());
                    contentSectionItemEntity.setLock_text(albumModel.getLock_text());
                    contentSectionItemEntity.setIs_release(itemItem.isIs_release());
                    contentSectionItemEntity.setStart_msg(itemItem.getStart_msg());
                    contentSectionItemEntity.setIs_st(itemItem.isIs_st());
                    contentSectionItemEntity.setIs_new(itemItem.isIs_new());
                    contentSectionItemEntity.setLive_status(itemItem.getLive_status());
                    contentSectionItemEntity.setIs_recenlty(itemItem.isIs_recenlty());
                    contentSectionItemEntity.setHomework_url(itemItem.getHomework_url());
                    if (itemItem.getId().equals(lastId)) {
                        contentSectionItemEntity.setCurrentlyPlaying(true);
                    } else {
                        contentSectionItemEntity.setCurrentlyPlaying(false);
                    }
                    if (albumModel.getButton().getRight().size() > 0 && albumModel.getButton().getRight().get(0).getLabel().equals("subscribe")) {
                        // 可以显示订阅购买
                        contentSectionItemEntity.setCouldShowSubscribeBuy(true);
                    } else {
                        contentSectionItemEntity.setCouldShowSubscribeBuy(false);
                    }
                    commonList.add(contentSectionItemEntity);
                }
            }
        }

        logDebug("updateContentViewOptimized() - Setting adapter data, size: " + commonList.size());
        listAdapter.setCommonList(commonList);
        listAdapter.notifyDataSetChanged();

        // Scrolls to the top only for a plain build, not after a section toggle or a refresh.
        if (!isDataChanged && !section_click) {
            recyclerView.smoothScrollToPosition(0);
        }

        // 在后台线程中查询数据库，查询完成后更新UI
        if (!isDataChanged) {
            // Refresh calls skip the lookup; plain and section builds query local progress for
            // this contentId and post an update only when records were found.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    logDebug("updateContentViewOptimized() - Background DB query START");
                    try {
                        List<SongHistoryManager.SongProgress> songProgressList =
                            SongHistoryManager.getImpl(XhhAlbumActivity.this).findSongProgressByContentId(contentId);
                        logDebug("updateContentViewOptimized() - DB query completed, size: " + songProgressList.size());

                        if (songProgressList.size() > 0) {
                            // 查询到数据后，在主线程中更新进度信息
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateProgressFromLocalData(songProgressList);
                                }
                            });
                        }
                    } catch (Exception e) {
                        logDebug("updateContentViewOptimized() - DB query exception: " + e.getMessage());
                    }
                    logDebug("updateContentViewOptimized() - Background DB query END");
                }
            }).start();
        }

        logDebug("updateContentViewOptimized() - END");
    }

    /**
     * 从本地数据更新播放进度
     */
    private void updateProgressFromLocalData(List<SongHistoryManager.SongProgress> songProgressList) {
        logDebug("updateProgressFromLocalData() - START, size: " + songProgressList.size());
        boolean needNotify = false;

        for (CommonViewEntity entity : commonList) {
            if (entity instanceof XhhAlbumContentSectionItemEntity) {
                XhhAlbumContentSectionItemEntity itemEntity = (XhhAlbumContentSectionItemEntity) entity;
                for (SongHistoryManager.SongProgress progress : songProgressList) {
                    // The first progress record with a matching song id wins; break ends the
                    // search for that row even when its total is zero.
                    if (progress.songId != null && progress.songId.equals(itemEntity.getId())) {
                        if (progress.total > 0) {
                            // Local values are milliseconds: current 45000 of total 180000 gives
                            // 4500000 / 180000 = 25 percent, truncated toward zero.
                            int newProgress = progress.current * 100 / progress.total;
                            if (newProgress != itemEntity.getProgress()) {
                                itemEntity.setProgress(newProgress);
                                needNotify = true;
                            }
                        }
                        break;
                    }
                }
            }
        }

        if (needNotify) {
            listAdapter.notifyDataSetChanged();
            logDebug("updateProgressFromLocalData() - Progress updated");
        }
        logDebug("updateProgressFromLocalData() - END");
    }

    /**
     * 列表更新
     */
    private void updateListViewOptimized() {
        // Same dispatch as updateListView, except the catalog uses updateContentViewOptimized,
        // which builds rows synchronously and patches progress afterwards.
        logDebug("updateListViewOptimized() - START");

        if (needShowCommentView) {
            updateBottomViews();
        }

        switch (activityState) {
            case 1: {
                showInfoView();
                break;
            }
            case 2: {
                updateContentViewOptimized(false, false, false);
                break;
            }
            case 3: {
                showCommentView();
                break;
            }
            case 4: {
                showCourseServiceView();
                break;
            }
            case 5: {
                showHomeworkView();
                break;
            }
        }
        logDebug("updateListViewOptimized() - END");
    }

    /**
     * Another setup path that takes the raw JSON: it renders the tab first, then merges history on
     * a worker thread and posts handler message 1 to redraw, and parses course services itself
     * before closing the overlay.
     */
    private void prepareDataUsing(JSONObject jsonObject) {
        logDebug("prepareDataUsing() - START");

        if (menuModels.get(0).getTitle().equals("目录")) {
            //说明选中目录
            activityState = 2;
        } else {
            activityState = 1;
        }
        logDebug("prepareDataUsing() - Activity state determined");

        logDebug("prepareDataUsing() - About to call updateListView()");
        updateListView();
        logDebug("prepareDataUsing() - updateListView() completed");

        logDebug("prepareDataUsing() - About to call updateBottomViews()");
        updateBottomViews();
        logDebug("prepareDataUsing() - updateBottomViews() completed");

        logDebug("prepareDataUsing() - About to call prepareAudioPlayData()");
        prepareAudioPlayData();
        logDebug("prepareDataUsing() - prepareAudioPlayData() completed");

        if (albumModel.getButton().getRight().size() > 0 && albumModel.getButton().getRight().get(0).getConfig() != null) {
            //设置按钮配置的会员状态
            albumModel.getButton().getRight().get(0).getConfig().setMember(albumModel.isIs_member());
        }
        logDebug("prepareDataUsing() - Button config set");

        logDebug("prepareDataUsing() - Starting background thread for data processing");
        new Thread(new Runnable() {
            @Override
            public void run() {
                logDebug("prepareDataUsing() - Background thread START");
                try {
                    // 与数据库比对历史播放进度
                    List serverList = new ArrayList<>();
                    for (int i = 0; i < albumModel.getSection_list().size(); i++) {
                        serverList.addAll(albumModel.getSection_list().get(i).getList());
                    }
                    logDebug("prepareDataUsing() - ServerList prepared, size: " + serverList.size());
                    SongHistoryManager.getImpl(XhhAlbumActivity.this).updateMusicHistoryMuti2(contentId, serverList);
                    logDebug("prepareDataUsing() - updateMusicHistoryMuti2 completed");
                    // Message 1 triggers notifyDataSetChanged on the main looper so the merged
                    // progress shows up; it is also sent when the merge throws, so the list is
                    // still redrawn.
                    handler.obtainMessage(1).sendToTarget();
                    logDebug("prepareDataUsing() - Handler message sent");
                } catch (Exception e) {
                    logDebug("prepareDataUsing() - Background thread exception: " + e.getMessage());
                    XLog.d("处理播放进度列表异常..." + e);
                    handler.obtainMessage(1).sendToTarget();
                }
                logDebug("prepareDataUsing() - Background thread END");
            }
        }).start();

        //课程服务
        logDebug("prepareDataUsing() - About to call processCourseServiceData()");
        processCourseServiceData(jsonObject);
        logDebug("prepareDataUsing() - processCourseServiceData() completed");

        logDebug("prepareDataUsing() - About to call dismissLoading()");
        dismissLoading();
        logDebug("prepareDataUsing() - dismissLoading() completed");
        logDebug("prepareDataUsing() - END");
    }

    /**
     * Only albums with lesson services are read. Each entry copies its type, intro, title, icon,
     * label and optional string list; the entity is created only when the array has entries.
     */
    private void processCourseServiceData(JSONObject jsonObject) {
        logDebug("processCourseServiceData() - START");
        if (albumModel.isIs_lesson_services()) {
            logDebug("processCourseServiceData() - Processing lesson services");
            JSONArray lessonServicesListArray = jsonObject.getJSONArray("lesson_services_list");
            // Assumes lesson_services_list is present whenever the lesson services flag is set.
            if (lessonServicesListArray.size() != 0) {
                logDebug("processCourseServiceData() - Lesson services array size: " + lessonServicesListArray.size());
                List<XhhAlbumCourseServiceItemBean> course_service_bean_list = new ArrayList<XhhAlbumCourseServiceItemBean>();
                for (int i = 0; i < lessonServicesListArray.size(); i++) {
                    XhhAlbumCourseServiceItemBean course_service_bean = new XhhAlbumCourseServiceItemBean();
                    JSONObject courseServiceObject = lessonServicesListArray.getJSONObject(i);

                    course_service_bean.setType(courseServiceObject.getString("type"));
                    course_service_bean.setIntro(courseServiceObject.getString("intro"));
                    course_service_bean.setTitle(courseServiceObject.getString("title"));
                    course_service_bean.setIcon(courseServiceObject.getString("icon"));
                    course_service_bean.setLabel(courseServiceObject.getString("label"));


                    if (courseServiceObject.getJSONArray("list") != null) {
                        List<String> tempList = JSON.parseArray(courseServiceObject.getJSONArray("list").toString(), String.class);
                        course_service_bean.setList(tempList);
                    }


                    // Type "3" carries redirect_content as an object with group fields, used by
                    // the course service popup; other types keep it as a plain string.
                    if (courseServiceObject.getString("type").equals("3")) {
                        JSONObject redirectContentObject = courseServiceObject.getJSONObject("redirect_content");
                        XhhAlbumCourseServiceItemBean.RedirectContent redirectContent = new XhhAlbumCourseServiceItemBean.RedirectContent();
                        redirectContent.setGroup_account(redirectContentObject.getString("group_account"));
                        redirectContent.setGroup_category(redirectContentObject.getString("group_category"));
                        redirectContent.setGroup_account_desc(redirectContentObject.getString("group_account_desc"));
                        redirectContent.setGroup_desc(redirectContentObject.getString("group_desc"));
                        redirectContent.setGroup_img(redirectContentObject.getString("group_img"));
                        redirectContent.setGroup_keyword(redirectContentObject.getString("group_keyword"));

                        course_service_bean.setRedirectContent(redirectContent);
                    } else {
                        course_service_bean.setRedirectContentString(courseServiceObject.getString("redirect_content"));
                    }
                    course_service_bean_list.add(course_service_bean);
                }
                xhhAlbumCourseServiceEntity2 = new XhhAlbumCourseServiceEntity2();
                xhhAlbumCourseServiceEntity2.setList(course_service_bean_list);
                logDebug("processCourseServiceData() - Course service entity created");
            }
        } else {
            logDebug("processCourseServiceData() - No lesson services");
        }
        logDebug("processCourseServiceData() - END");
    }

    /**
     * EventBus subscriber for the isLogin tag, separate from the no-argument isLogin() used
     * elsewhere. A logout is ignored; a login clears lists, resets paging and the comment
     * first-load flag, and reruns the whole load chain.
     */
    @Subscriber(tag = "isLogin")
    public void isLogin(boolean isLogin) {
        if (!isLogin) {
            return;
        }

        //数据初始化，重新加载数据
        clearData();
        setupData();
        updateCommentViewForFirstTime = true;
        xunFeiCommentLogic();
    }

    /**
     * Any PayResult event reloads the page the same way as a login, whatever the result string
     * says.
     */
    @Subscriber(tag = "PayResult")
    public void refreshDate(String result) {
        //数据初始化，重新加载数据
        clearData();
        setupData();
        updateCommentViewForFirstTime = true;
        xunFeiCommentLogic();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==REQUEST_CODE && resultCode==RESULT_OK){
            //订阅购买页返回，去购买会员
            goToBuyMembership();
        }
    }

    /**
     * Builds the member page URL from the album type plus "0", so type "2" becomes "&type=20",
     * followed by the album's content id as goods_id.
     */
    private void goToBuyMembership() {
        GoUtils.gotoOpenWebActivity(activity, albumModel.getMember_url() + "&type=" + albumModel.getType() + "0&goods_id=" +albumModel.getContent_id(), 0);
    }

    /**
     * One local play record for upload; Gson writes these field names as the JSON keys.
     * listen_time and play_time hold whole seconds and update_time the stored timestamp, all as
     * strings.
     */
    static class TempRecordReq implements Serializable {
        private String item_id;
        private String listen_time;
        private String play_time;
        private String update_time;

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getPlay_time() {
            return play_time;
        }

        public void setPlay_time(String play_time) {
            this.play_time = play_time;
        }

        public String getListen_time() {
            return listen_time;
        }

        public void setListen_time(String listen_time) {
            this.listen_time = listen_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
