/*
 * Shows a screen of live streams grouped into tabs, with an optional banner, and lets the user
 * book or open a stream. onCreate sends the bookLiveList request; on success prepareDataUsing
 * parses the banner and picks one of two layouts by whether its book_live_status is null. After
 * 500 ms laterSetupWithBanner parses the label array into listModels, builds the tab row from
 * their titles and attaches XhhStreamListAdapter showing the first tab. Tabs share index order
 * with listModels, and a tab click swaps the adapter's model. Booking from the banner or from the
 * adapter's callback goes through handleBookDirectlyFor, which posts bookLiveChannel and reports
 * the result in a toast.
 */
package cn.alrano.m.v41;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.RedirectEntity;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.viewhelper.TitleCommonHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XhhStreamListActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Built from listModels in the same order, so entry i is the tab for listModels.get(i); after
     * a click only one entry is selected.
     */
    private List<XhhStreamMenuModel> menuModels = new ArrayList<>();
    private List<XhhStreamListModel> listModels = new ArrayList<>();
    /**
     * Index into listModels of the tab the adapter shows; stays 0 when no title matches.
     */
    private int curIndex;
    private XhhStreamListAdapter listAdapter;
    private View bannerView;
    private ImageView bannerImageView;
    private TextView bannerTitleTextView;
    private TextView bannerDescTextView;
    private XhhStreamBannerModel bannerModel;
    private TextView bannerSubtitleTextView;
    private TextView bannerActionTextView;
    private TextView bannerTagTextView;
    /**
     * Set in prepareDataUsing before the delayed setup runs; setupHeaderView reads it to skip all
     * banner work.
     */
    private boolean hasBanner;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is set here; setContentView waits for the response, because which layout is
        // used depends on the banner's booking status.
        fetchData();
    }

    private void setupBannerViews() {
        // Runs before setupHeaderView in laterSetupWithBanner, and setupHeaderView needs
        // bannerTagTextView assigned here when there is a banner.
        bannerTagTextView = (TextView) findViewById(R.id.tv_banner_tag);
        bannerView = findViewById(R.id.banner_view);
        bannerTagTextView.setVisibility(View.VISIBLE);
        bannerView.setVisibility(View.VISIBLE);
    }

    private void setupHeaderView() {
        if (!hasBanner) {
            return;
        }
        bannerImageView = (ImageView) findViewById(R.id.iv_stream_list_img);
        GlideUtil.loadNetImage(this, bannerImageView, bannerModel.getImg(), false, R.drawable.solid_white);

        bannerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBannerJump();
            }
        });
        bannerTitleTextView = (TextView) findViewById(R.id.tv_banner);
        bannerTitleTextView.setText(bannerModel.getLive_time());
        bannerDescTextView = (TextView) findViewById(R.id.tv_banner_desc);
        bannerDescTextView.setText(bannerModel.getDesc());
        bannerSubtitleTextView = (TextView) findViewById(R.id.tv_banner_subtitle);
        bannerSubtitleTextView.setText(bannerModel.getTitle());
        bannerActionTextView = (TextView) findViewById(R.id.tv_banner_action);
        bannerActionTextView.setText(bannerModel.getBook_live_desc());
        // Types 1, 2 and 3 each get their own tag text; any other value leaves the tag as the
        // layout defines it.
        if (TextUtils.equals("1", bannerModel.getType())) {
            bannerTagTextView.setText("预告");
        } else if (TextUtils.equals("2", bannerModel.getType())) {
            bannerTagTextView.setText("直播");
        } else if (TextUtils.equals("3", bannerModel.getType())) {
            bannerTagTextView.setText("回放");
        }
        bannerActionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBannerJump();
            }
        });
    }

    /**
     * Routes a banner tap by book_live_status: 3 opens XhhStreamInfoActivity with redirect_content
     * as lessionId, 1 redirects by redirect_type, 2 books the channel directly, 4 goes through
     * skipActivity, and any other value, null included, opens the video activity. Unlike the
     * list's booking callback, the 2 branch makes no isLogin check.
     */
    private void handleBannerJump() {
        String book_live_status = bannerModel.getBook_live_status();
        if (TextUtils.equals(book_live_status, "3")) {
            Intent intent = new Intent(activity, XhhStreamInfoActivity.class);
            intent.putExtra("lessionId", bannerModel.getRedirect_content());
            activity.startActivity(intent);
        } else if (TextUtils.equals(book_live_status, "1")) {
            RedirectEntity redirectEntity = new RedirectEntity();
            redirectEntity.setType(bannerModel.getRedirect_type());
            redirectEntity.setTarget_content(bannerModel.getRedirect_content());
            GoUtils.skipByRedirectType(activity, redirectEntity);
        } else if (TextUtils.equals(book_live_status, "2")) {
            handleBookDirectlyFor(bannerModel.getRedirect_content());
        } else if (TextUtils.equals(book_live_status, "4")) {
            GoUtils.skipActivity(this, "112", bannerModel.getRedirect_content(), "");
        } else {
            GoUtils.GoVideoActivityNewTask(this, bannerModel.getRedirect_content());
        }
    }

    private void setupListView() {
        recyclerView = (RecyclerView) findViewById(R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        listAdapter = new XhhStreamListAdapter(this);
        // Called only when listModels is non-empty, so index 0 exists; it is also the tab
        // setupMenuData marks selected.
        listAdapter.setListModel(listModels.get(0));
        listAdapter.setmOnNeedBookDirectly(new XhhStreamListAdapter.OnNeedBookDirectly() {
            @Override
            public void onBookForId(String id) {
                // When isLogin() is false the request is skipped; the adapter has already set the
                // item's hasBooked flag by this point.
                if (!isLogin()) {
                    return;
                }
                handleBookDirectlyFor(id);
            }
        });
        listAdapter.setmOnStreamInfoForId(new XhhStreamListAdapter.OnStreamInfoForId() {
            @Override
            public void onStreamInfoForId(String id) {
                Intent intent = new Intent(activity, XhhStreamInfoActivity.class);
                intent.putExtra("lessionId", id);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(listAdapter);
    }

    private void handleBookDirectlyFor(String id) {
        showLoading();
        // A null id is sent as an empty channel_id rather than leaving the key out.
        if (id == null) {
            id = "";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "live");
        params.put("_a", "bookLiveChannel");
        params.put("channel_id", id);

        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                activity.dismissLoading();
                // Any exception while reading the response is dropped; loading was already
                // dismissed above.
                try {
                    if (respInfo.getStatus()) {
                        ToastUtils.show(activity, "预约成功");
                    } else {
                        if (!TextUtils.isEmpty(respInfo.getMsg())) {
                            ToastUtils.show(activity, respInfo.getMsg());
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                activity.dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    private void setupMenuData() {
        // Appends without clearing menuModels, so it relies on running once per loaded list; an
        // empty list adds no tabs.
        if (listModels.size() <= 0) {
            return;
        }
        for (int i = 0; i < listModels.size(); i++) {
            if (i == 0) {
                XhhStreamMenuModel menuModel = new XhhStreamMenuModel(listModels.get(i).getTitle(), true);
                menuModels.add(menuModel);
            } else {
                XhhStreamMenuModel menuModel = new XhhStreamMenuModel(listModels.get(i).getTitle(), false);
                menuModels.add(menuModel);
            }
        }
    }

    private void updateMenuView() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        LinearLayout container = (LinearLayout) findViewById(R.id.ll_container);

        container.removeAllViews();
        for (XhhStreamMenuModel menuModel : menuModels) {
            // With a null root the item root's layout_ attributes are not applied; addView then
            // gives it the LinearLayout's default params.
            View itemView = inflater.inflate(R.layout.xhh_stream_menu_item, null);
            container.addView(itemView);
            updateMenuItem(itemView, menuModel);
        }
    }

    private void updateMenuItem(View itemView, final XhhStreamMenuModel menuModel) {
        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvTitle.setText(menuModel.getTitle());
        if (menuModel.getSelected()) {
            tvTitle.setTextColor(Color.parseColor("#19BDA9"));
            tvTitle.setBackgroundResource(R.drawable.xhh_stream_tv_border);
        } else {
            tvTitle.setTextColor(Color.parseColor("#323334"));
            tvTitle.setBackgroundResource(R.drawable.xhh_stream_tv_border_normal);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected tab does nothing. Otherwise every tab is cleared, this one
                // selected, and the whole row rebuilt so colours and listeners match before the
                // list switches.
                if (menuModel.getSelected()) {
                    return;
                }
                for (XhhStreamMenuModel model : menuModels) {
                    model.setSelected(false);
                }
                menuModel.setSelected(true);
                updateMenuView();
                updateListViewUsing(menuModel.getTitle());
            }
        });
    }

    private void updateListViewUsing(String title) {
        // The last tab with a matching title wins, as the loop never stops early: titles A, B, A
        // with A chosen give curIndex 2. With no match curIndex stays 0.
        curIndex = 0;
        for (int i = 0; i < listModels.size(); i++) {
            if (TextUtils.equals(title, listModels.get(i).getTitle())) {
                curIndex = i;
            }
        }
        listAdapter.setListModel(listModels.get(curIndex));
        listAdapter.notifyDataSetChanged();
        // The scroll is posted 100 ms later so the new tab starts at its first item once the
        // adapter has been told to redraw.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.smoothScrollToPosition(0);
            }
        }, 100);
    }

    private void prepareDataUsing(JSONObject jsonObject) {
        bannerModel = JSON.parseObject(jsonObject.getString("banner"), XhhStreamBannerModel.class);
        // A banner without book_live_status chooses the layout without banner views; either way
        // the rest of setup and dismissing loading wait 500 ms on the main looper.
        if (bannerModel.getBook_live_status() == null) {
            setContentView(R.layout.xhh_stream_list_nobanner_activity);
            hasBanner = false;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    laterSetupWithBanner(false, jsonObject);
                    activity.dismissLoading();
                }
            }, 500);
        } else {
            setContentView(R.layout.xhh_stream_list_activity);
            hasBanner = true;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    laterSetupWithBanner(true, jsonObject);
                    activity.dismissLoading();
                }
            }, 500);
        }
    }

    /**
     * The parameter shadows the hasBanner field; prepareDataUsing passes the same value it stored
     * there.
     */
    private void laterSetupWithBanner(boolean hasBanner, JSONObject data) {
        if (hasBanner) {
            setupBannerViews();
        }
        TitleCommonHelper.setWhiteStyle(activity, "直播", 0, null);
        // Replaces the initial empty list with a new one built from the label array.
        listModels = JSON.parseArray(data.getJSONArray("label").toString(), XhhStreamListModel.class);
        // Every item starts unbooked on each load, so booked state lives only in memory. Items
        // must be XhhStreamListItemModel or this throws.
        for (int i = 0; i < listModels.size(); i++) {
            for (int j = 0; j < listModels.get(i).getData().size(); j++) {
                listModels.get(i).getData().get(j).setHasBooked(false);
            }
        }
        // Order matters: the tabs need listModels, setupHeaderView needs the tag view from
        // setupBannerViews, and setupListView needs at least one list model.
        setupMenuData();
        updateMenuView();
        setupHeaderView();
        if (!listModels.isEmpty()) {
            setupListView();
        }
    }

    private void fetchData() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "live");
        params.put("_a", "bookLiveList");

        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                try {
                    // On a false status loading is dismissed and the server message, if any, is shown.
                    if (respInfo.getStatus()) {
                        JSONObject data = JSON.parseObject(respInfo.getData());
                        prepareDataUsing(data);
                    } else {
                        activity.dismissLoading();
                        if (!TextUtils.isEmpty(respInfo.getMsg())) {
                            ToastUtils.show(activity, respInfo.getMsg());
                        }
                    }
                } catch (Exception e) {
                    // An exception in parsing or in the synchronous part of prepareDataUsing
                    // dismisses loading without a toast; the delayed setup runs later and is
                    // outside this try.
                    activity.dismissLoading();
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                activity.dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }
}
