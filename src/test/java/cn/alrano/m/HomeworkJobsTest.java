/*
 * Drives the homework screens as the seeded student and teacher against the test server, whose
 * store keeps the submissions, comments and likes that the app sends. Tests log in through steps,
 * then open a screen through redirect 107, through GoUtils.gotoMyHomeWork with a lesson and
 * chapter id, or by starting it directly. They wait on texts or on the activity on top and then
 * check the store. Pictures are handed to PictureSelector.testPick before 添加图片 is tapped, and
 * lastPost returns the newest stored submission for comparison with what was typed.
 */
package cn.alrano.m;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import cn.alrano.m.activity.StudentHomeWorkActivity;
import cn.alrano.m.utils.GoUtils;

import com.luck.picture.lib.PictureSelector;

import backend.JsonMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Homework. A student sees the chapter's homework and hands in text with a picture; a
 * teacher marks a submission as excellent and sees its review under 教师点评. Empty hand-ins are refused.
 */
@RunWith(AppHost.Runner.class)
public class HomeworkJobsTest extends JobTest {
    /**
     * The student logs in with this number and the teacher with the next.
     */
    private static final String STUDENT = "13800000002";
    private static final String TEACHER = "13800000001";

    // ---- a student hands in homework ----

    @Test
    public void student_seesTheHomework_andHandsInTextWithAPicture() throws Exception {
        openAsStudent();
        // The seeded submission is listed before anything is published.
        assertTrue(host.scrollTo("我的小猫会走路啦！"));

        openPublishScreen();
        ((EditText) host.top().findViewById(R.id.et_feedback)).setText("小猫说你好啦");
        // The picker returns these paths once 添加图片 is tapped.
        PictureSelector.testPick(Collections.singletonList(picture()));
        host.tap("添加图片");
        host.settle(2000);
        host.tap("发布");

        steps.await("back on the homework list", () -> steps.onTop("StudentHomeWorkActivity")
                && host.texts().contains("本课作业：用积木让小猫走10步并说你好。"), 20000);
        assertTrue(host.scrollTo("小猫说你好啦"));
        JsonMap post = lastPost();
        assertEquals("小猫说你好啦", post.s("content"));
        // One picture gives one uploaded path, filed under the chosen lesson and chapter
        // (l601/c6011).
        assertEquals(1, post.strs("cdn").size());
        assertTrue(post.strs("cdn").get(0), post.strs("cdn").get(0).contains("zuoye/l601/c6011/"));
        assertTrue(host.scrollTo("我提交的作业"));
    }

    @Test
    public void publish_afterAPictureFailsToUpload_saysSo_andPublishingAgainSendsEachPictureOnce() throws Exception {
        openAsStudent();
        openPublishScreen();
        ((EditText) host.top().findViewById(R.id.et_feedback)).setText("小猫会转圈啦");
        // The second photo is a copy of the first, so the two files are separate but have the same
        // content.
        File first = new File(picture()), second = new File(first.getParent(), "homework2.jpg");
        Files.copy(first.toPath(), second.toPath());
        PictureSelector.testPick(Arrays.asList(first.getPath(), second.getPath()));
        host.tap("添加图片");
        host.settle(2000);
        // the second photo is gone from the phone before it is sent
        byte[] secondBytes = Files.readAllBytes(second.toPath());
        assertTrue(second.delete());
        // The size is recorded so the test can check that the failed publish stored nothing.
        int before = server.store().homework.size();
        host.tap("发布");

        steps.await("the failed upload is told", () -> "图片上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()), 30000);
        host.settle(1000);
        List<View> windows = AppHost.windows();
        // The top window must be the activity's own decor view, meaning that no loading dialog is
        // left above it.
        assertEquals("the loading dialog is gone", host.top().getWindow().getDecorView(), windows.get(windows.size() - 1));
        assertEquals(before, server.store().homework.size());

        // Once the file is restored, publishing again must store both pictures once each: two
        // paths, and two distinct ones.
        Files.write(second.toPath(), secondBytes);
        host.tap("发布");
        steps.await("back on the homework list", () -> steps.onTop("StudentHomeWorkActivity")
                && host.texts().contains("本课作业：用积木让小猫走10步并说你好。"), 30000);
        JsonMap post = lastPost();
        assertEquals("小猫会转圈啦", post.s("content"));
        assertEquals(post.strs("cdn").toString(), 2, post.strs("cdn").size());
        assertEquals(2, new HashSet<>(post.strs("cdn")).size());
    }

    @Test
    public void emptySubmission_isRefusedWithTheServersMessage() {
        openAsStudent();
        int before = server.store().homework.size();
        openPublishScreen();
        // Nothing is typed or picked before publishing.
        host.tap("发布");
        host.settle(5000);

        // The refusal text shown is the server's message, and the app stays on the publish screen.
        assertEquals("请填写作业内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().homework.size());
        assertTrue(steps.onTop("PublishWorkActivity"));
        List<View> windows = AppHost.windows();
        assertEquals("the loading dialog is gone", host.top().getWindow().getDecorView(), windows.get(windows.size() - 1));
    }

    // ---- a teacher grades homework ----

    @Test
    public void teacher_marksASubmissionExcellent_andTheReviewShowsUnderItsLabel() throws Exception {
        steps.logIn(TEACHER);
        // where a teacher lands after giving homework (PublishWorkActivity routes by teacher)
        GoUtils.gotoMyHomeWork(JobSteps.outside(), "601", "6011");
        steps.await("the teacher's list", () -> steps.onTop("HomeWorkActivity") && host.texts().contains("本课作业：用积木让小猫走10步并说你好。"), 15000);
        assertTrue(host.scrollTo("我的小猫会走路啦！"));

        steps.tapListItem("我的小猫会走路啦！");
        steps.await("the detail screen", () -> steps.onTop("HomeWorkDeatilActivity") && host.texts().contains("我的小猫会走路啦！"), 15000);
        assertFalse(goodWorkLabelShown());
        // The more button opens a sheet whose entries include 优秀作业.
        host.top().findViewById(R.id.img_more).performClick();
        host.run(300);
        steps.tapListItem("优秀作业");
        steps.await("the grade is shown", () -> goodWorkLabelShown(), 15000);

        assertEquals("设置优秀作业成功", ShadowToast.getTextOfLatestToast());
        JsonMap post = null;
        // The store must mark submission 5002 with is_good "1".
        for (JsonMap p : server.store().homework) {
            if (p.s("id").equals("5002")) post = p;
        }
        assertEquals("1", post.s("is_good"));
        assertTrue(host.scrollTo("小猫走得真稳，继续加油！"));
        assertTrue(host.texts().contains("教师点评"));
    }

    // ---- the list when a request fails or finds nothing ----

    @Test
    public void student_startWithoutTheServer_thenAPullDown_doesNotCrash() {
        steps.logIn(STUDENT);
        // the server goes away: each request fails to connect
        server.stop();
        server.pointJvmAtMe();
        GoUtils.skipActivity(AppHost.app(), "107", "");
        steps.await("the homework screen", () -> steps.onTop("StudentHomeWorkActivity"), 15000);
        host.settle(3000);

        // what a pull-down does
        ((StudentHomeWorkActivity) host.top()).getSelectChapter();
        host.settle(3000);
        assertTrue(steps.onTop("StudentHomeWorkActivity"));
    }

    @Test
    public void student_fromLiveWithAChapterNotInTheLesson_seesTheFirstChapter() {
        steps.logIn(STUDENT);
        // Chapter 6099 is passed with lesson 601, and the list must still show the lesson's first
        // chapter.
        GoUtils.gotoMyHomeWork(JobSteps.outside(), "601", "6099");
        steps.await("the first chapter", () -> steps.onTop("StudentHomeWorkActivity")
                && host.texts().contains("本课作业：用积木让小猫走10步并说你好。"), 15000);
    }

    @Test
    public void student_fromLiveForALessonWithoutChapters_isToldThereIsNone() {
        steps.logIn(STUDENT);
        // Lesson 602 has no chapters, so the toast 暂无数据 shows and the homework screen stays open.
        GoUtils.gotoMyHomeWork(JobSteps.outside(), "602", "6021");
        steps.await("told", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()), 15000);
        assertTrue(steps.onTop("StudentHomeWorkActivity"));
    }

    @Test
    public void student_pickingALessonWithoutChapters_keepsTheList() {
        JsonMap homework = server.store().seed.m("homework");
        List<JsonMap> lessons = homework.l("lessons");
        // Adds lesson 602 as a copy of the first lesson with a new title, and lists member 9002
        // for it.
        lessons.add(lessons.get(0).copy().with("id", "602", "title", "编程提高班"));
        homework.put("lessons", lessons);
        homework.m("members").put("602", JsonMap.list("9002"));
        openAsStudent();
        steps.tapListItem("编程入门班");
        steps.tapListItem("编程提高班");
        host.settle(3000);

        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        // After the empty lesson is picked, the previous chapter's homework is still listed.
        assertTrue(host.texts().contains("本课作业：用积木让小猫走10步并说你好。"));
        // the add button still offers the lessons
        host.top().findViewById(R.id.img_add_work).performClick();
        host.run(300);
        assertTrue(host.texts().contains("请选择课程"));
    }

    @Test
    public void teacher_fromLiveWithAChapterNotInTheLesson_seesTheFirstChapter() {
        steps.logIn(TEACHER);
        GoUtils.gotoMyHomeWork(JobSteps.outside(), "601", "6099");
        steps.await("the first chapter", () -> steps.onTop("HomeWorkActivity")
                && host.texts().contains("本课作业：用积木让小猫走10步并说你好。"), 15000);
    }

    // ---- helpers ----

    /** The student opens homework from its menu entry (redirect 107). */
    private void openAsStudent() {
        steps.logIn(STUDENT);
        GoUtils.skipActivity(AppHost.app(), "107", "");
        steps.await("the homework list", () -> steps.onTop("StudentHomeWorkActivity")
                && host.texts().contains("本课作业：用积木让小猫走10步并说你好。"), 15000);
    }

    /** The add button, then the lesson and the chapter the homework is for. */
    private void openPublishScreen() {
        host.top().findViewById(R.id.img_add_work).performClick();
        host.run(300);
        steps.tapListItem("编程入门班");
        steps.await("the chapter choice", () -> host.texts().contains("第1课 认识编程积木"), 15000);
        steps.tapListItem("第1课 认识编程积木");
        steps.await("the publish screen", () -> steps.onTop("PublishWorkActivity"), 15000);
        host.settle(1000);
    }

    /** The "优秀作业" label on the homework shown in the detail screen, with no sheet left open above it. */
    private boolean goodWorkLabelShown() {
        // The label must be shown and the top window must be the activity's decor view.
        View label = host.top().findViewById(R.id.tv_good_work);
        List<View> windows = AppHost.windows();
        return label != null && label.isShown() && windows.get(windows.size() - 1) == host.top().getWindow().getDecorView();
    }

    /** A teacher's review, written where teachers write them (the app's own screens send dianping 0). */
    private JsonMap lastPost() {
        List<JsonMap> posts = server.store().homework;
        // The newest submission is the store's last entry; an empty store makes get throw.
        return posts.get(posts.size() - 1);
    }

    /** A photo in the app's files, as the gallery would hand it over. */
    private static String picture() throws Exception {
        File f = new File(AppHost.app().getFilesDir(), "homework.jpg");
        // A 64 by 64 bitmap of one colour, written as JPEG at quality 90.
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getPath();
    }

    // ---- the detail screen ----

    @Test
    public void detail_aSecondLikeTap_keepsTheLike() {
        steps.logIn(STUDENT);
        openDetail("5002");
        View like = host.top().findViewById(R.id.rl_zan);
        like.performClick();
        steps.await("the like", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The second tap must leave the like in place and show 已经赞过啦, and the store keeps one like
        // under zuoye:5002|uid.
        like.performClick();
        host.settle(2000);

        assertEquals("已经赞过啦", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().likes.contains("zuoye:5002|" + server.userByMobile(STUDENT).s("uid")));
    }

    @Test
    public void detail_showsTheCommentsPastTheFirstPage() {
        steps.logIn(TEACHER);
        // Twelve extra comments are added on submission 5002, and scrollTo must reach the twelfth.
        for (int i = 1; i <= 12; i++) {
            server.store().homeworkComments.add(JsonMap.of("id", String.valueOf(5200 + i), "zuoye_id", "5002", "pid", "0", "uid", "9001",
                    "content", "第" + i + "条评论", "dianping", "0", "create_time", "2024-07-04 10:00:00"));
        }
        openDetail("5002");
        steps.await("the twelfth comment", () -> host.scrollTo("第12条评论"), 20000);
    }

    /** The detail screen of one submission, as the list opens it. */
    private void openDetail(String zuoyeId) {
        // The detail screen is started with the submission id and isShare false.
        steps.start("cn.alrano.m.activity.HomeWorkDeatilActivity", new Intent().putExtra("zuoyeId", zuoyeId).putExtra("isShare", false));
        steps.await("the detail screen", () -> steps.onTop("HomeWorkDeatilActivity") && host.texts().contains("我的小猫会走路啦！"), 15000);
    }
}
