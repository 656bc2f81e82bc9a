/*
 * Shows the user's collected tracks as expandable rows, recycling row views through a ViewHolder
 * stored in each view's tag. Each bind re-attaches the listeners so they act on the item at that
 * position. The expand toggle flips the model's expand flag and refreshes, and download hands a
 * file description to DownUtils. Share passes the item's icon, title, intro and media to the
 * hosting activity, and delete sends a collect request that removes the item from the list on
 * success.
 */
package cn.alrano.m.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseListViewActivity;
import cn.alrano.m.model.CollectInfo;
import cn.alrano.m.model.CollectInfoItem;
import cn.alrano.m.utils.DownUtils;
import cn.alrano.m.utils.SameRequestUtil;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.UserUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class CollectAdapter extends BaseAdapter {

    /**
     * Typed as BaseListViewActivity rather than a plain Context because the share handler calls
     * its setShareContent.
     */
    private BaseListViewActivity context;
    private List<CollectInfo> list;
    private LayoutInflater inflater;

    public CollectAdapter(BaseListViewActivity context, List<CollectInfo> newList) {
        this.context = context;
        this.list = newList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return null == list ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Views are looked up only when a row is first inflated; a recycled convertView brings its
        // holder back through getTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_collect_item, null);
            holder = new ViewHolder();
            holder.iv_expand = (ImageView) convertView.findViewById(R.id.iv_expand);
            holder.ll_hideview = (LinearLayout) convertView.findViewById(R.id.ll_hideview);
            holder.ll_expand = (LinearLayout) convertView.findViewById(R.id.ll_expand);
            holder.tv_download = (TextView) convertView.findViewById(R.id.tv_download);
            holder.tv_share = (TextView) convertView.findViewById(R.id.tv_share);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Everything below runs on every bind, recycled or new, so each field and listener is
        // reset from the current item and no stale data carries over.
        final CollectInfo collectInfo = list.get(position);
        final CollectInfoItem collectInfoItem = collectInfo.getItem();
        holder.tv_title.setText(collectInfoItem.getTitle());
        holder.tv_count.setText(String.valueOf(collectInfoItem.getListen_count()));
        // Positions 0 to 8 get a leading zero: position 0 shows "01" and position 9 shows "10".
        if(position >=0 && position <= 8){
            holder.tv_num.setText("0" + (position+1));
        }else{
            holder.tv_num.setText(String.valueOf(position+1));
        }

        // Expanded state lives on CollectInfo, not on the recycled view, so a view reused for
        // another row shows that row's own state.
        if (collectInfo.isExpand()) {
            holder.ll_hideview.setVisibility(View.VISIBLE);
            holder.iv_expand.setBackgroundResource(R.drawable.arrow_up);
        } else {
            holder.ll_hideview.setVisibility(View.GONE);
            holder.iv_expand.setBackgroundResource(R.drawable.arrow_down);
        }

        holder.ll_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (collectInfo.isExpand()) {
                    collectInfo.setExpand(false);
                } else {
                    collectInfo.setExpand(true);
                }
                // A refresh is needed because the click changes only the model; getView then
                // redraws the panel and the arrow.
                notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        holder.tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                DownUtils.downloadFile(context, DownUtils.createFileInfo(collectInfo));
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // tv_share may be absent from the inflated layout, in which case no share listener is set.
        if(holder.tv_share != null){
            holder.tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    String shareUrl = "http://m.share.example/?to=url&url=" + collectInfo.getItem_id();
                    context.setShareContent(collectInfoItem.getIcon(), collectInfoItem.getTitle(), collectInfoItem.getIntro(), shareUrl, collectInfoItem.getMedia());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                cancelCollect(collectInfo);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }


    //取消收藏
    private void cancelCollect(final CollectInfo collectInfo) {
        // Without a token nothing happens: no request is sent, no toast appears, and the item
        // stays in the list.
        String token = UserUtil.getToken(context);
        if (!TextUtils.isEmpty(token)) {
            // The same collect request toggles the server state, and the response's cancel flag
            // tells which way it went.
            SameRequestUtil.collect(context, String.valueOf(collectInfo.getItem_id()), new SameRequestUtil.RequestSuccessCallback() {
                @Override
                public void onSuccess(String data) {
                    JSONObject jsonObject = JSON.parseObject(data);
                    boolean cancel = jsonObject.getBooleanValue("cancel");
                    if (cancel) {
                        ToastUtils.show(context, "取消收藏成功！");
                    } else {
                        ToastUtils.show(context, "收藏成功！");
                    }
                    // The item is removed whether the response reports a cancel or a new collect,
                    // and notifyDataSetChanged renumbers the remaining rows from their new
                    // positions.
                    list.remove(collectInfo);
                    notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Holds the row's child views so that recycled rows skip findViewById.
     */
    private class ViewHolder {
        private ImageView iv_expand;
        private LinearLayout ll_expand;
        private LinearLayout ll_hideview;
        private TextView tv_download;
        private TextView tv_share;
        private TextView tv_delete;

        private TextView tv_title;
        private TextView tv_num;
        private TextView tv_count;
    }
}
