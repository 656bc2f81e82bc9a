/*
 * Binds HelpAndFeedbackActivity's nine view fields to views found by resource id under a root
 * view. Four of them (back, feedback row, customer-service row and phone row) also get click
 * listeners that call the activity's onViewClicked. Each of those four views is kept in a private
 * field so unbind can detach its listener after the activity's fields have been cleared. unbind
 * works only once per binding; a second call throws IllegalStateException.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class HelpAndFeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what makes a repeated unbind throw.
     */
    private HelpAndFeedbackActivity target;

    /**
     * These four views are stored only so their listeners can be removed in unbind.
     */
    private View viewBack;
    private View viewFeekback;
    private View viewCustomerservice;
    private View viewServicephone;

    /**
     * Searches the window's decor view, so it must be called after setContentView. The activity
     * reaches this binding through ButterKnife.bind(this), which it calls right after setting its
     * layout.
     */
    public HelpAndFeedbackActivity_ViewBinding(HelpAndFeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required and throws if the id is missing or the view has a different type.
     * The quoted text identifies the field for that error message.
     */
    public HelpAndFeedbackActivity_ViewBinding(final HelpAndFeedbackActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found and cast in separate steps so the uncast View can be both
        // stored and given a debouncing listener, which ignores a second click arriving before the
        // first is dispatched.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.paixu = Utils.findRequiredViewAsType(source, R.id.paixu, "field 'paixu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_feekback, "field 'llFeekback' and method 'onViewClicked'");
        target.llFeekback = Utils.castView(view, R.id.ll_feekback, "field 'llFeekback'", LinearLayout.class);
        viewFeekback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The customer-service row is a RelativeLayout, and so is the phone row; a different type
        // in the layout would make the cast throw.
        view = Utils.findRequiredView(source, R.id.rl_customerservice, "field 'rlCustomerservice' and method 'onViewClicked'");
        target.rlCustomerservice = Utils.castView(view, R.id.rl_customerservice, "field 'rlCustomerservice'", RelativeLayout.class);
        viewCustomerservice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain display views such as the phone, customer and working-hours text get no listener;
        // the activity fills them after its request returns.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_servicephone, "field 'llServicephone' and method 'onViewClicked'");
        target.llServicephone = Utils.castView(view, R.id.ll_servicephone, "field 'llServicephone'", RelativeLayout.class);
        viewServicephone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
        target.worktime = Utils.findRequiredViewAsType(source, R.id.worktime, "field 'worktime'", TextView.class);
    }

    @Override
    public void unbind() {
        HelpAndFeedbackActivity target = this.target;
        // The local copy and early null assignment make a second unbind fail fast instead of
        // clearing views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing all bound fields leaves the activity with no view references.
        target.back = null;
        target.tvTitle = null;
        target.paixu = null;
        target.llFeekback = null;
        target.rlCustomerservice = null;
        target.tvPhone = null;
        target.llServicephone = null;
        target.tvCustomer = null;
        target.worktime = null;

        // Listeners are detached before the stored references are dropped, so the views stop
        // holding listeners that reference the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewFeekback.setOnClickListener(null);
        viewFeekback = null;
        viewCustomerservice.setOnClickListener(null);
        viewCustomerservice = null;
        viewServicephone.setOnClickListener(null);
        viewServicephone = null;
    }
}
