/*
 * Shows the daily picks list for the HomeLocation passed in the intent. The title bar switches
 * between a transparent style over the banner and a white, titled style once the list scrolls past
 * its first item. The list is fetched through HomePresenter on every resume and on
 * pull-to-refresh, and each non-empty result replaces the helper's list contents. Player stage
 * changes redraw the list so that items can show the playback state.
 */
package cn.alrano.m.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.HomeLocation;
import cn.alrano.m.myhttp.presenter.HomePresenter;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.viewhelper.CommonListHelper;
import cn.alrano.m.viewhelper.TitleCommonHelper;

import com.lzx.starrysky.manager.PlaybackStage;

import java.util.List;

public class DailySiftActivity extends BaseShareActivity {
    /**
     * True while the transparent style is applied; the scroll listener restyles only when this
     * changes, not on every scroll event.
     */
    private boolean isBannerShow = true;
    private HomeLocation location;
    public CommonListHelper commonListHelper;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_daily_sift);
        if (tintManager != null) {
            tintManager.setTintColor(getResources().getColor(R.color.transparent));
        }
        // Read before init so that getData has the location; the first getData call comes from
        // onResume.
        location = (HomeLocation) getIntent().getSerializableExtra("location");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first show, so data is loaded here rather than in onCreate, and again
        // whenever the user returns.
        getData();
    }

    private void init() {
        setTransparentStyle();
        commonListHelper = new CommonListHelper(activity);
        commonListHelper.setRefreshListener(new CommonListHelper.MyRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        commonListHelper.setScrollListener(new CommonListHelper.MyScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Position 0 (the banner) or -1 (no item visible) counts as the top.
                int firstCompletelyVisibleItemPosition = commonListHelper.gridLayoutManager.findFirstVisibleItemPosition();
                if (firstCompletelyVisibleItemPosition <= 0) {
                    if (!isBannerShow) {
                        isBannerShow = true;
                        setTransparentStyle();
                    }
                } else {
                    if (isBannerShow) {
                        isBannerShow = false;
                        setWhiteStyle();
                    }
                }
            }
        });
        addMyPlayerEventListener(new MyPlayerEventListener() {
            @Override
            public void onChange(@NonNull PlaybackStage playbackStage) {
                // Maps the stage name to a number; any name not listed stays -1.
                int stage = -1;
                switch (playbackStage.getStage()) {
                    case "IDLE":
                        stage = 0;
                        break;
                    case "PLAYING":
                        stage = 1;
                        break;
                    case "SWITCH":
                        stage = 2;
                        break;
                    case "PAUSE":
                        stage = 3;
                        break;
                    case "BUFFERING":
                        stage = 4;
                        break;
                    case "ERROR":
                        stage = 5;
                        break;
                }
                // Idle, playing, switch and pause redraw the list; buffering, error and unknown
                // stages are ignored.
                switch (stage) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        commonListHelper.adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    private void getData() {
        HomePresenter.getDailySiftData(activity, location, new HomePresenter.CommonListCallback() {
            @Override
            public void onResult(List<CommonViewEntity> newList) {
                // An empty or null result keeps the rows already shown and only shows a toast.
                if (newList == null || newList.size() == 0) {
                    ToastUtils.show(DailySiftActivity.this, "暂无数据");
                } else {
                    // The helper's list object is changed in place rather than replaced, and then
                    // the adapter is notified.
                    commonListHelper.list.clear();
                    commonListHelper.list.addAll(newList);
                    commonListHelper.adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void setTransparentStyle() {
        TitleCommonHelper.setTransparentStyle(activity, "", R.drawable.icon_share_white, new TitleCommonHelper.RightCallback() {
            @Override
            public void onClick() {
                share("10000", "10000");
            }
        });
    }

    private void setWhiteStyle() {
        TitleCommonHelper.setWhiteStyle(activity, "每日精选", R.drawable.icon_share_gray, new TitleCommonHelper.RightCallback() {
            @Override
            public void onClick() {
                share("10000", "10000");
            }
        });
    }
}
