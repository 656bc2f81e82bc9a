/*
 * Shows the user's collected items in a paged list, fetching either the audio collection or the
 * collected song lists depending on the is_audio argument. onCreateView inflates once, reads the
 * argument, attaches the list's load listener and sends the request. Each successful response
 * replaces the matching list, and setData builds the adapter on first use or passes the new lists
 * to it afterwards. Pull-to-refresh repeats the same request after a delay, and the list view is
 * exposed as the scrollable view of the surrounding layout.
 */
package cn.alrano.m.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alrano.m.R;
import cn.alrano.m.activity.NewCollectActivity;
import cn.alrano.m.adapter.CollectChildAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.CollectInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.SongListInfo;
import cn.alrano.m.model.TongShiInfo;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.PageListView2;

import com.alibaba.fastjson.JSON;
import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectChildFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
		PageListView2.OnLoadListener, ScrollableHelper.ScrollableContainer {
	private View view;
	public PageListView2 today_explv;
	private CollectChildAdapter todayAdapter;
	private String last = "";
	private List<TongShiInfo> todayList = new ArrayList<TongShiInfo>();
	private List<CollectInfo> collectInfoList;
	private List<SongListInfo> songListInfoList;
	public static final String ISAUDIO = "is_audio";
	/**
	 * Stays true unless the arguments Bundle carries ISAUDIO; it decides which call getData sends
	 * and is passed to the adapter.
	 */
	private boolean is_audio = true;// 是否是点读内容

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		} else {
			view = inflater.inflate(R.layout.fragment_purchase_child, null);
			// The fragment must be created with an arguments Bundle: getArguments() is read here
			// without a null check.
			if (getArguments().containsKey(ISAUDIO)) {
				is_audio = getArguments().getBoolean(ISAUDIO);
			}
			init();
			getData(false);

		}
		return view;
	}


	@Override
	public void onStop() {
		super.onStop();
	}

	private void init() {
		today_explv = (PageListView2) view.findViewById(R.id.page_list);
		today_explv.setOnloadListener(this);
	}

	private void getData(final boolean isPullUp) {
		// True requests the user collection, parsed into CollectInfo; false requests the collected
		// song lists, parsed into SongListInfo. Only the chosen list is filled, so the other stays
		// null.
		if (is_audio) {

			RequestParams params = new RequestParams();
			params.addQueryStringParameter("_c", "user");
			params.addQueryStringParameter("_a", "collection");

			params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));


			sendHttpGet("http://api.app-host.example/?", params,
					new MyHttpRequestCallBack<MyHttpInfo>() {

						@Override
						public void onSuccess(MyHttpInfo respInfo) {

							if (respInfo.getStatus()) {
								if (!TextUtils.isEmpty(respInfo.getData())) {

									collectInfoList = JSON.parseArray(respInfo.getData(), CollectInfo.class);
									today_explv.setComplete(true);
									setData();

								}

							} else {

								ToastUtils.show(activity, respInfo.getMsg());
							}

						}

						@Override
						public void onFailure(Exception error, String msg) {

							if (!TextUtils.isEmpty(msg)) {
								ToastUtils.show(activity, msg);
							}

							error.printStackTrace();

							today_explv.loadComplete();

						}
					});
		} else {

			RequestParams params = new RequestParams();
			params.addQueryStringParameter("_c", "bodan");
			params.addQueryStringParameter("_a", "bodanCollectList");

			params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));


			sendHttpGet("http://api.app-host.example/?", params,
					new MyHttpRequestCallBack<MyHttpInfo>() {

						@Override
						public void onSuccess(MyHttpInfo respInfo) {

							if (respInfo.getStatus()) {
								if (!TextUtils.isEmpty(respInfo.getData())) {

									if (!TextUtils.isEmpty(respInfo.getData()))
										songListInfoList = JSON.parseArray(respInfo.getData(), SongListInfo.class);

									today_explv.setComplete(true);
									setData();

								}

							} else {

								ToastUtils.show(activity, respInfo.getMsg());
							}
							// In this branch loadComplete runs after every success response,
							// including a false status.
							today_explv.loadComplete();

						}

						@Override
						public void onFailure(Exception error, String msg) {

							if (!TextUtils.isEmpty(msg)) {
								ToastUtils.show(activity, msg);
							}

							error.printStackTrace();

							// getData is only called with false in this class, so a failure here
							// ends in setComplete(false).
							if (isPullUp) {
								today_explv.loadComplete();
							} else {
								today_explv.setComplete(false);
							}

						}
					});
		}
	}

	/**
	 * Creates the adapter on the first call, passing both lists, one of which may still be null;
	 * later calls hand the new lists to the existing adapter. The host activity must be a
	 * NewCollectActivity for the cast to succeed.
	 */
	protected void setData() {
		if (today_explv == null) {
			today_explv = (PageListView2) activity.findViewById(R.id.page_list);
		}
		if (todayAdapter == null) {
			todayAdapter = new CollectChildAdapter((NewCollectActivity) activity, collectInfoList, is_audio, this, songListInfoList);
			today_explv.setAdapter(todayAdapter);
			LogUtils.e("purchasechild purinfos.size null");
		} else {
			todayAdapter.setData(collectInfoList, songListInfoList);
			LogUtils.e("purchasechild purinfos.size setdata");
		}

		todayAdapter.notifyDataSetChanged();
		LogUtils.e("purchasechild purinfos.size setdata");

	}

	@Override
	public void onRefresh() {
		// Waits 2000 ms on a Handler bound to the calling thread's looper, then reloads from the
		// first page.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				getData(false);
			}
		}, 2000);
	}


	@Override
	public void onLoad() {

	}

	@Override
	public View getScrollableView() {
		return today_explv;
	}
}
