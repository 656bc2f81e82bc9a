/*
 * Inflates a layout holding an expandable list and an empty-state layout, and runs a paged GET
 * through the host activity. Subclasses build the request parameters, report whether their list is
 * empty, and parse the data string on success. The empty layout is only ever made visible here,
 * when a request fails, returns a false status, or returns empty data while the list holds
 * nothing.
 */
package cn.alrano.m.viewutil;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;

import com.lidroid.xutils.http.RequestParams;

/**
 * One page of a pager: an expandable list filled from the request the subclass builds, with the
 * empty tip shown when nothing came back.
 */
public abstract class BaseExpanableView {
	protected BaseActivity activity;
	protected String currentPage;
	protected View view;
	protected ExpandableListView exp_lv;
	protected LinearLayout empty_layout;
	protected int page = 1;

	public BaseExpanableView(BaseActivity activity, String currentPage) {
		this.activity = activity;
		this.currentPage = currentPage;
		view = LayoutInflater.from(activity).inflate(R.layout.base_expanable_view, null);
		exp_lv = (ExpandableListView) view.findViewById(R.id.exp_lv);
		empty_layout = (LinearLayout) view.findViewById(R.id.empty_layout);
	}

	protected void getData(int newPage) {
		// page is set before the request is built, so createRequestParams can read the requested
		// page.
		page = newPage;
		RequestParams params = createRequestParams();
		// The shared public parameters are added after the subclass's own parameters.
		params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
		activity.sendHttpGet("http://api.sample-host.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
			@Override
			public void onSuccess(MyHttpInfo respInfo) {
				if (respInfo.getStatus() && !TextUtils.isEmpty(respInfo.getData())) {
					requestSuccess(respInfo.getData());
				} else {
					// A true status with empty data shows no toast, only the empty view when the
					// list is empty.
					if (!respInfo.getStatus()) {
						ToastUtils.show(activity, respInfo.getMsg());
					}
					if (listIsNull()) {
						empty_layout.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void onFailure(Exception error, String msg) {
				// A network failure shows no message, and items loaded from earlier pages stay
				// visible.
				if (listIsNull()) {
					empty_layout.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	protected abstract RequestParams createRequestParams();

	protected abstract boolean listIsNull();

	protected abstract void requestSuccess(String json);
}
