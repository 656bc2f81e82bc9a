/*
 * Binds a list of AgeAlbumInfo records to ListView rows. Each getView call inflates a fresh row,
 * sizes its cover from the screen width captured in the constructor, loads the cover through the
 * shared image loader, and fills in the title, intro and a two-digit serial. Items that are not
 * listenable get a lock tag and show "VIP" in place of the serial. setData only swaps the list
 * reference, so the caller must call notifyDataSetChanged afterwards for the rows to change.
 */
package cn.alrano.m.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.model.AgeAlbumInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.Util;

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AgeAdapter extends BaseAdapter{

    private Context context;
    private List<AgeAlbumInfo> list;
    private int width;
    private int height;

    public AgeAdapter(Activity context, List<AgeAlbumInfo> list) {
        this.context = context;
        this.list = list;
        // Screen width in pixels is read once here, and rows built later keep using it even if the
        // window size changes.
        width = CommonUtils.getWindowParams(context)[0];
        height = width * 19 / 26;
    }

    /**
     * Replaces the backing list without refreshing the view; a null list makes getCount report
     * zero rows.
     */
    public void setData(List<AgeAlbumInfo> list){
        this.list = list;
    }

    @Override
    public int getCount() {
        return null == list ? 0 : list.size();
    }

    @Override
    public AgeAlbumInfo getItem(int position) {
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
        AgeAlbumInfo classifyInfo = list.get(position);
        // convertView is never reused, so every call inflates and binds a brand-new row view.
        View view = LayoutInflater.from(context).inflate(R.layout.today_child_item, null);
        ImageView today_child_image = (ImageView) CommonUtils.initHolder(R.id.today_child_image, view);
        ImageView today_child_image_tag = (ImageView) CommonUtils.initHolder(R.id.today_child_image_tag, view);
        TextView today_child_intro = (TextView) CommonUtils.initHolder(R.id.today_child_intro, view);
        View today_child_line = CommonUtils.initHolder(R.id.today_child_line, view);
        TextView today_child_short_title = (TextView) CommonUtils.initHolder(R.id.today_child_short_title, view);
        TextView today_child_title = (TextView) CommonUtils.initHolder(R.id.today_child_title, view);

        // Cover width is two fifths of the screen width minus Util.getPX(context, 10), and the
        // height keeps a 26:19 ratio with integer division. For example, 1050 px left after the
        // margin gives 420 by 306.
        int normal_width = (width - Util.getPX(context,10))*2/5;
        int normal_height = normal_width*19/26;
        LogUtils.e("chien first_width" + normal_width + ",fir_hei" + normal_height+"width"+ width);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(normal_width, normal_height);
        today_child_image.setLayoutParams(lp);
        ImageLoader.getInstance().displayImage(classifyInfo.getImage(), today_child_image, MyApplication.todayItemOption);

        today_child_intro.setText(classifyInfo.getIntro());
        today_child_title.setText(classifyInfo.getTitle());
        today_child_line.setVisibility(View.VISIBLE);

        // 设置名字前面的序号
        if(position >=0 && position <= 8){
            today_child_short_title.setText("0" + (position+1));
        }else{
            today_child_short_title.setText(String.valueOf(position+1));
        }
        // 判断是vip等级 还是体验vip
        if(classifyInfo.isIs_listen()){
            today_child_image_tag.setImageResource(R.drawable.today_play);
        }else {
            today_child_image_tag.setImageResource(R.drawable.today_play_lock);
            today_child_short_title.setText("VIP");
        }
        return view;
    }
}
