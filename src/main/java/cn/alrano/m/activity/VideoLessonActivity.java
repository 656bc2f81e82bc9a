/*
 * Shows a course's introduction and offers a button that opens the first video lesson. The
 * "lesson_id" and "title" extras supply the request id and the screen title. getData posts
 * albumlesson/lessonLists with is_full set and parses the same reply twice. One parse fills
 * VideoLessonInfo for the detail adapter, and the other gives a raw object for reading the "data"
 * array. The start button is shown and wired only when that array has at least one entry.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.adapter.VideoLessonDetailAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.VideoLessonInfo;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

/**
 * 课程学习页（权限校验通过后进入）：课程介绍页，“开始学习”进第一节视频课。
 */
public class VideoLessonActivity extends BaseShareActivity {
    private String lesson_id;
    private ListView lv_detail;
    private TextView txt_study;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_lesson);
        lesson_id = getIntent().getStringExtra("lesson_id");
        initGoBack(null, null);
        setTitle(getIntent().getStringExtra("title"));
        lv_detail = (ListView) findViewById(R.id.lv_detail);
        txt_study = (TextView) findViewById(R.id.txt_study);
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "albumlesson");
        map.put("_a", "lessonLists");
        map.put("id", lesson_id);
        map.put("is_full", "1");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // A failed status or empty data shows the server's message and stops before any
                // parsing.
                if (!respInfo.getStatus() || TextUtils.isEmpty(respInfo.getData())) {
                    ToastUtils.show(activity, respInfo.getMsg());
                    return;
                }
                JSONObject job = JSON.parseObject(respInfo.getData());
                // The typed parse feeds the adapter. The raw object parsed above is kept for the
                // lesson array read below.
                VideoLessonInfo info = JSON.parseObject(respInfo.getData(), VideoLessonInfo.class);
                lv_detail.setAdapter(new VideoLessonDetailAdapter(activity, info));
                final JSONArray lessons = job.getJSONArray("data");
                // With no lessons the button keeps the visibility set in the layout.
                if (lessons != null && lessons.size() > 0) {
                    txt_study.setVisibility(View.VISIBLE);
                    txt_study.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starts at the first lesson's "id", read at click time from the array
                            // captured when the reply arrived.
                            GoUtils.GoVideoActivity(activity, lessons.getJSONObject(0).getString("id"));
                        }
                    });
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }
}
