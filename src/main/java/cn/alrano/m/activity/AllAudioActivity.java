/*
 * Shows an album's lesson list fetched from the server, with a bottom play bar, a play-or-buy
 * button, a download-or-trial button and a sort toggle. onCreate reads the album id from the
 * intent, wires the adapter and calls getStoryInfos. Its success callback fills allAudioBean, data
 * and storyInfos, restores the saved sort direction and sets isbuy, isDown and shitingId, which
 * the click handlers read later. The sort button reverses data in place and stores the chosen
 * direction under the album id. Scrolling drives showOrGone to slide the play bar in or out, and
 * the "noif" event refreshes the highlighted row.
 */
package cn.alrano.m.activity;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.adapter.SpecialCatalogAdapter;
import cn.alrano.m.greendao.gen.AlblmLastOnlyDateDao;
import cn.alrano.m.greendao.gen.SortDataDao;
import cn.alrano.m.greenentity.AlblmLastOnlyDate;
import cn.alrano.m.greenentity.ListenItemData;
import cn.alrano.m.greenentity.SortData;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.AllAudioBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.SpecialBean;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.CommonPlayView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzx.starrysky.StarrySky;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AllAudioActivity extends BaseActivity{

    /**
     * Starts from the "isbuy" intent extra and is replaced by the response's is_buy; when true,
     * the main button plays instead of buying.
     */
    private AllAudioBean allAudioBean;
    private boolean isbuy;
    private SpecialCatalogAdapter specialCatalogAdapter;
    private List<SpecialBean.SubBean> subBeans = new ArrayList<>();
    @BindView(R.id.isjixu)
    TextView isjixu;
    @BindView(R.id.album_list)
    RecyclerView albumList;
    @BindView(R.id.tv_original)
    TextView tvOriginal;
    @BindView(R.id.tv_original2)
    TextView tvOriginal2;
    @BindView(R.id.buy1)
    LinearLayout buy1;
    @BindView(R.id.buy2)
    LinearLayout buy2;
    @BindView(R.id.vediobuy)
    LinearLayout vediobuy;
    @BindView(R.id.ll_buy)
    FrameLayout llBuy;
    @BindView(R.id.purchase2)
    TextView purchase2;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    @BindView(R.id.v_gift)
    View vGift;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.downall)
    TextView downall;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String price;
    /**
     * Id of the last unlocked lesson met in data's order while the response is read; the download
     * button plays it as a trial when the album can't be downloaded.
     */
    private String shitingId;
    /**
     * Album id from the intent; the response loop may overwrite it with the id of the last lesson
     * that has a listen record.
     */
    private String id;
    private String sort;
    private AlblmLastOnlyDateDao alblmLastOnlyDateDao;
    /**
     * True when the album is owned or free; it switches the download button between multi-download
     * and trial play.
     */
    private boolean isDown;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.playerView)
    CommonPlayView playerView;
    @BindView(R.id.player)
    LinearLayout player;

    private ArrayList<StoryInfo> storyInfos = new ArrayList<>();

    /**
     * True while the list is shown in descending order; the sort button flips it and reverses data
     * to match.
     */
    private boolean isDao=false;
    private SortDataDao sortDataDao;
    private String youzan;
    /**
     * Read from the "presented" intent extra; when true, the purchase bar stays hidden after
     * loading.
     */
    private boolean presented;

    /**
     * The play bar appears only while audio is playing and MyApplication.IsClose is set;
     * playBarHelper may be null, so it is checked first.
     */
    protected void onStart() {
        super.onStart();
       if (playBarHelper != null) {
            playBarHelper.showPlayView(StarrySky.with().isPlaying() && MyApplication.IsClose);
        }
    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_allaudio);
        ButterKnife.bind(this);
        // getExtras() must return a bundle holding "subid", the album id used for the request and
        // for the resume lookup in buy().
        id = (String) getIntent().getExtras().get("subid");
        vediobuy.setVisibility(View.GONE);
        // Registration lets noif receive events posted under the "noif" tag.
        EventBus.getDefault().register(activity);
        tvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOriginal2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        isbuy = getIntent().getBooleanExtra("isbuy", false);
        presented = getIntent().getBooleanExtra("presented", false);
        // The adapter starts on the empty subBeans list and is handed the lesson list once the
        // response arrives; MyApplication.storyInfo's id marks the current story.
        specialCatalogAdapter = new SpecialCatalogAdapter(this, isbuy, subBeans, true, id, MyApplication.storyInfo.getId(), "", false);
        albumList.setLayoutManager(new LinearLayoutManager(this));
        albumList.setAdapter(specialCatalogAdapter);
        alblmLastOnlyDateDao = MyApplication.daoSession.getAlblmLastOnlyDateDao();
        getStoryInfos(id);
        sortDataDao = MyApplication.getDaoInstant().getSortDataDao();
        // Whatever the flags are, dy > 0 ends in showOrGone(false, true), which hides a visible
        // bar. With dy < 0 the bar is shown only when IsClose is set and activity.isPlaying is
        // true. Otherwise the call either does nothing or, with IsClose unset and playback on,
        // hides the bar.
        albumList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //根据滑动方向显示或隐藏播放条
                if (dy > 0) {
                    if (MyApplication.IsClose) {
                        if (!StarrySky.with().isPlaying()) {
                            showOrGone(false, true);
                        } else {
                            showOrGone(false, MyApplication.IsClose);
                        }
                    } else {
                        showOrGone(false, true);
                    }

                }
                if (dy < 0) {
                    if (MyApplication.IsClose) {
                        if (!activity.isPlaying) {
                            showOrGone(false, activity.isPlaying);
                        } else {
                            showOrGone(true, MyApplication.IsClose);
                        }
                    } else {
                        showOrGone(false, activity.isPlaying);
                    }
                }
            }
        });
        initPlayerBar(playerView);
        // A story with media means something was loaded earlier, so the bar is filled from it;
        // when nothing is playing, isVis records the bar as hidden.
        if (MyApplication.storyInfo.getMedia() != null) {
            if (playBarHelper != null) {
                playBarHelper.setClickCallback();
            }
            updatecri(MyApplication.storyInfo, false);
            if (!StarrySky.with().isPlaying()) {
                isVis = false;
            }
        } else {
            if (playBarHelper != null) {
                playBarHelper.showPlayView(false);
            }
        }

    }



    /**
     * Refreshes the row highlight to MyApplication.storyInfo's id; the posted string is not read.
     */
    @Subscriber(tag = "noif")
    private void noif(String type) {
        if (specialCatalogAdapter != null) {
            specialCatalogAdapter.setId(MyApplication.storyInfo.getId());
            specialCatalogAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.back, R.id.buy2, R.id.paixu, R.id.downall, R.id.ll_buy, R.id.ll_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.buy2:
            case R.id.ll_buy:
                buy();
                break;
            // isDown, set from the response, decides between downloading every lesson and playing
            // the trial lesson; before any response it is false, so the trial path runs.
            case R.id.downall:
                if (isDown) {
                    mutiDownload();
                } else {
                    if (shitingId != null && !"".equals(shitingId)) {
                        GoUtils.gotoPlayerActivity(this, shitingId, true, false);
                    } else {
                        ToastUtils.show(this, "此专辑不包含试听");

                    }
                }

                break;
            // Each tap reverses data in place, hands it to the adapter, swaps the label and icon,
            // and saves the new direction under the album id, inserting the first time and
            // updating after that. Example: a list loaded ascending has isDao false; a tap sets
            // isDao true, reverses the list and stores "desc".
            case R.id.paixu:
                if (isDao) {
                    isDao=false;
                    if (data != null) {
                        Collections.reverse(data);
                        specialCatalogAdapter.setSubBeans(data);
                    };
                    Drawable ordinary = getResources().getDrawable(R.drawable.reverse);
                    ordinary.setBounds(0, 0, ordinary.getMinimumWidth(), ordinary.getMinimumHeight());
                    paixu.setCompoundDrawables(null, null, ordinary, null);
                    paixu.setText("倒序");
                    if (allAudioBean != null) {
                        SortData sortData1 = sortDataDao.load(allAudioBean.getA_id());
                        if (sortData1 == null) {
                            // The third argument true is what getStoryInfos checks with
                            // getIsAudio() before it honours the saved direction.
                            SortData sortData = new SortData(allAudioBean.getA_id(), "asc", true);
                            sortDataDao.insert(sortData);
                        }else{
                            SortData sortData = new SortData(allAudioBean.getA_id(), "asc", true);
                            sortDataDao.update(sortData);
                        }
                    }

                } else {
                    isDao=true;
                    if (data != null) {
                        Collections.reverse(data);
                        specialCatalogAdapter.setSubBeans(data);
                    };
                    Drawable positive = getResources().getDrawable(R.drawable.positive);
                    positive.setBounds(0, 0, positive.getMinimumWidth(), positive.getMinimumHeight());
                    paixu.setCompoundDrawables(null, null, positive, null);
                    paixu.setText("正序");

                    if (allAudioBean != null) {
                        SortData sortData1 = sortDataDao.load(allAudioBean.getA_id());
                        if (sortData1 == null) {
                            SortData sortData = new SortData(allAudioBean.getA_id(), "desc", true);
                            sortDataDao.insert(sortData);
                        }else{
                            SortData sortData = new SortData(allAudioBean.getA_id(), "desc", true);
                            sortDataDao.update(sortData);
                        }
                    }
                }

                break;
        }
    }
    /**
     * Lesson list shown by the adapter. The sort button and the response handler reverse it in
     * place, so index 0 is whichever row is on top.
     */
    private List<SpecialBean.SubBean> data=new ArrayList<>();
    private void buy() {
        // Play when the album is owned or its price is exactly "0". Any other price, including
        // null, goes to purchase. Nothing happens while the lesson list has not loaded.
        if (!isbuy && allAudioBean == null) {
            return;
        }
        if (isbuy || "0".equals(allAudioBean.getPrice())) {
            // Long.parseLong throws on a non-numeric id. The key is the album id from the
            // launching intent, since the response loop may have set id to a lesson id.
            AlblmLastOnlyDate dateData = alblmLastOnlyDateDao.load(Long.parseLong((String) getIntent().getExtras().get("subid")));
            if (dateData != null) {
                // Resumes the album's last played story; the last two flags passed here differ
                // from those on the first-lesson path below.
                GoUtils.gotoPlayerActivity(this, dateData.getStoryId() + "", false, true);
            } else {
                if (data.size() > 0) {
                    if (data.size() > 0) {
                        // With no resume record, play starts from data's first row, which after a
                        // reversal is the album's last lesson.
                        GoUtils.gotoPlayerActivity(this, data.get(0).getId(), false, false);
                    }
                }
            }
        } else {
            // Pay type 1 opens the youzan page in a web view; every other type goes to the payment
            // screen with the album id.
            if (allAudioBean.getPay_type() == 1) {
                GoUtils.gotoPubWebviewActivity(this, youzan, null);
            } else {
                GoUtils.gotoPay(this, allAudioBean.getA_id() + "", "", "", false);
            }
        }
    }

    /**
     * Runs only when isLogin() is true, and passes the album id and the current lesson count as a
     * string.
     */
    public void mutiDownload() {
        if (isLogin()) {
            GoUtils.gotoMultiDownloadActivity(activity, allAudioBean.getA_id() + "", String.valueOf(data.size()));
        }

    }

    /**
     * Posts an albumlesson/lessonLists request for admId with is_full set to 1; the loading
     * indicator shown here is dismissed in both callbacks.
     */
    private void getStoryInfos(final String admId) {
        activity.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "albumlesson");
        map.put("_a", "lessonLists");
        map.put("id", admId);
        map.put("is_full", "1");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                activity.dismissLoading();
                // A false status leaves the screen as it was, apart from hiding the loading
                // indicator.
                if (respInfo.getStatus()) {
                    boolean isPlayer = false;
                    if (presented) {
                        vediobuy.setVisibility(View.GONE);
                    } else {
                        vediobuy.setVisibility(View.VISIBLE);
                    }
                    // The payload is parsed twice: once into AllAudioBean for the typed list, and
                    // once as a raw object for is_buy, price, sort and the per-lesson JSON that
                    // StoryInfo reads.
                    allAudioBean = JSON.parseObject(respInfo.getData(), AllAudioBean.class);
                    data=allAudioBean.getData();
                    specialCatalogAdapter.setLockText(allAudioBean.getLock_text());
                    JSONObject jsonObject = JSON.parseObject(respInfo.getData());
                    JSONArray dataArray = JSON.parseArray(jsonObject.getString("data"));
                    isbuy = jsonObject.getBoolean("is_buy");
                    price = jsonObject.getString("price");
                    sort = jsonObject.getString("sort");
                    SortData sortData = sortDataDao.load(allAudioBean.getA_id());
                    // A missing or unknown server sort counts as descending, so a null sort gives
                    // isDao true.
                    boolean isAsc="asc".equals(sort);
                    // Without a saved record, the server's direction is used and the list goes to
                    // the adapter as received.
                    if (sortData == null) {
                            if (isAsc) {
                                isDao=false;
                                paixu.setText("倒序");
                                Drawable ordinary = getResources().getDrawable(R.drawable.reverse);
                                ordinary.setBounds(0, 0, ordinary.getMinimumWidth(), ordinary.getMinimumHeight());
                                paixu.setCompoundDrawables(null, null, ordinary, null);
                            } else {
                                isDao=true;
                                paixu.setText("正序");
                                Drawable positive = getResources().getDrawable(R.drawable.positive);
                                positive.setBounds(0, 0, positive.getMinimumWidth(), positive.getMinimumHeight());
                                paixu.setCompoundDrawables(null, null, positive, null);
                            }
                            specialCatalogAdapter.setSubBeans(data);
                    } else {
                        if (sortData.getIsAudio()) {
                            // A saved direction equal to the server's keeps the list as received.
                            // A different one sets the label from the saved value and reverses the
                            // list, so the user's last choice wins. Example: server "asc" with
                            // saved "desc" shows the list descending with isDao true.
                            if (sortData.getAsc().equals(isAsc ? "asc" : "desc")) {
                                if (isAsc) {
                                    isDao=false;
                                    paixu.setText("倒序");
                                    Drawable ordinary = getResources().getDrawable(R.drawable.reverse);
                                    ordinary.setBounds(0, 0, ordinary.getMinimumWidth(), ordinary.getMinimumHeight());
                                    paixu.setCompoundDrawables(null, null, ordinary, null);
                                } else {
                                    isDao=true;
                                    paixu.setText("正序");
                                    Drawable positive = getResources().getDrawable(R.drawable.positive);
                                    positive.setBounds(0, 0, positive.getMinimumWidth(), positive.getMinimumHeight());
                                    paixu.setCompoundDrawables(null, null, positive, null);
                                }
                                specialCatalogAdapter.setSubBeans(data);
                            } else {
                                if ("asc".equals(sortData.getAsc())) {
                                    isDao=false;
                                    paixu.setText("倒序");
                                    Drawable ordinary = getResources().getDrawable(R.drawable.reverse);
                                    ordinary.setBounds(0, 0, ordinary.getMinimumWidth(), ordinary.getMinimumHeight());
                                    paixu.setCompoundDrawables(null, null, ordinary, null);

                                } else {
                                    isDao=true;
                                    paixu.setText("正序");
                                    Drawable positive = getResources().getDrawable(R.drawable.positive);
                                    positive.setBounds(0, 0, positive.getMinimumWidth(), positive.getMinimumHeight());
                                    paixu.setCompoundDrawables(null, null, positive, null);
                                }
                                Collections.reverse(data);
                                specialCatalogAdapter.setSubBeans(data);
                            }
                        }
                    }
                    // An album that is not owned shows its price on the main button; the lines
                    // below relabel it when the album is free.
                    if (!isbuy) {
                        isjixu.setText(price);
                    }
                    // Entry i of dataArray is paired with row i of data; both come from the
                    // response's data field, so the two must be the same length.
                    for (int i = 0; i < dataArray.size(); i++) {
                        StoryInfo storyInfo = new StoryInfo();
                        JSONObject jsonObjec = dataArray.getJSONObject(i);
                        storyInfo.fillThis(jsonObjec);
                        storyInfos.add(storyInfo);
                        if (!data.get(i).isIs_lock()) {
                            shitingId = data.get(i).getId();
                        }
                        // A lesson with a stored listen record marks the album as started and
                        // moves id to that lesson; Long.parseLong throws on a non-numeric lesson
                        // id.
                        ListenItemData itemData = MyApplication.daoSession.getListenItemDataDao().load(Long.parseLong(data.get(i).getId()));
                        if (itemData != null) {
                            id = data.get(i).getId();
                            isPlayer = true;
                        }

                    }
                    // Owned and free albums both hide the original price, label the button play or
                    // continue, and enable downloading; priced albums keep isDown false and hide
                    // the purchase bar.
                    if (isbuy) {
                        tvOriginal.setVisibility(View.GONE);
                        if (isPlayer) {
                            isjixu.setText("继续播放");
                        } else {
                            isjixu.setText("播放");
                        }
                        isDown = true;
                        downall.setText("下载");
                    } else {
                        //0元的时候，不显示原价
                        if ("0".equals(price)) {
                            tvOriginal.setVisibility(View.GONE);
                            if (isPlayer) {
                                isjixu.setText("继续播放");
                            } else {
                                isjixu.setText("播放");
                            }
                            isDown = true;
                            downall.setText("下载");
                        } else {
                            isDown = false;
                            vediobuy.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                activity.dismissLoading();
                // Only a non-empty message is shown to the user.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    /**
     * Does nothing unless isClose is true. Showing acts only on a GONE bar and hiding only on a
     * VISIBLE one, so repeated calls in the same direction are ignored once the state has changed.
     */
    public void showOrGone(boolean isShow, boolean isClose) {
        if (isClose) {
            if (isShow) {
                if (playerView.getVisibility() == View.GONE) {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
                    LayoutAnimationController controller = new LayoutAnimationController(animation);
                    controller.setOrder(LayoutAnimationController.ORDER_REVERSE);
                    // The delay is a fraction of the animation's length between child views,
                    // starting from the last child.
                    controller.setDelay(0.3f);
                    playerView.setLayoutAnimation(controller);
                    playerView.startLayoutAnimation();
                    // The bar becomes visible at once so the slide-in can be seen, and isVis
                    // records that it is shown.
                    playerView.setVisibility(View.VISIBLE);
                    isVis = true;
                }
            } else {
                if (playerView.getVisibility() == View.VISIBLE) {
                    Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
                    animation1.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Visibility changes only when the slide-out finishes, so the bar
                            // stays VISIBLE and isVis stays true while it runs.
                            playerView.setVisibility(View.GONE);
                            isVis = false;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    LayoutAnimationController controller = new LayoutAnimationController(animation1);
                    controller.setOrder(LayoutAnimationController.ORDER_REVERSE);
                    controller.setDelay(0.3f);
                    playerView.setLayoutAnimation(controller);
                    playerView.startLayoutAnimation();

                }
            }
        }
    }
}
