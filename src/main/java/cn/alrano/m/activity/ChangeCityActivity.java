/*
 * Drill-down area picker in which each level is a new instance of this activity. Each instance is
 * started with a parentid extra, fetches that id's sub-areas with a GET request and lists them.
 * Tapping an item posts it on EventBus under the tag for its area_type, then either opens the next
 * level or finishes with result 201. Because onActivityResult finishes each level whenever its
 * child returns, one final pick closes the whole chain.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.alrano.m.R;
import cn.alrano.m.adapter.ChangeCityAdapter;
import cn.alrano.m.model.Country;
import cn.alrano.m.utils.RequesNetUtil;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 类名称：ChangeCityActivity </br>
 * 类说明：选择城市的activity </br>
 *
 */
public class ChangeCityActivity extends BaseActivity {
	private List<Country> countryList;
	private ListView lv;
	public static final String TEMP_COUNTRY = "tempCountry";
	public static final String TEMP_PROVICE = "tempProvice";
	public static final String TEMP_CITY = "tempCity";
	public static final String TEMP_DISTRICT = "tempDistrict";
	public static final String TEMP_OTHER_COUNTRY = "tempOtherCountry";

	@Override
	protected void onCreate(Bundle saveInstance) {
		super.onCreate(saveInstance);
		setContentView(R.layout.changecity_layout);
		setTitle("选择地区");
		initGoBack("", null);
		lv = (ListView) findViewById(R.id.lv);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View arg1,
									int position, long arg3) {
				Country country=countryList.get(position);
				//id不大于3222时按地区级别逐级选择，否则视为其他国家
				if(country.getId()<=3222){
					// Types 1 to 3 open the next level and type 4 ends the chain; any other type
					// does nothing.
					if(country.getArea_type()==1){
						EventBus.getDefault().post(country,TEMP_COUNTRY);
						gotoNext(country);
					} else if(country.getArea_type()==2){
						EventBus.getDefault().post(country,TEMP_PROVICE);
						gotoNext(country);
					}else if(country.getArea_type()==3){
						EventBus.getDefault().post(country,TEMP_CITY);
						gotoNext(country);
					}else if(country.getArea_type()==4){
						EventBus.getDefault().post(country,TEMP_DISTRICT);
						back();
					}
				}else {
					EventBus.getDefault().post(country,TEMP_OTHER_COUNTRY);
					back();
				}
			}
		});
		// Without a parentid extra no request is made and the list stays empty, so no click can
		// reach countryList while it is null.
		if(getIntent().hasExtra("parentid")){
			String str = getIntent().getStringExtra("parentid");
			getDataByparentid(str);
		}
	}
	
	private void getDataByparentid(String parentid) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("_c", "area");
		map.put("_a", "getsubarea");
		map.put("parentid", parentid);
		RequesNetUtil.getDataWithGet(this, map,
				new RequesNetUtil.RequestSuccessCallback() {
					@Override
					public void onSuccess(String respInfo) {
						countryList = JSON.parseArray(respInfo, Country.class);
						lv.setAdapter(new ChangeCityAdapter(ChangeCityActivity.this,countryList));
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs for any result, including a back press from the child, since neither the request
		// code nor the result code is checked.
		super.onActivityResult(requestCode, resultCode, data);
		//下一级页面返回后关闭当前页面
		back();
	}

	private void gotoNext(Country country){
		Intent intent = new Intent(ChangeCityActivity.this,ChangeCityActivity.class);
		// The id is sent as a decimal string, so 12 becomes "12", which the child then sends as
		// its request's parentid.
		intent.putExtra("parentid", ""+country.getId());
		startActivityForResult(intent, 200);
	}

	private void back(){
		setResult(201);
		finish();
	}
}
