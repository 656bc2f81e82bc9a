/*
 * Wires the lesson-list screen's views into GoogLessonActivity's fields and sends clicks on seven
 * of them to the activity's single onViewClicked handler, which tells them apart by the clicked
 * view. The constructor looks up each view by resource id under a root view and casts it to the
 * field's widget type. For each clickable view it also keeps the uncast view in a private field,
 * so the listener can be removed later. unbind reverses the work: it clears the activity's fields,
 * detaches each stored listener and drops the references. A binding can be unbound only once.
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

public class GoogLessonActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private GoogLessonActivity target;

    /**
     * Clickable views are held here only so that unbind can remove their listeners after the
     * activity's typed fields have been cleared.
     */
    private View viewFenlei;
    private View viewNew;
    private View viewHot;
    private View viewScreen;
    private View viewRcResult;
    private View viewBack;
    private View viewFlRefresh;

    /**
     * Looks up views under the window's decor view, so it must run after the activity has set its
     * content view; otherwise every required lookup fails.
     */
    public GoogLessonActivity_ViewBinding(GoogLessonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required. A missing id or a view of the wrong type throws, and the quoted
     * text names the field, and where relevant the handler, in the error message.
     */
    public GoogLessonActivity_ViewBinding(final GoogLessonActivity target, View source) {
        this.target = target;

        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
        target.sreach = Utils.findRequiredViewAsType(source, R.id.sreach, "field 'sreach'", ImageView.class);
        View view;
        // Clickable views are looked up and cast in two steps so the same uncast View can be
        // stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_fenlei, "field 'llFenlei' and method 'onViewClicked'");
        target.llFenlei = Utils.castView(view, R.id.ll_fenlei, "field 'llFenlei'", LinearLayout.class);
        viewFenlei = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // dispatched, so quick repeated taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_new, "field 'llNew' and method 'onViewClicked'");
        target.llNew = Utils.castView(view, R.id.ll_new, "field 'llNew'", LinearLayout.class);
        viewNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hot, "field 'llHot' and method 'onViewClicked'");
        target.llHot = Utils.castView(view, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
        viewHot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_screen, "field 'llScreen' and method 'onViewClicked'");
        target.llScreen = Utils.castView(view, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
        viewScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The result list is clickable too and shares the handler with the category, new, hot and
        // screen tabs.
        view = Utils.findRequiredView(source, R.id.rc_result, "field 'rcResult' and method 'onViewClicked'");
        target.rcResult = Utils.castView(view, R.id.rc_result, "field 'rcResult'", WSRecyclerView.class);
        viewRcResult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These text and image views are only read or updated by the activity, so they get no
        // listener and no stored copy.
        target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
        target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        target.llFill = Utils.findRequiredViewAsType(source, R.id.ll_fill, "field 'llFill'", LinearLayout.class);
        // The back image goes to the same onViewClicked; the activity decides by view id what a
        // click means.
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
        // The refresh frame is the last clickable view, bound the same way as the tabs.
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
        // The field is copied to a local and nulled before any clearing, so a repeated call stops
        // at the null check and throws instead of touching cleared views.
        GoogLessonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field leaves the activity holding no view references after unbind.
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

        // Each listener is removed before its view reference is dropped, so the views no longer
        // keep anonymous listeners that point back to the activity.
        viewFenlei.setOnClickListener(null);
        viewFenlei = null;
        viewNew.setOnClickListener(null);
        viewNew = null;
        viewHot.setOnClickListener(null);
        viewHot = null;
        viewScreen.setOnClickListener(null);
        viewScreen = null;
        viewRcResult.setOnClickListener(null);
        viewRcResult = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewFlRefresh.setOnClickListener(null);
        viewFlRefresh = null;
    }
}
