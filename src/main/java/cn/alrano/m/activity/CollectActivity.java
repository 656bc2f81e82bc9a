/*
 * Shows the user's favourited items as a pull-to-refresh list and opens the player for the tapped
 * item. The base list activity drives loading: it calls createRequestParams to build the query and
 * passes the reply to requestSuccess. That method replaces the whole list or calls dataNull when
 * the reply is empty.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.alrano.m.R;
import cn.alrano.m.adapter.CollectAdapter;
import cn.alrano.m.model.CollectInfo;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.UserUtil;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.http.RequestParams;
import com.minezo.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseListViewActivity {

	private CollectAdapter adapter;
	private List<CollectInfo>collectInfoList;
	@Override
	protected void onCreate(Bundle saveInstance) {
		super.onCreate(saveInstance);
		
		setTitle("我的收藏");
		initGoBack(getResources().getString(R.string.boya_fm), null);
		// Only pulling from the top is enabled, which fits a request that always asks for page 1.
		lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		collectInfoList=new ArrayList<>();
		adapter=new CollectAdapter(this, collectInfoList);
		lv.setAdapter(adapter);
		getData(1);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// The code treats a list position as one more than its index in collectInfoList.
				CollectInfo collectInfo = collectInfoList.get(arg2 - 1);
				LogicUtil.gotoPlayerActivity(activity, String.valueOf(collectInfo.getItem_id()));			
			}
		});
		
	}
	
	
	@Override
	protected RequestParams createRequestParams() {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("rd", "130");
		params.addQueryStringParameter("uid", UserUtil.getUid(activity));
		// Always asks for the first page, so each refresh reloads the same page.
		params.addQueryStringParameter("page", "1");
		params.addQueryStringParameter(NetUtils.getPostPublicParameter1(activity));
		return params;
	}

	@Override
	protected void requestSuccess(String data) {
		List<CollectInfo> tempList = JSON.parseArray(data, CollectInfo.class);
		if (tempList==null||tempList.size()==0) {
			dataNull();
			
		}else{
			// The list is cleared only when the reply has entries; an empty reply keeps the old
			// rows and calls dataNull.
			collectInfoList.clear();
			collectInfoList.addAll(tempList);
			adapter.notifyDataSetChanged();
		}
		
		
	}
	
	
	
	@Override
	protected boolean listIsNull() {
		return collectInfoList==null||collectInfoList.size()==0;
	}
	
}
