/*
 * Stores the LinearLayout with id llayout_iknow from a source view into TipCustomPop, using the
 * popup window's decor view when no source is given, and nulls it again on unbind.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class LessonItemActivity$TipCustomPop_ViewBinding implements Unbinder {
  private LessonItemActivity.TipCustomPop target;

  @UiThread
  public LessonItemActivity$TipCustomPop_ViewBinding(LessonItemActivity.TipCustomPop target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonItemActivity$TipCustomPop_ViewBinding(LessonItemActivity.TipCustomPop target,
      View source) {
    this.target = target;

    target.llayout_iknow = Utils.findRequiredViewAsType(source, R.id.llayout_iknow, "field 'llayout_iknow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonItemActivity.TipCustomPop target = this.target;
    // Only the first unbind succeeds; later calls throw because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llayout_iknow = null;
  }
}
