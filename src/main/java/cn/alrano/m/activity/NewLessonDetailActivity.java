package cn.alrano.m.activity;

/**
 * 新课程详情页：与课程详情页（LessonDetailActivity）同一页面，由专辑信息 albumInfo 打开。
 */
public class NewLessonDetailActivity extends LessonDetailActivity {
}
