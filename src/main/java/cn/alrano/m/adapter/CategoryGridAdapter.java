/*
 * Supplies a grid of eight category cells. Each cell is an inflated category_layout whose image is
 * sized to half the screen width minus 30 px at a 4:3 ratio. The image is loaded with a null URI,
 * so the loader's categoryItemOption decides what is drawn. Building a cell never reads the title
 * view or the list.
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
import cn.alrano.m.model.HotInfo;
import cn.alrano.m.utils.CommonUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CategoryGridAdapter extends BaseAdapter {

    private Context context;
    private List<HotInfo> list;
    private LayoutInflater inflater;
    private int width;
    private int height;

    public CategoryGridAdapter(Activity context, List<HotInfo> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
         // Example: a 1080 px wide screen gives (1080 - 30) / 2 = 525 px wide cells and 525 * 3 /
         // 4 = 393 px tall, using integer division.
         width = (CommonUtils.getWindowParams(context)[0] - 30)/2;
         height = width * 3/4;
    }

    @Override
    public int getCount() {
        // The count is fixed at eight whatever the list holds, so getItem needs at least eight
        // entries for every position to resolve.
        return 8;
    }

    @Override
    public HotInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.category_layout, null);
        TextView title = (TextView) CommonUtils.initHolder(R.id.category_title, itemView);
        ImageView img = (ImageView) CommonUtils.initHolder(R.id.category_img, itemView);

        ImageLoader.getInstance().displayImage(null, img, MyApplication.categoryItemOption);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        img.setLayoutParams(lp);
        return itemView;
    }

    /**
     * Only the reference is replaced; nothing refreshes until notifyDataSetChanged is called.
     */
    public void setList(List<HotInfo> list) {
        this.list = list;
    }
}
