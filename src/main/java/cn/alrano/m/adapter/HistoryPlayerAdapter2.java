/*
 * Shows listening history in two row types. Type 0 is a played item with title, album, cover,
 * duration and a progress label; type 1 is a heading taken from the item's update time. Progress
 * comes from an in-memory map of song history keyed by song id. The map is filled either by one
 * findAllSongProgress query or from a list the caller already fetched, and batch updates patch it.
 * isCacheLoaded lets loadProgressCache skip repeat queries, so the refresh methods clear the flag
 * before loading again; until the cache is loaded, each label falls back to the item's own
 * percent.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.greenentity.ListenItemData;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.oldmusic.SongHistoryManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvishew.xlog.XLog;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryPlayerAdapter2 extends BaseMultiItemQuickAdapter<ListenItemData, BaseViewHolder> {


    /**
     * Keyed by songId; a later entry with the same id replaces an earlier one.
     */
    private Map<String, SongHistoryManager.SongProgress> progressCache = new HashMap<>();
    
    /**
     * Set by both load methods, and cleared only by the refresh and clear-and-reload methods.
     */
    private boolean isCacheLoaded = false;

    public HistoryPlayerAdapter2(List<ListenItemData> data) {
        super(data);
        addItemType(0, R.layout.item_history_player2);// 布局和条目的type类型
        addItemType(1, R.layout.item_audio_record_title);
    }
    
    /**
     * 预加载进度缓存数据
     */
    public void loadProgressCache(Context context) {
        // A second call does nothing until refreshProgressCache or clearAndReloadCache resets the
        // flag.
        if (isCacheLoaded) {
            return; // 已经加载过缓存，避免重复加载
        }
        
        long startTime = System.currentTimeMillis();
        
        // 清空现有缓存
        progressCache.clear();
        
        // 一次性加载所有聆听进度数据
        List<SongHistoryManager.SongProgress> allSongProgress = 
            SongHistoryManager.getImpl(context).findAllSongProgress();
        
        // 缓存到Map中
        for (SongHistoryManager.SongProgress progress : allSongProgress) {
            progressCache.put(progress.songId, progress);
        }
        
        isCacheLoaded = true;
        
        long endTime = System.currentTimeMillis();
        XLog.d("ProgressCache: 缓存加载完成，" + progressCache.size() + 
               " 条记录，耗时: " + (endTime - startTime) + "ms");
    }
    
    /**
     * 使用预查询的数据加载进度缓存
     */
    public void loadProgressCacheWithData(List<SongHistoryManager.SongProgress> allSongProgress) {
        // Has no loaded-flag guard and always replaces the whole cache. A null list leaves the
        // cache empty but still marks it loaded, so needRefreshCache then returns true because the
        // map is empty.
        long startTime = System.currentTimeMillis();
        
        // 清空现有缓存
        progressCache.clear();
        
        // 使用预查询的数据加载缓存
        if (allSongProgress != null) {
            for (SongHistoryManager.SongProgress progress : allSongProgress) {
                progressCache.put(progress.songId, progress);
            }
        }
        
        isCacheLoaded = true;
        
        long endTime = System.currentTimeMillis();
        XLog.d("ProgressCache: 使用预查询数据加载缓存完成，" + progressCache.size() + 
               " 条记录，耗时: " + (endTime - startTime) + "ms");
    }
    
    /**
     * 从缓存中获取歌曲进度
     */
    private int getCachedSongProgress(String songId) {
        SongHistoryManager.SongProgress progress = progressCache.get(songId);
        // -1 marks a song with no entry; setProgressText calls hasCachedSongHistory first, so it
        // never receives this value.
        return progress != null ? progress.historyProgress : -1;
    }
    
    /**
     * 从缓存中检查歌曲是否有历史记录
     */
    private boolean hasCachedSongHistory(String songId) {
        return progressCache.containsKey(songId);
    }
    
    /**
     * 刷新进度缓存
     */
    public void refreshProgressCache(Context context) {
        isCacheLoaded = false;
        loadProgressCache(context);
    }

    /**
     * 使用预查询数据刷新进度缓存
     */
    public void refreshProgressCacheWithData(List<SongHistoryManager.SongProgress> allSongProgress) {
        isCacheLoaded = false;
        loadProgressCacheWithData(allSongProgress);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, ListenItemData item) {
        int itemType = helper.getItemViewType();
        // Types other than 0 and 1 leave the row unbound.
        switch (itemType) {
            case 0:
                convertHistoryItem(helper, item);
                break;
            case 1:// 近期、往期
                convertTitleItem(helper, item);
                break;
        }

    }
    
    /**
     * 手动清除缓存并重新加载
     */
    public void clearAndReloadCache(Context context) {
        long startTime = System.currentTimeMillis();
        XLog.d("ProgressCache: 清除缓存并重新加载");
        
        // 清空现有缓存
        progressCache.clear();
        // Resetting the flag is what lets loadProgressCache run again; that method also clears the
        // map itself.
        isCacheLoaded = false;
        
        // 重新加载缓存
        loadProgressCache(context);
        
        long endTime = System.currentTimeMillis();
        XLog.d("ProgressCache: 清除并重新加载完成，耗时: " + (endTime - startTime) + "ms");
    }
    
    /**
     * 批量更新特定歌曲的进度缓存
     */
    public void updateProgressCacheBatch(List<SongHistoryManager.SongProgress> updatedProgressList) {
        // Merges entries into the existing map without touching isCacheLoaded, so a batch applied
        // before any load still leaves needRefreshCache true.
        if (updatedProgressList == null || updatedProgressList.isEmpty()) {
            return;
        }
        
        long startTime = System.currentTimeMillis();
        XLog.d("ProgressCache: 批量更新进度缓存，更新数量: " + updatedProgressList.size());
        
        for (SongHistoryManager.SongProgress progress : updatedProgressList) {
            progressCache.put(progress.songId, progress);
        }
        
        long endTime = System.currentTimeMillis();
        XLog.d("ProgressCache: 批量更新完成，耗时: " + (endTime - startTime) + "ms");
    }
    
    /**
     * 检查缓存是否需要刷新
     */
    public boolean needRefreshCache() {
        return !isCacheLoaded || progressCache.isEmpty();
    }
    
    /**
     * 获取缓存统计信息
     */
    public String getCacheStats() {
        return "缓存状态: " + (isCacheLoaded ? "已加载" : "未加载") + 
               ", 缓存大小: " + progressCache.size();
    }

    private void convertHistoryItem(BaseViewHolder helper, ListenItemData item) {
        TextView name = (TextView) helper.getView(R.id.name);
        TextView shouting = (TextView) helper.getView(R.id.shouting);
        TextView album_name = (TextView) helper.getView(R.id.album_name);
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        ImageView img_bg = (ImageView) helper.getView(R.id.img_bg);
        name.setText(item.getTitle());
        album_name.setText(item.getAlbumName());
        // Concatenating with an empty string turns the item id into the String key the cache uses.
        String songId = "" + item.getItemId();

        // 设置聆听进度（使用内存缓存）
        setProgressText(shouting, songId, item);

        // 设置时长显示
        setDurationText(tv_time, item);

        GlideUtil.loadNetImage(mContext, img_bg, item.getLogo_src(), false, R.drawable.solid_white);
    }
    
    /**
     * 设置进度文本（使用缓存）
     */
    private void setProgressText(TextView shouting, String songId, ListenItemData item) {
        if (hasCachedSongHistory(songId)) {
            int progress = getCachedSongProgress(songId);
            // Example: a cached 100 shows 已学完, a cached 0 defers to the item's own percent, and a
            // cached 37 shows 已学37%.
            if (progress >= 100) {
                // 历史进度>=100%，显示"已学完"
                shouting.setText("已学完");
            } else if (progress == 0) {
                // 历史进度为0%，改用条目自身的进度数据
                setProgressFromItemData(shouting, item);
            } else {
                // 历史进度1-99%，显示具体百分比
                shouting.setText("已学" + progress + "%");
            }
        } else {
            // 无历史记录时，使用条目自身的进度数据
            setProgressFromItemData(shouting, item);
        }
    }
    
    /**
     * 从ListenItemData中获取进度显示
     */
    private void setProgressFromItemData(TextView shouting, ListenItemData item) {
        // Only 0 to 99 shows a percentage, e.g. percent 42 gives 已学42%; -1, or any value of 100 or
        // more, shows 已学完.
        if (item.getPercent() > -1 && item.getPercent() < 100) {
            shouting.setText("已学" + item.getPercent() + "%");
        } else {
            shouting.setText("已学完");
        }
    }
    
    /**
     * 设置时长文本
     */
    private void setDurationText(TextView tv_time, ListenItemData item) {
        // Total time is in milliseconds: 125000 becomes 125 seconds for formatSecondsTo00, while
        // anything under 1000 shows 00:00.
        if (item.getTotalTime() / 1000 > 0) {
            tv_time.setText(DateTimeUtil.formatSecondsTo00(item.getTotalTime() / 1000));
        } else {
            tv_time.setText("00:00");
        }
    }

    private void convertTitleItem(BaseViewHolder helper, ListenItemData item) {
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        tv_title.setText(item.getUpdate_time());
    }


}
