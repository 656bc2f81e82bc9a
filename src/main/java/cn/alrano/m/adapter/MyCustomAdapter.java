/*
 * Fills a list of custom course entries. Each CustomItemInfo becomes a freshly inflated row
 * showing its image, intro and title, an optional author line, and a type badge with an item-count
 * label. getView binds the plain fields and passes the type-dependent styling to setDrawable.
 * setDrawable picks the badge text, colour and background, and the count's left icon, from the
 * entry's type code. setData only replaces the list and leaves redrawing to the caller.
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
import cn.alrano.m.model.CustomItemInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.Util;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyCustomAdapter extends BaseAdapter {
    private Context context;
    private List<CustomItemInfo> list;
    private int height;
    private int width;

    /**
     * 自定义了一个适配器
     */
    public MyCustomAdapter(Activity context, List<CustomItemInfo> list){
        this.context = context;
        this.list = list;
        width = CommonUtils.getWindowParams(context)[0];
    }
    /**
     * 对list进行重新赋值
     */
    public void setData(List<CustomItemInfo> list) {
        // No notifyDataSetChanged is called here, so the caller must trigger it after swapping
        // lists; a null list gives a count of 0.
        this.list = list;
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
    public boolean hasStableIds() {
        // Ids are just row positions, so they change when the data changes; returning false tells
        // the list not to rely on them.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomItemInfo tongShiInfo = list.get(position);
        // convertView is ignored and a new row is inflated on each call, so no badge, icon or
        // visibility state carries over from an earlier entry.
        View view=  LayoutInflater.from(context).inflate(R.layout.mycustom_item,null);
        ImageView today_child_image = (ImageView) CommonUtils.initHolder(R.id.today_child_image, view);
        TextView txt_item_intro  = (TextView) CommonUtils.initHolder(R.id.txt_item_intro, view);
        TextView today_child_title  = (TextView) CommonUtils.initHolder(R.id.today_child_title, view);
        TextView txt_custom_type  = (TextView) CommonUtils.initHolder(R.id.txt_custom_type, view);
        TextView song_item_num = (TextView) CommonUtils.initHolder(R.id.song_item_num, view);
        TextView txt_zhubo_name = (TextView) CommonUtils.initHolder(R.id.txt_zhubo_name, view);
        LinearLayout ll_txt_author =(LinearLayout)CommonUtils.initHolder(R.id.ll_txt_author, view);
        // The image loads asynchronously through the shared ImageLoader, using the
        // application-wide display options in MyApplication.todayItemOption.
        ImageLoader.getInstance().displayImage(tongShiInfo.getImageUrl(), today_child_image, MyApplication.todayItemOption);
        txt_item_intro.setText(tongShiInfo.getIntro());
        today_child_title.setText(tongShiInfo.getTitle());
       setDrawable(tongShiInfo, song_item_num, txt_custom_type);
        // The author line is hidden with GONE rather than INVISIBLE, so an entry without an author
        // leaves no empty space for it.
        if (!TextUtils.isEmpty(tongShiInfo.getAuthor())){
            ll_txt_author.setVisibility(View.VISIBLE);
            txt_zhubo_name.setText(tongShiInfo.getAuthor());
        }else{
            ll_txt_author.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * 按类型设置标签、图标和个数
     * @param info
     * @param textbg
     */
    private void setDrawable(CustomItemInfo info,TextView textbg,TextView txt_custom_type) {
        // Because drawable starts null, any type other than "1", "2" or "3" clears the left icon
        // and leaves the badge and count text as the layout defines them.
        Drawable drawable = null;
        // Switching on a String throws NullPointerException when getType() returns null, so every
        // entry needs a type. For example, type "1" with number 12 shows the video-course badge
        // and "12个视频" beside the video icon.
        switch (info.getType()){
            case "1":
                txt_custom_type.setTextColor(context.getResources().getColor(R.color.color_f4965a));
                txt_custom_type.setText("视频课");
                txt_custom_type.setBackgroundResource(R.drawable.img_video_bg);
                drawable = context.getResources().getDrawable(R.drawable.img_custom_video);
                textbg.setText(info.getNumber()+"个视频");
                break;
            case "2":
                txt_custom_type.setTextColor(context.getResources().getColor(R.color.color_ffab00));
                txt_custom_type.setText("音频课");
                txt_custom_type.setBackgroundResource(R.drawable.img_audio_bg);
                drawable = context.getResources().getDrawable(R.drawable.item_song_audio);
                textbg.setText(info.getNumber()+"个音频");

                break;
            // Types "2" and "3" share the audio icon and the "N个音频" count text. Only the badge
            // label, colour and background tell an album apart from an audio course.
            case "3":
                txt_custom_type.setTextColor(context.getResources().getColor(R.color.color_6086e5));
                txt_custom_type.setText("专辑");
                txt_custom_type.setBackgroundResource(R.drawable.img_album_bg);
                drawable = context.getResources().getDrawable(R.drawable.item_song_audio);
                textbg.setText(info.getNumber()+"个音频");
                break;
            default:
                break;
        }
        // This runs for every type, including the default, so the row's left icon (or its absence)
        // and the Util.getPX(context, 4) padding are always set.
        textbg.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);//设置左边的图片
        textbg.setCompoundDrawablePadding(Util.getPX(context, 4));

    }
}
