/*
 * Shows a flat list of StoryInfo rows using the same row layout as the expandable today list. The
 * from string, set at construction, changes what the short-title field shows. With constants it
 * shows a zero-padded rank, with payFragment it shows the short title or hides the field, and
 * otherwise it shows the short title. Locked stories show VIP, except in payFragment. Tag labels
 * are bound with id, type id and title, and clicks on them open ClassifyListActivity through
 * onClick.
 */
package cn.alrano.m.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import cn.alrano.m.activity.ClassifyListActivity;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.Util;

import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

@NBSInstrumented
public class TodayRankingExpandableAdapter extends BaseAdapter implements View.OnClickListener{
	/**
	 * Selects the short-title mode in getView. A null value from the constructor matches neither
	 * named mode, so it gets the default behavior.
	 */
	private String from="";
	private Context context;
	private List<StoryInfo> list;
	private int width;
	private int height;
	public TodayRankingExpandableAdapter(Activity context, List<StoryInfo> list,String from){
		this.context=context;
		this.list=list;
		this.from=from;

		// Logs the first story's tags only when the list is non-empty and that story has tags,
		// which avoids indexing into an empty list.
		if(list!=null&&!list.isEmpty()&&list.get(0).getTags()!=null)
			LogUtils.e("Jordan"+list.get(0).getTags().toString());
		int[] sc_size=CommonUtils.getWindowParams(context);
		// Stores the full screen width. The image size is derived from it on each getView call
		// rather than once here.
		width=sc_size[0];
	}

	/**
	 * Only swaps the list reference; notifyDataSetChanged is still needed to redraw.
	 */
	public void setData(List<StoryInfo> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list==null?0:list.size();
	}

	@Override
	public StoryInfo getItem(int position) {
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
		StoryInfo storyInfo = list.get(position);
		// A fresh row is inflated for every position and convertView is ignored, so views never
		// carry over visibility or text from another story.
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
		// image takes two fifths of the screen width, at a 26:19 aspect ratio
		int first_width=(width-Util.getPX(context,10))*2/5;
		// For example, on a 1080 px screen where the 10-unit offset converts to 30 px:
		// (1080-30)*2/5 = 420 wide and 420*19/26 = 306 high, with integer division truncating both
		// values.
		int fir_hei= first_width*19/26;
		LogUtils.e("jordan first_width"+first_width+",fir_hei"+fir_hei+"width"+width);
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(first_width,fir_hei);
		today_child_image.setLayoutParams(lp);

		// Every label listens for clicks. Only those given an id and type id below lead anywhere.
		tv_tag1.setOnClickListener(this);
		tv_tag2.setOnClickListener(this);
		tv_tag3.setOnClickListener(this);
		ImageLoader.getInstance().displayImage(storyInfo.getImage(), today_child_image, MyApplication.todayItemOption);
		today_child_intro.setText(storyInfo.getIntro());
		today_child_title.setText(storyInfo.getTitle());
		today_child_line.setVisibility(View.VISIBLE);

		LogUtils.e(""+(storyInfo.getTags()==null?0:storyInfo.getTags().size()));
		// Tags fill the labels in reverse order: first tag to tv_tag3, second to tv_tag2, third to
		// tv_tag1. Any extra tags are ignored.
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
			} else if(storyInfo.getTags().size()>0){
				tv_tag3.setVisibility(View.VISIBLE);
				tv_tag3.setText(storyInfo.getTags().get(0).getTitle());
				tv_tag3.setTag(R.id.tag_id, storyInfo.getTags().get(0).getId());
				tv_tag3.setTag(R.id.tag_type_id, storyInfo.getTags().get(0).getType_id());
				tv_tag3.setTag(R.id.tag_title, storyInfo.getTags().get(0).getTitle());
			}
		}

		if("constants".equals(from)){
			// Ranks 1 to 9 get a leading zero, so position 0 shows 01 and position 8 shows 09.
			// Position 9 shows 10.
			if(position>=0&&position<=8){
				today_child_short_title.setText("0"+(position+1));
			}else{
				today_child_short_title.setText((position+1)+"");
			}
		}else{
			// In payFragment mode an empty or null short title hides the field instead of showing
			// blank text.
			if("payFragment".equals(from)){
				LogUtils.e("jordan:"+storyInfo.getShort_title());
				if(!TextUtils.isEmpty(storyInfo.getShort_title()))
					today_child_short_title.setText(storyInfo.getShort_title());
				else
					today_child_short_title.setVisibility(View.GONE);
			}else
				today_child_short_title.setText(storyInfo.getShort_title());

		}

		// This runs after the short-title block, so for locked stories VIP replaces the rank or
		// short title in every mode except payFragment, where the short title or hidden state is
		// kept.
		if(storyInfo.isIs_allow_listen()){
			today_child_image_tag.setImageResource(R.drawable.today_play);
		}else{
			today_child_image_tag.setImageResource(R.drawable.today_play_lock);
			if(!"payFragment".equals(from))
				today_child_short_title.setText("VIP");

		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Object id=v.getTag(R.id.tag_id);
		Object type_id=v.getTag(R.id.tag_type_id);
		Object title=v.getTag(R.id.tag_title);
		// Only labels that carry both an id and a type id start the activity. The extras are
		// strings built by concatenation.
		if(id!=null&&type_id!=null){
			Intent intent = new Intent(context, ClassifyListActivity.class);
			intent.putExtra("id", id+"");
			intent.putExtra("typeId", type_id+"");
			intent.putExtra("title",title+"");
			context.startActivity(intent);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

}
