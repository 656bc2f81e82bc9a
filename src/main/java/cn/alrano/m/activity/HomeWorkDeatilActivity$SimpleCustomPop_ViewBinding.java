/*
 * Binds the three size-option text views of SimpleCustomPop and later clears them. The popup's
 * ButterKnife.bind(this, contentView) reaches the two-argument constructor.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class HomeWorkDeatilActivity$SimpleCustomPop_ViewBinding implements Unbinder {
    private HomeWorkDeatilActivity.SimpleCustomPop target;

    public HomeWorkDeatilActivity$SimpleCustomPop_ViewBinding(HomeWorkDeatilActivity.SimpleCustomPop target) {
        // With no source view given, the popup window's decor view is the root that is searched.
        this(target, target.getWindow().getDecorView());
    }

    public HomeWorkDeatilActivity$SimpleCustomPop_ViewBinding(HomeWorkDeatilActivity.SimpleCustomPop target, View source) {
        this.target = target;

        // Each lookup throws at bind time if source has no view with the id or the view is not a
        // TextView.
        target.mTvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item_1, "field 'mTvItem1'", TextView.class);
        target.mTvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item_2, "field 'mTvItem2'", TextView.class);
        target.mTvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item_3, "field 'mTvItem3'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeWorkDeatilActivity.SimpleCustomPop target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvItem1 = null;
        target.mTvItem2 = null;
        target.mTvItem3 = null;
    }
}
