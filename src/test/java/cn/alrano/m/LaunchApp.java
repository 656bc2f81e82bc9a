package cn.alrano.m;

import backend.BackendServer;
import backend.JsonMap;

import cn.alrano.m.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (run by {@link AppHost#main}): the server stand-in, then SplashActivity as the launcher
 * starts it on a fresh install; prints what the screen shows and writes it to target/start-0.png.
 * -Dtap=同意,好课,… taps those texts one after another, printing and shooting the screen after each; 返回, where
 * no view says so, presses the back key.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        // the device's player reads each lesson's media, online or downloaded, as long as the seed gives it
        for (JsonMap a : server.store().albums()) {
            for (JsonMap l : a.l("lessons")) {
                ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(l.i("duration") * 1000, 0);
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(l.s("media")), info);
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(UserUtil.getMediaPath1(AppHost.app(), l.s("media"))), info);
            }
        }
        try {
            AppHost host = new AppHost();
            List<String> taps = new ArrayList<>();
            for (String text : System.getProperty("tap", "").split(",")) {
                if (!text.trim().isEmpty()) {
                    taps.add(text.trim());
                }
            }
            host.launch(AppHost.SPLASH);
            // each screen is shown once it settles, or once the text tapped next shows and only a countdown goes on
            host.settle(6000, () -> !taps.isEmpty() && host.texts().contains(taps.get(0)));
            show(host, 0, "启动");
            for (int n = 1; n <= taps.size(); n++) {
                String text = taps.get(n - 1);
                // 提示=值 types into the field with that hint; a text off screen is scrolled to first
                int eq = text.indexOf('=');
                boolean tapped = eq > 0 ? host.type(text.substring(0, eq), text.substring(eq + 1))
                        : host.tap(text) || host.scrollTo(text) && host.tap(text);
                if (!tapped && text.equals("返回")) {
                    // no view says 返回: the back key
                    host.back();
                } else if (!tapped) {
                    System.out.println("[host] 屏幕上没有 \"" + text + "\"");
                }
                String next = n < taps.size() ? taps.get(n) : null;
                host.settle(10000, () -> next != null && host.texts().contains(next));
                show(host, n, "点击 " + text);
            }
        } finally {
            server.stop();
        }
    }

    private static int toasts;

    private static void show(AppHost host, int n, String step) throws Exception {
        System.out.println("---- " + step + " ----");
        for (String line : host.screen()) {
            System.out.println(line);
        }
        // a toast shown since the last step
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  (toast) \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        File png = new File("target/start-" + n + ".png");
        AppHost.shot(png);
        System.out.println("[host] " + png.getPath());
    }
}
