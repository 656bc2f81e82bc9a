/*
 * Shows the lesson list of one album, whose id arrives in the "subid" extra, and lets the user
 * sort, buy or bulk-download it. onCreate binds the views, sets up the list adapter and starts the
 * lessonLists request. The response handler fills the shared fields that the click handlers then
 * use: allAudioBean, data, isbuy, price and shitingId. The sort order comes from the server's
 * "sort" value unless a SortData record stored under the album id says otherwise. The sort button
 * writes that record, so the next visit reopens in the same order.
 */
package cn.alrano.m.activity;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.adapter.VideoSpecialCatalogAdapter;
import cn.alrano.m.greendao.gen.SortDataDao;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AllVedioActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.album_list)
    RecyclerView albumList;
    @BindView(R.id.downall)
    TextView downall;
    @BindView(R.id.player)
    LinearLayout player;
    @BindView(R.id.playerView)
    CommonPlayView playerView;
    @BindView(R.id.isjixu)
    TextView isjixu;
    @BindView(R.id.vediobuy)
    LinearLayout vediobuy;
    @BindView(R.id.tv_original)
    TextView tvOriginal;
    @BindView(R.id.buy1)
    LinearLayout buy1;
    @BindView(R.id.purchase2)
    TextView purchase2;
    @BindView(R.id.tv_original2)
    TextView tvOriginal2;
    @BindView(R.id.buy2)
    LinearLayout buy2;
    @BindView(R.id.ll_buy)
    FrameLayout llBuy;

    private String id;
    private VideoSpecialCatalogAdapter specialCatalogAdapter;
    private String shitingId;
    private boolean isbuy;
    private String price;
    private AllAudioBean allAudioBean;
    private String youzan;
    float x1 = 0, x2 = 0, y1 = 0, y2 = 0;
    private String sort;

    private List<SpecialBean.SubBean> subBeans = new ArrayList<SpecialBean.SubBean>();
    private List<SpecialBean.SubBean> data = new ArrayList<SpecialBean.SubBean>();
    private SortDataDao sortDataDao;
    private ArrayList<StoryInfo> storyInfos = new ArrayList<StoryInfo>();

    private boolean isDown;
    private boolean isDao = false;

    /**
     * The purchase bar starts hidden and the second buy button visible. The response handler later
     * sets vediobuy again, so its final state is decided there.
     */
    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_allaudio);
        ButterKnife.bind(this);
        vediobuy.setVisibility(View.GONE);
        buy1.setVisibility(View.GONE);
        buy2.setVisibility(View.VISIBLE);
        // setFlags replaces every paint flag with these two, so both original-price labels are
        // drawn struck through and anti-aliased.
        tvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOriginal2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        id = (String) getIntent().getExtras().get("subid");
        EventBus.getDefault().register(activity);
        isbuy = getIntent().getBooleanExtra("isbuy", false);
        // The adapter receives isbuy as it came in the intent. At this point id still holds the
        // album id.
        specialCatalogAdapter = new VideoSpecialCatalogAdapter(this, isbuy, subBeans, true, id, MyApplication.storyInfo.getId(), "");
        albumList.setLayoutManager(new LinearLayoutManager(this));
        albumList.setAdapter(specialCatalogAdapter);
        playerView.setVisibility(View.GONE);
        getStoryInfos(id);
        // The response handler reads sortDataDao, and onCreate assigns it just after starting the
        // request.
        sortDataDao = MyApplication.getDaoInstant().getSortDataDao();
    }

    /**
     * Handles events posted with the "noif" tag. It points the adapter's current item at
     * MyApplication.storyInfo's id and redraws every row.
     */
    @Subscriber(tag = "noif")
    private void noif(String event) {
        if (specialCatalogAdapter != null) {
            specialCatalogAdapter.setId(MyApplication.storyInfo.getId());
            specialCatalogAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.back, R.id.buy2, R.id.paixu, R.id.ll_buy, R.id.downall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Does nothing if the album is already bought or the list has not loaded yet. A
            // pay_type of 1 opens the web page held in youzan, and any other value opens payment
            // with the album id as a string.
            case R.id.buy2:
                if (isbuy || allAudioBean == null) {
                    return;
                }
                if (allAudioBean.getPay_type() == 1) {
                    GoUtils.gotoPubWebviewActivity(this,youzan,null);
                }else {
                    GoUtils.gotoPay(this, "" + allAudioBean.getA_id(),"","", false);
                }
                break;
            case R.id.paixu:
                // Ignored until the response has loaded, because the stored record is keyed by the
                // album id in allAudioBean.
                if (allAudioBean == null)
                    break;
                // isDao is true while the list reads descending. Each tap reverses data in place,
                // so two taps restore the server order, and the button always names the order it
                // would switch to.
                if (!isDao) {
                    isDao = true;
                    if (data != null) {
                        Collections.reverse(data);
                        specialCatalogAdapter.setSubBeans(data);
                    }
                    Drawable drawable = getResources().getDrawable(R.drawable.positive);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    paixu.setCompoundDrawables(null, null, drawable, null);
                    paixu.setText("正序");
                    // The same record is written either way. load decides only whether it is an
                    // insert or an update, so there is one record per album.
                    SortData sortData = sortDataDao.load(allAudioBean.getA_id());
                    if (sortData == null) {
                        sortData = new SortData(allAudioBean.getA_id(), "desc", false);
                        sortDataDao.insert(sortData);
                    } else {
                        sortData = new SortData(allAudioBean.getA_id(), "desc", false);
                        sortDataDao.update(sortData);
                    }
                } else {
                    isDao = false;
                    if (data != null) {
                        Collections.reverse(data);
                        specialCatalogAdapter.setSubBeans(data);
                    }
                    Drawable drawable = getResources().getDrawable(R.drawable.reverse);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    paixu.setCompoundDrawables(null, null, drawable, null);
                    paixu.setText("倒序");
                    // This mirrors the branch above, storing "asc" when returning to ascending
                    // order.
                    SortData sortData = sortDataDao.load(allAudioBean.getA_id());
                    if (sortData == null) {
                        sortData = new SortData(allAudioBean.getA_id(), "asc", false);
                        sortDataDao.insert(sortData);
                    } else {
                        sortData = new SortData(allAudioBean.getA_id(), "asc", false);
                        sortDataDao.update(sortData);
                    }

                }
                break;
            case R.id.ll_buy:
                if (isbuy || allAudioBean == null)
                    break;
                if (allAudioBean.getPay_type() == 1) {
                    GoUtils.gotoPubWebviewActivity(this,youzan,null);
                }else {
                    GoUtils.gotoPay(this, "" + allAudioBean.getA_id(),"","", false);
                }
                 break;
            // When isDown is set, a tap opens bulk download. Otherwise a toast appears only if no
            // unlocked lesson was found; if one exists, the tap does nothing.
            case R.id.downall:
                if (isDown) {
                    mutiDownload();
                }else {
                    if (shitingId == null || "".equals(shitingId)) {
                        ToastUtils.show(this, "此专辑不包含试听");
                        break;
                    }

                }
                break;
        }
    }

    /**
     * Runs only for a logged-in user. It passes the album id and the lesson count as strings, so
     * 12 lessons are sent as "12".
     */
    public void mutiDownload() {
        if (isLogin()) {
            GoUtils.gotoMultiDownloadActivity(activity, ""+allAudioBean.getA_id(), String.valueOf(data.size()));
        }
    }

    /**
     * Posts the albumlesson/lessonLists call for the given album with is_full set to 1. A loading
     * indicator shows until either callback dismisses it.
     */
    private void getStoryInfos(String admId) {
        activity.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "albumlesson");
        map.put("_a", "lessonLists");
        map.put("id", admId);//   专辑id
        map.put("is_full", "1");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {

            private boolean isPlayer;

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                activity.dismissLoading();
                // A false status leaves the screen empty apart from dismissing the loader.
                if (respInfo.getStatus()) {
                    vediobuy.setVisibility(View.VISIBLE);
                    allAudioBean = JSON.parseObject(respInfo.getData(), AllAudioBean.class);
                    data = allAudioBean.getData();
                    specialCatalogAdapter.setLockText(allAudioBean.getLock_text());
                    // The same payload is parsed a second time as raw JSON, to read is_buy, price
                    // and sort and to build a StoryInfo for each lesson.
                    JSONObject jsonObject = JSON.parseObject(respInfo.getData());
                    JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                    isbuy = jsonObject.getBoolean("is_buy");
                    price = jsonObject.getString("price");
                    sort = jsonObject.getString("sort");
                    SortData sortData = sortDataDao.load(allAudioBean.getA_id());
                    // Any sort value other than "asc", including a missing one, is treated as
                    // descending.
                    boolean sortBoolea = "asc".equals(sort);
                    // With no stored record, the server's order is shown unchanged and only the
                    // button state follows it.
                    if (sortData == null) {//null
                        if (sortBoolea) {
                            isDao = false;
                            paixu.setText("倒序");
                            Drawable drawable = getResources().getDrawable(R.drawable.reverse);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            paixu.setCompoundDrawables(null, null, drawable, null);
                        } else {
                            isDao = true;
                            paixu.setText("正序");
                            Drawable drawable = getResources().getDrawable(R.drawable.positive);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            paixu.setCompoundDrawables(null, null, drawable, null);
                        }
                        specialCatalogAdapter.setSubBeans(data);
                    } else {//不为空
                        // A stored order applies only when the record's flag is false. Otherwise
                        // the list is shown as received, and isDao and the button keep their
                        // previous state.
                        if (!sortData.getIsAudio()) {//管理器记录的不是音频
                            if (sortData.getAsc().equals(sortBoolea ? "asc" : "desc")) {//管理器的排序与url相等
                                if (sortBoolea) {//管理器与url都是正序
                                    isDao = false;
                                    paixu.setText("倒序");
                                    Drawable drawable = getResources().getDrawable(R.drawable.reverse);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    paixu.setCompoundDrawables(null, null, drawable, null);
                                } else {//管理器与url都是倒序
                                    isDao = true;
                                    paixu.setText("正序");
                                    Drawable drawable = getResources().getDrawable(R.drawable.positive);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    paixu.setCompoundDrawables(null, null, drawable, null);
                                }
                                specialCatalogAdapter.setSubBeans(data);
                            } else {//管理器的排序与url不相等
                                if ("asc".equals(sortData.getAsc())) {
                                    isDao = false;
                                    paixu.setText("倒序");
                                    Drawable drawable = getResources().getDrawable(R.drawable.reverse);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    paixu.setCompoundDrawables(null, null, drawable, null);
                                } else {
                                    isDao = true;
                                    paixu.setText("正序");
                                    Drawable drawable = getResources().getDrawable(R.drawable.positive);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    paixu.setCompoundDrawables(null, null, drawable, null);
                                }
                                Collections.reverse(data);
                                specialCatalogAdapter.setSubBeans(data);
                            }

                        } else {
                            specialCatalogAdapter.setSubBeans(data);
                        }

                    }

                    if (!isbuy) {
                        isjixu.setText(price);
                    }
                    // The loop indexes data by the position in jsonArray, so both are read as the
                    // same lessons in the same order. shitingId ends as the id of the last
                    // unlocked lesson. id is overwritten with the last lesson that has a local
                    // ListenItemData row.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonData = jsonArray.getJSONObject(i);
                        StoryInfo storyInfo = new StoryInfo();
                        storyInfo.fillThis(jsonData);
                        storyInfos.add(storyInfo);
                        if (!data.get(i).isIs_lock()) {
                            shitingId = data.get(i).getId();
                        }
                        ListenItemData listenItemData = MyApplication.daoSession.getListenItemDataDao().load(Long.parseLong(data.get(i).getId()));
                        if (listenItemData != null) {
                            id = data.get(i).getId();
                            isPlayer = true;
                        }
                    }
                    // Download stays enabled when the album is bought or its price is exactly "0".
                    // Otherwise the download button is hidden. In all three branches the purchase
                    // bar ends hidden.
                    if (isbuy) {
                        isDown = true;
                        vediobuy.setVisibility(View.GONE);
                    } else if ("0".equals(price)) {
                        isDown = true;
                        vediobuy.setVisibility(View.GONE);
                    } else {
                        isDown = false;
                        downall.setVisibility(View.GONE);
                        vediobuy.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                activity.dismissLoading();
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(activity, msg);
            }
        });
    }
}
