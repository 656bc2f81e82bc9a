package cn.alrano.m;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import cn.alrano.m.model.User;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.UserUtil;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;

import backend.BackendServer;
import backend.M;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 33–34: homework. A student sees the chapter's homework and hands in text with a picture; a
 * teacher marks a submission as excellent. Empty hand-ins are refused.
 */
@RunWith(AppHost.Runner.class)
public class HomeworkJobsTest {
    private static final String STUDENT = "13800000002";
    private static final String TEACHER = "13800000001";
    private BackendServer server;
    private AppHost host;

    @Before
    public void setUp() {
        server = BackendServer.start();
        host = new AppHost();
        SpUtils.put(AppHost.app(), "secrecy_agree", "1", "user");
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    // ---- job 33: a student hands in homework ----

    @Test
    public void job33_student_seesTheHomework_andHandsInTextWithAPicture() throws Exception {
        openAsStudent();
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("本课作业：用积木让小猫走10步并说你好。"));
        assertTrue(texts.contains("我的小猫会走路啦！"));

        openPublishScreen();
        ((EditText) host.top().findViewById(R.id.et_feedback)).setText("小猫说你好啦");
        PictureSelector.testPick(Collections.singletonList(picture()));
        host.tap("添加图片");
        host.settle(2000);
        host.tap("发布");

        assertTrue("back on the homework list", host.waitFor(() -> onTop("StudentHomeWorkActivity")
                && host.texts().contains("小猫说你好啦"), 20000));
        M post = lastPost();
        assertEquals("小猫说你好啦", post.s("content"));
        assertEquals(1, post.strs("cdn").size());
        assertTrue(post.strs("cdn").get(0), post.strs("cdn").get(0).contains("zuoye/l601/c6011/"));
        assertTrue(host.texts().contains("我提交的作业"));
    }

    @Test
    public void emptySubmission_isRefusedWithTheServersMessage() {
        openAsStudent();
        int before = server.store().homework.size();
        openPublishScreen();
        host.tap("发布");
        host.settle(5000);

        assertEquals("请填写作业内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().homework.size());
        assertTrue(onTop("PublishWorkActivity"));
    }

    // ---- job 34: a teacher grades homework ----

    @Test
    public void job34_teacher_marksASubmissionExcellent() {
        logIn(TEACHER);
        GoUtils.gotoMyHomeWork(AppHost.app(), "601", "6011");
        assertTrue(host.waitFor(() -> onTop("HomeWorkActivity") && host.texts().contains("我的小猫会走路啦！"), 15000));

        host.tap("我的小猫会走路啦！");
        assertTrue(host.waitFor(() -> onTop("HomeWorkDeatilActivity") && host.texts().contains("我的小猫会走路啦！"), 15000));
        assertTrue(!host.texts().contains("优秀作业"));
        host.top().findViewById(R.id.img_more).performClick();
        host.run(300);
        host.tap("优秀作业");
        assertTrue(host.waitFor(() -> host.texts().contains("优秀作业"), 15000));

        assertEquals("设置优秀作业成功", ShadowToast.getTextOfLatestToast());
        M post = null;
        for (M p : server.store().homework) {
            if (p.s("id").equals("5002")) post = p;
        }
        assertEquals("1", post.s("is_good"));
    }

    // ---- helpers ----

    private void logIn(String mobile) {
        SpUtils.put(AppHost.app(), "token", server.loginAs(mobile), "token");
        UserUtil.saveLoginInfo(AppHost.app(), JSON.parseObject(server.userByMobile(mobile).json(), User.class));
    }

    /** The student opens homework from its menu entry (redirect 107). */
    private void openAsStudent() {
        logIn(STUDENT);
        GoUtils.skipActivity(AppHost.app(), "107", "");
        assertTrue(host.waitFor(() -> onTop("StudentHomeWorkActivity") && host.texts().contains("我的小猫会走路啦！"), 15000));
    }

    /** The add button, then the lesson and the chapter the homework is for. */
    private void openPublishScreen() {
        host.top().findViewById(R.id.img_add_work).performClick();
        host.run(300);
        tapListItem("编程入门班");
        assertTrue(host.waitFor(() -> host.texts().contains("第1课 认识编程积木"), 10000));
        tapListItem("第1课 认识编程积木");
        assertTrue(host.waitFor(() -> onTop("PublishWorkActivity"), 10000));
        host.settle(1000);
    }

    private M lastPost() {
        List<M> posts = server.store().homework;
        return posts.get(posts.size() - 1);
    }

    private boolean onTop(String simpleName) {
        Activity a = host.top();
        return a != null && a.getClass().getSimpleName().equals(simpleName);
    }

    /** Taps the row of a list (in any window) that shows this text. */
    private void tapListItem(String text) {
        List<View> windows = AppHost.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (clickRow(windows.get(i), text)) {
                host.run(300);
                return;
            }
        }
        throw new AssertionError("no list row " + text + " in " + host.texts());
    }

    private static boolean clickRow(View v, String text) {
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (hasText(list.getChildAt(i), text)) {
                    int position = list.getFirstVisiblePosition() + i;
                    list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (clickRow(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView) {
            return text.equals(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (hasText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A photo in the app's files, as the gallery would hand it over. */
    private static String picture() throws Exception {
        File f = new File(AppHost.app().getFilesDir(), "homework.jpg");
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getPath();
    }
}
