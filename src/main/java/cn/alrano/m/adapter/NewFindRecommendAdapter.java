/*
 * Lists DiscoverRecommendInfo items as rows with an image, a title, a description and an angle
 * label, serving as the BaseAdapter behind a ListView. getView inflates a row and binds the text
 * fields. It then passes the item's redirect_type to setDrawable, which picks the icon shown left
 * of the description and, for some values, the label's background. The list is read by position on
 * every draw and can be replaced through setList.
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
import cn.alrano.m.model.DiscoverRecommendInfo;
import cn.alrano.m.utils.CommonUtils;

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NewFindRecommendAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<DiscoverRecommendInfo> storyList;
    private final ListView list_player;
    private final int width;

    public NewFindRecommendAdapter(Context context, List<DiscoverRecommendInfo> storyInfos, ListView list_player) {
        this.list_player = list_player;
        this.context = context;
        this.storyList = storyInfos;
        this.inflater = LayoutInflater.from(context);
        DisplayMetrics ds = context.getResources().getDisplayMetrics();
        width = ds.widthPixels;
    }

    @Override
    public int getCount() {

        // A null list gives a count of zero, so the ListView shows no rows.
        return storyList != null ? storyList.size() : 0;
    }

    @Override
    public DiscoverRecommendInfo getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list; the ListView only asks
        // for positions from 0 to getCount() minus 1.
        return storyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only swaps the reference; callers must call notifyDataSetChanged afterwards for the rows to
     * show the new list.
     */
    public void setList(List<DiscoverRecommendInfo> storyList) {
        this.storyList = storyList;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LogUtils.e("newfind "+storyList.get(position));
        DiscoverRecommendInfo info = storyList.get(position);

        view = inflater.inflate(R.layout.new_find_recommend_item, null);
        ImageView today_child_image = (ImageView) CommonUtils.initHolder(R.id.today_child_image, view);
        TextView today_child_title = (TextView) CommonUtils.initHolder(R.id.today_child_title, view);
        TextView today_child_intro = (TextView) CommonUtils.initHolder(R.id.today_child_intro, view);
        TextView txt_recommend = (TextView) CommonUtils.initHolder(R.id.txt_recommend, view);

        ImageLoader.getInstance().displayImage(info.getImgurl(), today_child_image, MyApplication.todayItemOption);

        today_child_title.setText(info.getTitle());
        today_child_intro.setText(info.getDesc());
        txt_recommend.setText(info.getAngle());
        // The icon goes on the description view, while only the background of the angle label
        // changes.
        setDrawable(info.getRedirect_type(),today_child_intro,txt_recommend);


        return view;
    }
    /**
     * Maps redirect_type to a left icon on textView and, for values 2 to 4, a background on
     * textbg. Value 1 sets only the icon, so the label keeps the background of the freshly
     * inflated layout. Any other value leaves drawable null, which removes the left icon. Example:
     * type 3 gives img_new_find_sub with new_find_recommend_boder2.
     */
    private void setDrawable(int redirect_type,TextView textView,TextView textbg){
        Drawable drawable =null;
        switch (redirect_type){
            case 1:
                drawable = context.getResources().getDrawable(R.drawable.img_new_find_continue_listen);
                break;
            case 2:
                drawable = context.getResources().getDrawable(R.drawable.img_new_find_recommend);
                textbg.setBackgroundResource(R.drawable.new_find_recommend_boder4);
                break;
            case 3:
                drawable = context.getResources().getDrawable(R.drawable.img_new_find_sub);
                textbg.setBackgroundResource(R.drawable.new_find_recommend_boder2);
                break;
            case 4:
                drawable = context.getResources().getDrawable(R.drawable.img_new_find_live);
                textbg.setBackgroundResource(R.drawable.new_find_recommend_boder3);
                break;
        }
        // The drawable's intrinsic size is used as its bounds, so icons show at their resource
        // size; null in a slot means no drawable there.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // The gap between icon and text is 4 raw pixels, with no scaling for screen density.
        textView.setCompoundDrawablePadding(4);
    }
}
