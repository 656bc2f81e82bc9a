/*
 * Connects AboutActivity's privacy and service text views to its onViewClicked handler, and undoes
 * that connection on request. The constructor looks up both views under the given root and fails
 * if either is missing. It keeps the views in fields so that unbind can detach their listeners,
 * and unbind may run only once per binding.
 */
package cn.alrano.m.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    private View view7f09002d;
    private View view7f09002c;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // The one-argument form uses the window's decor view as the lookup root, so the activity's
        // content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.about_service_tv, "method 'onViewClicked'");
        view7f09002d = view;
        // The debouncing listener filters rapid repeated taps before doClick forwards the view to
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_privacy_tv, "method 'onViewClicked'");
        view7f09002c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f09002d.setOnClickListener(null);
        view7f09002d = null;
        view7f09002c.setOnClickListener(null);
        view7f09002c = null;
    }
}
