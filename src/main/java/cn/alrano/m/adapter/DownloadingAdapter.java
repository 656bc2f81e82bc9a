/*
 * Backs a list of in-progress downloads, where each StoryInfo row shows a title, a progress bar,
 * size text, and either a downloading icon or a checkbox. The constructor registers the adapter
 * with EventBus, and tagged events then drive it. "updateProgress" replaces one row, "pauseAll"
 * switches rows to checkboxes, "deleteDownloadView" swaps in a new list, "deleteOneView" drops one
 * item, and "selectAll" sets every checkbox. The handlers share the list, the isPauseAll flag and
 * the position-keyed selector map, and each calls notifyDataSetChanged so getView redraws from
 * that state.
 */
package cn.alrano.m.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.model.MyMessage;
import cn.alrano.m.model.StoryInfo;

import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @ClassName: DownloadingAdapter
 * @Description: 下载中Adapter
 */
@NBSInstrumented
public class DownloadingAdapter extends BaseAdapter implements View.OnClickListener {

    private Activity context;
    private LayoutInflater inflater;
    private ArrayList<StoryInfo> list;
    /**
     * When true, getView shows the checkbox instead of the downloading icon. pauseAll sets it and
     * doDeleteView clears it.
     */
    private boolean isPauseAll = false;
    /**
     * Checked state keyed by row index; getView reads it only while isPauseAll is true.
     */
    private HashMap<Integer, Boolean> selector = new HashMap<Integer, Boolean>();

    public DownloadingAdapter(Activity context, ArrayList<StoryInfo> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        LogUtils.e("Chien " + "list.size" + list.size());
        initSelector();
        // Without this registration none of the @Subscriber methods below would receive events.
        EventBus.getDefault().register(this);
    }

    /**
     * Puts false for each current index, e.g. a list of 3 gives {0:false, 1:false, 2:false}. Keys
     * above the current size from an earlier, longer list stay in the map.
     */
    private void initSelector() {
        for (int i = 0; i < list.size(); i++) {
            selector.put(i, false);
        }
    }

    /**
     * Returns the live map, so a caller's changes affect the next getView.
     */
    public HashMap<Integer, Boolean> getSelector() {
        return selector;
    }

    public void setSelector(HashMap<Integer, Boolean> selector) {
        this.selector = selector;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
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
        // A new row is inflated once and its child views are cached in the tag, so recycled rows
        // skip the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_downloading_item,
                    null);
            holder = new ViewHolder();
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
            holder.tv_title = (TextView) convertView.findViewById(R.id.albumdetail_item_name);

            holder.tvDownloadPerSize = (TextView) convertView.findViewById(R.id.tvDownloadPerSize);
            holder.img_downloading = (ImageView) convertView.findViewById(R.id.img_downloading);
            holder.chk_download = (CheckBox) convertView.findViewById(R.id.chk_download);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field is rebound on each call, because a recycled view may still show another
        // row's data.
        final StoryInfo storyInfo = list.get(position);
        holder.tv_title.setText(storyInfo.getTitle());
        holder.progressBar.setProgress(storyInfo.getProgress());
        holder.tvDownloadPerSize.setText(storyInfo.getDownloadPerSize());
        if (isPauseAll) {
            holder.chk_download.setVisibility(View.VISIBLE);
            holder.img_downloading.setVisibility(View.GONE);
            // Unboxes the map value, so an entry for this position must exist; initSelector or
            // selectAll supplies it.
            holder.chk_download.setChecked(selector.get(position));
        } else {
            holder.chk_download.setVisibility(View.GONE);
            holder.img_downloading.setVisibility(View.VISIBLE);
        }
        // All icons share this adapter as listener, and onClick receives only the view, not the
        // row position.
        holder.img_downloading.setOnClickListener(this);
        return convertView;
    }

    @Subscriber(tag = "updateProgress")
    public void updateProgress(MyMessage mm) {
        doUpdateProgress(mm);
    }

    /**
     * Synchronized on the adapter, so it cannot interleave with doDeleteView. argInt1 is the row
     * index whose StoryInfo is replaced by argInfo, and it must be below the current list size.
     */
    private synchronized void doUpdateProgress(MyMessage mm) {
        StoryInfo info = mm.argInfo;
        int p = mm.argInt1;
        list.set(p, info);
        notifyDataSetChanged();
    }

    @Subscriber(tag = "complete")
    public void complete(MyMessage mm) {
    }

    @Override
    public void onClick(View v) {
        // The trace-engine enter and exit calls bracket the handler body.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        LogUtils.e("pause");
        NBSEventTraceEngine.onClickEventExit();
    }

    private class ViewHolder {
        private TextView tv_title, tvDownloadPerSize;
        private ProgressBar progressBar;
        private ImageView img_downloading;
        private CheckBox
                chk_download;
    }

    @Subscriber(tag = "pauseAll")
    public void pauseAll(String message) {
        // The String payload is not read; the handler only enters checkbox mode and clears every
        // selection.
        isPauseAll = true;
        LogUtils.e("Chien" + list.size());
        initSelector();
        notifyDataSetChanged();
    }

    @Subscriber(tag = "deleteDownloadView")
    public void delete(MyMessage mm) {
        doDeleteView(mm);

    }

    private synchronized void doDeleteView(MyMessage mm) {
        isPauseAll = false;
        LogUtils.e("delete");
        // Replaces the list reference itself, so later events work on the list carried in the
        // message.
        list = mm.argList;
        LogUtils.e("Chien" + list.size());
        notifyDataSetChanged();

    }

    @Subscriber(tag = "deleteOneView")
    public void deleteOne(MyMessage mm) {
        LogUtils.e("delete");
        StoryInfo storyInfo = mm.argInfo;
        // List.remove(Object) drops the first element equal to argInfo, and selector keys are not
        // shifted to match.
        list.remove(storyInfo);
        LogUtils.e("Chien" + list.size());
        notifyDataSetChanged();

    }

    @Subscriber(tag = "selectAll")
    public void selectAll(MyMessage mm) {
        Boolean bln = mm.argBln;
        LogUtils.e("selectAll" + bln);
        for (int i = 0; i < list.size(); i++) {
            // Boolean.TRUE.equals turns a null argBln into false instead of throwing.
            selector.put(i, Boolean.TRUE.equals(bln));
        }
        notifyDataSetChanged();

    }
}
