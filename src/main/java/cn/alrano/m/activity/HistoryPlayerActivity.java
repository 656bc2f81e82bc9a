/*
 * Shows the user's listening history as a list split into today, yesterday and earlier sections,
 * one entry per album, and lets the user open an entry in the player or clear the whole history.
 * Local rows are read from the greenDAO table newest first, filtered by their update_time label,
 * deduplicated by album and interleaved with AudioRecordTitle header rows, then copied into
 * displayList, which the adapter shows. Queries run on new threads and results come back through
 * runOnUiThread. After the local list is shown and the network is connected, a delayed remote sync
 * runs, and when it finishes the local data is read again. A "refresh_history_list" broadcast
 * triggers the same reload; the receiver and EventBus are registered in onCreate and released in
 * onDestroy.
 */
package cn.alrano.m.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.adapter.HistoryPlayerAdapter2;
import cn.alrano.m.greendao.gen.ListenItemDataDao;
import cn.alrano.m.greenentity.ListenItemData;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.UserUtil;
import cn.alrano.m.utils.oldmusic.SongHistoryManager;
import cn.alrano.m.v43.AudioRecordTitle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 历史播放
 */
public class HistoryPlayerActivity extends BaseActivity {

    /**
     * Prefixed straight onto every XLog message in this class, with no separator, rather than
     * passed as a separate tag.
     */
    private static final String PERF_TAG = "HistoryPerf";
    /**
     * All four views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Acts as the clear-history button: onViewClicked deletes all local and server history when it
     * is tapped.
     */
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.rc_history)
    RecyclerView rcHistory;

    /**
     * Raw query result, newest first; reassigned on every load, including from the background
     * threads in loadAndProcessDataInBackground.
     */
    private List<ListenItemData> listenItemData;
    private ListenItemDataDao listenItemDataDao;
    private HistoryPlayerAdapter2 historyPlayerAdapter2;

    /**
     * The list instance handed to the adapter; the item click handler indexes into it, so its
     * order must match adapter positions, header rows included.
     */
    private List<ListenItemData> displayList = new ArrayList<>();

    // 性能监控相关
    private long activityStartTime; // Activity开始启动时间
    /**
     * Both start times are read before super.onCreate; activityStartTime is what the strategy
     * methods measure their launch-to-data totals from.
     */
    private long onCreateStartTime; // onCreate开始时间
    /**
     * Still true during the first onStart, because onCreate only posts the first load, so onStart
     * skips its reload; loadDataAsync flips it to false.
     */
    private boolean isFirstLoad = true; // 是否首次加载

    @Override
    protected void onStart() {
        super.onStart();
        // Runs only when coming back to the page. The reload fires about 50 ms after onStart and,
        // if connected, a sync about 300 ms after that (around 350 ms in total). loadDataAsync
        // also posts its own sync after its UI update, so a connected return can start two syncs.
        if (historyPlayerAdapter2 != null && !isFirstLoad) {
            XLog.d(PERF_TAG + "onStart: 页面返回，延迟刷新数据和同步");
            // 延迟执行数据刷新，避免阻塞UI
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadDataAsync();
                    if (NetUtils.isConnected(HistoryPlayerActivity.this)) {
                        XLog.d(PERF_TAG + "onStart: 网络可用，启动远端同步");
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                syncRemoteDataAsync();
                            }
                        }, 300); // 延迟300ms启动网络同步
                    }
                }
            }, 50); // 延迟50ms启动数据刷新
        }
    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        // Both start times take the same clock reading, made before any setup work.
        activityStartTime = System.currentTimeMillis();
        onCreateStartTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "========== Activity 启动开始 ==========");

        super.onCreate(saveInstance);
        setContentView(R.layout.activity_history);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // Must come before initViews and setupRecyclerView, which touch the bound views.
        ButterKnife.bind(this);

        // 初始化基本视图
        initViews();

        // 初始化RecyclerView和Adapter
        setupRecyclerView();

        // 注册广播接收器
        registerBroadcastReceiver();

        // The load below is posted rather than called, so it runs after onCreate and the first
        // onStart have returned; that is why the first onStart still sees isFirstLoad true.
        XLog.d(PERF_TAG + "onCreate完成，耗时: " + (System.currentTimeMillis() - onCreateStartTime) + "ms");

        // 使用Handler延后加载数据，确保页面框架先显示
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                XLog.d(PERF_TAG + "开始异步加载数据");
                loadDataAsync();
            }
        });
    }

    /**
     * 异步数据加载方法 - 在子线程执行，避免阻塞UI
     */
    private void loadDataAsync() {
        // Clears the adapter and shows loading, then on a new thread builds the grouped list and
        // reads the song progress cache. Back on the UI thread it loads the progress cache into
        // the adapter before setting the rows, hides loading and, if connected, posts a remote
        // sync 500 ms later. loadAndProcessDataInBackground returns an empty list instead of
        // throwing, so the catch below mostly covers the progress query.
        long startTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "===== 异步数据加载开始 =====");

        // 显示加载状态
        showLoadingState();

        // 在子线程中执行耗时操作
        new Thread(new Runnable() {
            @Override
            public void run() {
                long threadStartTime = System.currentTimeMillis();
                XLog.d(PERF_TAG + "子线程开始加载本地数据");

                try {
                    // Never null: failures inside this call produce an empty list.
                    List<ListenItemData> finalDisplayList = loadAndProcessDataInBackground();
                    // Raw List from SongHistoryManager, handed to the adapter unchanged.
                    List progressList = SongHistoryManager.getImpl(HistoryPlayerActivity.this).findAllSongProgress();

                    long threadEndTime = System.currentTimeMillis();
                    XLog.d(PERF_TAG + "子线程数据处理完成，耗时: " + (threadEndTime - threadStartTime) + "ms，历史数据量: " + (finalDisplayList != null ? finalDisplayList.size() : 0) + "，进度缓存量: " + (progressList != null ? progressList.size() : 0));

                    // UI更新回到主线程
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            long uiStartTime = System.currentTimeMillis();

                            // 更新缓存数据
                            historyPlayerAdapter2.loadProgressCacheWithData(progressList);

                            // 更新显示数据
                            updateUIWithData(finalDisplayList);

                            // 隐藏加载状态
                            hideLoadingState();

                            long uiEndTime = System.currentTimeMillis();
                            XLog.d(PERF_TAG + "UI更新完成，耗时: " + (uiEndTime - uiStartTime) + "ms");
                            XLog.d(PERF_TAG + "===== 异步数据加载总耗时: " + (uiEndTime - startTime) + "ms =====");

                            // 主界面显示完成后，异步启动远端接口
                            if (NetUtils.isConnected(HistoryPlayerActivity.this)) {
                                XLog.d(PERF_TAG + "主界面显示完成，开始延迟启动远端同步");
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        XLog.d(PERF_TAG + "延迟后开始异步同步远端数据");
                                        syncRemoteDataAsync();
                                    }
                                }, 500); // 延迟500ms启动网络同步
                            } else {
                                XLog.d(PERF_TAG + "网络不可用，跳过远端同步");
                            }
                        }
                    });

                } catch (Exception e) {
                    XLog.e(PERF_TAG + "异步加载数据失败: " + e.getMessage());

                    // 错误处理 - UI更新也要放到主线程
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateUIWithData(new ArrayList<>());
                            hideLoadingState();
                        }
                    });
                }
            }
        }).start();

        // Set as soon as the thread starts, not when the data arrives, so an onStart that follows
        // can reload even if this load is still running.
        isFirstLoad = false;
    }

    /**
     * 在后台查询并处理数据
     */
    private List<ListenItemData> loadAndProcessDataInBackground() {
        // Worked example: rows A (album 1, "今天", stamp 200), B (album 1, "今天", stamp 100) and C
        // (album 2, "昨天", stamp 50) give [title 今天, A, title 昨天, C]. B is dropped as the older
        // duplicate of album 1. Sections always come in the order today, yesterday, earlier, and
        // rows whose update_time matches none of the three labels are left out.
        long threadStartTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "loadAndProcessDataInBackground: 开始");

        try {
            listenItemDataDao = MyApplication.daoSession.getListenItemDataDao();
            // Newest-first order carries through filterByTime and deduplicate, so every section
            // stays newest first.
            listenItemData = listenItemDataDao.queryBuilder().orderDesc(ListenItemDataDao.Properties.Update_time_stamp).list();

            long queryEndTime = System.currentTimeMillis();
            XLog.d(PERF_TAG + "数据库查询完成，耗时: " + (queryEndTime - threadStartTime) + "ms，记录数: " + (listenItemData != null ? listenItemData.size() : 0));

            // A null or empty result gives an empty list and no headers.
            if (listenItemData != null && listenItemData.size() != 0) {
                // 在后台进行数据分组和去重处理
                List<ListenItemData> processedList = new ArrayList<>();

                List<ListenItemData> todays = deduplicate(filterByTime(listenItemData, "今天"));
                List<ListenItemData> yesterdays = deduplicate(filterByTime(listenItemData, "昨天"));
                List<ListenItemData> earlier = deduplicate(filterByTime(listenItemData, "更早"));

                addSectionWithData(processedList, todays, "今天");
                addSectionWithData(processedList, yesterdays, "昨天");
                addSectionWithData(processedList, earlier, "更早");

                long totalEndTime = System.currentTimeMillis();
                XLog.d(PERF_TAG + "数据处理完成，耗时: " + (totalEndTime - queryEndTime) + "ms，最终数据量: " + processedList.size());

                return processedList;
            } else {
                return new ArrayList<>();
            }

        } catch (Exception e) {
            XLog.e(PERF_TAG + "后台数据处理异常: " + e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * 更新UI的方法
     */
    private void updateUIWithData(List<ListenItemData> data) {
        // Copies the given rows into displayList instead of keeping the caller's list, so the
        // click handler and the adapter keep using the same instance. If the adapter is not
        // created yet, nothing changes.
        long startTime = System.currentTimeMillis();

        if (historyPlayerAdapter2 != null) {
            displayList.clear();
            displayList.addAll(data);
            historyPlayerAdapter2.setNewData(displayList);
        }

        long endTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "UI数据更新耗时: " + (endTime - startTime) + "ms");
    }

    /**
     * 显示加载状态
     */
    private void showLoadingState() {
        // 显示loading视图并设置空数据
        showLoading();
        // Clears only the adapter; displayList keeps its old rows until updateUIWithData replaces
        // them.
        if (historyPlayerAdapter2 != null) {
            historyPlayerAdapter2.setNewData(new ArrayList<>());
        }
    }

    /**
     * 隐藏加载状态
     */
    private void hideLoadingState() {
        // 隐藏loading视图
        dismissLoading();
    }

    /**
     * 初始化视图 - 只做最基本的UI设置
     */
    private void initViews() {
        long startTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "initViews: 开始初始化视图");

        // 只做最基本的UI设置，不进行耗时操作
        paixu.setText("");
        // The label text is emptied but the view stays visible and clickable as the clear button.
        paixu.setVisibility(View.VISIBLE);
        tvTitle.setText("收听历史");

        long endTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "initViews: 完成，耗时: " + (endTime - startTime) + "ms");
    }

    /**
     * 设置RecyclerView
     */
    private void setupRecyclerView() {
        XLog.d(PERF_TAG + "setupRecyclerView: 开始");

        // 初始化RecyclerView
        rcHistory.setLayoutManager(new LinearLayoutManager(HistoryPlayerActivity.this));

        // 设置RecyclerView性能优化
        rcHistory.setHasFixedSize(true); // 如果adapter大小不变，可以提高性能
        // Keeps up to 30 off-screen row views attached, and gives the list its own recycled-view
        // pool.
        rcHistory.setItemViewCacheSize(30); // 增加缓存item数量，提高滚动流畅度
        rcHistory.setRecycledViewPool(new RecyclerView.RecycledViewPool());

        // 初始化adapter
        historyPlayerAdapter2 = new HistoryPlayerAdapter2(new ArrayList<>());
        rcHistory.setAdapter(historyPlayerAdapter2);

        // 设置点击事件
        historyPlayerAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The bounds check guards against a position past displayList. Header rows are
                // AudioRecordTitle instances and are skipped, so only real records open the
                // player, with their item id passed as a string.
                if (displayList.size() > 0 && i < displayList.size()) {
                    ListenItemData listenItemData = displayList.get(i);
                    if (!(listenItemData instanceof AudioRecordTitle)) {
                        //跳转播放
                        GoUtils.gotoPlayerActivity(HistoryPlayerActivity.this, "" + listenItemData.getItemId(), false, true);
                    }
                }
            }
        });

        XLog.d(PERF_TAG + "setupRecyclerView: 完成");
    }

    /**
     * 注册广播接收器
     */
    private void registerBroadcastReceiver() {
        long startTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "registerBroadcastReceiver: 开始注册广播接收器");

        // The receiver field is set at construction, so it is already non-null here.
        // processRemoteDataInBackground sends this same action, so this screen also receives its
        // own broadcast.
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_history_list");
        registerReceiver(receiver, filter);

        long endTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "registerBroadcastReceiver: 完成，耗时: " + (endTime - startTime) + "ms");
    }

    /**
     * 数据加载策略 - 只加载本地数据
     */
    private void loadDataWithStrategy() {
        // Loads local data on the calling thread through initLocalData, with no remote sync, and
        // clears isFirstLoad. Because it touches the adapter directly, it has to be called on the
        // UI thread.
        long startTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "===== 数据加载策略开始执行 =====");

        // 立即显示本地数据
        XLog.d(PERF_TAG + "loadDataWithStrategy: 步骤1 - 开始加载本地数据");
        loadLocalDataImmediately();
        XLog.d(PERF_TAG + "loadDataWithStrategy: 步骤1 - 本地数据加载完成，耗时: " + (System.currentTimeMillis() - startTime) + "ms");

        isFirstLoad = false;

        long totalEndTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "===== 数据加载策略执行完成，总耗时: " + (totalEndTime - startTime) + "ms =====");
        XLog.d(PERF_TAG + "********** 从Activity启动到首屏数据显示总耗时: " + (totalEndTime - activityStartTime) + "ms **********");
    }

    /**
     * 数据加载策略 - 本地数据显示完成后再启动网络请求
     */
    private void loadDataWithStrategyFixed() {
        // Same as loadDataWithStrategy, but when connected it also posts a remote sync 100 ms
        // after the synchronous local load.
        long startTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "===== 数据加载策略开始执行 =====");

        // 第一步：立即显示本地数据
        XLog.d(PERF_TAG + "loadDataWithStrategy: 步骤1 - 开始加载本地数据");
        loadLocalDataImmediately();
        XLog.d(PERF_TAG + "loadDataWithStrategy: 步骤1 - 本地数据加载完成，耗时: " + (System.currentTimeMillis() - startTime) + "ms");

        // 第二步：延迟启动远端同步
        if (NetUtils.isConnected(this)) {
            XLog.d(PERF_TAG + "loadDataWithStrategy: 步骤2 - 延迟启动网络同步");
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    XLog.d(PERF_TAG + "loadDataWithStrategy: 延迟后开始异步同步远端数据");
                    syncRemoteDataAsync();
                }
            }, 100); // 延迟100ms启动网络同步
        } else {
            XLog.d(PERF_TAG + "loadDataWithStrategy: 步骤2 - 网络不可用，跳过远端同步");
        }

        isFirstLoad = false;

        long totalEndTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "===== 数据加载策略执行完成，总耗时: " + (totalEndTime - startTime) + "ms =====");
        XLog.d(PERF_TAG + "********** 从Activity启动到首屏数据显示总耗时: " + (totalEndTime - activityStartTime) + "ms **********");
    }

    /**
     * 立即在当前线程加载本地数据
     */
    private void loadLocalDataImmediately() {
        // Runs initLocalData on the current thread. initLocalData already catches its own
        // exceptions, so this catch only sees what escapes that handler; like it, it falls back to
        // an empty adapter.
        long startTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "loadLocalDataImmediately: 开始加载本地历史数据");

        try {
            initLocalData();
            long endTime = System.currentTimeMillis();
            XLog.d(PERF_TAG + "loadLocalDataImmediately: 本地数据加载成功，耗时: " + (endTime - startTime) + "ms");

        } catch (Exception e) {
            long endTime = System.currentTimeMillis();
            XLog.e(PERF_TAG + "loadLocalDataImmediately: 加载本地数据失败，耗时: " + (endTime - startTime) + "ms, 错误: " + e.getMessage());
            // 即使出错也要显示空状态
            historyPlayerAdapter2.setNewData(new ArrayList<>());
        }
    }

    /**
     * 异步同步远端数据 - 避免阻塞UI刷新
     */
    private void syncRemoteDataAsync() {
        // startTime is taken before the thread is created, so the first log inside shows thread
        // start-up delay. The sync itself is done by syncAudioRecordAsync with flag true. Whatever
        // its callback reports, the local list and progress cache are then reloaded on the UI
        // thread; if the call throws, the same reload runs.
        long startTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "syncRemoteDataAsync: 开始创建异步任务同步远端数据");

        // 在后台线程中发起同步
        new Thread(new Runnable() {
            @Override
            public void run() {
                long threadStartTime = System.currentTimeMillis();
                XLog.d(PERF_TAG + "syncRemoteDataAsync: 后台线程开始执行，线程创建耗时: " + (threadStartTime - startTime) + "ms");

                try {
                    syncAudioRecordAsync(true, new BaseActivity.SyncCallback() {
                        @Override
                        public void onSyncCompleted(boolean success, String message) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    long uiStartTime = System.currentTimeMillis();
                                    XLog.d(PERF_TAG + "processRemoteDataInBackground: 切换到UI线程，耗时: " + (uiStartTime - startTime) + "ms");

                                    // 更新adapter数据
                                    XLog.d(PERF_TAG + "processRemoteDataInBackground: 远端数据处理完成，开始刷新UI和缓存");
                                    refreshLocalDataAndCacheOnUI();
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    long errorTime = System.currentTimeMillis();
                    XLog.e(PERF_TAG + "syncRemoteDataAsync: 同步远端数据异常，耗时: " + (errorTime - threadStartTime) + "ms, 错误: " + e.getMessage());

                    // 异常情况下切换到UI线程刷新
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshLocalDataAndCacheOnUI();
                        }
                    });
                }
            }
        }).start();

        long endTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "syncRemoteDataAsync: 异步任务启动完成，耗时: " + (endTime - startTime) + "ms");
    }

    /**
     * 同步服务器历史记录
     */
    private void syncAudioRecordInBackground() {
        // Posts _c=albumlesson, _a=getListenChannelAll, type=1 through sendRetrofitPost with its
        // first argument false. Whether it succeeds, fails or returns no data, the outcome is a
        // reload of local data. The response body is never read here:
        // processRemoteDataInBackground only triggers a reload and a broadcast.
        long startTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "syncAudioRecordInBackground: 开始构建网络请求参数");

        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "albumlesson");
        params.put("_a", "getListenChannelAll");
        params.put("type", "1");

        long paramTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "syncAudioRecordInBackground: 参数构建完成，耗时: " + (paramTime - startTime) + "ms");

        XLog.d(PERF_TAG + "syncAudioRecordInBackground: 开始发送网络请求");
        sendRetrofitPost(false, params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(final MyHttpInfo result) {
                long requestEndTime = System.currentTimeMillis();
                XLog.d(PERF_TAG + "syncAudioRecordInBackground: 远端数据同步成功，请求耗时: " + (requestEndTime - paramTime) + "ms");

                // Needs both a true status and non-null data; anything else goes to the plain
                // reload branch.
                if (result.getStatus() && result.getData() != null) {
                    XLog.d(PERF_TAG + "syncAudioRecordInBackground: 远端返回有效数据，开始处理");
                    // 有远端数据时，处理并更新UI
                    processRemoteDataInBackground(result);
                } else {
                    XLog.d(PERF_TAG + "syncAudioRecordInBackground: 远端返回数据为空");
                    // 空结果时也要刷新UI - 回到UI线程
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshLocalDataAndCacheOnUI();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Exception e, String msg) {
                long errorTime = System.currentTimeMillis();
                XLog.e(PERF_TAG + "syncAudioRecordInBackground: 远端数据同步失败，请求耗时: " + (errorTime - paramTime) + "ms, 错误: " + msg);

                // 失败时也要刷新UI，确保显示本地数据 - 回到UI线程
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshLocalDataAndCacheOnUI();
                    }
                });
            }
        });
    }

    /**
     * 处理远端数据：在主线程刷新数据并发送刷新广播
     */
    private void processRemoteDataInBackground(MyHttpInfo result) {
        // Posts a reload to the UI thread and then broadcasts "refresh_history_list" from the
        // calling thread. This activity's own receiver also handles that broadcast, so a
        // successful sync leads to two reloads here.
        long startTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "processRemoteDataInBackground: 开始处理远端数据");

        // 切换到主线程刷新数据和缓存
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long uiStartTime = System.currentTimeMillis();
                XLog.d(PERF_TAG + "processRemoteDataInBackground: 切换到UI线程，耗时: " + (uiStartTime - startTime) + "ms");

                // 更新adapter数据
                XLog.d(PERF_TAG + "processRemoteDataInBackground: 远端数据处理完成，开始刷新UI和缓存");
                refreshLocalDataAndCacheOnUI();
            }
        });

        // 通知其他地方需要刷新
        sendBroadcast(new Intent("refresh_history_list"));

        long endTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "processRemoteDataInBackground: 处理完成，总耗时: " + (endTime - startTime) + "ms");
    }

    /**
     * 在子线程重新加载本地数据和进度缓存，在UI线程更新显示
     */
    private void refreshLocalDataAndCacheOnUI() {
        // Despite the name, does its work on a new thread: it reads the progress cache first and
        // then the grouped history, and applies both on the UI thread in the same order
        // loadDataAsync uses. Every call starts its own thread, so when calls overlap, whichever
        // finishes last sets the list. On an exception it only logs, and the rows already shown
        // stay.
        long startTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "refreshLocalDataAndCacheOnUI: 开始在UI线程刷新本地数据和缓存");

        // 在子线程获取数据，但UI更新回到主线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 数据获取和处理在子线程
                    List finalProgressCache = SongHistoryManager.getImpl(HistoryPlayerActivity.this).findAllSongProgress();
                    List<ListenItemData> processedData = loadAndProcessDataInBackground();

                    XLog.d(PERF_TAG + "refreshLocalDataAndCacheOnUI: 后台数据重新加载完成，进度缓存: " + (finalProgressCache != null ? finalProgressCache.size() : 0) + ", 历史数据: " + (processedData != null ? processedData.size() : 0));

                    // UI更新回到主线程
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 更新adapter的进度缓存
                            if (historyPlayerAdapter2 != null) {
                                historyPlayerAdapter2.loadProgressCacheWithData(finalProgressCache);
                            }

                            // 更新显示数据
                            updateUIWithData(processedData);

                            long endTime = System.currentTimeMillis();
                            XLog.d(PERF_TAG + "refreshLocalDataAndCacheOnUI: 数据和缓存刷新成功，总耗时: " + (endTime - startTime) + "ms");
                        }
                    });

                } catch (Exception e) {
                    long endTime = System.currentTimeMillis();
                    XLog.e(PERF_TAG + "refreshLocalDataAndCacheOnUI: 刷新失败，耗时: " + (endTime - startTime) + "ms, 错误: " + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * 刷新本地数据（异步方式）
     */
    private void refreshLocalDataOnUI() {
        // Same as refreshLocalDataAndCacheOnUI, reload thread included.
        refreshLocalDataAndCacheOnUI();
    }

    /**
     * 页面重新进入时的刷新日志
     */
    private void refreshData() {
        // Only logs the start and end; no data is reloaded.
        long startTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "refreshData: 页面重新进入，开始刷新数据");

        long endTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "refreshData: 刷新任务启动完成，耗时: " + (endTime - startTime) + "ms");
    }

    /**
     * 填充本地数据
     */
    private void initLocalData() {
        // Same query and grouping as loadAndProcessDataInBackground, but it writes straight into
        // displayList and sets the adapter on the calling thread, with a timing log for each step.
        // It therefore has to run on the UI thread.
        long startTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "initLocalData: 开始初始化本地数据");

        try {
            displayList.clear();
            long clearTime = System.currentTimeMillis();
            XLog.d(PERF_TAG + "initLocalData: 清空displayList，耗时: " + (clearTime - startTime) + "ms");

            listenItemDataDao = MyApplication.daoSession.getListenItemDataDao();
            long daoTime = System.currentTimeMillis();
            XLog.d(PERF_TAG + "initLocalData: 获取DAO，耗时: " + (daoTime - clearTime) + "ms");

            listenItemData = listenItemDataDao.queryBuilder().orderDesc(ListenItemDataDao.Properties.Update_time_stamp).list();
            long queryTime = System.currentTimeMillis();
            XLog.d(PERF_TAG + "initLocalData: 数据库查询完成，查询到 " + (listenItemData != null ? listenItemData.size() : 0) + " 条记录，耗时: " + (queryTime - daoTime) + "ms");

            // If the query returned null, this line would throw, and the catch below would show an
            // empty list.
            if (listenItemData.size() > 0) {
                XLog.d(PERF_TAG + "initLocalData: 开始数据分组和去重处理");
                long processStartTime = System.currentTimeMillis();

                List<ListenItemData> todays = deduplicate(filterByTime(listenItemData, "今天"));
                long todaysTime = System.currentTimeMillis();
                XLog.d(PERF_TAG + "initLocalData: '今天'分组处理完成，" + todays.size() + " 条记录，耗时: " + (todaysTime - processStartTime) + "ms");

                List<ListenItemData> yesterdays = deduplicate(filterByTime(listenItemData, "昨天"));
                long yesterdaysTime = System.currentTimeMillis();
                XLog.d(PERF_TAG + "initLocalData: '昨天'分组处理完成，" + yesterdays.size() + " 条记录，耗时: " + (yesterdaysTime - todaysTime) + "ms");

                List<ListenItemData> earlier = deduplicate(filterByTime(listenItemData, "更早"));
                long earlierTime = System.currentTimeMillis();
                XLog.d(PERF_TAG + "initLocalData: '更早'分组处理完成，" + earlier.size() + " 条记录，耗时: " + (earlierTime - yesterdaysTime) + "ms");

                XLog.d(PERF_TAG + "initLocalData: 开始构建最终显示列表");
                long addStartTime = System.currentTimeMillis();
                addSectionWithData(displayList, todays, "今天");
                addSectionWithData(displayList, yesterdays, "昨天");
                addSectionWithData(displayList, earlier, "更早");
                long addEndTime = System.currentTimeMillis();

                XLog.d(PERF_TAG + "initLocalData: 最终列表构建完成，总共 " + displayList.size() + " 条记录，耗时: " + (addEndTime - addStartTime) + "ms");

                XLog.d(PERF_TAG + "initLocalData: 开始设置Adapter数据");
                long setDataStartTime = System.currentTimeMillis();
                historyPlayerAdapter2.setNewData(displayList);
                long setDataEndTime = System.currentTimeMillis();
                XLog.d(PERF_TAG + "initLocalData: Adapter数据设置完成，耗时: " + (setDataEndTime - setDataStartTime) + "ms");

                XLog.d(PERF_TAG + "initLocalData: 本地数据加载完成，共 " + displayList.size() + " 条记录");
            } else {
                XLog.d(PERF_TAG + "initLocalData: 本地暂无历史数据，设置空列表");
                historyPlayerAdapter2.setNewData(new ArrayList<ListenItemData>());
            }

            long totalEndTime = System.currentTimeMillis();
            XLog.d(PERF_TAG + "initLocalData: 总耗时: " + (totalEndTime - startTime) + "ms");
        } catch (Exception e) {
            long errorTime = System.currentTimeMillis();
            XLog.e(PERF_TAG + "initLocalData error: " + e.getMessage() + ", 耗时: " + (errorTime - startTime) + "ms");
            // Any failure leaves the screen with an empty adapter rather than partial rows.
            historyPlayerAdapter2.setNewData(new ArrayList<ListenItemData>());
        }
    }

    /**
     * 按时间分组过滤
     */
    private List<ListenItemData> filterByTime(List<ListenItemData> allData, String timeGroup) {
        // Keeps the rows whose update_time label exactly equals timeGroup, in input order. Calling
        // equals on timeGroup means a row with a null label simply does not match. For example,
        // with labels [今天, 更早, 今天] and group "今天", the first and third rows are kept.
        long startTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "filterByTime: 开始过滤 '" + timeGroup + "' 分组，总数据量: " + allData.size());

        List<ListenItemData> result = new ArrayList<>();
        for (ListenItemData item : allData) {
            if (timeGroup.equals(item.getUpdate_time())) {
                result.add(item);
            }
        }

        long endTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "filterByTime: '" + timeGroup + "' 分组过滤完成，结果: " + result.size() + " 条，耗时: " + (endTime - startTime) + "ms");

        return result;
    }

    /**
     * 按专辑去重，每个专辑保留最新的记录
     */
    private List<ListenItemData> deduplicate(List<ListenItemData> items) {
        // Keeps one row per albumId. The first row seen sets the album's position, and a later row
        // replaces it only when isNewer says so; replacing a value keeps the LinkedHashMap key's
        // original slot. Example: [album 5 stamp 300, album 7 stamp 200, album 5 stamp 100] gives
        // [album 5 stamp 300, album 7]. Rows with a null albumId all share one null key, so only
        // one of them survives.
        long startTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "deduplicate: 开始去重处理，输入数据量: " + (items != null ? items.size() : 0));

        if (items == null || items.isEmpty()) {
            XLog.d(PERF_TAG + "deduplicate: 输入数据为空，直接返回");
            return new ArrayList<>();
        }

        LinkedHashMap<Long, ListenItemData> uniqueMap = new LinkedHashMap<>();
        for (ListenItemData item : items) {
            Long albumId = item.getAlbumId();
            if (!uniqueMap.containsKey(albumId)) {
                uniqueMap.put(albumId, item);
            } else {
                ListenItemData existingItem = uniqueMap.get(albumId);
                // 比较更新时间戳，保留更新的记录
                if (isNewer(item, existingItem)) {
                    uniqueMap.put(albumId, item);
                }
            }
        }

        // A new list is returned; the input list is not changed.
        List<ListenItemData> result = new ArrayList<>(uniqueMap.values());

        long endTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "deduplicate: 去重处理完成，输出数据量: " + result.size() + "，耗时: " + (endTime - startTime) + "ms");

        return result;
    }

    /**
     * Compares update_time_stamp values as longs when both are present, so "10" beats "9", which a
     * plain string comparison would get wrong. If a stamp cannot be parsed, it falls back to
     * lexicographic comparison. If either stamp is null, item1 wins only when its own stamp is
     * non-null, so a null stamp never replaces a row.
     */
    private boolean isNewer(ListenItemData item1, ListenItemData item2) {
        try {
            String timestamp1 = item1.getUpdate_time_stamp();
            String timestamp2 = item2.getUpdate_time_stamp();
            if (timestamp1 != null && timestamp2 != null) {
                return Long.parseLong(timestamp1) > Long.parseLong(timestamp2);
            }
        } catch (NumberFormatException e) {
            // 时间戳比较失败时使用字符串比较
            return item1.getUpdate_time_stamp().compareTo(item2.getUpdate_time_stamp()) > 0;
        }
        return item1.getUpdate_time_stamp() != null;
    }

    /**
     * 非空分组前加入标题项后加入列表
     */
    private void addSectionWithData(List<ListenItemData> displayList, List<ListenItemData> items, String section) {
        // A non-empty group adds one AudioRecordTitle row with update_time set to the section
        // label, followed by the group's rows; an empty group adds nothing, so there is never a
        // header without rows. items must be non-null, and deduplicate always returns a list.
        long startTime = System.currentTimeMillis();

        if (items.size() > 0) {
            XLog.d(PERF_TAG + "addSectionWithData: 添加 '" + section + "' 分组，数据量: " + items.size());

            AudioRecordTitle titleData = new AudioRecordTitle();
            titleData.setUpdate_time(section);
            displayList.add(titleData);
            displayList.addAll(items);

            long endTime = System.currentTimeMillis();
            XLog.d(PERF_TAG + "addSectionWithData: '" + section + "' 分组添加完成，耗时: " + (endTime - startTime) + "ms");
        } else {
            XLog.d(PERF_TAG + "addSectionWithData: '" + section + "' 分组数据为空，跳过");
        }
    }

    /**
     * Created with the activity, so it exists before registerBroadcastReceiver runs. A null or
     * empty action is ignored; only "refresh_history_list" is handled, and it starts the threaded
     * reload instead of working in onReceive.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long startTime = System.currentTimeMillis();
            String action = intent.getAction();
            XLog.d(PERF_TAG + "BroadcastReceiver: 收到广播，action: " + action);

            if (TextUtils.isEmpty(action)) return;
            switch (action) {
                case "refresh_history_list": {
                    XLog.d(PERF_TAG + "BroadcastReceiver: 处理刷新历史列表广播");
                    refreshLocalDataAndCacheOnUI();
                    long endTime = System.currentTimeMillis();
                    XLog.d(PERF_TAG + "BroadcastReceiver: 广播处理完成，耗时: " + (endTime - startTime) + "ms");
                    break;
                }
            }
        }
    };

    /**
     * Undoes both registrations from onCreate, the receiver and EventBus.
     */
    @Override
    protected void onDestroy() {
        long startTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "onDestroy: 开始销毁Activity");

        super.onDestroy();
        unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);

        long endTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "onDestroy: Activity销毁完成，耗时: " + (endTime - startTime) + "ms");
    }

    /**
     * Back closes the page. The clear button deletes every local history row on the main thread,
     * empties the list at once and then asks the server to delete its copy. The server result is
     * only logged; the local deletion is not reversed if the request fails.
     */
    @OnClick({R.id.back, R.id.paixu})
    public void onViewClicked(View view) {
        long startTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "onViewClicked: 点击事件，viewId: " + view.getId());

        switch (view.getId()) {
            case R.id.back:
                XLog.d(PERF_TAG + "onViewClicked: 点击返回按钮");
                //返回
                finish();
                break;
            case R.id.paixu:
                XLog.d(PERF_TAG + "onViewClicked: 点击清空按钮");
                // 清空收听历史: 本地和服务器
                MyApplication.daoSession.getListenItemDataDao().deleteAll();
                updateUIWithData(new ArrayList<>());
                deleteAudioRecordServer();
                break;
        }

        long endTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "onViewClicked: 点击事件处理完成，耗时: " + (endTime - startTime) + "ms");
    }

    /**
     * 删除服务器上的全部收听历史
     */
    private void deleteAudioRecordServer() {
        // Sends _a=delListenChannel with id=all and the user's uid. When no uid is available,
        // user_id is sent as an empty string. This uses the two-argument sendRetrofitPost, unlike
        // the sync request.
        long startTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "deleteAudioRecordServer: 开始删除服务器历史记录");

        String uid = UserUtil.getUid(HistoryPlayerActivity.this);
        String id = "";
        // TextUtils.isEmpty covers null as well; the uid is read again here instead of reusing the
        // first value.
        if (uid != null && !TextUtils.isEmpty(uid))
            id = UserUtil.getUid(HistoryPlayerActivity.this);

        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "albumlesson");
        params.put("_a", "delListenChannel");
        params.put("type", "1");
        params.put("id", "all");
        params.put("user_id", id);

        long paramTime = System.currentTimeMillis();
        XLog.d(PERF_TAG + "deleteAudioRecordServer: 参数构建完成，耗时: " + (paramTime - startTime) + "ms");

        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(final MyHttpInfo result) {
                long requestEndTime = System.currentTimeMillis();
                XLog.d(PERF_TAG + "deleteAudioRecordServer: 删除成功，请求耗时: " + (requestEndTime - paramTime) + "ms, result: " + result.toString());
            }

            @Override
            public void onFailure(Exception e, String msg) {
                long requestEndTime = System.currentTimeMillis();
                XLog.e(PERF_TAG + "deleteAudioRecordServer: 删除失败，请求耗时: " + (requestEndTime - paramTime) + "ms, error: " + msg);
            }
        });
    }
}
