/*
 * Lists SongListInfo items as rows with an image, a title, a short intro and a count line, serving
 * as the BaseAdapter behind a ListView. getView inflates song_list_item and binds the image and
 * texts. setDrawable then fills the count view from getBodan_type and getNum. The list is read by
 * position on every draw and can be swapped with setList.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.model.SongListInfo;
import cn.alrano.m.utils.CommonUtils;

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NewFindaSongListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<SongListInfo> storyList;
    private final ListView list_player;
    private final int width;

    public NewFindaSongListAdapter(Context context, List<SongListInfo> storyInfos, ListView list_player) {
        this.list_player = list_player;
        this.context = context;
        this.storyList = storyInfos;
        this.inflater = LayoutInflater.from(context);
        DisplayMetrics ds = context.getResources().getDisplayMetrics();
        width = ds.widthPixels;
    }

    @Override
    public int getCount() {

        // The list must not be null: size() is called on it directly, so a null list throws
        // NullPointerException.
        return storyList.size();
    }

    @Override
    public SongListInfo getItem(int position) {
        return storyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only swaps the reference; callers must call notifyDataSetChanged afterwards for the rows to
     * update.
     */
    public void setList(List<SongListInfo> storyList) {
        this.storyList = storyList;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LogUtils.e("newfind " + storyList.get(position));
        SongListInfo info = storyList.get(position);

        view = inflater.inflate(R.layout.song_list_item, null);
        ImageView today_child_image = (ImageView) CommonUtils.initHolder(R.id.today_child_image, view);
        TextView today_child_title = (TextView) CommonUtils.initHolder(R.id.today_child_title, view);
        TextView today_child_intro = (TextView) CommonUtils.initHolder(R.id.today_child_intro, view);
        TextView txt_recommend = (TextView) CommonUtils.initHolder(R.id.song_item_num, view);

        ImageLoader.getInstance().displayImage(info.getImg_url(), today_child_image, MyApplication.todayItemOption);

        today_child_title.setText(info.getTitle());
        today_child_intro.setText(info.getShort_intro());
        // Both the count text and its icon go on the song_item_num view.
        setDrawable(info, txt_recommend);


        return view;
    }

    /**
     * Switches on the type string. "1" shows the audio icon and the count followed by 个音频 (audio
     * items); "2" shows the album icon and 张专辑 (albums). For any other value the text stays as
     * inflated and the null drawable clears the left icon. A null type throws
     * NullPointerException, since a String switch calls hashCode. Example: type "2" with num 12
     * shows 12张专辑.
     */
    private void setDrawable(SongListInfo info, TextView textbg) {
        Drawable drawable = null;
        switch (info.getBodan_type()) {
            case "1":
                drawable = context.getResources().getDrawable(R.drawable.item_song_audio);
                textbg.setText(info.getNum() + "个音频");
                break;
            case "2":
                drawable = context.getResources().getDrawable(R.drawable.item_song_album);
                textbg.setText(info.getNum() + "张专辑");
                break;
        }
        // Intrinsic bounds keep the icon at its resource size, and the padding of 4 is in raw
        // pixels.
        textbg.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        textbg.setCompoundDrawablePadding(4);
    }
}
