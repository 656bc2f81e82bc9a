package cn.alrano.m;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (run by {@link AppHost#main}): the server stand-in, then SplashActivity as the launcher
 * starts it on a fresh install; prints what the screen shows and writes it to target/start-0.png.
 * -Dtap=同意,好课,… taps those texts one after another, printing and shooting the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            AppHost host = new AppHost();
            host.launch(AppHost.SPLASH);
            host.settle(6000);
            show(host, 0, "启动");
            String taps = System.getProperty("tap", "");
            int n = 0;
            for (String text : taps.split(",")) {
                if (text.trim().isEmpty()) {
                    continue;
                }
                n++;
                if (!host.tap(text.trim())) {
                    System.out.println("[host] 屏幕上没有 \"" + text.trim() + "\"");
                }
                host.settle(10000);
                show(host, n, "点击 " + text.trim());
            }
        } finally {
            server.stop();
        }
    }

    private static void show(AppHost host, int n, String step) throws Exception {
        System.out.println("---- " + step + " ----");
        for (String line : host.screen()) {
            System.out.println(line);
        }
        File png = new File("target/start-" + n + ".png");
        AppHost.shot(png);
        System.out.println("[host] " + png.getPath());
    }
}
