/*
 * Fills a plain list with TongShiInfo rows from the parents_item layout, and the type string picks
 * one of two renderings. Type "1" loads getImage, hides the price and numbers rows "01", "02"…,
 * replacing the number with "VIP" for charged items. Any other type loads getImg, shows a
 * non-empty price and labels video-category items. Every row sizes its image from the screen width
 * and shows a play or locked tag based on is_listen.
 */
package cn.alrano.m.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.model.TongShiInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.Constants;
import cn.alrano.m.utils.Util;

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ParentsAdapter extends BaseAdapter {
    private Context context;
    private List<TongShiInfo> list;
    private int width;
    /**
     * Display mode; "1" selects the ranked layout and any other value, including null, the priced
     * layout.
     */
    private String type;

    public ParentsAdapter(Activity context, List<TongShiInfo> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
        width = CommonUtils.getWindowParams(context)[0];
    }

    /**
     * Replaces list and mode together so rows never mix modes; notifyDataSetChanged must still be
     * called by the caller.
     */
    public void setData(List<TongShiInfo> list, String type) {
        this.list = list;
        this.type = type;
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
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TongShiInfo tongShiInfo = list.get(position);
        // A new view is inflated on every call, so hidden price or replaced text never leaks into
        // another row.
        convertView = LayoutInflater.from(context).inflate(R.layout.parents_item, null);
        ImageView today_child_image = (ImageView) CommonUtils.initHolder(R.id.today_child_image, convertView);
        ImageView today_child_image_tag = (ImageView) CommonUtils.initHolder(R.id.today_child_image_tag, convertView);
        TextView today_child_short_title = (TextView) CommonUtils.initHolder(R.id.today_child_short_title, convertView);
        TextView today_child_title = (TextView) CommonUtils.initHolder(R.id.today_child_title, convertView);
        TextView txt_brief = (TextView) CommonUtils.initHolder(R.id.txt_brief, convertView);
        TextView txt_price = (TextView) CommonUtils.initHolder(R.id.txt_price, convertView);
        // The image takes two fifths of the width left after Util.getPX(context, 10), and its
        // height keeps a 26:19 ratio. For width 1080 and a 30 px margin: (1080 - 30) * 2 / 5 =
        // 420, then 420 * 19 / 26 = 306.
        int first_width = (width - Util.getPX(context, 10))*2 / 5;
        int fir_hei = first_width * 19 / 26;
        LogUtils.e("dev first_width" + first_width + ",fir_hei" + fir_hei + "width" + width);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(first_width, fir_hei);
        today_child_image.setLayoutParams(lp);
        txt_brief.setText(tongShiInfo.getIntro());
        today_child_title.setText(tongShiInfo.getTitle());
        LogUtils.e("discover type" + type);
        if ("1".equals(type)) {
            ImageLoader.getInstance().
                    displayImage(tongShiInfo.getImage(), today_child_image, MyApplication.todayItemOption);
            txt_price.setVisibility(View.GONE);
            // Positions 0 to 8 get a leading zero ("01" to "09"), so position 9 shows "10".
            if (position >= 0 && position <= 8) {
                today_child_short_title.setText("0" + (position + 1));
            } else {
                today_child_short_title.setText(String.valueOf(position + 1));
            }
            // Set after the number, so "VIP" replaces the rank for charged items.
            if (tongShiInfo.isIs_charge()) {
                today_child_short_title.setText("VIP");
            }
        } else {
            ImageLoader.getInstance().
                    displayImage(tongShiInfo.getImg(), today_child_image, MyApplication.todayItemOption);
            // A null or empty price hides the price view rather than showing blank text.
            if (!TextUtils.isEmpty(tongShiInfo.getPrice())) {
                txt_price.setText(tongShiInfo.getPrice());
            } else {
                txt_price.setVisibility(View.GONE);
            }
            // Only items whose category equals Constants.VIDEO_TYPE get the video label; others
            // keep the layout's text.
            if (tongShiInfo.getCategory().equals(Constants.VIDEO_TYPE)) {
                today_child_short_title.setText(Constants.VIDEO);
            }
        }
        // Applies to both modes: listenable items get the play tag, all others the locked tag.
        if (tongShiInfo.is_listen()) {
            today_child_image_tag.setImageResource(R.drawable.today_play);
        } else {
            today_child_image_tag.setImageResource(R.drawable.today_play_lock);
        }
        return convertView;
    }
}
