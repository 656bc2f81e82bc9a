/*
 * Shows purchased items as the group rows of an expandable list, with no children under any group.
 * Each row shows the item's logo, title and purchase time, a type label, an optional coupon badge
 * and an optional expiry date. setData swaps in a new list.
 */
package cn.alrano.m;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.model.ClassifyInfo;
import cn.alrano.m.model.PurchaseInfo;
import cn.alrano.m.utils.CommonUtils;

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PurchaseAdapter extends BaseExpandableListAdapter {
	private List<PurchaseInfo> list;
	private Activity activity;
	private int width;
	private int height;
	public PurchaseAdapter(Activity activity, List<PurchaseInfo> list) {
		this.activity = activity;
		this.list = list;
		width = CommonUtils.getWindowParams(activity)[0];
	}

	/**
	 * Only replaces the reference and does not call notifyDataSetChanged, so the caller has to
	 * notify the adapter before the list redraws.
	 */
	public void setData(List<PurchaseInfo> list) {
		this.list = list;
	}

	@Override
	public int getGroupCount() {
		// A null list counts as zero groups, so no group views are requested.
		return list == null ? 0 : list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		// Every group has zero children, so the list never requests them; that is why getChild and
		// getChildView can return null.
		return 0;
	}

	@Override
	public PurchaseInfo getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	@Override
	public ClassifyInfo getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, and because hasStableIds returns false the list does not expect
		// ids to survive changes to the data.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		PurchaseInfo Info = list.get(groupPosition);

			// 解析布局，返回一个View对象
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.purchase_item, null);
		ImageView today_child_image = (ImageView) CommonUtils
				.initHolder(R.id.today_child_image, convertView);
		ImageView img_purchase_exchange = (ImageView) CommonUtils
				.initHolder(R.id.img_purchase_exchange, convertView);
		TextView txt_hislive_type = (TextView) CommonUtils.initHolder(
				R.id.txt_hislive_type, convertView);
		LinearLayout layout = (LinearLayout) CommonUtils.initHolder(
				R.id.ll_purchase_date, convertView);
		LinearLayout ll_daoqi_date = (LinearLayout) CommonUtils.initHolder(
				R.id.ll_daoqi_date, convertView);
		TextView today_child_title = (TextView) CommonUtils.initHolder(
				R.id.today_child_title, convertView);
		TextView txt_purchase_date = (TextView) CommonUtils.initHolder(
				R.id.txt_purchase_date, convertView);
		TextView txt_daoqi_date = (TextView) CommonUtils.initHolder(
				R.id.txt_daoqi_date, convertView);
		ImageLoader.getInstance().displayImage(Info.getLogo(),
				today_child_image, MyApplication.todayItemOption);
		
		today_child_title.setText(Info.getTitle());
		txt_purchase_date.setText(Info.getCreate_time());
		// Type 1 is labelled as an album and type 2 as a lesson, with orange text and its own
		// border; any other type is labelled as a book.
		if (Info.getType() == 1) {
			txt_hislive_type.setText(R.string.txt_purchase_album);
		} else if (Info.getType() == 2) {
			txt_hislive_type.setText(R.string.txt_lesson);
			txt_hislive_type.setTextColor(activity.getResources().getColor(R.color.color_f6a623));
			txt_hislive_type.setBackgroundResource(R.drawable.new_sub_lesson_boder);
		} else {
			txt_hislive_type.setText(R.string.txt_book);
		}
		LogUtils.e("chien:"+Info.getIs_coupon());
		// The coupon badge shows for any non-null value other than "0"; otherwise the freshly
		// inflated row keeps the layout's visibility.
		if (Info.getIs_coupon()!=null&&!"0".equals(Info.getIs_coupon())) {
			img_purchase_exchange.setVisibility(View.VISIBLE);
		}
		// The expiry row is shown only when use_end is non-empty.
		if(!TextUtils.isEmpty(Info.getUse_end())){
			ll_daoqi_date.setVisibility(View.VISIBLE);
			txt_daoqi_date.setText(Info.getUse_end());
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		return null;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		return true;
	}

}
