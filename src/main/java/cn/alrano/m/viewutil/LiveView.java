/*
 * Shows one of three live-show lists in an expandable list, chosen by the page string:
 * "live_history", "live_future", or anything else for today. The constructor creates only that
 * page's list and adapter. createRequestParams asks for the matching type, and requestSuccess
 * replaces the list with the parsed JSON and shows or hides the empty view. Group taps expand
 * history items or open today's show; child taps are consumed only on the history page.
 */
package cn.alrano.m.viewutil;

import android.view.View;
import android.widget.ExpandableListView;

import cn.alrano.m.LiveHistoryAdapter;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.model.LiveInfo;
import cn.alrano.m.model.LiveItemInfo;
import cn.alrano.m.utils.ListUtils;
import cn.alrano.m.utils.LogicUtil;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveView extends BaseExpanableView implements
		ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {
	public LiveHistoryAdapter historyAdapter;
	List<LiveInfo> history_list;
	private LiveItemInfo itemInfo = null;
	List<LiveInfo> today_list;
	public LiveHistoryAdapter todayAdapter;
	List<LiveInfo> future_list;
	public LiveHistoryAdapter futureAdapter;
	/**
	 * The other two lists and adapters stay null, so each method picks its branch by currentPage
	 * in the same three-way order.
	 */
	public LiveView(BaseActivity activity, String page) {
		super(activity, page);
		if (page.equals("live_history")) {
			history_list = new ArrayList<LiveInfo>();
			LogUtils.e("Chien:"+history_list.size());
			historyAdapter = new LiveHistoryAdapter(activity, history_list,
					"live_history");
		}else if(page.equals("live_future")){
			future_list = new ArrayList<LiveInfo>();
			futureAdapter = new LiveHistoryAdapter(activity, future_list,
					"live_future");
		}else{
			today_list = new ArrayList<LiveInfo>();
			todayAdapter = new LiveHistoryAdapter(activity, today_list,
					"live_today");
		}
	
	}

	/**
	 * Attaches the page's adapter, registers this object for group and child clicks, and returns
	 * the inherited view.
	 */
	public View get_View() {
		if (currentPage.equals("live_history")) {
			exp_lv.setAdapter(historyAdapter);
		}else if(currentPage.equals("live_future")){
			exp_lv.setAdapter(futureAdapter);
		}else{
			exp_lv.setAdapter(todayAdapter);
		}
		
		exp_lv.setOnGroupClickListener(LiveView.this);
		exp_lv.setOnChildClickListener(LiveView.this);
		return view;
	}

	@Override
	protected RequestParams createRequestParams() {
		RequestParams params = new RequestParams();
		// Every page sends _c=user and _a=live; only type differs: 1 for history, 2 for today, 3
		// for future.
		params.addQueryStringParameter("_c", "user");
		if (currentPage.equals("live_history")) {
			params.addQueryStringParameter("_a", "live");
			params.addQueryStringParameter("type", "1");
		}else if(currentPage.equals("live_future")){
			params.addQueryStringParameter("_a", "live");
			params.addQueryStringParameter("type", "3");
		}else {
			params.addQueryStringParameter("_a", "live");
			params.addQueryStringParameter("type", "2");
		}
		return params;
	}

	@Override
	protected boolean listIsNull() {
		// Checks the current page's list for emptiness, using the same three-way choice.
		return currentPage.equals("live_history") ? ListUtils
				.isEmpty(history_list)
				: currentPage.equals("live_future") ? ListUtils.isEmpty(future_list)
						: ListUtils.isEmpty(today_list);
	}

	/**
	 * Calls getData(page), then returns whatever the page's list field holds once that call
	 * returns.
	 */
	public List<LiveInfo> getdata() {
		List<LiveInfo> _itemInfos;
		if (currentPage.equals("live_history")) {
			getData(page);
			_itemInfos = history_list;
		}else if(currentPage.equals("live_future")){
			getData(page);
			_itemInfos = future_list;
		}
		else {
			getData(page);
			_itemInfos = today_list;
		}
		
		
		return _itemInfos;
	}

	@Override
	protected void requestSuccess(String json) {
		LogUtils.e(json+",chien");
		if (currentPage.equals("live_history")) {
			// The parsed list replaces the field and goes to the adapter. An empty array makes the
			// empty layout visible, and any item hides it.
			history_list = JSON.parseArray(json, LiveInfo.class);

			historyAdapter.setData(history_list);
			historyAdapter.notifyDataSetChanged();
			if (history_list.size() == 0) {
				empty_layout.setVisibility(View.VISIBLE);
			} else {
				empty_layout.setVisibility(View.GONE);
			}
		}else if(currentPage.equals("live_future")){
			future_list = JSON.parseArray(json, LiveInfo.class);
			LogUtils.e(future_list+",chien");
			futureAdapter.setData(future_list);
			futureAdapter.notifyDataSetChanged();
			if (future_list.size() == 0) {
				empty_layout.setVisibility(View.VISIBLE);
			} else {
				empty_layout.setVisibility(View.GONE);
			}
		}else {
			today_list = JSON.parseArray(json, LiveInfo.class);
			LogUtils.e(today_list+",chien");
			todayAdapter.setData(today_list);
			todayAdapter.notifyDataSetChanged();
			if (today_list.size() == 0) {
				empty_layout.setVisibility(View.VISIBLE);
			} else {
				empty_layout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupposition, long id) {
		// On history, a group tap flips the item's expan flag and redraws. On future it does
		// nothing. On today it opens the web page screen when live_client_select is "2" and the
		// live screen otherwise. Returning false leaves the tap to the list's default handling.
		if (currentPage.equals("live_history")) {
			boolean expan = history_list.get(groupposition).isExpan();
			history_list.get(groupposition).setExpan(!expan);
			historyAdapter.notifyDataSetChanged();
		}else if(currentPage.equals("live_future")){
			
		}
		else {
			final LiveInfo item = today_list.get(groupposition);
			cn.alrano.m.utils.LogUtils.e(groupposition + "Chien");
			if (item.getLive_client_select().equals("2")) {
				LogicUtil.gotoPubWebviewActivity1(activity, item, null);
			} else {
				LogicUtil.gotoLiveActivity(activity, "live_today", item,
						null, null);
			}
		}

		return false;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Returns true on the history page so child taps are consumed there; other pages return
		// false.
		boolean flag = false;
		if (currentPage.equals("live_history")) {
			flag = true;
		}else if(currentPage.equals("live_future")){
			flag = false;
		}
		return flag;
	}
}
