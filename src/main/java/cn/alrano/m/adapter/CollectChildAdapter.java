/*
 * Shows a user's collected items in one of two modes, fixed when the adapter is built. When
 * is_audio is true, rows come from collectInfoList as CollectInfo entries; otherwise they come
 * from songListInfoList as SongListInfo entries, and getCount, getItem and getView all branch on
 * that flag. Audio rows reuse views through a ViewHolder and have an expandable panel whose open
 * state is stored on each CollectInfo. Song-list rows offer a long-press dialog whose delete hook
 * posts an uncollect request through the activity. Both delete paths remove the item from the
 * adapter's own list on success and refresh, so the list passed in is changed in place.
 */
package cn.alrano.m.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.NewCollectActivity;
import cn.alrano.m.fragment.CollectChildFragment;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.CollectInfo;
import cn.alrano.m.model.CollectInfoItem;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.PurchasedReadInfo;
import cn.alrano.m.model.SongListInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.DownUtils;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SameRequestUtil;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.UserUtil;
import cn.alrano.m.views.ShareBottomDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CollectChildAdapter extends BaseAdapter {

	/**
	 * Audio-mode data; cancelCollect removes entries from it directly after the server call
	 * returns.
	 */
	private List<CollectInfo> collectInfoList;

	private NewCollectActivity context;
	private int position;
	/**
	 * Set once from the constructor's is_read argument; it picks which list drives the count, the
	 * items and the row layout.
	 */
	private boolean is_audio = false;
	/**
	 * Song-list-mode data; the long-press delete removes entries from it on a true status.
	 */
	private List<SongListInfo> songListInfoList;
	private CollectChildFragment collectChildFragment;
	private int width;
	private int height;
	private boolean isList = false;
	private List<PurchasedReadInfo> purchasedReadInfos;
	private AlbumInfo albumInfo;

	/**
	 * Keeps the references to both lists and the fragment as given; only the first value from
	 * CommonUtils.getWindowParams is kept, as width.
	 */
	public CollectChildAdapter(NewCollectActivity context,
			List<CollectInfo> collectInfoList, boolean is_read,
			CollectChildFragment collectChildFragment,
			List<SongListInfo> songListInfoList) {
		this.context = context;
		this.collectInfoList = collectInfoList;
		this.collectChildFragment = collectChildFragment;
		this.is_audio = is_read;
		this.songListInfoList = songListInfoList;
		int[] windowParams = CommonUtils.getWindowParams(context);
		width = windowParams[0];
	}

	/**
	 * Swaps both lists without calling notifyDataSetChanged, so the caller must refresh the view
	 * afterwards.
	 */
	public void setData(List<CollectInfo> collectInfoList,
			List<SongListInfo> songListInfoList) {
		this.collectInfoList = collectInfoList;
		this.songListInfoList = songListInfoList;
	}

	@Override
	public int getCount() {
		// Counts only the list the mode selects; a null list gives 0 instead of throwing.
		int ret = 0;
		if (is_audio) {
			if (collectInfoList != null)
				ret = collectInfoList.size();
		} else {
			if (songListInfoList != null)
				ret = songListInfoList.size();
		}
		return ret;
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount there is no null check here, so the list for the current mode must be
		// non-null whenever an item is requested.
		return is_audio ? collectInfoList.get(position) : songListInfoList
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions; hasStableIds returning false tells the list view not to rely on
		// them across removals.
		return position;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		this.position = position;

		if (is_audio) {
			ViewHolder holder = null;
			// Child views are looked up only when a new row is inflated; recycled rows get their
			// holder back from the view's tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.activity_collect_item, null);
				holder = new ViewHolder();
				holder.iv_expand = (ImageView) convertView
						.findViewById(R.id.iv_expand);
				holder.ll_hideview = (LinearLayout) convertView
						.findViewById(R.id.ll_hideview);
				holder.ll_expand = (LinearLayout) convertView
						.findViewById(R.id.ll_expand);
				holder.tv_download = (TextView) convertView
						.findViewById(R.id.tv_download);
				holder.tv_share = (TextView) convertView
						.findViewById(R.id.tv_share);
				holder.tv_delete = (TextView) convertView
						.findViewById(R.id.tv_delete);
				holder.tv_title = (TextView) convertView
						.findViewById(R.id.tv_title);
				holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
				holder.tv_count = (TextView) convertView
						.findViewById(R.id.tv_count);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Row data is read on every bind, so the listeners set below capture this position's
			// item and replace any listeners left from the view's earlier use.
			final CollectInfo collectInfo = collectInfoList.get(position);
			final CollectInfoItem collectInfoItem = collectInfo.getItem();
			holder.tv_title.setText(collectInfoItem.getTitle());
			holder.tv_count.setText(collectInfoItem.getListen_count() + "");
			// Pads single digits with a zero: position 0 shows 01, position 8 shows 09, position 9
			// shows 10.
			if (position >= 0 && position <= 8) {
				holder.tv_num.setText("0" + (position + 1));
			} else {
				holder.tv_num.setText(String.valueOf(position + 1));
			}
			// Expansion state lives on the CollectInfo, not on the view, so a recycled view shows
			// the right state for whichever item it now holds.
			if (collectInfo.isExpand()) {
				holder.ll_hideview.setVisibility(View.VISIBLE);

				holder.iv_expand.setBackgroundResource(R.drawable.arrow_up);
			} else {
				holder.ll_hideview.setVisibility(View.GONE);
				holder.iv_expand.setBackgroundResource(R.drawable.arrow_down);
			}

			holder.ll_expand.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					// Flips the flag and redraws the whole list, which lets the branch above show
					// or hide the panel.
					if (collectInfo.isExpand())
						collectInfo.setExpand(false);
					else
						collectInfo.setExpand(true);
					CollectChildAdapter.this.notifyDataSetChanged();
					NBSEventTraceEngine.onClickEventExit();
				}
			});

			holder.tv_download.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					DownUtils.downloadFile(context,
							DownUtils.createFileInfo(collectInfo));
					NBSEventTraceEngine.onClickEventExit();
				}
			});

			// The share view may be missing from the layout, so its listener is attached only when
			// the lookup found it.
			if (holder.tv_share != null) {
				holder.tv_share.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						// The share link appends the item id to a fixed query; the icon, title,
						// intro and media passed on come from the nested CollectInfoItem.
						String shareUrl = "http://m.app.example/?to=url&url="
								+ collectInfo.getItem_id();
						context.setShareContent(collectInfoItem.getIcon(),
								collectInfoItem.getTitle(), collectInfoItem
										.getIntro(), shareUrl,
								collectInfoItem.getMedia());
						NBSEventTraceEngine.onClickEventExit();
					}
				});
			}

			holder.tv_delete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					// The row is removed only inside cancelCollect's success callback, not here.
					cancelCollect(collectInfo);
					NBSEventTraceEngine.onClickEventExit();
				}
			});

			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					// A tap anywhere else on the row opens the player with the item id converted
					// to a string.
					LogicUtil.gotoPlayerActivity(context,
							collectInfo.getItem_id() + "");
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		} else {
			// Song-list rows ignore convertView and inflate a fresh layout on every call, so no
			// holder is kept.
			final SongListInfo songListInfo = songListInfoList.get(position);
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
			ImageLoader.getInstance().displayImage(songListInfo.getImg_url(),
					today_child_image, MyApplication.todayItemOption);

			today_child_title.setText(songListInfo.getTitle());
			today_child_intro.setText(songListInfo.getShort_intro());
			// Fills the count label and its leading icon according to the song list's type.
			setDrawable(songListInfo, txt_recommend);

			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					LogicUtil.gotoSongListDetailActivity(context,
							songListInfo.getBodan_id(),
							songListInfo.getBodan_type());
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			// A final copy is needed because the anonymous dialog subclass must receive the row
			// view.
			final View finalConvertView = convertView;
			convertView.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					// The dialog is subclassed inline so that its deleteSong hook sends the
					// request for this specific song list.
					ShareBottomDialog dialog = new ShareBottomDialog(context,
							finalConvertView) {

						@Override
						public void deleteSong() {
							RequestParams params = new RequestParams();
							params.addQueryStringParameter("_c", "bodan");
							params.addQueryStringParameter("_a", "collectBoDan");
							params.addQueryStringParameter("bodan_id",
									songListInfo.getBodan_id());
							// Sends state 0 with the collectBoDan action and the NetUtils public
							// parameters; the success path treats a true status as uncollected.
							params.addQueryStringParameter("state", "0");
							params.addQueryStringParameter(NetUtils
									.getPostPublicParameter(CollectChildAdapter.this.context));
							CollectChildAdapter.this.context.sendHttpPost("http://api.app.example/?",
									params,
									new MyHttpRequestCallBack<MyHttpInfo>() {

										@Override
										public void onSuccess(MyHttpInfo t) {
											// Only a true status removes the entry and refreshes;
											// a false status leaves the list unchanged and shows
											// nothing.
											if (t.getStatus()) {
												ToastUtils.show(CollectChildAdapter.this.context,
														"取消收藏成功");
												songListInfoList
												.remove(songListInfo);
												notifyDataSetChanged();
											}
										}

										@Override
										public void onFailure(Exception e,
												String message) {
											// A failure shows the server message when it is
											// non-empty, then prints the stack trace.
											if (!TextUtils.isEmpty(message)) {
												ToastUtils.show(CollectChildAdapter.this.context,
														message);
											}
											e.printStackTrace();
										}
									});
						}
					};
					dialog.show();
					// Returning true consumes the long press, so the row's ordinary click listener
					// does not also fire.
					return true;
				}
			});
		}
		return convertView;
	}

	/**
	 * Type "1" shows the count with an audio suffix and the audio icon, and type "2" shows an
	 * album suffix and the album icon; for example, num 5 with type 2 gives 5 followed by the
	 * album suffix. Any other type clears the icon and leaves the label's text as inflated.
	 */
	private void setDrawable(SongListInfo item, TextView textbg) {
		Drawable drawable = null;
		// bodan_type must be non-null, because a switch on a String dereferences it.
		switch (item.getBodan_type()) {
		case "1":
			drawable = context.getResources().getDrawable(
					R.drawable.item_song_audio);
			textbg.setText(item.getNum() + "个音频");
			break;
		case "2":
			drawable = context.getResources().getDrawable(
					R.drawable.item_song_album);
			textbg.setText(item.getNum() + "张专辑");
			break;
		default:
			drawable = null;
			break;
		}
		// Places the icon on the left at its intrinsic size with 4 pixels of padding; a null
		// drawable removes the left icon.
		textbg.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,
				null);
		textbg.setCompoundDrawablePadding(4);
	}

	/**
	 * Caches an audio row's child views so that a recycled row skips repeated findViewById calls.
	 */
	private class ViewHolder {
		private ImageView iv_expand;
		private LinearLayout ll_hideview;
		private LinearLayout ll_expand;
		private TextView tv_download;
		private TextView tv_share;
		private TextView tv_delete;
		private TextView tv_title;
		private TextView tv_num;
		private TextView tv_count;
	}

	/**
	 * 取消收藏
	 */
	private void cancelCollect(final CollectInfo collectInfo) {
		// With no saved token the method returns at once, with no request and no message.
		String token = UserUtil.getToken(context);
		if (TextUtils.isEmpty(token)) {
			return;
		}
		// Passes the item id as a string; the callback receives the raw JSON response.
		SameRequestUtil.collect(context,
				String.valueOf(collectInfo.getItem_id()),
				new SameRequestUtil.RequestSuccessCallback() {

					@Override
					public void onSuccess(String json) {
						JSONObject jsonObject = JSON.parseObject(json);
						// The cancel flag only chooses which toast to show; in both cases the item
						// is removed from the list and the view refreshed.
						if (jsonObject.getBooleanValue("cancel")) {
							ToastUtils.show(context, "取消收藏成功！");
						} else {
							ToastUtils.show(context, "收藏成功！");
						}
						collectInfoList.remove(collectInfo);
						notifyDataSetChanged();
					}
				});
	}
}
