/*
 * Binds a list of StoryInfo rows to album-detail list items, and turns each row's taps into
 * EventBus messages instead of acting on them here. getView inflates a new row on every call. It
 * fills in the index, title, listen count, download mark and collect icon, then shows or hides an
 * action panel based on the item's listen permission and its isExpand flag. Expand, collect, share
 * and download taps each post a MyMessage under its own tag, with the tapped view id in what and
 * the row position in argInt1, so subscribers elsewhere do the work.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.model.MyMessage;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.CommonUtils;

import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 专辑详情下的列表适配器
 *
 */
public class PurchasedAlbumAdapter extends BaseAdapter {

    /**
     * Backing rows, replaced whole by setList. The list may be null, in which case getCount
     * reports zero rows.
     */
    private List<StoryInfo> storyList;
    private LayoutInflater inflater;

    public PurchasedAlbumAdapter(Context context, List<StoryInfo> storyList) {
        this.storyList = storyList;
        this.inflater = LayoutInflater.from(context);
        LogUtils.e("chien," + storyList);
    }


    @Override
    public int getCount() {
        return storyList != null ? storyList.size() : 0;
    }

    @Override
    public StoryInfo getItem(int position) {
        return storyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Swaps the backing list without calling notifyDataSetChanged, so the list view redraws only
     * once the caller asks it to.
     */
    public void setList(List<StoryInfo> storyList) {
        this.storyList = storyList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final StoryInfo info = storyList.get(position);
        // A new row is inflated on every call and convertView is thrown away, so each row starts
        // from the layout's own defaults. That is why the download mark below is only ever
        // switched on and never switched off.
        convertView = inflater.inflate(R.layout.albumdetail_item, null);
        TextView albumdetail_item_num = (TextView) CommonUtils.initHolder(R.id.albumdetail_item_num, convertView);
        TextView albumdetail_item_name = (TextView) CommonUtils.initHolder(R.id.albumdetail_item_name, convertView);
        TextView albumdetail_item_coll_num = (TextView) CommonUtils.initHolder(R.id.albumdetail_item_coll_num, convertView);
        TextView albumdetail_item_collect = (TextView) CommonUtils.initHolder(R.id.albumdetail_item_collect, convertView);
        TextView albumdetail_item_share = (TextView) CommonUtils.initHolder(R.id.albumdetail_item_share, convertView);
        TextView albumdetail_item_download = (TextView) CommonUtils.initHolder(R.id.albumdetail_item_download, convertView);
        TextView albumdetail_item_delete = (TextView) CommonUtils.initHolder(R.id.albumdetail_item_delete, convertView);
        ImageView albumdetail_item_down = (ImageView) CommonUtils.initHolder(R.id.albumdetail_item_down, convertView);
        ImageView img_isdownLoad = (ImageView) CommonUtils.initHolder(R.id.img_isdownLoad, convertView);
        LinearLayout albumdetail_item_hideview = (LinearLayout) CommonUtils.initHolder(R.id.albumdetail_item_hideview, convertView);


        // Zero-pads single-digit numbers: position 0 shows "01", position 8 shows "09" and
        // position 9 shows "10".
        if (position >= 0 && position <= 8) {
            albumdetail_item_num.setText("0" + (position + 1));
        } else {
            albumdetail_item_num.setText(String.valueOf(position + 1));
        }


        albumdetail_item_name.setText(info.getTitle());
        // Concatenating with an empty string turns the count into text, which avoids the
        // setText(int) overload that reads an int as a string resource id.
        albumdetail_item_coll_num.setText(info.getListen_count() + "");

        if (CommonUtils.isDownload(info)) {
            img_isdownLoad.setVisibility(View.VISIBLE);
        }

        if (info.isIs_collection()) {
            albumdetail_item_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.common_collected, 0, 0);
        } else {
            albumdetail_item_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.common_collect, 0, 0);
        }


        // Only listenable items get a working arrow. It follows isExpand (arrow up with the panel
        // shown, or arrow down with it hidden) and posts an "expandlist" message when tapped.
        // Locked items always show the lock icon, keep the panel hidden and get no click listener.
        if (info.isIs_allow_listen()) {
            if (info.isExpand) {
                albumdetail_item_hideview.setVisibility(View.VISIBLE);
                albumdetail_item_down.setImageResource(R.drawable.arrow_up);
            } else {
                albumdetail_item_hideview.setVisibility(View.GONE);
                albumdetail_item_down.setImageResource(R.drawable.arrow_down);
            }

            albumdetail_item_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every click handler in this adapter wraps its work between onClickEventEnter
                    // and onClickEventExit; new work belongs between those two calls.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    MyMessage message = new MyMessage();
                    message.what = R.id.albumdetail_item_down;
                    // The expand message carries only the position and not the item, so the
                    // receiver must look the row up in its own list.
                    message.argInt1 = position;
                    EventBus.getDefault().post(message, "expandlist");
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            albumdetail_item_hideview.setVisibility(View.GONE);
            albumdetail_item_down.setImageResource(R.drawable.album_lock);
        }


        // Collect, share and download post the same shape of message, with the StoryInfo itself in
        // obj, under the tags "collect", "share" and "download". The collect icon changes only
        // when getView runs again with an updated is_collection.
        albumdetail_item_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                MyMessage message = new MyMessage();
                message.what = R.id.albumdetail_item_collect;
                message.argInt1 = position;
                message.obj = info;
                EventBus.getDefault().post(message, "collect");
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        albumdetail_item_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                MyMessage message = new MyMessage();
                message.what = R.id.albumdetail_item_share;
                message.argInt1 = position;
                message.obj = info;
                EventBus.getDefault().post(message, "share");
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        albumdetail_item_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                MyMessage message = new MyMessage();
                message.what = R.id.albumdetail_item_download;
                message.argInt1 = position;
                message.obj = info;
                EventBus.getDefault().post(message, "download");
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;
    }


}
