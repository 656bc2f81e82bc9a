/*
 * Builds one list row per StoryInfo: a cover image sized from the screen width, intro, title, a
 * short-title badge, up to three tag labels, and a play or lock icon. Every getView call inflates
 * a fresh row, so nothing carries over between rows. Each tag label stores its tag's id, type id
 * and title as view tags. The adapter is the click listener for the labels and opens
 * ClassifyListActivity with those values. The from string decides how the badge is filled: a rank
 * number, the story's short title, or that title hidden when empty.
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
public class HomeCommentAdapter extends BaseAdapter implements View.OnClickListener
{
	private List<StoryInfo> list;
	private Context context;
	private String from = "";
	/**
	 * Screen width in pixels, read once in the constructor and used by getView to size every cover
	 * image.
	 */
	private int width;//屏幕宽度
	private int height;//屏幕高度

	public HomeCommentAdapter(Activity context, List<StoryInfo> list, String from)
	{
		this.context = context;
		this.list = list;
		this.from = from;
		// The first story's tags are logged only when the list has a first item with a tag list,
		// so a null or empty list is accepted here.
		if (list != null && !list.isEmpty() && list.get(0).getTags() != null)
		{
			LogUtils.e("Chien"+list.get(0).getTags().toString());
		}
		// Index 0 of the returned array is taken as the screen width; nothing here reads the rest
		// of it.
		int[] params = CommonUtils.getWindowParams(context);
		width = params[0];
	}

	/**
	 * Replaces the backing list only; the caller must call notifyDataSetChanged for the list view
	 * to redraw.
	 */
	public void setData(List<StoryInfo> list)
	{
		this.list = list;
	}

	@Override
	public int getCount()
	{
		// A null list counts as empty, so the list view asks for no rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public StoryInfo getItem(int position)
	{
		return list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The row position doubles as the id, which is why hasStableIds reports false.
		return position;
	}

	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		final StoryInfo storyInfo = list.get(position);

		// A new row is inflated on every call instead of reusing convertView, so each row starts
		// from the layout's default text and visibility.
		convertView = LayoutInflater.from(context).inflate(R.layout.today_child_item, null);

		ImageView today_child_image = (ImageView) CommonUtils.initHolder(R.id.today_child_image, convertView);

		ImageView today_child_image_tag = (ImageView) CommonUtils.initHolder(R.id.today_child_image_tag, convertView);

		TextView today_child_intro = (TextView) CommonUtils.initHolder(R.id.today_child_intro, convertView);

		View today_child_line = CommonUtils.initHolder(R.id.today_child_line, convertView);

		TextView today_child_short_title = (TextView) CommonUtils.initHolder(R.id.today_child_short_title, convertView);

		TextView today_child_title = (TextView) CommonUtils.initHolder(R.id.today_child_title, convertView);

		TextView tv_tag1 = (TextView) CommonUtils.initHolder(R.id.tv_tag1, convertView);

		TextView tv_tag2 = (TextView) CommonUtils.initHolder(R.id.tv_tag2, convertView);

		TextView tv_tag3 = (TextView) CommonUtils.initHolder(R.id.tv_tag3, convertView);

		// The cover takes two fifths of the screen width minus a 10 dp margin, at a 26:19 aspect
		// ratio. On a 1080 px screen where 10 dp is 30 px, the width is (1080 - 30) * 2 / 5 = 420
		// and the height is 420 * 19 / 26 = 306 after integer division.
		int fir_wid = (width - Util.getPX(context, 10)) * 2 / 5;
		int fir_hei = fir_wid * 19 / 26;

		LogUtils.e("chien " + "first_width" + fir_wid + ",fir_hei" + fir_hei + "width" + width);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(fir_wid, fir_hei);
		today_child_image.setLayoutParams(lp);

		// All three labels share this adapter as listener, and onClick tells them apart only by
		// the view tags set below.
		tv_tag1.setOnClickListener(this);
		tv_tag2.setOnClickListener(this);
		tv_tag3.setOnClickListener(this);


		ImageLoader.getInstance().displayImage(storyInfo.getImage(), today_child_image,
				MyApplication.todayItemOption);
		today_child_intro.setText(storyInfo.getIntro());
		today_child_title.setText(storyInfo.getTitle());
		today_child_line.setVisibility(View.VISIBLE);
		// Tags are laid out right to left: the first tag goes in tv_tag3, the second in tv_tag2
		// and the third in tv_tag1, and any tags past the third are ignored. Each filled label
		// gets the id, type id and title under the keys onClick reads, so labels left unfilled
		// have no id.
		if(storyInfo.getTags()!=null){
			LogUtils.e(""+storyInfo.getTags().size());
			if (storyInfo.getTags()!=null&&storyInfo.getTags().size()>2){
				tv_tag3.setText(storyInfo.getTags().get(0).getTitle());
				tv_tag2.setText(storyInfo.getTags().get(1).getTitle());
				tv_tag1.setText(storyInfo.getTags().get(2).getTitle());
				tv_tag3.setVisibility(View.VISIBLE);
				tv_tag2.setVisibility(View.VISIBLE);
				tv_tag1.setVisibility(View.VISIBLE);
				tv_tag3.setTag(R.id.tag_id,storyInfo.getTags().get(0).getId());
				tv_tag3.setTag(R.id.tag_type_id,storyInfo.getTags().get(0).getType_id());
				tv_tag3.setTag(R.id.tag_title,storyInfo.getTags().get(0).getTitle());
				tv_tag2.setTag(R.id.tag_id,storyInfo.getTags().get(1).getId());
				tv_tag2.setTag(R.id.tag_type_id,storyInfo.getTags().get(1).getType_id());
				tv_tag2.setTag(R.id.tag_title,storyInfo.getTags().get(1).getTitle());
				tv_tag1.setTag(R.id.tag_id,storyInfo.getTags().get(2).getId());
				tv_tag1.setTag(R.id.tag_type_id,storyInfo.getTags().get(2).getType_id());
				tv_tag1.setTag(R.id.tag_title,storyInfo.getTags().get(2).getTitle());
			}else if (storyInfo.getTags()!=null&&storyInfo.getTags().size()>1){
				tv_tag3.setText(storyInfo.getTags().get(0).getTitle());
				tv_tag2.setText(storyInfo.getTags().get(1).getTitle());
				tv_tag3.setVisibility(View.VISIBLE);
				tv_tag2.setVisibility(View.VISIBLE);
				tv_tag3.setTag(R.id.tag_id,storyInfo.getTags().get(0).getId());
				tv_tag3.setTag(R.id.tag_type_id,storyInfo.getTags().get(0).getType_id());
				tv_tag3.setTag(R.id.tag_title,storyInfo.getTags().get(0).getTitle());
				tv_tag2.setTag(R.id.tag_id,storyInfo.getTags().get(1).getId());
				tv_tag2.setTag(R.id.tag_type_id,storyInfo.getTags().get(1).getType_id());
				tv_tag2.setTag(R.id.tag_title,storyInfo.getTags().get(1).getTitle());
			}else if (storyInfo.getTags()!=null&&storyInfo.getTags().size()>0){
				tv_tag3.setVisibility(View.VISIBLE);
				tv_tag3.setText(storyInfo.getTags().get(0).getTitle());
				tv_tag3.setTag(R.id.tag_id,storyInfo.getTags().get(0).getId());
				tv_tag3.setTag(R.id.tag_type_id,storyInfo.getTags().get(0).getType_id());
				tv_tag3.setTag(R.id.tag_title,storyInfo.getTags().get(0).getTitle());
			}
		}

		// The badge source depends on from, compared by reference with the string literals.
		// "constants" shows a 1-based rank padded to two digits, so position 0 gives "01", 8 gives
		// "09" and 9 gives "10".
		if (from == "constants")
		{
			if (position >= 0 && position <= 8)
			{
				today_child_short_title.setText("0" + (position + 1));
			} else
			{
				today_child_short_title.setText(String.valueOf(position + 1));
			}
		} else if (from == "payFragment")
		{
			LogUtils.e("chien:"+storyInfo.getShort_title());
			// With "payFragment" the story's own short title is shown, and the badge is removed
			// entirely when that title is null or empty.
			if (!TextUtils.isEmpty(storyInfo.getShort_title()))
			{
				today_child_short_title.setText(storyInfo.getShort_title());
			} else
			{
				today_child_short_title.setVisibility(View.GONE);
			}
		} else
		{
			today_child_short_title.setText(storyInfo.getShort_title());
		}

		// This check runs after the badge is set. A story that cannot be listened to therefore has
		// its badge replaced by "VIP" in every mode except "payFragment", even over a rank number.
		if (storyInfo.isIs_allow_listen())
		{
			today_child_image_tag.setImageResource(R.drawable.today_play);
		} else
		{
			today_child_image_tag.setImageResource(R.drawable.today_play_lock);
			if (from != "payFragment")
			{
				today_child_short_title.setText("VIP");
			}
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// These keys match the ones set in getView; id and type id must have been stored as
		// Integer, because they are cast back before being turned into strings.
		Object id = v.getTag(R.id.tag_id);
		Object type_id = v.getTag(R.id.tag_type_id);
		Object title = v.getTag(R.id.tag_title);
		// A label that never received a tag has no id, so clicking it opens nothing.
		if(id!=null&&type_id!=null){
			// The values are passed as string extras under "id", "typeId" and "title".
			Intent intent = new Intent(context,ClassifyListActivity.class);
			intent.putExtra("id",String.valueOf(((Integer) id).intValue()));
			intent.putExtra("typeId",String.valueOf(((Integer) type_id).intValue()));
			intent.putExtra("title",String.valueOf(title));
			context.startActivity(intent);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
