/*
 * Binds the word-size popup's three TextView fields and later releases them. The one-argument
 * constructor searches the popup window's decor view, and the two-argument constructor searches
 * any given root. Each lookup throws if its id is missing or the view is not a TextView. unbind
 * nulls all three fields and may run only once; a second call throws because the stored target is
 * already cleared.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class HomeWorkCommentActivity$SimpleCustomPop_ViewBinding implements Unbinder {
    private HomeWorkCommentActivity.SimpleCustomPop target;

    public HomeWorkCommentActivity$SimpleCustomPop_ViewBinding(HomeWorkCommentActivity.SimpleCustomPop target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeWorkCommentActivity$SimpleCustomPop_ViewBinding(HomeWorkCommentActivity.SimpleCustomPop target, View source) {
        this.target = target;

        target.mTvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item_1, "field 'mTvItem1'", TextView.class);
        target.mTvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item_2, "field 'mTvItem2'", TextView.class);
        target.mTvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item_3, "field 'mTvItem3'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeWorkCommentActivity.SimpleCustomPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvItem1 = null;
        target.mTvItem2 = null;
        target.mTvItem3 = null;
    }
}
