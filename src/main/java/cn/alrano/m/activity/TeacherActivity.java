/*
 * Shows the titles of the teacher's lessons as one block of text, and has a link that opens the
 * calendar. onCreate attaches TeacherCalendarClickListener and then requests zuoye/getLesson by
 * Retrofit post. The reply's "lessonList" array is read into lesson objects, and their titles are
 * joined one per line into a single text view.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.HomeWorkLessonInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;

/**
 * 教学日历: the teacher's lessons (zuoye/getLesson) and the way to the lesson calendar.
 */
public class TeacherActivity extends BaseActivity {
    private TextView tv_lessons;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_teacher);
        setTitle("教学日历");
        initGoBack(null, null);
        tv_lessons = (TextView) findViewById(R.id.tv_lessons);
        findViewById(R.id.tv_calendar).setOnClickListener(new TeacherCalendarClickListener(this));
        getLessons();
    }

    private void getLessons() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "zuoye");
        params.put("_a", "getLesson");
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // A failed status shows the message and leaves the text view unchanged.
                if (!respInfo.getStatus()) {
                    ToastUtils.show(activity, respInfo.getMsg());
                    return;
                }
                StringBuilder text = new StringBuilder();
                // Skips parsing for an empty payload or a bare "[]". That payload is an array, not
                // an object with a "lessonList" key.
                if (!TextUtils.isEmpty(respInfo.getData()) && !"[]".equals(respInfo.getData())) {
                    List<HomeWorkLessonInfo> lessons = JSON.parseArray(JSON.parseObject(respInfo.getData()).getString("lessonList"), HomeWorkLessonInfo.class);
                    for (HomeWorkLessonInfo lesson : lessons) {
                        text.append(lesson.getTitle()).append('\n');
                    }
                }
                // trim drops the trailing newline: for titles "A" and "B" the text "A\nB\n"
                // becomes "A\nB". With no titles the placeholder 暂无课程 is shown instead.
                tv_lessons.setText(text.length() == 0 ? "暂无课程" : text.toString().trim());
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
