/*
 * Shows albums for one grade at a time in a ListView, and lets the user switch grade from a popup
 * opened by the title bar's right text. onCreate starts two requests: one fills the grades array,
 * the other loads page 1 of albums for grade "0", the same id the popup's first row uses. The
 * popup rebuilds its rows from grades every time it is shown, so grades that arrive after the
 * first open still appear on the next one. Tapping a row changes the title and reloads the album
 * list for that grade.
 */
package cn.alrano.m.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.adapter.AgeAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.AgeAlbumInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.Util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.flyco.dialog.widget.popup.base.BasePopup;

import java.util.HashMap;

/**
 * 年龄选择页面：按年级列出专辑，右上角弹出年级列表（SimpleCustomPop）切换。
 */
public class AgeActivity extends BaseShareActivity {
    private ListView lv_age;
    private AgeAdapter adapter;
    /**
     * Starts empty so the popup can be built before the grade request returns; a successful
     * request replaces it rather than merging into it.
     */
    private JSONArray grades = new JSONArray();
    /**
     * Created on the first tap and reused on later taps.
     */
    private SimpleCustomPop pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age);
        initGoBack(null, null);
        setTitle("全部年龄");
        initRightText("选择年龄", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pop == null) {
                    pop = new SimpleCustomPop(activity);
                }
                pop.anchorView(v).show();
            }
        });
        lv_age = (ListView) findViewById(R.id.lv_age);
        // Starts with no data; getAlbums fills it once the request returns.
        adapter = new AgeAdapter(activity, null);
        lv_age.setAdapter(adapter);
        getGrades();
        getAlbums("0");
    }

    private void getGrades() {
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "category");
        map.put("_a", "navigationNew");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    // Takes the array at grade.data inside the response data; a false status
                    // leaves the previous grades in place.
                    grades = JSON.parseObject(respInfo.getData()).getJSONObject("grade").getJSONArray("data");
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
            }
        });
    }

    /**
     * Always asks for page 1, so each grade switch replaces the shown albums, and this screen
     * never loads further pages.
     */
    private void getAlbums(String grade) {
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "album");
        map.put("_a", "filteralbumnew");
        map.put("grade", grade);
        map.put("page", "1");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    // The albums sit in a "data" string inside the data string, so the response is
                    // parsed twice.
                    adapter.setData(JSON.parseArray(JSON.parseObject(respInfo.getData()).getString("data"), AgeAlbumInfo.class));
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // Only non-empty messages are shown, so a failure without text is silent.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    /**
     * Popup anchored to the tapped title view; its rows are rebuilt in setUiBeforShow on every
     * show.
     */
    class SimpleCustomPop extends BasePopup<SimpleCustomPop> {
        LinearLayout ll_content;

        public SimpleCustomPop(Context context) {
            super(context);
        }

        @Override
        public View onCreatePopupView() {
            View inflate = View.inflate(mContext, R.layout.popup_age, null);
            ButterKnife.bind(this, inflate);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // Cleared first because the same popup is reused, and old rows would otherwise pile up
            // on each show.
            ll_content.removeAllViews();
            // Starts at -1 to put an "all ages" row with id "0" ahead of the server's grades; with
            // 3 grades the loop makes 4 rows.
            for (int i = -1; i < grades.size(); i++) {
                final String id = i < 0 ? "0" : grades.getJSONObject(i).getString("id");
                final String name = i < 0 ? "全部年龄" : grades.getJSONObject(i).getString("name");
                TextView tv = new TextView(mContext);
                tv.setText(name);
                tv.setGravity(Gravity.CENTER);
                // 10 dp converted to pixels; the horizontal padding is twice that.
                int p = Util.getPX(mContext, 10);
                tv.setPadding(p * 2, p, p * 2, p);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The old album list stays on screen until the new request succeeds.
                        dismiss();
                        setTitle(name);
                        getAlbums(id);
                    }
                });
                ll_content.addView(tv);
            }
        }
    }
}
