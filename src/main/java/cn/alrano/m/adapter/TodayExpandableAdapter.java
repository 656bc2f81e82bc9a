/*
 * Binds a two-level list of days and their stories to an expandable list. Each TodayGroupInfo
 * supplies a group header showing its time, and its day_data list supplies the StoryInfo child
 * rows. Every row is inflated fresh and filled with an image, text, a lock state and up to three
 * tag labels, and its image size comes from a width and height computed once in the constructor.
 * The adapter also handles clicks on those labels: it reads the tag data stored on each label
 * during binding and opens ClassifyListActivity with it.
 */
package cn.alrano.m.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.ClassifyListActivity;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.model.TodayGroupInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.DensityUtil;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

@NBSInstrumented
public class TodayExpandableAdapter extends BaseExpandableListAdapter implements View.OnClickListener{
	/**
	 * Used both to inflate row layouts and to start ClassifyListActivity from onClick, so it must
	 * be an Activity-capable context.
	 */
	private Context context;
	private List<TodayGroupInfo> list;
	/**
	 * Computed once from the screen width at construction. They are not recomputed later, so a
	 * later change in window size does not resize the images.
	 */
	private int width;
	private int height;
	public TodayExpandableAdapter(Activity context, List<TodayGroupInfo> list){
		this.context=context;
		this.list=list;
		// Subtracts 20 px from the screen width and takes two fifths using integer division. For a
		// 1080 px screen: (1080-20)/5 = 212, and 212*2 = 424 wide. The next line then gives
		// 424*19/26 = 309 high.
		width=(CommonUtils.getWindowParams(context)[0]-20)/5*2;
		height=width*19/26;
	}

	/**
	 * Only swaps the list reference. The caller must still call notifyDataSetChanged for the list
	 * view to redraw with the new data.
	 */
	public void setData(List<TodayGroupInfo> list) {
		this.list = list;
	}

	@Override
	public int getGroupCount() {
		return list==null?0:list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int ret = 0;
		// A group whose day_data is null counts as having no children, so the list never calls
		// getChildView for it.
		if( list != null&&list.get(groupPosition).getDay_data() != null )
			ret = list.get(groupPosition).getDay_data().size();
		
		return ret;
	}

	@Override
	public TodayGroupInfo getGroup(int groupPosition) {
		// No null or range check; callers rely on positions that stay below getGroupCount.
		return list.get(groupPosition);
	}

	@Override
	public StoryInfo getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).getDay_data().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, which is why hasStableIds reports false.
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
		// The recycled convertView is ignored and a new row is inflated every time. Each call
		// therefore starts from the layout's default visibility and text, and no reset of earlier
		// state is needed.
		convertView = LayoutInflater.from(context).inflate(
				R.layout.today_group_item, null);
		TextView today_group_date=(TextView) CommonUtils.initHolder(R.id.today_group_date, convertView);
		LinearLayout layout= (LinearLayout) CommonUtils.initHolder(R.id.today_group_main, convertView);
		today_group_date.setText(list.get(groupPosition).getTime());
		today_group_date.setTextSize(DensityUtil.px2sp(context,26));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Safe only for groups with non-null day_data, which getChildrenCount guarantees by
		// reporting zero children otherwise.
		StoryInfo storyInfo = list.get(groupPosition).getDay_data().get(childPosition);
		convertView = LayoutInflater.from(context).inflate(
				R.layout.today_child_item, null);
		ImageView today_child_image=(ImageView) CommonUtils.initHolder(R.id.today_child_image, convertView);
		ImageView today_child_image_tag=(ImageView) CommonUtils.initHolder(R.id.today_child_image_tag, convertView);
		TextView today_child_intro=(TextView) CommonUtils.initHolder(R.id.today_child_intro, convertView);
		View today_child_line=CommonUtils.initHolder(R.id.today_child_line, convertView);
		TextView today_child_short_title=(TextView) CommonUtils.initHolder(R.id.today_child_short_title, convertView);
		TextView today_child_title=(TextView) CommonUtils.initHolder(R.id.today_child_title, convertView);
		TextView tv_tag1=(TextView) CommonUtils.initHolder(R.id.tv_tag1, convertView);
		TextView tv_tag2=(TextView) CommonUtils.initHolder(R.id.tv_tag2, convertView);
		TextView tv_tag3=(TextView) CommonUtils.initHolder(R.id.tv_tag3, convertView);
		// All three labels get the listener even if they stay unused. onClick does nothing for
		// labels that never received an id and type id.
		tv_tag1.setOnClickListener(this);
		tv_tag2.setOnClickListener(this);
		tv_tag3.setOnClickListener(this);
		ImageLoader.getInstance().displayImage(storyInfo.getImage(), today_child_image, MyApplication.todayItemOption);
		today_child_intro.setText(storyInfo.getIntro());
		today_child_title.setText(storyInfo.getTitle());
		// Tags fill the labels from tv_tag3 downward: the first tag goes to tv_tag3, the second to
		// tv_tag2 and the third to tv_tag1. Each used label stores its tag's id, type id and title
		// under separate keys for onClick. Tags beyond the third are not shown.
		if(storyInfo.getTags() != null){
			if(storyInfo.getTags().size()>2){
				tv_tag3.setText(storyInfo.getTags().get(0).getTitle());
				tv_tag2.setText(storyInfo.getTags().get(1).getTitle());
				tv_tag1.setText(storyInfo.getTags().get(2).getTitle());
				tv_tag3.setVisibility(View.VISIBLE);
				tv_tag2.setVisibility(View.VISIBLE);
				tv_tag1.setVisibility(View.VISIBLE);
				tv_tag3.setTag(R.id.tag_id, storyInfo.getTags().get(0).getId());
				tv_tag3.setTag(R.id.tag_type_id, storyInfo.getTags().get(0).getType_id());
				tv_tag3.setTag(R.id.tag_title, storyInfo.getTags().get(0).getTitle());
				tv_tag2.setTag(R.id.tag_id, storyInfo.getTags().get(1).getId());
				tv_tag2.setTag(R.id.tag_type_id, storyInfo.getTags().get(1).getType_id());
				tv_tag2.setTag(R.id.tag_title, storyInfo.getTags().get(1).getTitle());
				tv_tag1.setTag(R.id.tag_id, storyInfo.getTags().get(2).getId());
				tv_tag1.setTag(R.id.tag_type_id, storyInfo.getTags().get(2).getType_id());
				tv_tag1.setTag(R.id.tag_title, storyInfo.getTags().get(2).getTitle());
			}else if(storyInfo.getTags().size()>1){
				tv_tag3.setText(storyInfo.getTags().get(0).getTitle());
				tv_tag2.setText(storyInfo.getTags().get(1).getTitle());
				tv_tag3.setVisibility(View.VISIBLE);
				tv_tag2.setVisibility(View.VISIBLE);
				tv_tag3.setTag(R.id.tag_id, storyInfo.getTags().get(0).getId());
				tv_tag3.setTag(R.id.tag_type_id, storyInfo.getTags().get(0).getType_id());
				tv_tag3.setTag(R.id.tag_title, storyInfo.getTags().get(0).getTitle());
				tv_tag2.setTag(R.id.tag_id, storyInfo.getTags().get(1).getId());
				tv_tag2.setTag(R.id.tag_type_id, storyInfo.getTags().get(1).getType_id());
				tv_tag2.setTag(R.id.tag_title, storyInfo.getTags().get(1).getTitle());
			}else if(storyInfo.getTags().size()>0){
				tv_tag3.setVisibility(View.VISIBLE);
				tv_tag3.setText(storyInfo.getTags().get(0).getTitle());
				tv_tag3.setTag(R.id.tag_id, storyInfo.getTags().get(0).getId());
				tv_tag3.setTag(R.id.tag_type_id, storyInfo.getTags().get(0).getType_id());
				tv_tag3.setTag(R.id.tag_title, storyInfo.getTags().get(0).getTitle());
			}
		}
		// Listenable stories show the play icon and their short title. Locked stories show the
		// lock icon and the fixed text VIP in place of the short title.
		if(storyInfo.isIs_allow_listen()){
			today_child_image_tag.setImageResource(R.drawable.today_play);
			today_child_short_title.setText(storyInfo.getShort_title());
		}else{
			today_child_image_tag.setImageResource(R.drawable.today_play_lock);
			today_child_short_title.setText("VIP");
		}
		// The divider line is hidden under the last child of a group, so groups are not separated
		// by a trailing line.
		if(isLastChild){
			today_child_line.setVisibility(View.GONE);
		}else{
			today_child_line.setVisibility(View.VISIBLE);
		}
		// Replaces the image's layout params with a fixed size, which assumes the image sits
		// inside a RelativeLayout in today_child_item.
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(width,height);
		today_child_image.setLayoutParams(lp);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public void onClick(View v) {
		// Enter and exit calls bracket the whole handler so the tracing engine sees the full click
		// event.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Object id=v.getTag(R.id.tag_id);
		Object type_id=v.getTag(R.id.tag_type_id);
		Object title=v.getTag(R.id.tag_title);
		// Only labels bound with both an id and a type id start the activity. Clicks on unused
		// labels fall through to the exit call.
		if(id!=null&&type_id!=null){
			Intent intent = new Intent(context, ClassifyListActivity.class);
			// Values are passed as strings by concatenation, so a missing title arrives as the
			// text null.
			intent.putExtra("id", id+"");
			intent.putExtra("typeId", type_id+"");
			intent.putExtra("title",title+"");
			context.startActivity(intent);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

}
