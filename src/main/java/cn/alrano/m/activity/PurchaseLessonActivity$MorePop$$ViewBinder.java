/*
 * Binds the two item text views and the divider line of the MorePop view to its fields by resource
 * id, and unbind clears all three so the views are no longer referenced.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.alrano.m.R;

public class PurchaseLessonActivity$MorePop$$ViewBinder<T extends PurchaseLessonActivity.MorePop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is absent, and the quoted field name identifies which
    // binding broke.
    view = finder.findRequiredView(source, R.id.tv_item_1, "field 'mTvItem1'");
    target.mTvItem1 = (TextView) finder.castView(view, R.id.tv_item_1, "field 'mTvItem1'");
    view = finder.findRequiredView(source, R.id.tv_item_2, "field 'mTvItem2'");
    target.mTvItem2 = (TextView) finder.castView(view, R.id.tv_item_2, "field 'mTvItem2'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line = view;
  }

  @Override public void unbind(T target) {
    target.mTvItem1 = null;
    target.mTvItem2 = null;
    target.view_line = null;
  }
}
