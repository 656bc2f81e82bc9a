/*
 * Lists PurchasedReadInfo entries for free reading. Each row has a full-width image at a 16:9
 * ratio loaded through Universal Image Loader, plus a description, a "periods title" line and a
 * date. Rows are inflated fresh on every getView call, and setData swaps the backing list without
 * notifying, so a caller must call notifyDataSetChanged afterwards.
 */
package cn.alrano.m.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.PurchasedReadInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.Util;

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * @ClassName: FreeReadAdapter
 * @Description: 免费阅读adapter
 */
public class FreeReadAdapter extends BaseAdapter {
    private BaseActivity context;
    private List<PurchasedReadInfo> list;
    private int width, height;
    private String youzan = "";
    private String alid = "";
    private AlbumInfo albumInfo;

    public FreeReadAdapter(BaseActivity context, List<PurchasedReadInfo> list, String alid,
                           AlbumInfo albumInfo) {
        this.context = context;
        this.list = list;
        int[] params = CommonUtils.getWindowParams(context);
        // The first element from getWindowParams is kept as the width that drives image sizing in
        // getView.
        width = params[0];
        this.alid = alid;
        this.albumInfo = albumInfo;
    }

    public void setData(List<PurchasedReadInfo> list) {
        // Only swaps the reference; the ListView does not redraw until notifyDataSetChanged is
        // called.
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public PurchasedReadInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, and the list can be replaced by setData, so they are not
        // stable.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PurchasedReadInfo purchasedReadInfo = list.get(position);
        // convertView is ignored and a new row is inflated each time, so no state from another
        // item can leak in.
        View view = LayoutInflater.from(context).inflate(R.layout.free_read_item, null);
        ImageView today_child_image = CommonUtils.initHolder(R.id.today_child_image, view);
        TextView today_child_intro = CommonUtils.initHolder(R.id.today_child_intro, view);
        TextView today_child_title = CommonUtils.initHolder(R.id.today_child_title, view);
        TextView lesson_date = CommonUtils.initHolder(R.id.lesson_date, view);
        TextView sourceText = CommonUtils.initHolder(R.id.source_text, view);
        // Subtracts the pixel value Util.getPX returns for 18 and then keeps a 16:9 ratio. For
        // example, with width 1080 and a returned 54, the size is 1026 by 1026*9/16 = 577.
        int normal_width = width - Util.getPX(context, 18);
        int normal_height = normal_width * 9 / 16;

        LogUtils.e("chien " + "first_width" + normal_width + "," + "fir_hei" + normal_height + "width" + width);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(normal_width, normal_height);
        today_child_image.setLayoutParams(lp);
        // Loading is asynchronous and uses the shared todayItemOption display options.
        ImageLoader.getInstance().displayImage(purchasedReadInfo.getImg(),
                today_child_image, MyApplication.todayItemOption);
        today_child_intro.setText(purchasedReadInfo.getDesc());
        // Periods and title are joined by one space on a single line.
        today_child_title.setText(purchasedReadInfo.getPeriods() + " " + purchasedReadInfo.getTitle());
        lesson_date.setText(purchasedReadInfo.getDate());
        return view;
    }
}
