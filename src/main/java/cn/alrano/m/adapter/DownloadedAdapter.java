/*
 * Lists downloaded stories with a row number, file name and listen count, and switches between a
 * delete-icon mode and a checkbox edit mode in response to EventBus events. The constructor
 * registers the adapter on the default bus, so a clickEdit event turns on checkboxes and a
 * deleteProgram event turns them off and supplies a new list. Per-row checked states live in
 * selector, keyed by position. Tapping a row's delete icon removes the story, refreshes, posts the
 * remaining list under deleteItem and then deletes the file through DownUtils.
 */
package cn.alrano.m.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.activity.DownloadActivity;
import cn.alrano.m.model.MyMessage;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.DownUtils;

import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class DownloadedAdapter extends BaseAdapter {

	private boolean isClickEdit = false;
	/**
	 * Maps row position to checked state; initSelector seeds one false entry per initial row, and
	 * getSelector returns the live map.
	 */
	private HashMap<Integer, Boolean> selector = new HashMap<Integer, Boolean>();
	// 给每一个child设置相对应的选中状态
	private DownloadActivity context;
	private LayoutInflater inflater;
	private List<StoryInfo> list;

	/**
	 * The context must be a DownloadActivity because it is cast directly; registration happens
	 * last, after the list and selector are ready.
	 */
	public DownloadedAdapter(Activity context, ArrayList<StoryInfo> list) {
		this.context = (DownloadActivity) context;
		this.list = list;
		inflater = LayoutInflater.from(context);
		LogUtils.e("Kai" + list);
		initSelector();
		EventBus.getDefault().register(this);
	}

	/**
	 * 初始化的时候赋值
	 */
	private void initSelector() {

		// Needs a non-null list; positions 0 through size minus 1 each get false.
		for (int i = 0; i < list.size(); i++) {
			selector.put(i, false);
		}
	}

	public HashMap<Integer, Boolean> getSelector() {
		return selector;
	}

	public void setSelector(HashMap<Integer, Boolean> selector) {
		this.selector = selector;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_downloaded_item,
					null);
			holder = new ViewHolder();
			holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.img_delete = (ImageView) convertView
					.findViewById(R.id.img_delete);
			holder.albumdetail_item_coll_num = (TextView) convertView
					.findViewById(R.id.albumdetail_item_coll_num);
			holder.chk_download = (CheckBox) convertView
					.findViewById(R.id.chk_download);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final StoryInfo info = list.get(position);
		// Same padding as the other lists: 01 through 09, then 10 onward.
		if (position >= 0 && position <= 8) {
			holder.tv_num.setText("0" + (position + 1));
		} else {
			holder.tv_num.setText(String.valueOf(position + 1));
		}
		holder.tv_title.setText(info.getFileName());
		holder.albumdetail_item_coll_num.setText(info.getListen_count() + "");
		if (isClickEdit == true) {
			holder.chk_download.setVisibility(View.VISIBLE);
			holder.img_delete.setVisibility(View.GONE);
			// Every shown position needs an entry in selector, because the stored Boolean is
			// unboxed for setChecked.
			holder.chk_download.setChecked(selector.get(position));
		} else {
			holder.chk_download.setVisibility(View.GONE);
			holder.img_delete.setVisibility(View.VISIBLE);
		}
		holder.img_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				list.remove(info);
				notifyDataSetChanged();
				ArrayList<StoryInfo> push = new ArrayList<StoryInfo>();
				MyMessage myMessage = new MyMessage();
				// The cast depends on the list being an ArrayList; the same list object is posted,
				// after the removal.
				myMessage.argList = (ArrayList<StoryInfo>) list;
				// deleteItem subscribers receive the updated list before DownUtils removes the
				// file.
				EventBus.getDefault().post(myMessage, "deleteItem");
				DownUtils.deleteFile(info);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		return convertView;
	}

	@Subscriber(tag = "clickEdit")
	public void clickEdit(String str) {
		// Only sets the flag; no refresh is called here, so the checkboxes appear on the next
		// redraw.
		isClickEdit = true;
	}

	@Subscriber(tag = "deleteProgram")
	public void delete(MyMessage myMessage) {
		isClickEdit = false;
		LogUtils.e("delete");
		// Takes the posted list as the new data and leaves edit mode; selector is not rebuilt for
		// the new list.
		list = myMessage.argList;
		LogUtils.e("Kai" + list.size());
		notifyDataSetChanged();
	}

	private class ViewHolder {
		private TextView albumdetail_item_coll_num;
		private ImageView img_delete;
		private TextView tv_title;
		private CheckBox chk_download;
		private TextView tv_num;
	}
}
