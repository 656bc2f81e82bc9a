/*
 * Binds the two required item TextViews of a MorePop target, tv_item_1 to mTvItem1 and tv_item_2
 * to mTvItem2, reusing one view variable for both lookups; unbind nulls both fields so the popup
 * no longer holds its views.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.alrano.m.R;

@SuppressWarnings("ALL")
public class NewPurchasedActivity$MorePop$$ViewBinder<T extends NewPurchasedActivity.MorePop> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = finder.findRequiredView(source, R.id.tv_item_1, "field 'mTvItem1'");
        target.mTvItem1 = (TextView) finder.castView(view, R.id.tv_item_1, "field 'mTvItem1'");
        view = finder.findRequiredView(source, R.id.tv_item_2, "field 'mTvItem2'");
        target.mTvItem2 = (TextView) finder.castView(view, R.id.tv_item_2, "field 'mTvItem2'");
    }

    @Override public void unbind(T target) {
        target.mTvItem1 = null;
        target.mTvItem2 = null;
    }
}
