/*
 * Builds one row per ClassifyInfo entry from a freshly inflated today_child_item layout, showing
 * an image, title, intro, a two-digit index and a play or lock tag. The screen width is read once
 * in the constructor, and every row's image size is derived from it, so all rows share the same
 * image dimensions. The list is held as given, can be swapped with setData, and a null list counts
 * as empty.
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
import cn.alrano.m.model.ClassifyInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.Util;

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ClassifyExpandableAdapter extends BaseAdapter {
	
	private Context context;
	private List<ClassifyInfo> list;
	private int width,height;

	public ClassifyExpandableAdapter(Activity context, List<ClassifyInfo> list) {
		this.context = context;
		this.list = list;
		this.width = CommonUtils.getWindowParams(context)[0];
		this.height = (width * 19) / 26;
	}

	/**
	 * Replaces the list reference only; the adapter does not refresh itself, so call
	 * notifyDataSetChanged afterwards.
	 */
	public void setData(List<ClassifyInfo> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public ClassifyInfo getItem(int position) {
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
		
		ClassifyInfo cy = list.get(position);
		convertView = LayoutInflater.from(context).inflate(R.layout.today_child_item, null);
		ImageView imageView = (ImageView) CommonUtils.initHolder(R.id.today_child_image, convertView);
		ImageView today_child_image_tag = (ImageView) CommonUtils.initHolder(R.id.today_child_image_tag, convertView);
		TextView intro = (TextView) CommonUtils.initHolder(R.id.today_child_intro, convertView);
		View today_child_line = CommonUtils.initHolder(R.id.today_child_line, convertView);
		TextView today_child_short_title = (TextView) CommonUtils.initHolder(R.id.today_child_short_title, convertView);
		TextView today_child_title = (TextView) CommonUtils.initHolder(R.id.today_child_title, convertView);
		
		// Image width is two fifths of the screen width minus a 10-unit margin converted by
		// Util.getPX, and the height keeps a 19:26 ratio; with width 1080 and a 30 px margin,
		// (1080-30)*2/5 = 420 and 420*19/26 = 306 by integer division.
		int fir_wid = (width - Util.getPX(context, 10.0F)) * 2 / 5;
		int fir_hei = fir_wid * 19 / 26;
		LogUtils.e("chien first_width" + fir_wid + ",fir_hei" + fir_hei + "width"+width);

		imageView.setLayoutParams(new RelativeLayout.LayoutParams(fir_wid, fir_hei));
		
		ImageLoader.getInstance().displayImage(cy.getImage(), imageView, MyApplication.todayItemOption);
		intro.setText(cy.getIntro());
		today_child_title.setText(cy.getTitle());
		today_child_line.setVisibility(View.VISIBLE);
		
		// Positions 0 to 8 get a leading zero, so labels read 01 to 09, while position 9 onward
		// prints as 10, 11 and so on.
		if (0<=position && position<=8) {
			today_child_short_title.setText("0"+(position+1));
		} else {
			today_child_short_title.setText(String.valueOf(position+1));
		}
		
		//是否是收费课
		if (cy.isIs_allow_listen()) {
			today_child_image_tag.setImageResource(R.drawable.today_play);
		} else {
			today_child_image_tag.setImageResource(R.drawable.today_play_lock);
			// Locked entries show VIP instead of the index label, overwriting the number set
			// above.
			today_child_short_title.setText("VIP");
		}
		
		return convertView;
	}

}
