package cn.alrano.m;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.alrano.m.model.User;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.UserUtil;

import com.alibaba.fastjson.JSON;

import backend.BackendServer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Steps the job tests share, on top of {@link AppHost}: log in through the server, start a screen by its
 * class name, wait for a screen, tap list rows, follow a link as the system would.
 */
class JobSteps {
    final AppHost host;
    final BackendServer server;

    JobSteps(AppHost host, BackendServer server) throws Exception {
        this.host = host;
        this.server = server;
        // the app's Retrofit client is made once per process with the first test's context
        Field f = Class.forName("cn.alrano.m.myhttp.httputils.Retrofithttp").getDeclaredField("retrofit");
        f.setAccessible(true);
        f.set(null, null);
        SpUtils.put(AppHost.app(), "secrecy_agree", "1", "user");
    }

    /** Logs in through the server and keeps what the login screens keep (token, user). */
    void logIn(String mobile) {
        SpUtils.put(AppHost.app(), "token", server.loginAs(mobile), "token");
        UserUtil.saveLoginInfo(AppHost.app(), JSON.parseObject(server.userByMobile(mobile).json(), User.class));
    }

    /** Runs the app until the condition holds; fails with what the screen shows. */
    void await(String what, BooleanSupplier condition, long ms) {
        if (!host.waitFor(condition, ms)) {
            throw new AssertionError(what + " not reached; screen:\n" + String.join("\n", host.screen()));
        }
    }

    boolean onTop(String simpleName) {
        Activity a = host.top();
        return a != null && a.getClass().getSimpleName().equals(simpleName);
    }

    /** Whether the top screen shows this text (the screens below it are left out). */
    boolean onScreen(String text) {
        return shows(host.top().getWindow().getDecorView(), text);
    }

    private static boolean shows(View v, String text) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return false;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts an activity of the app by its class name as its host does (in a new task), with these extras or none. */
    void start(String className, Intent extras) {
        Intent intent = new Intent().setClassName(AppHost.app(), className).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            intent.putExtras(extras);
        }
        AppHost.app().startActivity(intent);
    }

    /** Starts it so, and runs the app until it is on top. */
    void open(String className, Intent extras, long ms) {
        start(className, extras);
        await(className, () -> host.onTop(className), ms);
    }

    /** String extras, given as name, value, name, value… */
    static Intent extras(String... pairs) {
        Intent extras = new Intent();
        for (int i = 0; i < pairs.length; i += 2) {
            extras.putExtra(pairs[i], pairs[i + 1]);
        }
        return extras;
    }

    /** The app's context as callers outside a screen use it (the feed's host, a notification): each start in a new task. */
    static Context outside() {
        return new ContextWrapper(AppHost.app()) {
            @Override
            public void startActivity(Intent intent) {
                super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
    }

    /** Opens a link the way the system does: the app's activity whose filter takes it. */
    void openLink(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo target = AppHost.app().getPackageManager().resolveActivity(intent, 0);
        if (target == null) {
            throw new AssertionError("no activity takes " + link);
        }
        intent.setComponent(new ComponentName(target.activityInfo.packageName, target.activityInfo.name));
        AppHost.app().startActivity(intent);
    }

    /** Taps the row of a list (in any window) that shows this text, as the start does. */
    void tapListItem(String text) {
        if (!host.tap(text)) {
            throw new AssertionError("no list row " + text + " in " + host.texts());
        }
        host.run(300);
    }
}
