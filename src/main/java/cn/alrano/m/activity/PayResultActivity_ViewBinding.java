/*
 * Binds the four views of PayResultActivity by id into its package-visible fields and clears them
 * again on unbind; the one-argument constructor binds against the activity window's decor view.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class PayResultActivity_ViewBinding implements Unbinder {
    private PayResultActivity target;

    public PayResultActivity_ViewBinding(PayResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all four views.
        target.ivPayresult = Utils.findRequiredViewAsType(source, R.id.iv_payresult, "field 'ivPayresult'", ImageView.class);
        target.payresult = Utils.findRequiredViewAsType(source, R.id.payresult, "field 'payresult'", TextView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", TextView.class);
    }

    @Override
    public void unbind() {
        PayResultActivity target = this.target;
        // A second unbind fails here instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPayresult = null;
        target.payresult = null;
        target.tvIntro = null;
        target.finish = null;
    }
}
