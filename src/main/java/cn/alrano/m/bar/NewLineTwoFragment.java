/*
 * Shows new items as an expandable list of groups, each kept expanded, with clickable child
 * entries loaded from the "getNewItem" discover action. init sets up the pull-to-refresh wrapper
 * for both directions. Pulling down reloads from scratch, and pulling up fetches more using the
 * date of the last group received as a cursor. getData merges parsed groups into todayList and
 * calls setData, which binds the adapter, expands every group and opens the player for a tapped
 * child. Each response, success or failure, ends the refresh indicator.
 */
package cn.alrano.m.bar;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.adapter.NewLineTwoAdapter;
import cn.alrano.m.fragment.BaseFragment;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.FocusInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.NewLineStoryInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SameRequestUtil;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;
import com.minezo.pulltorefresh.PullToRefreshBase;
import com.minezo.pulltorefresh.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新知列表页
 */
public class NewLineTwoFragment extends BaseFragment {
	private ExpandableListView today_explv;
	private NewLineTwoAdapter todayAdapter;
	private List<NewLineStoryInfo> todayList = new ArrayList<>();
	private PullToRefreshExpandableListView mFilterContentView;
	private List<FocusInfo> focusList;
	private View view;
	/**
	 * Paging cursor: the date of the last group in the most recent non-empty response; starts as
	 * "0".
	 */
	private String time = "0";
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (view != null) {
			if (view.getParent() != null) {
				ViewGroup parent = (ViewGroup) view.getParent();
				parent.removeView(view);
			}
		} else {
			view = inflater.inflate(R.layout.newline_expandable_layout, null);
			init();
			getData(false);
		}
		return view;
	}

	private void init() {
		mFilterContentView = (PullToRefreshExpandableListView) view.findViewById(R.id.today_explv);
		today_explv = mFilterContentView.getRefreshableView();
		// BOTH enables pull-down (refresh) and pull-up (load more) on the same list.
		mFilterContentView.setMode(PullToRefreshBase.Mode.BOTH);
		mFilterContentView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				getData(false);

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				getData(true);
			}
		});
		//分组不可点击收缩
		today_explv.setGroupIndicator(null);
		today_explv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				return true;
			}
		});
	}

	private void getData(final boolean isPullUp) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("_c", "discover");
		params.addQueryStringParameter("_a", "getNewItem");
		// Only load-more sends the cursor; a refresh asks for the first page without it.
		if (isPullUp && !"".equals(time)) {
			params.addQueryStringParameter("date", time );
		}
		params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
		sendHttpPostNoLoading("http://api.service.example/?", params,
				new MyHttpRequestCallBack<MyHttpInfo>() {
					@Override
					public void onSuccess(MyHttpInfo respInfo) {
						if (respInfo.getStatus()) {
							if (!TextUtils.isEmpty(respInfo.getData())) {
								String tempJson = respInfo.getData();
								LogUtils.e("chienNewLine:" + tempJson);
								List<NewLineStoryInfo> temptodayList = JSON
										.parseArray(tempJson, NewLineStoryInfo.class);
								LogUtils.e("chienNewLine:" + (temptodayList == null ? 0 : temptodayList.size()));
								if (temptodayList != null) {
									// An empty page leaves the cursor unchanged, so a later
									// pull-up repeats the same date.
									if (!temptodayList.isEmpty()) {
										// Example: groups dated A, B, C set time to C, and the
										// next pull-up sends date=C. A refresh also moves the
										// cursor, so paging continues from the end of the reloaded
										// page.
										time = temptodayList.get(temptodayList.size() - 1).getDate();
									}
									if (isPullUp) {
										todayList.addAll(temptodayList);
										logger("上拉 " + todayList.size() + "   "
												+ todayList.toString());
									} else {
										if (todayList != null) {
											todayList.clear();
										}
										todayList.addAll(temptodayList);
									}
									setData();
								}
							}
						} else {
							ToastUtils.show(activity, respInfo.getMsg());
						}
						// Reached on both the success and the failed-status branch, so the pull
						// gesture stops spinning either way.
						mFilterContentView.onRefreshComplete();
					}

					@Override
					public void onFailure(Exception error, String msg) {
						if (!TextUtils.isEmpty(msg)) {
							ToastUtils.show(activity, msg);
						}
						error.printStackTrace();

						mFilterContentView.onRefreshComplete();
					}
				});
	}

	protected void setData() {
		LogUtils.e("chienNewLine:" + todayList.size());
		if (today_explv == null) {
			today_explv = (ExpandableListView) activity
					.findViewById(R.id.mFilterContentView);

		}
		if (todayAdapter == null) {
			todayAdapter = new NewLineTwoAdapter(activity, todayList);
			today_explv.setAdapter(todayAdapter);
		} else {
			todayAdapter.setData(todayList);
		}
		todayAdapter.notifyDataSetChanged();

		// Expands every group after each bind, since new groups start collapsed and group clicks
		// cannot open them.
		for (int i = 0; i < todayList.size(); i++) {
			today_explv.expandGroup(i);
		}
		today_explv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, final int childPosition, long id) {
				StoryInfo tongShiInfo = new StoryInfo();
				// Each child entry must be a fastjson JSONObject; any other type throws here.
				tongShiInfo.fillThis(todayList.get(groupPosition).getDatas().get(childPosition));
				// Opens the player with the child's id and reports the same id through
				// SameRequestUtil.uploadNewLine; returning true marks the click handled.
				LogicUtil.gotoPlayerActivity(activity,
						String.valueOf(tongShiInfo.getId()));
				SameRequestUtil.uploadNewLine(
						(BaseActivity)activity, String.valueOf(tongShiInfo.getId()));

				return true;
			}
		});
	}
}
