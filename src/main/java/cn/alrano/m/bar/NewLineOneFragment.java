/*
 * Shows a paged list of new items fetched from the "getNewAlbum" discover action. Swipe-to-refresh
 * reloads page 1, and the list's load-more callback appends the next page. onCreateView inflates
 * the layout once, wires both listeners in init and starts the first load. getData builds the
 * request, merges the parsed items into todayList and calls setData, which binds the shared list
 * to one adapter and routes item taps by type. The page counter moves before each request and is
 * rolled back when a load-more fails, so the next load asks for the same page again.
 */
package cn.alrano.m.bar;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.alrano.m.R;
import cn.alrano.m.adapter.NewRankingAdapter;
import cn.alrano.m.fragment.BaseFragment;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.NewRankingInfo;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.PageListView2;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 新知列表页
 */
public class NewLineOneFragment extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener, PageListView2.OnLoadListener {
	public static final String TYPE = "type";
	public static final String CUID = "cuid";
	public static final String FROM = "from";
	private List<NewRankingInfo> todayList = new ArrayList<>();
	private PageListView2 today_explv;
	private String type;
	private String cuid;
	private String from;
	private SwipeRefreshLayout swipeRefreshLayout;
	private NewRankingAdapter todayAdapter;
	private boolean is_read;
	/**
	 * Page number last requested; starts at 1 and is reset to 1 by every refresh.
	 */
	private int page = 1;
	private String last = "";
	private View view;

	public View onCreateView(LayoutInflater inflater,
							 @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The inflated view is kept across view re-creation and must be detached from its old
		// parent before being returned, since a view can have only one parent.
		if (view != null) {
			if (view.getParent() != null) {
				ViewGroup parent = (ViewGroup) view.getParent();
				parent.removeView(view);
			}
		} else {
			view = inflater.inflate(R.layout.tongshi_layout, null);

			// Requires the arguments bundle to be set; "from" is later handed to the adapter.
			if (getArguments().containsKey(FROM)) {
				from = getArguments().getString(FROM);
			}
			init();
			getData(false);

		}
		return view;
	}

	private void init() {
		today_explv = (PageListView2) view.findViewById(R.id.page_list);
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swip);
		today_explv.setOnloadListener(this);
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorSchemeResources(R.color.main_tab_bg);
	}

	private void getData(final boolean isPullUp) {
		RequestParams params = new RequestParams();
		if (isPullUp) {
			page++;
		} else {
			page = 1;
		}
		params.addQueryStringParameter("_c", "discover");
		params.addQueryStringParameter("_a", "getNewAlbum");
		params.addQueryStringParameter("page", String.valueOf(page));
		params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
		sendHttpGet("http://api.service.example/?", params,
				new MyHttpRequestCallBack<MyHttpInfo>() {
					@Override
					public void onSuccess(MyHttpInfo respInfo) {
						if (respInfo.getStatus()) {
							if (!TextUtils.isEmpty(respInfo.getData())) {
								String tempJson = respInfo.getData();
								// An empty JSON array sets the list's complete flag so load-more
								// stops; on a refresh the flag is reset again further down.
								if ("[]".equals(tempJson)) {
									today_explv.setComplete(true);
								}
								List<NewRankingInfo> temptodayList = JSON
										.parseArray(tempJson, NewRankingInfo.class);
								if (temptodayList != null) {
									// Load-more appends to the end; a refresh clears and refills
									// the same list object the adapter was built on.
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
							// Undoes the increment made before the request, e.g. page 3 fails and
							// goes back to 2, so the next onLoad asks for 3 again.
							if (isPullUp) {
								page--;
							}
							ToastUtils.show(activity, respInfo.getMsg());
						}
						// Ends whichever indicator started this call: the footer for load-more,
						// the swipe spinner for a refresh.
						if (isPullUp) {
							today_explv.loadComplete();
						} else {
							swipeRefreshLayout.setRefreshing(false);
							today_explv.setComplete(false);
						}
					}

					@Override
					public void onFailure(Exception error, String msg) {
						if (!TextUtils.isEmpty(msg)) {
							ToastUtils.show(activity, msg);
						}
						error.printStackTrace();
						if (isPullUp) {
							page--;
							today_explv.loadComplete();
						} else {
							swipeRefreshLayout.setRefreshing(false);
							today_explv.setComplete(false);
						}
					}
				});
	}

	protected void setData() {
		if (today_explv == null) {
			today_explv = (PageListView2) activity
					.findViewById(R.id.page_list);
		}
		// The adapter is created once over todayList; later calls only notify it, because the list
		// it holds was changed in place.
		if (todayAdapter == null) {
			todayAdapter = new NewRankingAdapter(
					activity, todayList, from);
			today_explv.setAdapter(todayAdapter);
		}
		todayAdapter.notifyDataSetChanged();
		// Registered again on each bind; the listener reads todayList at click time, so it sees
		// the latest items, and positions at or past the list size are ignored.
		today_explv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> view, View v,
									int groupPosition, long id) {
				NBSEventTraceEngine.onItemClickEnter(v, groupPosition, this);
				if (todayList.size() > groupPosition) {
					NewRankingInfo info = todayList
							.get(groupPosition);
					switch (info.getType()) {
						case "1":
							// 视频课程
							LogicUtil.gotoVideoLessonActivity(
									activity,
									info.getTitle(),
									info.getId());
							break;
						case "2":
						case "3":
							LogicUtil.gotoAlbumActivity2(
									activity,
									info.getId(),
									"8");
							break;
						default:
							break;
					}
				}
				NBSEventTraceEngine.onItemClickExit();
			}
		});
	}

	@Override
	public void onRefresh() {
		// The reload starts 2000 ms after the gesture, and the spinner stays until the response
		// callback clears it.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				getData(false);
			}
		}, 2000);
	}

	@Override
	public void onLoad() {
		getData(true);
	}
}
