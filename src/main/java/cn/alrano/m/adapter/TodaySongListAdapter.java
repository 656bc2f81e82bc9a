/*
 * Shows a list of song lists. Each row shows an image, title, short intro, a count line whose icon
 * and wording depend on the list type, and an optional hot badge driven by the label field. Rows
 * are inflated fresh on every getView call, and setDrawable fills the count line.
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
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.model.SongListInfo;
import cn.alrano.m.utils.CommonUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TodaySongListAdapter extends BaseAdapter {
	private Context context;
	private List<SongListInfo> list;
	private int width;
	private int height;

	public TodaySongListAdapter(Activity context, List<SongListInfo> list) {
		this.context = context;
		this.list = list;
		// Stores the screen width at construction.
		width = CommonUtils.getWindowParams(context)[0];
	}

	public void setData(List<SongListInfo> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public SongListInfo getItem(int position) {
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
		SongListInfo storyInfo = list.get(position);
		// Inflates a new row for each position and ignores convertView, so the badge and count
		// line always start from the layout defaults.
		convertView = LayoutInflater.from(context).inflate(
				R.layout.song_list_common_item, null);
		ImageView today_child_image = (ImageView) CommonUtils.initHolder(
				R.id.today_child_image, convertView);
		TextView today_child_title = (TextView) CommonUtils.initHolder(
				R.id.today_child_title, convertView);
		TextView today_child_intro = (TextView) CommonUtils.initHolder(
				R.id.today_child_intro, convertView);
		TextView txt_recommend = (TextView) CommonUtils.initHolder(
				R.id.song_item_num, convertView);
		TextView txt_describe = (TextView) CommonUtils.initHolder(
				R.id.txt_describe, convertView);
		ImageLoader.getInstance().displayImage(storyInfo.getImg_url(),
				today_child_image, MyApplication.todayItemOption);
		today_child_title.setText(storyInfo.getTitle());
		today_child_intro.setText(storyInfo.getShort_intro());
		// Fills the count text and its left icon according to the list type.
		setDrawable(storyInfo,txt_recommend);
		// The badge is shown for any non-empty label. Only labels other than "1" restyle it with
		// the hot shape, a colour and the hottest text, while label "1" keeps the layout's own
		// badge styling.
		if (!TextUtils.isEmpty(storyInfo.getLabel())) {
			txt_describe.setVisibility(View.VISIBLE);
			if (!"1".equals(storyInfo.getLabel())) {
				txt_describe.setBackgroundResource(R.drawable.song_list_hot_shape);
				txt_describe.setTextColor(context.getResources().getColor(R.color.color_ffcf92));
				txt_describe.setText("最热");
			}
		}
		return convertView;
	}
	/**
	 * Picks the icon and unit text by list type. For example, type "2" with num 5 shows the album
	 * icon and the text 5张专辑.
	 */
	private void setDrawable(SongListInfo songListInfo,TextView textbg) {
		Drawable nav_up=null;
		// "1" lists audio items, "2" lists albums
		switch (songListInfo.getBodan_type()) {
			case "1":
				nav_up=context.getResources().getDrawable(R.drawable.item_song_audio);
				textbg.setText((songListInfo.getNum()+"")+"个音频");
				break;
			case "2":
				nav_up=context.getResources().getDrawable(R.drawable.item_song_album);
				textbg.setText((songListInfo.getNum()+"")+"张专辑");
				break;
			// Unknown types leave the text as inflated and keep nav_up null, so the call below
			// clears any left icon.
			default:
				break;
		}
		textbg.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null,null);
		// Sets a 4 px gap between the icon and the text; this method takes pixels, not dp.
		textbg.setCompoundDrawablePadding(4);
	}
}
