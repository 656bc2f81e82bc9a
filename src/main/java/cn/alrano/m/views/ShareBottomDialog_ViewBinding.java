/*
 * Binds the three text views of ShareBottomDialog by id and clears them again on unbind. The
 * one-argument constructor searches the dialog window's decor view, while the two-argument one
 * searches any given view. A missing or mistyped view fails at binding time.
 */
package cn.alrano.m.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class ShareBottomDialog_ViewBinding implements Unbinder {
  private ShareBottomDialog target;

  public ShareBottomDialog_ViewBinding(ShareBottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareBottomDialog_ViewBinding(ShareBottomDialog target, View source) {
    this.target = target;

    target.ok_tv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'ok_tv'", TextView.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.dialog_title_tv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialog_title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareBottomDialog target = this.target;
    // A second unbind call throws here, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ok_tv = null;
    target.cancel_tv = null;
    target.dialog_title_tv = null;
  }
}
