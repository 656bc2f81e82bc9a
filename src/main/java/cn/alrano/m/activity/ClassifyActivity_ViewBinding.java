/*
 * Binds ClassifyActivity's view fields to views found by id under a root view. Clicks on seven of
 * them (ll_fenlei, ll_new, ll_hot, ll_screen, rc_result, back and fl_refresh) go to
 * target.onViewClicked, which receives the clicked view and can tell them apart by id. Each
 * clickable view is also kept here, so unbind can detach its listener after the target's fields
 * have been nulled. unbind may run only once; a second call throws.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrano.m.R;
import cn.alrano.m.view.myrecycler.WSRecyclerView;

public class ClassifyActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private ClassifyActivity target;

    /**
     * Kept apart from the target's fields because unbind nulls those first and still needs these
     * views to remove the listeners.
     */
    private View viewLlFenlei;
    private View viewLlNew;
    private View viewLlHot;
    private View viewLlScreen;
    private View viewRcResult;
    private View viewBack;
    private View viewFlRefresh;

    /**
     * Uses the window's decor view as the root, so ids are looked up across the whole window. The
     * target's content view must therefore already be set.
     */
    public ClassifyActivity_ViewBinding(ClassifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClassifyActivity_ViewBinding(final ClassifyActivity target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is missing or the view has the wrong type, and
        // the quoted description goes into the error message. A layout lacking any of these ids
        // therefore fails at bind time.
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
        target.sreach = Utils.findRequiredViewAsType(source, R.id.sreach, "field 'sreach'", ImageView.class);
        // Clickable views are first fetched as a plain View, so the same object can be cast into
        // the field and also given the listener.
        View view = Utils.findRequiredView(source, R.id.ll_fenlei, "field 'llFenlei' and method 'onViewClicked'");
        target.llFenlei = Utils.castView(view, R.id.ll_fenlei, "field 'llFenlei'", LinearLayout.class);
        viewLlFenlei = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances. A second tap
        // on any bound view before that flag is re-enabled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_new, "field 'llNew' and method 'onViewClicked'");
        target.llNew = Utils.castView(view, R.id.ll_new, "field 'llNew'", LinearLayout.class);
        viewLlNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hot, "field 'llHot' and method 'onViewClicked'");
        target.llHot = Utils.castView(view, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
        viewLlHot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_screen, "field 'llScreen' and method 'onViewClicked'");
        target.llScreen = Utils.castView(view, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
        viewLlScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The result list also gets a click listener, sent to the same handler.
        view = Utils.findRequiredView(source, R.id.rc_result, "field 'rcResult' and method 'onViewClicked'");
        target.rcResult = Utils.castView(view, R.id.rc_result, "field 'rcResult'", WSRecyclerView.class);
        viewRcResult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These text and image views are bound without listeners.
        target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
        target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        target.llFill = Utils.findRequiredViewAsType(source, R.id.ll_fill, "field 'llFill'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivFenlei = Utils.findRequiredViewAsType(source, R.id.iv_fenlei, "field 'ivFenlei'", ImageView.class);
        target.ivscreen = Utils.findRequiredViewAsType(source, R.id.ivscreen, "field 'ivscreen'", ImageView.class);
        target.commonTitlebarMain = Utils.findRequiredViewAsType(source, R.id.common_titlebar_main, "field 'commonTitlebarMain'", LinearLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.isage = Utils.findRequiredViewAsType(source, R.id.isage, "field 'isage'", ImageView.class);
        target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_refresh, "field 'flRefresh' and method 'onViewClicked'");
        target.flRefresh = Utils.castView(view, R.id.fl_refresh, "field 'flRefresh'", FrameLayout.class);
        viewFlRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClassifyActivity target = this.target;
        // Checking and then nulling target before anything else makes a second unbind fail at once
        // instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the target's references to its views.
        target.ivTitle = null;
        target.sreach = null;
        target.llFenlei = null;
        target.llNew = null;
        target.llHot = null;
        target.llScreen = null;
        target.rcResult = null;
        target.tvFenlei = null;
        target.tvNew = null;
        target.tvHot = null;
        target.tvScreen = null;
        target.llFill = null;
        target.back = null;
        target.ivFenlei = null;
        target.ivscreen = null;
        target.commonTitlebarMain = null;
        target.emptyLayout = null;
        target.isage = null;
        target.txtEmpty = null;
        target.flRefresh = null;

        // Listeners are removed from the kept views because each listener holds a reference to
        // target through doClick.
        viewLlFenlei.setOnClickListener(null);
        viewLlFenlei = null;
        viewLlNew.setOnClickListener(null);
        viewLlNew = null;
        viewLlHot.setOnClickListener(null);
        viewLlHot = null;
        viewLlScreen.setOnClickListener(null);
        viewLlScreen = null;
        viewRcResult.setOnClickListener(null);
        viewRcResult = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewFlRefresh.setOnClickListener(null);
        viewFlRefresh = null;
    }
}
