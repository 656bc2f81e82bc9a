/*
 * Lists downloaded albums with cover, title, downloaded-audio count and a listened marker, plus a
 * checkbox per row in delete mode. Clicks on any row reach this adapter, which reads the row's
 * position from the tag set at bind time and forwards it to the registered OnItemClickListener.
 * The selector map holds checked state by position. setIsdele resets that state and redraws.
 * setHashMap rewrites each album's listen flag from an id-keyed map.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.greenentity.DownAlbumDate;
import cn.alrano.m.interfaces.OnItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class DownloadAlbumAdapter extends RecyclerView.Adapter<DownloadAlbumAdapter.DownloadAldumViewHolder> implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;
    private List<DownAlbumDate> downAlbumDates;
    /**
     * Stays null until setOnItemClickListener is called, and clicks before then are dropped.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private boolean isdele = false;
    /**
     * Keys are row positions 0 to size-1 as filled by initSelector, and each value tells whether
     * that row is checked.
     */
    private HashMap<Integer,Boolean>selector;
    private HashMap<String,Boolean>hashMap=new HashMap<>();

    public DownloadAlbumAdapter(Context context, List<DownAlbumDate> downAlbumDates) {
        this.context = context;
        this.downAlbumDates = downAlbumDates;
        inflater = LayoutInflater.from(context);
        selector = new HashMap<>();
        initSelector();
        EventBus.getDefault().register(this);
    }

    /**
     * Puts false for every index of the current list, overwriting existing keys. Keys past the
     * end, left over from a longer earlier list, stay in place.
     */
    private void initSelector() {
        for (int i = 0; i < downAlbumDates.size(); i++) {
            selector.put(i,false);
        }
    }

    public HashMap<Integer, Boolean> getSelector() {
        return selector;
    }

    public void setSelector(HashMap<Integer, Boolean> selector) {
        this.selector = selector;
    }

    @Override
    public DownloadAldumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_down_ablm, parent, false);
        view.setOnClickListener(this);
        return new DownloadAlbumAdapter.DownloadAldumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DownloadAldumViewHolder holder, int position) {
        // The position goes into the tag so the shared click listener can report it.
        holder.itemView.setTag(position);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.bg_noicon)
                .error(R.drawable.bg_noicon);
        Glide.with(context)
                .load(downAlbumDates.get(position).getIcon())
                .apply(requestOptions)
                .into(holder.ivCvImgActivity);
        holder.title.setText(downAlbumDates.get(position).getTitle());
        // The downloaded count is the number of comma-separated entries, e.g. "a,b,c" gives 3.
        String []ss=downAlbumDates.get(position).getStorylist().split(",");
        holder.lessonNum.setText(ss.length+"个音频已下载");
        Log.e("is_allowed",downAlbumDates.get(position).getIsListen()+"");
        // The marker icon and the white overlay both follow the listen flag: shown when it is
        // true, hidden when it is false.
        if (!downAlbumDates.get(position).getIsListen()){
            holder.is_over.setVisibility(View.GONE);
            holder.white_zhe.setVisibility(View.GONE);
        }
        else {
            holder.is_over.setVisibility(View.VISIBLE);
            holder.white_zhe.setVisibility(View.VISIBLE);
        }

        if (isdele){
            holder.chk_download.setVisibility(View.VISIBLE);
            // Unboxing selector.get(position) needs a key for this position, which initSelector
            // supplies for the list length it saw.
            holder.chk_download.setChecked(selector.get(position));
        }
        else {
            holder.chk_download.setVisibility(View.GONE);
        }
    }
    /**
     * Switching mode unchecks every row before all rows are redrawn.
     */
    public void setIsdele(boolean isdele){
        this.isdele=isdele;
        initSelector();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return downAlbumDates != null ? downAlbumDates.size() : 0;
    }

    /**
     * Replaces the list without a notify call and without refilling selector, so the selector keys
     * still reflect the old length until initSelector runs again.
     */
    public void setList(List<DownAlbumDate> newAlbumInfos) {
        this.downAlbumDates = newAlbumInfos;
    }


    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {// 不为空则让回调的方法执行
            // The tag is the Integer set in onBindViewHolder, so this cast unboxes it.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
    public void setHashMap(HashMap<String,Boolean> hashMap){
        for (DownAlbumDate downAlbumDate:downAlbumDates ){
            // An album counts as listened only when the map holds Boolean.TRUE under its id as a
            // string, e.g. key "7" for id 7. A missing key or false clears the flag.
            if (Boolean.TRUE.equals(hashMap.get(""+downAlbumDate.getId()))){
                downAlbumDate.setIsListen(true);
            }
            else {
                downAlbumDate.setIsListen(false);
            }
        }
        this.notifyDataSetChanged();
    }
    public HashMap<String,Boolean> getHashMap(){
        return hashMap;
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    class DownloadAldumViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.white_zhe)
        LinearLayout white_zhe;
        @BindView(R.id.iv_cv_img_activity)
        ImageView ivCvImgActivity;
        @BindView(R.id.is_over)
        ImageView is_over;
        @BindView(R.id.cv_img_activity)
        CardView cvImgActivity;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.lesson_num)
        TextView lessonNum;
        @BindView(R.id.v_bottom_gone)
        View vBottomGone;
        @BindView(R.id.item_touch)
        RelativeLayout itemTouch;
        @BindView(R.id.chk_download)
        CheckBox chk_download;

        public DownloadAldumViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
