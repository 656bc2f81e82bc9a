/*
 * Fills a plain list with NewRankingInfo rows from the mycustom_item layout, inflating a new view
 * on every getView call. Each row gets its image, intro and title, a count label whose icon and
 * wording depend on the item type, a recommend badge when flagged, and an author line only when an
 * author is present. The type label in the layout is always hidden. Row data comes from the list
 * passed in or set through setData.
 */
package cn.alrano.m.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.model.NewRankingInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.Util;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NewTongshiAdapter extends BaseAdapter {
    private Context context;
    private List<NewRankingInfo> list;
    /**
     * Height is kept at a 26:19 ratio of the window width using integer math, e.g. width 1080
     * gives 1080 * 19 / 26 = 789.
     */
    private int width, height;

    public NewTongshiAdapter(Activity context, List<NewRankingInfo> list) {
        this.context = context;
        this.list = list;
        width = CommonUtils.getWindowParams(context)[0];
        height = width * 19 / 26;
    }

    /**
     * Only replaces the list; notifyDataSetChanged must be called separately.
     */
    public void setData(List<NewRankingInfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public NewRankingInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewRankingInfo tongShiInfo = list.get(position);
        // convertView is overwritten by a fresh inflate, so recycled state never carries over
        // between rows.
        convertView = LayoutInflater.from(context).inflate(R.layout.mycustom_item, null);
        ImageView today_child_image = (ImageView) CommonUtils.initHolder(R.id.today_child_image, convertView);
        ImageView img_recommend = (ImageView) CommonUtils.initHolder(R.id.img_recommend, convertView);
        TextView txt_item_intro = (TextView) CommonUtils.initHolder(R.id.txt_item_intro, convertView);
        TextView today_child_title = (TextView) CommonUtils.initHolder(R.id.today_child_title, convertView);
        TextView txt_custom_type = (TextView) CommonUtils.initHolder(R.id.txt_custom_type, convertView);
        TextView song_item_num = (TextView) CommonUtils.initHolder(R.id.song_item_num, convertView);
        TextView sub_red_update = (TextView) CommonUtils.initHolder(R.id.sub_red_update, convertView);
        TextView txt_zhubo_name = (TextView) CommonUtils.initHolder(R.id.txt_zhubo_name, convertView);
        LinearLayout ll_txt_author = (LinearLayout) CommonUtils.initHolder(R.id.ll_txt_author, convertView);
        txt_custom_type.setVisibility(View.GONE);
        ImageLoader.getInstance().
                displayImage(tongShiInfo.getImage(), today_child_image, MyApplication.todayItemOption);
        txt_item_intro.setText(tongShiInfo.getIntro());
        today_child_title.setText(tongShiInfo.getTitle());
        setDrawable(tongShiInfo, song_item_num);
        // Only the exact value "1" shows the badge; anything else, including null, hides it.
        if ("1".equals(tongShiInfo.getRecommend())) {
            img_recommend.setVisibility(View.VISIBLE);
        } else {
            img_recommend.setVisibility(View.GONE);
        }
        // An empty or null author hides the whole author line, not just the name text.
        if (!TextUtils.isEmpty(tongShiInfo.getAuthor())) {
            ll_txt_author.setVisibility(View.VISIBLE);
            txt_zhubo_name.setText(tongShiInfo.getAuthor());
        } else {
            ll_txt_author.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Type "1" gets the video icon and "N个视频"; types "2" and "3" get the audio icon and "N个音频".
     * Any other type leaves drawable null and the text as in the layout. A null type makes the
     * String switch throw NullPointerException.
     */
    private void setDrawable(NewRankingInfo info, TextView textbg) {
        Drawable drawable = null;
        switch (info.getType()) {
            case "1":
                drawable = context.getResources().getDrawable(R.drawable.img_custom_video);
                textbg.setText(info.getNum() + "个视频");
                break;
            case "2":
                drawable = context.getResources().getDrawable(R.drawable.item_song_audio);
                textbg.setText(info.getNum() + "个音频");
                break;
            case "3":
                drawable = context.getResources().getDrawable(R.drawable.item_song_audio);
                textbg.setText(info.getNum() + "个音频");
                break;
        }

        // A null drawable here clears any left icon, and the 4 passed to Util.getPX sets the gap
        // to the text.
        textbg.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        textbg.setCompoundDrawablePadding(Util.getPX(context, 4));
    }
}
