/*
 * Connects NewClassifyActivity's view fields to the views with matching ids in its layout, and
 * sends clicks on seven of them to target.onViewClicked(View). The constructor looks up each view
 * under the given root. A view that is also a click source is kept in its own field so that unbind
 * can remove the listener later. unbind reverses everything: it nulls the activity's fields,
 * detaches the listeners and drops the stored views. A second unbind call throws.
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

public class NewClassifyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private NewClassifyActivity target;

    /**
     * Each view... field holds a clickable view only so that unbind can remove its listener.
     */
    private View viewLlFenlei;

    private View viewLlNew;

    private View viewLlHot;

    private View viewLlScreen;

    private View viewRcResult;

    private View viewBack;

    private View viewFlRefresh;

    /**
     * Binds against the activity's window decor view, so every id is looked up in the whole
     * window.
     */
    public NewClassifyActivity_ViewBinding(NewClassifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewClassifyActivity_ViewBinding(final NewClassifyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the
        // quoted text goes into that error message.
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
        target.sreach = Utils.findRequiredViewAsType(source, R.id.sreach, "field 'sreach'", ImageView.class);
        // One local is reused for each click source: it is looked up, cast into the field, stored,
        // then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_fenlei, "field 'llFenlei' and method 'onViewClicked'");
        target.llFenlei = Utils.castView(view, R.id.ll_fenlei, "field 'llFenlei'", LinearLayout.class);
        viewLlFenlei = view;
        // ButterKnife's debouncing listener drops further clicks on any view that uses it until
        // the main thread runs the re-enable it posts, so a burst of taps delivers one call.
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
        // The result list itself is a click source as well, so a tap on rc_result also reaches
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.rc_result, "field 'rcResult' and method 'onViewClicked'");
        target.rcResult = Utils.castView(view, R.id.rc_result, "field 'rcResult'", WSRecyclerView.class);
        viewRcResult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are bound as fields only; they have no click handling.
        target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
        target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        target.llFill = Utils.findRequiredViewAsType(source, R.id.ll_fill, "field 'llFill'", LinearLayout.class);
        // The back button shares the single onViewClicked handler; that method tells the views
        // apart by the View argument.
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
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
        // The retry frame is both a field and a click source.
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
        NewClassifyActivity target = this.target;
        // Guards against a second unbind, which would otherwise fail on the already-nulled view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields stops it from holding views after the binding ends.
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
        target.rightTitle = null;
        target.txtEmpty = null;
        target.flRefresh = null;

        // Removing each listener drops the reference from the view back to target through the
        // anonymous listener.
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
