/*
 * Fills the tip popup's single LinearLayout field and later clears it. Views come from the popup
 * window's decor view unless the caller passes another root. The lookup throws when the id is
 * missing or the view is not a LinearLayout. unbind nulls the field and throws on a second call,
 * since the stored target is cleared the first time.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class HomeWorkCommentActivity$TipCustomPop_ViewBinding implements Unbinder {
    private HomeWorkCommentActivity.TipCustomPop target;

    public HomeWorkCommentActivity$TipCustomPop_ViewBinding(HomeWorkCommentActivity.TipCustomPop target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeWorkCommentActivity$TipCustomPop_ViewBinding(HomeWorkCommentActivity.TipCustomPop target, View source) {
        this.target = target;

        target.llayout_iknow = Utils.findRequiredViewAsType(source, R.id.llayout_iknow, "field 'llayout_iknow'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeWorkCommentActivity.TipCustomPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llayout_iknow = null;
    }
}
