/*
 * Shows ranking entries as rows in the shared mycustom_item layout. Each row has an image, a
 * title, an intro, a count line with a type icon and an optional author line; when from is "1",
 * the first ten rows also get a rank badge. getView reads each NewRankingInfo by position, binds
 * it, and leaves the icon and count text to setDrawable. The list can be replaced with setData,
 * while from is fixed at construction.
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

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 排行榜
 */
public class NewRankingAdapter extends BaseAdapter {

    private Context context;

    private List<NewRankingInfo> list;

    private int width;
    private int height;

    /**
     * The value "1" turns on the rank badges; the constructor overwrites this default with the
     * caller's value.
     */
    private String from = "1";

    public NewRankingAdapter(Activity context, List<NewRankingInfo> list, String from) {
        this.context = context;
        this.list = list;
        this.from = from;
        width = CommonUtils.getWindowParams(context)[0];
    }

    /**
     * Replaces the reference only; callers must call notifyDataSetChanged afterwards.
     */
    public void setData(List<NewRankingInfo> list) {

        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewRankingInfo tongShiInfo = list.get(position);
        LogUtils.e("chienNewRanking:" + tongShiInfo.toString());
        // Each row is inflated fresh, so the badge visibility and background set for one position
        // never leak into another row.
        View view = LayoutInflater.from(context).inflate(R.layout.mycustom_item, null);
        ImageView today_child_image = (ImageView) CommonUtils.initHolder(R.id.today_child_image, view);
        TextView txt_item_intro = (TextView) CommonUtils.initHolder(R.id.txt_item_intro, view);
        TextView today_child_title = (TextView) CommonUtils.initHolder(R.id.today_child_title, view);
        TextView txt_custom_type = (TextView) CommonUtils.initHolder(R.id.txt_custom_type, view);
        TextView song_item_num = (TextView) CommonUtils.initHolder(R.id.song_item_num, view);
        TextView sub_red_update = (TextView) CommonUtils.initHolder(R.id.sub_red_update, view);
        TextView txt_zhubo_name = (TextView) CommonUtils.initHolder(R.id.txt_zhubo_name, view);
        LinearLayout ll_txt_author = (LinearLayout) CommonUtils.initHolder(R.id.ll_txt_author, view);

        txt_custom_type.setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(tongShiInfo.getImage(), today_child_image, MyApplication.todayItemOption);
        txt_item_intro.setText(tongShiInfo.getIntro());
        today_child_title.setText(tongShiInfo.getTitle());
        setDrawable(tongShiInfo, song_item_num);

        // Badges apply only when from equals "1" and the position is 0 to 9; writing
        // "1".equals(from) also copes with a null from.
        if ("1".equals(from) && (position >= 0 && position <= 9)) {

            sub_red_update.setVisibility(View.VISIBLE);
            // Evaluation runs left to right, so position + 1 is added before the join with "":
            // position 4 shows the text 5.
            sub_red_update.setText(position + 1 + "");
            // Only the first three ranks get their own background images; ranks 4 to 10 keep the
            // badge background from the layout.
            if (position == 0) {

                sub_red_update.setBackgroundResource(R.drawable.img_new_ranking1);
            } else if (position == 1) {
                sub_red_update.setBackgroundResource(R.drawable.img_new_ranking2);

            } else if (position == 2) {

                sub_red_update.setBackgroundResource(R.drawable.img_new_ranking3);
            }

        }
        // A null or empty author hides the whole author row.
        if (!TextUtils.isEmpty(tongShiInfo.getAuthor())) {
            ll_txt_author.setVisibility(View.VISIBLE);
            txt_zhubo_name.setText(tongShiInfo.getAuthor());
        } else {
            ll_txt_author.setVisibility(View.GONE);
        }
        return view;
    }


    /**
     * Maps the type string to an icon and a count label on textbg. "1" gives the video icon with
     * 个视频 (videos), while "2" and "3" both give the audio icon with 个音频 (audio items). Other types
     * keep the inflated text and clear the left icon. A null type throws NullPointerException from
     * the String switch. Example: type "1" with num 8 shows 8个视频.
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
        textbg.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // The padding comes from Util.getPX with 4.0F rather than from a raw pixel count.
        textbg.setCompoundDrawablePadding(Util.getPX(context, 4.0F));
    }
}
