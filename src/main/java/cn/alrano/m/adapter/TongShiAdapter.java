/*
 * Binds a list of TongShiInfo records to list rows, each showing an image, a title, an optional
 * short title and an intro. The screen width is read once in the constructor and used in getView
 * to size every image. setData only swaps the list reference, so callers must call
 * notifyDataSetChanged afterwards.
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
import cn.alrano.m.utils.Util;

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TongShiAdapter extends BaseAdapter {

    private Context context;
    private List<TongShiInfo> list;
    /**
     * Screen width in pixels, taken from the first entry of CommonUtils.getWindowParams and fixed
     * at construction.
     */
    private int width;
    private int height;
    private String from = "";

    public TongShiAdapter(Activity context, List<TongShiInfo> list, String from) {
        this.context = context;
        this.list = list;
        this.from = from;
        width = CommonUtils.getWindowParams(context)[0];
    }

    public void setData(List<TongShiInfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty adapter instead of failing.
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
        // A new row is inflated on every call, so no view state carries over from convertView or
        // between rows.
        View view = LayoutInflater.from(context).inflate(R.layout.tongshi_item, null);
        ImageView today_child_image = (ImageView) CommonUtils.initHolder(R.id.today_child_image, view);
        TextView today_child_short_title = (TextView) CommonUtils.initHolder(R.id.today_child_short_title, view);
        TextView today_child_title = (TextView) CommonUtils.initHolder(R.id.today_child_title, view);
        TextView txt_brief = (TextView) CommonUtils.initHolder(R.id.txt_brief, view);
        TextView txt_price = (TextView) CommonUtils.initHolder(R.id.txt_price, view);
        // The image takes two fifths of the width left after a 10 dp margin, and its height is
        // 19/26 of that width. For example, width 1080 and a 30 px margin give (1080-30)*2/5 = 420
        // wide and 420*19/26 = 306 high after integer division.
        int normal_width = (width - Util.getPX(context, 10)) * 2 / 5;
        int normal_height = (normal_width * 19) / 26;
        LogUtils.e("chien first_width" + normal_width + ",fir_hei" + normal_height + "width" + width);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(normal_width, normal_height);
        today_child_image.setLayoutParams(lp);
        ImageLoader.getInstance().displayImage(tongShiInfo.getImg(), today_child_image, MyApplication.todayItemOption);
        txt_brief.setText(tongShiInfo.getIntro());
        today_child_title.setText(tongShiInfo.getTitle());
        // An empty or null short title hides its view completely instead of showing blank text.
        if (!TextUtils.isEmpty(tongShiInfo.getShort_title()))
            today_child_short_title.setText(tongShiInfo.getShort_title());
        else today_child_short_title.setVisibility(View.GONE);


        return view;
    }
}
