/*
 * Shows a day-grouped list of stories under an auto-scrolling image banner. On first view creation
 * it builds the list and banner, fills them from a cached response if one exists, then requests
 * fresh data. Pull-down reloads from the start, while pull-up asks for the next page using the
 * "next_day" value from the last response. Each successful response replaces or extends todayList
 * and refreshes both the banner and the list through setData, and only first-page responses are
 * written back to the cache. The banner's page listener keeps a row of dot images in step with the
 * selected slide.
 */
package cn.alrano.m.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.alrano.m.R;
import cn.alrano.m.activity.AlbumDetailActivity;
import cn.alrano.m.activity.PlayerActivity;
import cn.alrano.m.activity.PubWebViewActivity;
import cn.alrano.m.adapter.ImagePagerAdapter;
import cn.alrano.m.adapter.TodayExpandableAdapter;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.FocusInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.model.TodayGroupInfo;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.AutoScrollViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.minezo.pulltorefresh.PullToRefreshBase;
import com.minezo.pulltorefresh.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class TodayFragment extends BaseFragment implements
		ViewPager.OnPageChangeListener {

	private PullToRefreshExpandableListView refreshExpandableListView;
	private ExpandableListView today_explv;

	private AutoScrollViewPager viewPager;
	private ImagePagerAdapter pagerAdapter;
	private LinearLayout dots_ll;
	private List<FocusInfo> focusList;

	private TodayExpandableAdapter todayAdapter;
	private View view, bannerView;
	/**
	 * Holds "next_day" from the most recently parsed response; while it is empty, a pull-up sends
	 * no time parameter and so fetches the first page again.
	 */
	private String time = "";
	/**
	 * Changed in place so the list adapter, the child click handler and the expand loop all read
	 * the same instance.
	 */
	private List<TodayGroupInfo> todayList = new ArrayList<TodayGroupInfo>();

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// The inflated view is kept across calls, so on recreation it is detached from its old
		// parent before being returned, since a View can have only one parent; init and the first
		// request run only the first time.
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		} else {
			view = inflater.inflate(R.layout.today_layout, null);
			init();
			getData(false);
		}

		return view;
	}

	private void init() {
		refreshExpandableListView = (PullToRefreshExpandableListView) view
				.findViewById(R.id.today_explv);
		today_explv = refreshExpandableListView
				.getRefreshableView();
		// Both pull directions are enabled, and each maps to getData with a flag: down passes
		// false (replace), up passes true (append).
		refreshExpandableListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshExpandableListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ExpandableListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ExpandableListView> refreshView) {
						getData(false);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ExpandableListView> refreshView) {
						getData(true);
					}
				});

		today_explv.setGroupIndicator(null);
		// Groups stay expanded; consume group clicks
		today_explv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {

				return true;
			}
		});
		// The banner is inflated on its own and becomes the list's header only when setData first
		// creates the list adapter.
		bannerView = LayoutInflater.from(activity).inflate(
				R.layout.today_banner_layout, null);
		viewPager = (AutoScrollViewPager) bannerView
				.findViewById(R.id.today_banner_pager);
		dots_ll = (LinearLayout) bannerView
				.findViewById(R.id.today_banner_dot_ll);
		pagerAdapter = new ImagePagerAdapter(activity, focusList);

		try {
			// The cached string has the same shape as a response's data field ("next_day", "days",
			// "focus_img"), so the screen shows content before the network replies; any parse
			// error is logged and skipped, leaving the screen to wait for the request.
			String todaycache = MyDb.select("todaycache");

			logger("todaycache ",
					todaycache == null ? "缓存为空" : todaycache.toString());
			if (!TextUtils.isEmpty(todaycache)) {
				logger("取缓存 Today");
				JSONObject job = JSON.parseObject(todaycache);
				time = job.getString("next_day");
				List<TodayGroupInfo> temptodayList = JSON.parseArray(
						job.getString("days"), TodayGroupInfo.class);
				if (todayList != null) {
					todayList.clear();
				}
				todayList.addAll(temptodayList);
				logger("temptodayList ", temptodayList.toString());
				if (focusList == null) {
					focusList = new ArrayList<FocusInfo>();
				} else {
					focusList.clear();
				}
				focusList = JSON.parseArray(job.getString("focus_img"),
						FocusInfo.class);
				logger("focusList ", focusList.toString());
				setData();
			}
		} catch (Exception e) {
			logger("today ", " 缓存出问题了 " + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Sends _c=today, _a=index, day=2 plus the shared public parameters; for a pull-up after a
	 * response whose next_day was X, time=X is added as well.
	 */
	private void getData(final boolean isPullUp) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("_c", "today");
		params.addQueryStringParameter("_a", "index");
		params.addQueryStringParameter("day", "2");
		if (isPullUp && !"".equals(time)) {
			params.addQueryStringParameter("time", time);
		}
		params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
		sendHttpGet("http://api.storyapp.example/?", params,
				new MyHttpRequestCallBack<MyHttpInfo>() {

					@Override
					public void onSuccess(MyHttpInfo respInfo) {
						if (respInfo.getStatus()) {
							if (!TextUtils.isEmpty(respInfo.getData())) {

								// Kept as a final copy so the background task can cache the raw
								// data string exactly as received.
								final String tempJson =respInfo.getData();

								JSONObject job = JSON
										.parseObject(respInfo.getData());
								// Updated on every successful response, so each pull-up continues
								// from the point the previous response reported.
								time = job.getString("next_day");
								List<TodayGroupInfo> temptodayList = null;
								temptodayList = JSON.parseArray(
										job.getString("days"),
										TodayGroupInfo.class);

								// When no day list comes back, the list and banner are left as
								// they were, though the refresh indicator is still stopped below.
								if (temptodayList != null) {
									if (focusList != null) {
										focusList.clear();
									} else {
										focusList = new ArrayList<FocusInfo>();
									}
									focusList = JSON.parseArray(
											job.getString("focus_img"),
											FocusInfo.class);

									// Pull-up appends the new days after those already shown; a
									// pull-down or first load replaces the list and also refreshes
									// the cache.
									if (isPullUp) {
										todayList.addAll(temptodayList);
										logger("上拉 "
												+ todayList.size()
												+ "   "
												+ todayList.toString());
									} else {
										if (todayList != null) {
											todayList.clear();
										}
										todayList.addAll(temptodayList);
										// 缓存
										
										AsyncTask<Void, Void, Void> asyncTask=new AsyncTask<Void, Void, Void>() {

											@Override
											protected Void doInBackground(
													Void... params) {
												logger("缓存 Today");
												MyDb.insert(
														"todaycache",
														tempJson, "today");
												return null;
											}
										};
										asyncTask.execute();
									}
									setData();
								}
							}
						} else {
							ToastUtils.show(activity, respInfo.getMsg());
						}
						// Called after both success and failure so the pull indicator stops in
						// either case.
						refreshExpandableListView.onRefreshComplete();
					}

					@Override
					public void onFailure(Exception error, String msg) {
						if (!TextUtils.isEmpty(msg))
							ToastUtils.show(activity, msg);
						error.printStackTrace();
						refreshExpandableListView.onRefreshComplete();
					}
				});
	}

	/**
	 * Rebinds the banner on every call, restarting auto-scroll at 3000 ms and resetting the dots
	 * to the first slide; the list adapter and banner header are created only once, so repeated
	 * calls don't stack banners.
	 */
	protected void setData() {

		pagerAdapter.setList(focusList);
		pagerAdapter.setInfiniteLoop(true);
		pagerAdapter.notifyDataSetChanged();
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		viewPager.setInterval(3000);
		viewPager.startAutoScroll();
		setDots(0);

		if (todayAdapter == null) {
			todayAdapter = new TodayExpandableAdapter(activity, todayList);
			today_explv.addHeaderView(bannerView);
			today_explv.setAdapter(todayAdapter);
		} else {
			todayAdapter.setData(todayList);
		}
		todayAdapter.notifyDataSetChanged();

		if (today_explv == null)
			today_explv = (ExpandableListView) activity
					.findViewById(R.id.today_explv);
		// Every group is expanded here because group clicks are consumed, so users cannot open
		// groups themselves.
		for (int i = 0; i < todayList.size(); i++)
			today_explv.expandGroup(i);

		today_explv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				// Routes by redirect type: 1 opens the link in a web view; 2 opens the player
				// (passing the link as storyId) when the story id is nonzero, and otherwise the
				// album page for album_id; any other type does nothing but still consumes the
				// click.
				StoryInfo info = todayList.get(groupPosition).getDay_data()
						.get(childPosition);
				if (info.getRedirect_type() == 1) {
					Intent intent = new Intent(activity,
							PubWebViewActivity.class);
					intent.putExtra("url", "" + info.getLink());
					startActivity(intent);
				} else if (info.getRedirect_type() == 2) {
					if (info.getId() != 0) {
						Intent intent = new Intent(activity,
								PlayerActivity.class);
						intent.putExtra("storyId", "" + info.getLink());
						startActivity(intent);
					} else {
						Intent intent = new Intent(activity,
								AlbumDetailActivity.class);
						intent.putExtra("alid", ""
								+ info.getAlbum_id());
						startActivity(intent);
					}

				}
				return true;
			}
		});
	}

	/**
	 * Rebuilds one 30x30 px dot per banner item, white at index and black elsewhere; with 4 items
	 * and index 0 the row is white, black, black, black.
	 */
	private void setDots(int index) {
		if (focusList != null) {
			dots_ll.removeAllViews();
			for (int i = 0; i < focusList.size(); i++) {
				ImageView iv = new ImageView(activity);
				iv.setLayoutParams(new ViewGroup.LayoutParams(30, 30));
				if (i == index) {
					iv.setImageResource(R.drawable.dot_white);
				} else {
					iv.setImageResource(R.drawable.dot_black);
				}
				iv.setPadding(3, 10, 3, 10);
				dots_ll.addView(iv);

			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {

		// The pager loops indefinitely, so its position can exceed the item count and is reduced
		// by modulo: with 4 items, position 9 lights dot 1. The update is skipped if the dot count
		// no longer matches the list.
		if (dots_ll.getChildCount() == focusList.size()) {
			int pos = position % focusList.size();
			if (pos < 0) {
				pos = 0;
			}
			for (int i = 0; i < focusList.size(); i++) {
				if (i == pos) {
					((ImageView) dots_ll.getChildAt(i))
							.setImageResource(R.drawable.dot_white);
				} else {
					((ImageView) dots_ll.getChildAt(i))
							.setImageResource(R.drawable.dot_black);
				}
			}
		}
	}

}
