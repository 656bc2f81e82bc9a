/*
 * Shows an album's tracks, each with a title, a state text and a check mark. Picks live in
 * selector and tracks downloaded in this session live in isDown, both keyed by row position.
 * setList resets the picks, initSelector picks every row that canPick allows, and onBindViewHolder
 * draws from both maps. A row click is only reported to the OnItemClickListener; this class never
 * changes selector on a click.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.CommonUtils;

/**
 * Tracks of one album with a check mark each. In download mode (isDownload) a row can be picked
 * only when it is not yet downloaded and the course allows downloads; in the downloaded list the
 * check marks show only in delete mode (setDele1).
 */
public class DownloadDetailAdapter extends RecyclerView.Adapter<DownloadDetailAdapter.ViewHolder> {
    private Context context;
    private List<StoryInfo> list;
    private boolean isDownload;
    private boolean dele;
    /**
     * Maps row position to picked. A missing or null entry is drawn as not picked.
     */
    private HashMap<Integer, Boolean> selector = new HashMap<>();
    /**
     * Maps row position to a flag set from outside through setIsDown. Missing keys count as not
     * downloaded.
     */
    private HashMap<Integer, Boolean> isDown = new HashMap<>();
    private OnItemClickListener onItemClickListener;

    public DownloadDetailAdapter(Context context, List<StoryInfo> list, boolean isDownload) {
        this.context = context;
        // setList runs before isDownload is assigned, which is harmless because setList never
        // reads isDownload. A null list throws NullPointerException at list.size().
        setList(list, false);
        this.isDownload = isDownload;
    }

    public void setList(List<StoryInfo> list, boolean select) {
        this.list = list;
        // A new map replaces the old one, so a map taken earlier from getSelector no longer
        // affects drawing. setList does not call notifyDataSetChanged, so the caller must refresh.
        selector = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            selector.put(i, select);
        }
    }

    /** Picks (or clears) every row that may be picked. */
    public void initSelector(boolean select) {
        // Unlike setList, this respects canPick: in download mode initSelector(true) leaves
        // disallowed or already downloaded rows unpicked. It does not refresh the list.
        for (int i = 0; i < list.size(); i++) {
            selector.put(i, select && canPick(i));
        }
    }

    private boolean canPick(int position) {
        if (!isDownload) return true;
        StoryInfo info = list.get(position);
        // A track can be picked only if its course allows downloads, isDown does not mark it, and
        // CommonUtils.isDownload reports it as absent; failing any one of these blocks it. Outside
        // download mode every row passes.
        return info.isIs_download_allow() && !isDown(position) && !CommonUtils.isDownload(info);
    }

    private boolean isDown(int position) {
        // The containsKey check comes first so a missing key returns false instead of unboxing the
        // null that get would return.
        return isDown.containsKey(position) && isDown.get(position);
    }

    public HashMap<Integer, Boolean> getSelector() {
        return selector;
    }

    public void setSelector(HashMap<Integer, Boolean> selector) {
        this.selector = selector;
    }

    public HashMap<Integer, Boolean> getIsDown() {
        return isDown;
    }

    public void setIsDown(HashMap<Integer, Boolean> isDown) {
        this.isDown = isDown;
    }

    /**
     * Leaving delete mode clears every pick; entering it keeps the current picks. The list is
     * redrawn either way so the check marks appear or vanish.
     */
    public void setDele1(boolean dele) {
        this.dele = dele;
        if (!dele) initSelector(false);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_download_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        StoryInfo info = list.get(position);
        holder.tvTitle.setText(info.getTitle());
        int sec = info.getAudio_duration();
        // 125 seconds becomes "02:05", and a zero or negative duration gives empty text. Minutes
        // are not wrapped into hours, so 6000 seconds shows "100:00".
        String state = sec > 0 ? String.format("%02d:%02d", sec / 60, sec % 60) : "";
        if (isDownload) {
            // In download mode the state text replaces the duration. Already downloaded takes
            // precedence over not allowed.
            if (isDown(position) || CommonUtils.isDownload(info)) {
                state = "已下载";
            } else if (!info.isIs_download_allow()) {
                state = "不可下载";
            }
        }
        holder.tvState.setText(state);
        // In download mode only pickable rows show a mark; otherwise every row shows one only in
        // delete mode. INVISIBLE rather than GONE keeps the space, so titles stay aligned.
        boolean showCheck = isDownload ? canPick(position) : dele;
        holder.ivCheck.setVisibility(showCheck ? View.VISIBLE : View.INVISIBLE);
        Boolean picked = selector.get(position);
        holder.ivCheck.setImageResource(picked != null && picked ? R.drawable.check_press : R.drawable.check_no);
        // The position is captured at bind time, so the listener reports the row's position as of
        // its last bind.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, position);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCheck;
        TextView tvTitle, tvState;

        ViewHolder(View itemView) {
            super(itemView);
            ivCheck = itemView.findViewById(R.id.iv_check);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvState = itemView.findViewById(R.id.tv_state);
        }
    }
}
