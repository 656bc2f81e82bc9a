/*
 * Looks up the three word-size items of SimpleCustomPop by id in a source view and stores them in
 * the popup's TextView fields. When no source is given, the popup window's decor view is used.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class LessonItemActivity$SimpleCustomPop_ViewBinding implements Unbinder {
  private LessonItemActivity.SimpleCustomPop target;

  @UiThread
  public LessonItemActivity$SimpleCustomPop_ViewBinding(LessonItemActivity.SimpleCustomPop target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonItemActivity$SimpleCustomPop_ViewBinding(LessonItemActivity.SimpleCustomPop target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception quoting the field description if the id is missing or
    // the view is not a TextView.
    target.mTvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item_1, "field 'mTvItem1'", TextView.class);
    target.mTvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item_2, "field 'mTvItem2'", TextView.class);
    target.mTvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item_3, "field 'mTvItem3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonItemActivity.SimpleCustomPop target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItem1 = null;
    target.mTvItem2 = null;
    target.mTvItem3 = null;
  }
}
