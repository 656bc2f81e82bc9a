/*
 * Shows story search results as numbered rows, each with an expandable panel of share, collect and
 * download actions, and reuses rows through a ViewHolder kept in the view's tag. Unlike an adapter
 * that posts events, it handles taps itself. Expanding flips the item's own expand flag and
 * redraws, and downloading hands DownUtils a file description built from the item. Collecting
 * sends a request through SameRequestUtil on behalf of the SearchFragment, then updates the item
 * from the JSON reply. All per-row state lives on SearchStoryInfo, so recycled rows redraw from
 * the model.
 */
package cn.alrano.m.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.fragment.SearchFragment;
import cn.alrano.m.model.SearchStoryInfo;
import cn.alrano.m.utils.DownUtils;
import cn.alrano.m.utils.SameRequestUtil;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class SearchStoryAdapter extends BaseAdapter {
    private List<SearchStoryInfo> list;
    private LayoutInflater inflater;
    private Activity context;
    /**
     * Passed to SameRequestUtil.collect as the owner of the collect request. The Activity in
     * context is used for downloads and toasts.
     */
    private SearchFragment searchFragment;

    public SearchStoryAdapter(Activity context,SearchFragment fragment, List<SearchStoryInfo> list) {
        this.context = context;
        this.searchFragment = fragment;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Each row's child views are looked up only once, when the row is inflated. Recycled rows
        // take their holder back from the tag, so scrolling skips the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.search_content_story, null);
            holder = new ViewHolder();
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_intro = (TextView) convertView.findViewById(R.id.tv_intro);
            holder.ll_expand = (LinearLayout) convertView.findViewById(R.id.ll_expand);
            holder.ll_hideview = (LinearLayout) convertView.findViewById(R.id.ll_hideview);
            holder.iv_expand = (ImageView) convertView.findViewById(R.id.iv_expand);
            holder.tv_share = (TextView) convertView.findViewById(R.id.tv_share);
            holder.tv_collect = (TextView) convertView.findViewById(R.id.tv_collect);
            holder.tv_download = (TextView) convertView.findViewById(R.id.tv_download);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The row may be recycled, so each state set below (panel visibility, arrow, collect icon)
        // is assigned in both branches. Otherwise the state of the row this view showed before
        // would show through.
        final SearchStoryInfo info = list.get(position);
        if (position >= 0 && position <= 8) {
            holder.tv_num.setText("0" + (position + 1));
        }else {
            holder.tv_num.setText(String.valueOf(position + 1));
        }
        holder.tv_title.setText(info.getTitle());
        holder.tv_intro.setText("@" + info.getAlbum_name());
        final boolean isExpand = info.isExpand();
        if (isExpand) {
            holder.ll_hideview.setVisibility(View.VISIBLE);
            holder.iv_expand.setBackgroundResource(R.drawable.arrow_up);
        } else {
            holder.ll_hideview.setVisibility(View.GONE);
            holder.iv_expand.setBackgroundResource(R.drawable.arrow_down);
        }
        if (info.isIs_collection()) {
            holder.tv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.common_collected, 0, 0);
        }else {
            holder.tv_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.common_collect, 0, 0);
        }
        // Listeners are attached again on every bind so that they capture this row's info and
        // position, not the item the recycled view showed before.
        holder.ll_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Expand state is kept on the item, not on the view. notifyDataSetChanged rebinds
                // the visible rows, so the panel and arrow follow the flag.
                if (info.isExpand()) {
                    info.setExpand(false);
                } else {
                    info.setExpand(true);
                }
                SearchStoryAdapter.this.notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                DownUtils.downloadFile(context, DownUtils.createFileInfo(info));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                String url = "http://m.storyapp.example/?to=url&url=" + info.getItem_id();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.tv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                SameRequestUtil.collect(searchFragment, String.valueOf(info.getItem_id()), new SameRequestUtil.RequestSuccessCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // The reply's "cancel" field tells whether the tap removed the item from
                        // the collection (true) or added it (false). The code shows a matching
                        // toast and sets is_collection to the opposite of cancel, so cancel true
                        // gives false. A redraw then swaps the collect icon.
                        JSONObject jsonObject = JSON.parseObject(result);
                        boolean cancel = jsonObject.getBoolean("cancel");
                        ToastUtils.show(context, cancel ? "取消收藏成功" : "收藏成功");
                        info.setIs_collection(!cancel);
                        SearchStoryAdapter.this.notifyDataSetChanged();
                    }
                });
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Caches the child views of one search_content_story row. It is created once for each inflated
     * view and kept in that view's tag.
     */
    private class ViewHolder {
        private TextView tv_num, tv_title, tv_intro, tv_share, tv_collect, tv_download;
        private LinearLayout ll_expand, ll_hideview;
        private ImageView iv_expand;
    }
}
