/*
 * Loads the user's schools with a GET request and lists them. Tapping one posts that SchoolInfo on
 * the default EventBus under the TEMP_SCHOOL tag, then closes the screen with result code 201. Any
 * result returning from an activity started here closes it the same way.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.alrano.m.R;
import cn.alrano.m.adapter.ChangeSchoolAdapter;
import cn.alrano.m.model.SchoolInfo;
import cn.alrano.m.utils.RequesNetUtil;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ChangeSchoolActivity extends BaseActivity {
	/**
	 * Subscribers must use this exact tag to receive the chosen school.
	 */
	public static final String TEMP_SCHOOL = "tempschool";
	private ListView lv;
	private List<SchoolInfo> schoolLists;
	@Override
	protected void onCreate(Bundle saveInstance) {
		super.onCreate(saveInstance);
		setContentView(R.layout.changecity_layout);
		setTitle("选择学校");
		initGoBack("", null);
		
		lv = (ListView) findViewById(R.id.lv);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// schoolLists is assigned only when the response arrives, at the same time as the
				// adapter built from it, so row positions index into this same list.
				SchoolInfo info=schoolLists.get(position);
			  EventBus.getDefault().post(info,TEMP_SCHOOL);
			  back();
			}
		});
		getData();
	}
	
	private void getData(){
		HashMap<String, String> params = new HashMap<>();
		params.put("_c", "user");
		params.put("_a", "getUserSchool");
		RequesNetUtil.getDataWithGet(this, params, new RequesNetUtil.RequestSuccessCallback() {
			
			@Override
			public void onSuccess(String data) {
				// The response body is parsed as a JSON array of SchoolInfo.
				schoolLists=JSON.parseArray(data, SchoolInfo.class);
				lv.setAdapter(new ChangeSchoolAdapter(ChangeSchoolActivity.this, schoolLists));	
			}
		});
	}
	
	/**
	 * Closes with 201 whatever requestCode or resultCode came back.
	 */
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		back();	
	}
	
	private void back(){
		setResult(201);
		finish();
	}
}
