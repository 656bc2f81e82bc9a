package cn.alrano.m;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.dlna.service.ClingUpnpService;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.RuntimeEnvironment;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host under Robolectric: starts activities the way the system would (the launcher intent,
 * then every activity the app starts), runs the main looper in step with the clock, reads what the
 * windows show and taps views by their text.
 * <p>
 * {@link #main} is the start: it runs {@link LaunchApp} (server stand-in, SplashActivity, screen print, PNG).
 */
public class AppHost {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Runs a test class under Robolectric. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    private static final long STEP_MS = 20;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** The started activities that another one covers (paused and stopped). */
    private final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();
    /** The page each WebView was last asked to load. */
    private final Map<WebView, String> pages = new WeakHashMap<>();
    /** The video screen's casting service, which the system creates when it is bound. */
    public final ClingUpnpService upnp;

    /**
     * ButterKnife's @OnClick bindings ignore clicks while a static flag is off, which a main-looper post turns back on;
     * a test that ends right after such a click drops that post, so each host starts with the flag on, as a new process.
     */
    public AppHost() {
        // each bind gets the binder of the service its intent names: the casting service, and the download library's
        // (FileDownloader binds its SeparateProcessService, as its manifest and default properties have it)
        Intent cast = new Intent(app(), ClingUpnpService.class);
        upnp = Robolectric.setupService(ClingUpnpService.class);
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(cast, cast.getComponent(), upnp.onBind(cast));
        Intent download = new Intent(app(), FileDownloadService.SeparateProcessService.class);
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(download, download.getComponent(),
                Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(download));
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's activities by their class name in cn.alrano.m.activity, as the manifest names them. */
    public static final String SPLASH = "cn.alrano.m.activity.SplashActivity";
    public static final String MAIN = "cn.alrano.m.activity.MainActivity";

    /** Starts an activity by its component name, as the launcher does. */
    public Activity launch(String className) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(app().getPackageName(), className)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(intent);
        return top();
    }

    /** Whether the activity on top is this one. */
    public boolean onTop(String className) {
        Activity a = top();
        return a != null && a.getClass().getName().equals(className);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The activity on top: the last started one that is not finishing. */
    public Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /** Runs the main looper (and its clock) for ms, starting every activity the app asks for. */
    public void run(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs until the condition holds; false if it still does not after timeoutMs. */
    public boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            step();
        }
        return true;
    }

    /**
     * Runs until no request is in flight and nothing is due on the main looper within a second, for at
     * most maxMs (timers that tick for ever only end at maxMs).
     */
    public void settle(long maxMs) {
        settle(maxMs, () -> false);
    }

    /**
     * The same, but once ready holds, nothing due within 200 ms is enough: a screen that counts down each second
     * (a launch promo) counts as settled while it shows.
     */
    public void settle(long maxMs, BooleanSupplier ready) {
        long end = System.currentTimeMillis() + maxMs;
        long quietSince = -1;
        while (System.currentTimeMillis() < end) {
            step();
            Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
            long within = ready.getAsBoolean() ? 200 : 1000;
            boolean quiet = requestsInFlight() == 0
                    && (next.isZero() || next.toMillis() - SystemClock.uptimeMillis() > within);
            if (!quiet) {
                quietSince = -1;
            } else if (quietSince < 0) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 300) {
                return;
            }
        }
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        followStartedActivities();
        endFinished();
        // as the device's WebView does, a page it was asked to load (not a javascript: call) reports it has finished
        for (View w : windows()) {
            first(w, v -> {
                ShadowWebView page = v instanceof WebView ? shadowOf((WebView) v) : null;
                String url = page == null ? null : page.getLastLoadedUrl();
                if (url != null && !url.equals(pages.put((WebView) v, url)) && !url.startsWith("javascript:")) {
                    if (page.getWebChromeClient() != null) {
                        page.getWebChromeClient().onProgressChanged((WebView) v, 100);
                    }
                    if (page.getWebViewClient() != null) {
                        page.getWebViewClient().onPageFinished((WebView) v, url);
                    }
                }
                return false;
            });
        }
        try {
            Thread.sleep(STEP_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Requests the app's Retrofit client (myhttp.httputils.Retrofithttp) has in flight. */
    private static int requestsInFlight() {
        try {
            Retrofit retrofit = (Retrofit) Class.forName("cn.alrano.m.myhttp.httputils.Retrofithttp")
                    .getMethod("getRetrofit", Context.class).invoke(null, app());
            okhttp3.Call.Factory f = retrofit.callFactory();
            return f instanceof OkHttpClient ? ((OkHttpClient) f).dispatcher().runningCallsCount() : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Starts, as the system would, the activities the app asked for; CLEAR_TASK ends the others. */
    private void followStartedActivities() {
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            start(next);
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (Exception e) {
            System.out.println("[host] not an activity of the app: " + intent);
            return;
        }
        // the screen on top until now is paused, then stopped once the new one shows (finishing, it is destroyed instead)
        ActivityController<? extends Activity> below = resumed();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : started) {
                if (!c.get().isDestroyed()) {
                    c.get().finish();
                }
            }
        }
        if (below != null) {
            below.pause();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        started.add(c);
        c.setup();
        if (below != null && below.get().isFinishing()) {
            below.close();
        } else if (below != null) {
            below.stop();
            stopped.add(below);
        }
        endFinished();
    }

    /** The controller of the activity on top (see {@link #top}). */
    private ActivityController<? extends Activity> topController() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return started.get(i);
            }
        }
        return null;
    }

    /** The one resumed activity: the last started that is neither stopped nor destroyed (it may be finishing). */
    private ActivityController<? extends Activity> resumed() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isDestroyed() && !stopped.contains(started.get(i))) {
                return started.get(i);
            }
        }
        return null;
    }

    /** As the system does: destroys the activities that finished and brings the one now on top back (onRestart … onResume). */
    private void endFinished() {
        List<ActivityController<? extends Activity>> finished = new ArrayList<>();
        for (ActivityController<? extends Activity> c : started) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                finished.add(c);
            }
        }
        for (ActivityController<? extends Activity> c : finished) {
            if (c == resumed()) {
                c.pause();
            }
        }
        ActivityController<? extends Activity> top = topController();
        for (ActivityController<? extends Activity> c : finished) {
            // a screen started for a result hands it to the one below before that one resumes
            if (top != null && requestCode(c.get().getIntent()) >= 0) {
                shadowOf(top.get()).receiveResult(c.get().getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
            }
        }
        if (top != null && stopped.remove(top)) {
            top.restart().resume().topActivityResumed(true);
        }
        for (ActivityController<? extends Activity> c : finished) {
            stopped.remove(c);
            Object[] tokens = {c.get().getWindow().getAttributes().token, c.get().getWindow().getDecorView().getWindowToken()};
            c.close();
            // the dialogs and popups it leaves open go with it
            for (View w : windows()) {
                if (token(w) != null && (token(w) == tokens[0] || token(w) == tokens[1])) {
                    ((WindowManager) app().getSystemService(Context.WINDOW_SERVICE)).removeViewImmediate(w);
                }
            }
        }
    }

    /** The request code the activity of this intent was started with (-1 without one), as Robolectric's instrumentation logged it. */
    private static int requestCode(Intent intent) {
        try {
            Object instrumentation = Shadow.extract(ShadowInstrumentation.getInstrumentation());
            Field f = ShadowInstrumentation.class.getDeclaredField("intentRequestCodeMap");
            f.setAccessible(true);
            Object asked = ((Map<?, ?>) f.get(instrumentation)).get(new Intent.FilterComparison(intent));
            if (asked == null) {
                return -1;
            }
            Field code = asked.getClass().getDeclaredField("requestCode");
            code.setAccessible(true);
            return code.getInt(asked);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Presses the back key: the top window (a dialog or popup before its screen) gets it. */
    public void back() {
        List<View> ws = windows();
        View top = ws.get(ws.size() - 1);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Scrolls the top screen, as a finger would, until a view shows this text: its scroll view, else its lists row by row. */
    public boolean scrollTo(String text) {
        if (texts().contains(text)) {
            return true;
        }
        View root = top().getWindow().getDecorView();
        // a view laid out with this text, on screen or scrolled away
        View hidden = first(root, v -> v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.getWidth() > 0);
        if (hidden != null) {
            hidden.requestRectangleOnScreen(new Rect(0, 0, hidden.getWidth(), hidden.getHeight()), true);
            run(200);
            if (texts().contains(text)) {
                return true;
            }
        }
        for (View list : lists(root, new ArrayList<>())) {
            int n = list instanceof AdapterView ? ((AdapterView<?>) list).getCount()
                    : ((RecyclerView) list).getAdapter() == null ? 0 : ((RecyclerView) list).getAdapter().getItemCount();
            for (int i = 0; i < n; i++) {
                if (list instanceof AdapterView) {
                    ((AdapterView<?>) list).setSelection(i);
                } else {
                    ((RecyclerView) list).scrollToPosition(i);
                }
                run(100);
                if (texts().contains(text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<View> lists(View v, List<View> out) {
        if (v.isShown() && (v instanceof AdapterView || v instanceof RecyclerView)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Types into the field of the top window that shows this hint, as the keyboard does; whether there is one. */
    public boolean type(String hint, String value) {
        List<View> ws = windows();
        EditText field = (EditText) first(ws.get(ws.size() - 1), v -> v instanceof EditText && visible(v) && hint.equals(String.valueOf(((EditText) v).getHint())));
        if (field != null) {
            field.setText(value);
        }
        return field != null;
    }

    /** The first view under v, in layout order, that matches. */
    public static View first(View v, Predicate<View> match) {
        if (match.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = first(((ViewGroup) v).getChildAt(i), match);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }


    // ---- what the screen shows ----

    /** The visible windows, bottom first: the activities, then dialogs and popups above them. */
    public static List<View> windows() {
        List<View> out = new ArrayList<>();
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            for (Object v : new ArrayList<>((List<?>) f.get(global))) {
                View view = (View) v;
                if (view.getVisibility() == View.VISIBLE && view.isAttachedToWindow() && view.getWidth() > 0
                        && view.getLayoutParams() instanceof WindowManager.LayoutParams) {
                    out.add(view);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // each activity in the order it came up, its dialogs and popups right above it
        List<View> sorted = new ArrayList<>();
        for (View w : out) {
            if (type(w) == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                sorted.add(w);
                for (View sub : out) {
                    if (type(sub) != WindowManager.LayoutParams.TYPE_BASE_APPLICATION && token(sub) == token(w)) {
                        sorted.add(sub);
                    }
                }
            }
        }
        for (View w : out) {
            if (!sorted.contains(w)) {
                sorted.add(w);
            }
        }
        return sorted;
    }

    private static int type(View window) {
        return ((WindowManager.LayoutParams) window.getLayoutParams()).type;
    }

    private static Object token(View window) {
        return ((WindowManager.LayoutParams) window.getLayoutParams()).token;
    }

    /** One line per visible view that shows a text (or a web page), window by window. */
    public List<String> screen() {
        List<String> lines = new ArrayList<>();
        Activity top = top();
        for (View w : windows()) {
            Object title = w.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) w.getLayoutParams()).getTitle() : "";
            String kind = type(w) == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? ""
                    : type(w) == WindowManager.LayoutParams.TYPE_APPLICATION ? " (dialog)" : " (popup)";
            lines.add("== window " + title + kind + (top != null && w == top.getWindow().getDecorView() ? " (top: " + top.getClass().getSimpleName() + ")" : ""));
            collect(w, lines);
        }
        return lines;
    }

    /** All texts now visible on screen, in window and view order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View w : windows()) {
            texts(w, out);
        }
        return out;
    }

    private static void texts(View v, List<String> out) {
        if (!visible(v)) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), out);
            }
        }
    }

    private static void collect(View v, List<String> lines) {
        if (v instanceof WebView && v.isShown()) {
            // the page view inside the X5 WebView (a FrameLayout) is not laid out under Robolectric
            lines.add("  " + v.getClass().getName() + " page " + shadowOf((WebView) v).getLastLoadedUrl());
            return;
        }
        if (!visible(v)) {
            return;
        }
        String size = v.getWidth() + "x" + v.getHeight();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String text = ((TextView) v).getText().toString().replace("\n", " ");
            if (text.length() > 120) {
                text = text.substring(0, 120) + "…";
            }
            lines.add("  " + v.getClass().getSimpleName() + " " + size + " \"" + text + "\"");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), lines);
            }
        }
    }

    private static boolean visible(View v) {
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new Rect());
    }

    /** Taps the top-most visible view showing exactly this text or described so (or its clickable parent). */
    public boolean tap(String text) {
        List<View> ws = windows();
        for (int i = ws.size() - 1; i >= 0; i--) {
            View hit = find(ws.get(i), text);
            if (hit != null) {
                click(hit);
                return true;
            }
        }
        return false;
    }

    /** Taps this view as a finger does: its clickable parent takes the tap, or, in a list's row, the list as the row's item click. */
    public static void click(View hit) {
        View target = hit;
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : hit).performClick();
    }

    private static View find(View v, String text) {
        if (!visible(v)) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())
                || text.equals(String.valueOf(v.getContentDescription()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View hit = find(g.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Draws the top activity and the windows above it (dialogs centred over a dimmed activity) into a PNG. */
    public static void shot(File file) throws Exception {
        List<View> ws = windows();
        if (ws.isEmpty()) {
            return;
        }
        int first = 0;
        for (int i = 0; i < ws.size(); i++) {
            if (type(ws.get(i)) == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                first = i;
            }
        }
        View base = ws.get(first);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        base.draw(canvas);
        for (int i = first + 1; i < ws.size(); i++) {
            View w = ws.get(i);
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
            }
            int[] at = new int[2];
            w.getLocationOnScreen(at);
            int x = at[0] != 0 || at[1] != 0 ? at[0] : (bitmap.getWidth() - w.getWidth()) / 2;
            int y = at[0] != 0 || at[1] != 0 ? at[1] : (bitmap.getHeight() - w.getHeight()) / 2;
            canvas.save();
            canvas.translate(x, y);
            w.draw(canvas);
            canvas.restore();
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
