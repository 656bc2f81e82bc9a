/*
 * Binds BoyaGoodLessonActivity's container LinearLayout by id, searching the window's decor view
 * when no source view is given, and clears the reference again on unbind.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class BoyaGoodLessonActivity_ViewBinding implements Unbinder {
  private BoyaGoodLessonActivity target;

  public BoyaGoodLessonActivity_ViewBinding(BoyaGoodLessonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BoyaGoodLessonActivity_ViewBinding(BoyaGoodLessonActivity target, View source) {
    this.target = target;

    target.ommonContainerMainLl = Utils.findRequiredViewAsType(source, R.id.ommon_container_main_ll, "field 'ommonContainerMainLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BoyaGoodLessonActivity target = this.target;
    // A second unbind fails here because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ommonContainerMainLl = null;
  }
}
