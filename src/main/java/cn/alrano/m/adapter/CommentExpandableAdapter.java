/*
 * Shows comments grouped under titled headers in an expandable list, where each CommentGroupInfo
 * supplies a header title and its list of CommentInfo children. Child rows show avatar, name,
 * time, text and praise count, and build a highlighted reply prefix when the comment carries a
 * nested comment as JSON. Tapping the praise area sends a request and, on success, increments the
 * stored count, marks the comment praised and refreshes. Tapping reply hands the comment id to the
 * hosting activity, which must be a CommentActivity. Group and child views are inflated anew on
 * every call.
 */
package cn.alrano.m.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.activity.CommentActivity;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.CommentGroupInfo;
import cn.alrano.m.model.CommentInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.UrlConfig;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 评论列表适配器
 * 
 */
public class CommentExpandableAdapter extends BaseExpandableListAdapter
		implements UrlConfig {

	/**
	 * The groups shown here; sendZan changes entries in this list in place.
	 */
	private List<CommentGroupInfo> list;

	private BaseActivity activity;

	private int width;
	private int height;

	public CommentExpandableAdapter(BaseActivity activity,
			List<CommentGroupInfo> list) {
		this.list = list;
		this.activity = activity;
		int[] windowParams = CommonUtils.getWindowParams(activity);
		// One fifth of the first window value after subtracting 30: for example, 1080 gives (1080
		// - 30) / 5 = 210, and height copies it.
		width = (windowParams[0] - 30) / 5;
		height = width;
	}

	/**
	 * Replaces the groups without a refresh, so callers must call notifyDataSetChanged themselves.
	 */
	public void setData(List<CommentGroupInfo> list) {
		this.list = list;
	}

	@Override
	public int getGroupCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int ret = 0;
		// A null group list, or a group whose child list is null, counts as zero children.
		if (list != null && list.get(groupPosition).getList() != null)
			ret = list.get(groupPosition).getList().size();
		return ret;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).getList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Group and child ids are just positions, so they shift when entries are added or removed.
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
		// convertView is ignored; a new header view is inflated each time.
		View groupView = LayoutInflater.from(activity).inflate(
				R.layout.today_group_item, null);
		TextView today_group_date = (TextView) CommonUtils.initHolder(
				R.id.today_group_date, groupView);
		today_group_date.setText(list.get(groupPosition).getTitle());
		return groupView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Every child must be a CommentInfo, or this throws.
		final CommentInfo info = list.get(groupPosition).getList()
				.get(childPosition);
		View itemView = LayoutInflater.from(activity).inflate(
				R.layout.comment_child_item, null);
		ImageView comment_img = (ImageView) CommonUtils.initHolder(
				R.id.comment_img, itemView);
		TextView comment_zan = (TextView) CommonUtils.initHolder(
				R.id.comment_zan, itemView);
		TextView comment_name = (TextView) CommonUtils.initHolder(
				R.id.comment_name, itemView);
		TextView comment_time = (TextView) CommonUtils.initHolder(
				R.id.comment_time, itemView);
		TextView comment_txt = (TextView) CommonUtils.initHolder(
				R.id.comment_txt, itemView);
		TextView txt_repose = (TextView) CommonUtils.initHolder(
				R.id.txt_repose, itemView);
		ImageView img_reply = (ImageView) CommonUtils.initHolder(
				R.id.img_reply, itemView);
		ImageView img_zan = (ImageView) CommonUtils.initHolder(R.id.img_zan,
				itemView);
		LinearLayout ll_zan = (LinearLayout) CommonUtils.initHolder(
				R.id.ll_zan, itemView);
		// A comment counts as a reply when its comment field is non-null and not the empty JSON
		// object; that field is parsed as a CommentInfo to get the replied-to nickname.
		if (info.getComment() != null && !"{}".equals(info.getComment())) {
			CommentInfo commentInfo = JSON.parseObject(
					String.valueOf(info.getComment()), CommentInfo.class);
			String nickname = commentInfo.getNickname();
			SpannableString msp = new SpannableString("回复" + nickname + ":"
					+ info.getContent());
			// The span runs from index 2 to nickname length plus 3, covering the nickname and the
			// colon after the two-character prefix; for a 4-character nickname that is indices 2
			// to 7.
			msp.setSpan(new ForegroundColorSpan(activity.getResources()
					.getColor(R.color.color_25ccb8)), 2, nickname.length() + 3,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			txt_repose.setText(msp);
		} else {
			txt_repose.setText(info.getContent());
		}
		ImageLoader.getInstance().displayImage(info.getHeadimg(), comment_img,
				MyApplication.todayItemOption);

		comment_name.setText(info.getNickname());
		comment_time.setText(info.getCreate_time());
		comment_txt.setText(info.getContent());
		comment_zan.setText(info.getPraise_count() + "");
		// Only the string "1" counts as praised; any other value, including null, shows the
		// unpraised icon.
		if ("1".equals(info.getIsPraise())) {
			img_zan.setImageResource(R.drawable.img_zaned_comment);
		} else {
			img_zan.setImageResource(R.drawable.img_zan_comment);
		}
		ll_zan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// Group and child positions are captured at bind time, and the callback looks the
				// entry up again at those positions.
				sendZan(groupPosition, childPosition, info.getId());
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		img_reply.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The cast requires the adapter's activity to be a CommentActivity; the keyboard
				// hint is the reply prefix followed by the commenter's name.
				NBSEventTraceEngine.onClickEventEnter(v, this);
				((CommentActivity) activity).showKeyBoard(info.getId(), "回复："
						+ info.getNickname());
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		return itemView;
	}

	protected void sendZan(final int groupPosition, final int childPosition,
			String id) {
		// Sends a GET with the commentPraise action, the comment id and the NetUtils public
		// parameters.
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("_c", "item");
		params.addQueryStringParameter("_a", "commentPraise");
		params.addQueryStringParameter("id", id);
		params.addQueryStringParameter(NetUtils
				.getPostPublicParameter(activity));
		activity.sendHttpGet("http://api.app.example/?", params,
				new MyHttpRequestCallBack<MyHttpInfo>() {

					@Override
					public void onSuccess(MyHttpInfo t) {
						if (t.getStatus()) {
							// On a true status the stored count is parsed, incremented and stored
							// back as a string, so 12 becomes "13"; a count that is not numeric
							// throws NumberFormatException.
							list.get(groupPosition)
									.getList()
									.get(childPosition)
									.setPraise_count(
											""
													+ (Integer
															.parseInt(list
																	.get(groupPosition)
																	.getList()
																	.get(childPosition)
																	.getPraise_count()) + 1));
							list.get(groupPosition).getList().get(childPosition)
									.setIsPraise("1");
							notifyDataSetChanged();
						}
					}

					@Override
					public void onFailure(Exception e, String message) {
						// A failure shows the message only when it is non-empty and changes no
						// state.
						if (!TextUtils.isEmpty(message)) {
							ToastUtils.show(activity, message);
						}
					}
				});
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
