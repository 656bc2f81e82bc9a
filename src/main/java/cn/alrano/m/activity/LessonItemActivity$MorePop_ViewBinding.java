/*
 * Binds the three views MorePop uses, mTvItem1, mTvItem2 and view_line, by looking up their ids in
 * a source view and writing them into the popup's fields. The one-argument constructor uses the
 * popup window's decor view as that source. unbind clears the fields and the stored target.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class LessonItemActivity$MorePop_ViewBinding implements Unbinder {
  private LessonItemActivity.MorePop target;

  @UiThread
  public LessonItemActivity$MorePop_ViewBinding(LessonItemActivity.MorePop target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonItemActivity$MorePop_ViewBinding(LessonItemActivity.MorePop target, View source) {
    this.target = target;

    target.mTvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item_1, "field 'mTvItem1'", TextView.class);
    target.mTvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item_2, "field 'mTvItem2'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonItemActivity.MorePop target = this.target;
    // Only the first unbind succeeds; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItem1 = null;
    target.mTvItem2 = null;
    target.view_line = null;
  }
}
