/*
 * Binds three required child views of a DoubleGridView by id from a source view (two grid views
 * and a confirm button) and nulls them again on unbind. The one-argument constructor uses the
 * target itself as the source, and unbind may run only once because a second call throws.
 */
package cn.alrano.m.views.doubleGrid;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class DoubleGridView_ViewBinding implements Unbinder {
  private DoubleGridView target;

  public DoubleGridView_ViewBinding(DoubleGridView target) {
    this(target, target);
  }

  public DoubleGridView_ViewBinding(DoubleGridView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the source or the view found is not of
    // the given class, so construction fails rather than leaving a field null.
    target.mTopGrid = Utils.findRequiredViewAsType(source, R.id.grid_top, "field 'mTopGrid'", GridViewInScrollView.class);
    target.mBottomGrid = Utils.findRequiredViewAsType(source, R.id.grid_bottom, "field 'mBottomGrid'", GridViewInScrollView.class);
    target.bt_confirm=Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
  }

  @Override
  public void unbind() {
    DoubleGridView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopGrid = null;
    target.mBottomGrid = null;
    target.bt_confirm = null;
  }
}
