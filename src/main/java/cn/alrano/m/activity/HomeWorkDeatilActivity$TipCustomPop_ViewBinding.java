/*
 * Binds the llayout_iknow layout of TipCustomPop into its field and clears it again on unbind.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class HomeWorkDeatilActivity$TipCustomPop_ViewBinding implements Unbinder {
    private HomeWorkDeatilActivity.TipCustomPop target;

    public HomeWorkDeatilActivity$TipCustomPop_ViewBinding(HomeWorkDeatilActivity.TipCustomPop target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeWorkDeatilActivity$TipCustomPop_ViewBinding(HomeWorkDeatilActivity.TipCustomPop target, View source) {
        this.target = target;

        // Throws at bind time if source holds no view with this id or the view is not a
        // LinearLayout.
        target.llayout_iknow = Utils.findRequiredViewAsType(source, R.id.llayout_iknow, "field 'llayout_iknow'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeWorkDeatilActivity.TipCustomPop target = this.target;
        // Only the first unbind succeeds, since it nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llayout_iknow = null;
    }
}
