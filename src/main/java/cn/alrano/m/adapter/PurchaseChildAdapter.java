/*
 * Fills one page of a purchased album's list, in one of two modes fixed at construction. With
 * isRead, rows come from readInfos and open the lesson page. Otherwise rows come from storyList;
 * they open the player when listening is allowed and offer a collect button that calls back into
 * the fragment. setData swaps both lists, and getCount, getItem and getView all pick the list by
 * isRead.
 */
package cn.alrano.m.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.activity.NewPurchasedActivity;
import cn.alrano.m.fragment.PurchaseChildFragment;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.PurchasedReadInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已购专辑的一页：每日阅读（isRead，点开阅读页）或节目（点开播放页，可收藏）。
 */
public class PurchaseChildAdapter extends BaseAdapter {
    private NewPurchasedActivity activity;
    private ArrayList<StoryInfo> storyList;
    /**
     * Chooses which list the rows come from; it cannot change after construction.
     */
    private boolean isRead;
    private PurchaseChildFragment fragment;
    private List<PurchasedReadInfo> readInfos;
    /**
     * Supplies the album id for read rows' clicks.
     */
    private AlbumInfo albumInfo;

    public PurchaseChildAdapter(NewPurchasedActivity activity, ArrayList<StoryInfo> storyList, boolean isRead,
                                PurchaseChildFragment fragment, List<PurchasedReadInfo> readInfos, AlbumInfo albumInfo) {
        this.activity = activity;
        this.storyList = storyList;
        this.isRead = isRead;
        this.fragment = fragment;
        this.readInfos = readInfos;
        this.albumInfo = albumInfo;
    }

    /**
     * Replaces both lists without notifying, so the caller must call notifyDataSetChanged.
     */
    public void setData(ArrayList<StoryInfo> storyList, List<PurchasedReadInfo> readInfos) {
        this.storyList = storyList;
        this.readInfos = readInfos;
    }

    @Override
    public int getCount() {
        // A null list in the active mode gives zero rows.
        List<?> list = isRead ? readInfos : storyList;
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return isRead ? readInfos.get(position) : storyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_purchase_child, parent, false);
        TextView txt_num = (TextView) view.findViewById(R.id.txt_num);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        TextView txt_sub = (TextView) view.findViewById(R.id.txt_sub);
        TextView txt_collect = (TextView) view.findViewById(R.id.txt_collect);
        if (isRead) {
            final PurchasedReadInfo info = readInfos.get(position);
            txt_num.setText(info.getPeriods());
            txt_title.setText(info.getTitle());
            txt_sub.setText(info.getDate());
            // Read rows have no collect button.
            txt_collect.setVisibility(View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both ids are passed as strings. albumInfo from the constructor must be
                    // non-null for this tap to work.
                    LogicUtil.gotoLessonItemActivity(activity, String.valueOf(info.getRead_id()),
                            String.valueOf(albumInfo.getId()), true, albumInfo);
                }
            });
        } else {
            final StoryInfo info = storyList.get(position);
            // The episode number is 1-based from the position: position 0 shows "1".
            txt_num.setText(String.valueOf(position + 1));
            txt_title.setText(info.getTitle());
            // Play count with a suffix, e.g. 120 becomes "120次播放".
            txt_sub.setText(info.getListen_count() + "次播放");
            txt_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fragment receives the story id as a string.
                    fragment.collect(String.valueOf(info.getId()));
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An episode that may not be heard shows a toast instead of opening the
                    // player.
                    if (info.isIs_allow_listen()) {
                        LogicUtil.gotoPlayerActivity(activity, String.valueOf(info.getId()));
                    } else {
                        ToastUtils.show(activity, "此音频为收费音频，请购买后才能播放");
                    }
                }
            });
        }
        return view;
    }
}
