package cn.alrano.m;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.activity.ChangeCityActivity;
import cn.alrano.m.fragment.SearchFragment;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.Country;
import cn.alrano.m.utils.UserUtil;

import backend.JsonMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older screens: the old search pages, the settings, binding a new phone, homework messages,
 * free readings, the parents' school and groups, the profile prompt, the teacher's calendar, the user's recordings,
 * the region and school pickers and help and feedback, each opened as its host
 * opens it, with the server stand-in in-process.
 */
@RunWith(AppHost.Runner.class)
@Config(qualifiers = "h900dp")
public class OlderAccountSettingsAndSearchScreensTest extends JobTest {
    /**
     * Gives every screen here ten seconds to come to the top; steps.open fails with the screen's
     * texts if it does not.
     */
    private void open(String cls, Intent extras) {
        steps.open(cls, extras, 10000);
    }

    /**
     * Polls host.texts() for up to ten seconds; the quoted text names the wait in the failure
     * message, which also prints the screen.
     */
    private void awaitText(String text) {
        steps.await("\"" + text + "\"", () -> host.texts().contains(text), 10000);
    }

    @Test
    public void imageViewer_showsTheDownloadedImage() {
        // The viewer is given only the image URL extra.
        Intent extras = new Intent().putExtra("image", "https://cdn.storyapp.example/img/album101.png");
        open("cn.alrano.m.activity.ImageViewActivity", extras);
        android.widget.ImageView photo = host.top().findViewById(R.id.photoview);
        // The wait passes only once the photo view holds a BitmapDrawable that has a bitmap; a
        // drawable of another type, or one without a bitmap, keeps it waiting.
        steps.await("the image", () -> photo.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) photo.getDrawable()).getBitmap() != null, 10000);
    }

    @Test
    public void oldSearchPages_findStoriesByTypedAndHotWords_andCollectOne_andBoughtCoursesByTheWord() {
        // The collect further down is checked against this user's collects in the store.
        steps.logIn("13800000002");
        // nothing in the app shows this page; it is put in a bare activity
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SearchFragment()).commitNow();
        awaitText("热搜");
        // The typed word is searched with the 搜索 button; the result row and its @-prefixed album
        // line must both show.
        EditText box = page.findViewById(R.id.et_search);
        box.setText("小熊");
        assertTrue(host.tap("搜索"));
        awaitText("小熊找朋友");
        assertTrue(host.texts().contains("@小熊晚安故事"));

        // The box is cleared before the hot word 唐诗 is tapped, and 小熊找朋友 must then be gone, so the
        // hot word's results are seen to replace the typed ones.
        box.setText("");
        assertTrue(host.tap("唐诗"));
        awaitText("静夜思");
        assertFalse(host.texts().contains("小熊找朋友"));
        assertTrue(host.tap("静夜思"));
        host.run(100);
        assertTrue(host.tap("收藏"));
        steps.await("collected", () -> ShadowToast.showedToast("收藏成功"), 10000);
        // The toast alone would not prove the server got the collect; the store must hold 2:10301
        // for this user.
        assertTrue(server.store().collectsOf(server.userByMobile("13800000002")).contains("2:10301"));

        // the v4.1 page searches the user's bought courses (103 and now 102) for the typed word: one course row
        JsonMap order = server.store().newOrder(server.userByMobile("13800000002"), server.store().goods("102"), "0", null);
        // markOrderPaid must return true, or the course count asserted below would rest on a
        // payment that never went through.
        assertTrue(server.markOrderPaid(order.s("order_no")));
        open("cn.alrano.m.v41.XhhSearchActivity", null);
        EditText word = host.top().findViewById(R.id.et_search);
        word.requestFocus();
        // the host's window keeps no focus of its own: the activity is told which view the tap focused
        shadowOf(host.top()).setCurrentFocus(word);
        word.setText("唐诗");
        assertTrue(host.tap("搜索"));
        awaitText("音频课");
        // The outer list holds one section per result kind. Its first laid-out child carries an
        // inner list under the same id, R.id.list, and that inner list must hold exactly one
        // course for the word.
        RecyclerView sections = host.top().findViewById(R.id.list);
        assertEquals(1, ((RecyclerView) sections.getChildAt(0).findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void settings_switchMobileDownloads_clearTheCache_letTheAdminIn_andLogOut() throws Exception {
        steps.logIn("13800000002");
        // A 4096-byte file in the cache directory makes the shown size non-zero, so seeing 0kb
        // afterwards proves the clear ran.
        File cached = new File(AppHost.app().getCacheDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        open("cn.alrano.m.activity.SettingActivity", null);
        awaitText("清除缓存");
        // The mobile-network download preference starts off; one click on the switch must store it
        // as on.
        assertFalse(UserUtil.getAllowGprsDownload(AppHost.app()));
        host.top().findViewById(R.id.iv_download_switch).performClick();
        assertTrue(UserUtil.getAllowGprsDownload(AppHost.app()));

        assertFalse(host.texts().contains("当前大小：0kb"));
        assertTrue(host.tap("清除缓存"));
        assertTrue(host.texts().contains("当前大小：0kb"));
        // The clear deletes the cache file from disk as well as resetting the label.
        assertFalse(cached.exists());

        // ten quick pairs of taps on the blank area below
        try {
            for (int i = 0; i < 20; i++) {
                host.top().findViewById(R.id.admin).performClick();
            }
            assertTrue(MyApplication.isAdmin);
            assertTrue(ShadowToast.showedToast("ok"));
        } finally {
            // isAdmin is a static flag on the application class and would carry into later tests,
            // so it is reset in finally even when an assertion fails.
            MyApplication.isAdmin = false;
        }

        assertTrue(host.tap("退出登录"));
        // Logging out leaves the stored token as an empty string, which is what is checked.
        assertTrue(UserUtil.getToken(AppHost.app()).isEmpty());
    }

    @Test
    public void newPhone_getsItsCode_andIsBound() {
        steps.logIn("13800000003");
        // The logged-in user's own number goes in as the phone extra; the new number is typed into
        // the page.
        open("cn.alrano.m.activity.ConfirmNewPhoneActivity", new Intent().putExtra("phone", "13800000003"));
        awaitText("请输入要绑定的新的手机号");
        Activity page = host.top();
        ((EditText) page.findViewById(R.id.regist_phone)).setText("13900000009");
        assertTrue(host.tap("获取验证码"));
        // The server keeps the last code sent to each number; the test reads it back and types it
        // in, as a user would from the message.
        steps.await("code sent", () -> server.lastCode("13900000009") != null, 10000);
        ((EditText) page.findViewById(R.id.regist_code)).setText(server.lastCode("13900000009"));
        assertTrue(host.tap("提交"));
        // The page finishing marks success; afterwards the new number must look up to user 9003.
        steps.await("bound", page::isFinishing, 10000);
        assertEquals("9003", server.userByMobile("13900000009").s("uid"));
    }

    @Test
    public void homeworkMessages_showTheTeachersReviewOfMyHomework() {
        // the teacher (9001) has reviewed 小明妈妈's post 5002 (seed)
        steps.logIn("13800000002");
        open("cn.alrano.m.activity.HomeMessageActivity", null);
        awaitText("王老师");
        // The screen's texts are the failure message, so a missing 点评 shows what was listed
        // instead.
        assertTrue(host.texts().toString(), host.texts().contains("点评"));
        assertTrue(host.texts().contains("我的小猫会走路啦！"));
    }

    @Test
    public void freeRead_listsTheAlbumsReadings() {
        // The page reads its album from a serialized AlbumInfo extra; only the id, 102, is set,
        // and the readings shown are that album's seed readings.
        AlbumInfo album = new AlbumInfo();
        album.setId(102);
        Intent extras = new Intent().putExtra("albumInfo", album);
        open("cn.alrano.m.activity.FreeReadActivity", extras);
        awaitText("第1期 守株待兔");
        assertTrue(host.texts().contains("第2期 画蛇添足"));
    }

    @Test
    public void teacherPage_listsTheLessons_andOpensTheCalendar() {
        steps.logIn("13800000001");
        open("cn.alrano.m.activity.TeacherActivity", null);
        awaitText("编程入门班");
        assertTrue(host.tap("课程日历"));
        steps.await("calendar", () -> host.onTop("cn.alrano.m.calendar.CalendarActivity"), 10000);
        host.run(300);
        assertTrue(host.texts().toString(), host.texts().contains("日历") && host.texts().contains("课表"));
    }

    @Test
    public void recordings_areListed_andDeletedFromTheRow() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "alrano");
        dir.mkdirs();
        File record = new File(dir, "boya_1.amr");
        // An empty file is enough; the list shows the recording by its file name.
        new FileOutputStream(record).close();
        open("cn.alrano.m.activity.MyHostActivity", null);
        awaitText("boya_1.amr");

        Activity page = host.top();
        ListView list = page.findViewById(R.id.lv_record);
        // A row keeps its actions hidden until its expand button is clicked; 删除 is tapped only
        // after the panel has opened and the app has run.
        list.getChildAt(0).findViewById(R.id.record_expand).performClick();
        host.run(100);
        assertTrue(host.tap("删除"));
        host.run(300);
        // Deleting removes the file from disk, and with no rows left the page shows 暂无录音.
        assertFalse(record.exists());
        assertTrue(host.texts().contains("暂无录音"));
    }

    @Test
    public void regionPicker_goesDownALevel_andSchoolPickerListsSchools() {
        // parentid 0 opens the top level of regions.
        open("cn.alrano.m.activity.ChangeCityActivity", new Intent().putExtra("parentid", "0"));
        awaitText("上海市");
        steps.tapListItem("上海市");
        // The next level is the same activity opened again with a non-zero parentid. Waiting on
        // the top screen's extra as well as the text keeps the wait from passing on the first
        // level, which also shows 上海市.
        steps.await("city level", () -> !"0".equals(host.top().getIntent().getStringExtra("parentid")) && host.texts().contains("上海市"), 10000);
        steps.tapListItem("上海市");
        awaitText("徐汇区");
        DistrictPick pick = new DistrictPick();
        // The subscriber is registered only around the district tap, so it catches just that pick
        // and is unregistered before the assert.
        EventBus.getDefault().register(pick);
        Activity districts = host.top();
        steps.tapListItem("徐汇区");
        // a district ends the pick: it is posted and its level closes
        steps.await("district level closed", districts::isFinishing, 10000);
        EventBus.getDefault().unregister(pick);
        assertEquals("徐汇区", pick.district);

        open("cn.alrano.m.activity.ChangeSchoolActivity", null);
        awaitText("实验小学");
        assertTrue(host.texts().contains("育才小学"));
    }

    @Test
    public void parentsSchool_andMyGroups_showTheirLists() {
        open("cn.alrano.m.activity.ParentsActivity", null);
        awaitText("成语故事精讲");
        // 19.90 is the price shown on the course row.
        assertTrue(host.texts().contains("19.90"));

        steps.logIn("13800000002"); // owns 103
        open("cn.alrano.m.activity.MyGroupActivity", null);
        awaitText("唐诗三百首学习群");
    }

    @Test
    public void profilePrompt_skippedTwice_goesOnToTheAgeChoice() {
        open("cn.alrano.m.activity.RichInfoActivity", null);
        awaitText("完善宝宝资料，为您推荐更合适的内容");
        // The first skip brings up the 继续完善 prompt; only the second leaves for the age choice.
        assertTrue(host.tap("跳过"));
        awaitText("继续完善");
        assertTrue(host.tap("跳过"));
        steps.await("age choice", () -> host.onTop("cn.alrano.m.activity.AgeActivity"), 10000);
    }

    /**
     * EventBus subscriber that keeps the area name of the Country posted with ChangeCityActivity's
     * district tag; district stays null until such a post arrives.
     */
    public static class DistrictPick {
        String district;

        @Subscriber(tag = ChangeCityActivity.TEMP_DISTRICT)
        public void onPick(Country country) {
            district = country.getArea_name();
        }
    }

    @Test
    public void helpAndFeedback_showsTheService_andOffersTheHotline() {
        open("cn.alrano.m.activity.HelpAndFeedbackActivity", null);
        awaitText("客服电话：400-000-0000");
        assertTrue(host.texts().contains("工作时间：周一至周五 9:30-18:30"));
        assertTrue(host.tap("客服电话：400-000-0000"));
        host.run(300);
        // The tap on the hotline must bring up 呼叫; the listed texts serve as the failure message.
        assertTrue(host.texts().toString(), host.texts().contains("呼叫"));
    }

    @Test
    public void oldSearchPage_aCollectedStory_showsTheCollectedIcon() {
        steps.logIn("13800000002");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SearchFragment()).commitNow();
        awaitText("热搜");
        assertTrue(host.tap("唐诗"));
        awaitText("静夜思");
        assertTrue(host.tap("静夜思"));
        host.run(100);
        assertTrue(host.tap("收藏"));
        steps.await("collected", () -> ShadowToast.showedToast("收藏成功"), 10000);
        host.run(300);
        // Only a shown tv_collect is taken, since the page may hold more than one view with that
        // id.
        android.widget.TextView collect = (android.widget.TextView) AppHost.first(page.getWindow().getDecorView(),
                v -> v.getId() == R.id.tv_collect && v.isShown());
        // getCompoundDrawables orders left, top, right, bottom, so index 1 is the icon above the
        // text, and it must have been made from common_collected.
        assertEquals(R.drawable.common_collected, shadowOf(collect.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void recordings_expandAnotherRow_afterPlayingOne() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "alrano");
        dir.mkdirs();
        // Two recordings give two rows, so a second row's panel can be opened after the first row
        // has played.
        new FileOutputStream(new File(dir, "boya_1.amr")).close();
        new FileOutputStream(new File(dir, "boya_2.amr")).close();
        open("cn.alrano.m.activity.MyHostActivity", null);
        awaitText("boya_2.amr");

        ListView list = host.top().findViewById(R.id.lv_record);
        list.getChildAt(0).findViewById(R.id.record_expand).performClick();
        host.run(100);
        // tapping a row to play it redraws the list, every panel closed
        list.getChildAt(0).performClick();
        host.run(300);
        list.getChildAt(1).findViewById(R.id.record_expand).performClick();
        host.run(100);
        // Row 1's hidden part must be shown after its own expand click, even though the list was
        // redrawn in between.
        assertTrue(list.getChildAt(1).findViewById(R.id.record_item_hideview).isShown());
    }

    @Test
    public void recordings_aPlayingOne_stopsWhenThePageCloses() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "alrano");
        dir.mkdirs();
        File record = new File(dir, "boya_1.amr");
        new FileOutputStream(record).close();
        // Registering 300000 ms of media info lets the shadow player prepare and play the empty
        // file as a five-minute clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(record.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(300000, 0));
        open("cn.alrano.m.activity.MyHostActivity", null);
        awaitText("boya_1.amr");

        ListView list = host.top().findViewById(R.id.lv_record);
        // The adapter's private player is read by reflection, so its state can still be checked
        // after the page has gone.
        MediaPlayer player = ReflectionHelpers.getField(list.getAdapter(), "mPlayer");
        list.getChildAt(0).performClick();
        host.run(300);
        assertTrue(player.isPlaying());
        host.back();
        host.run(300);
        // Back closes the page, and the player must then be in END, the state a released
        // MediaPlayer is in.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
