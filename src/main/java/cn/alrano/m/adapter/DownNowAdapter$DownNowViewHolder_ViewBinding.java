/*
 * Connects a DownNowViewHolder to the four views of its row and later detaches them.
 * ButterKnife.bind in the holder finds this class by the holder's binary name with "_ViewBinding"
 * added, so the two names must change together.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class DownNowAdapter$DownNowViewHolder_ViewBinding implements Unbinder {
  private DownNowAdapter.DownNowViewHolder target;

  @UiThread
  public DownNowAdapter$DownNowViewHolder_ViewBinding(DownNowAdapter.DownNowViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the row or the view
    // has another type.
    target.titele = Utils.findRequiredViewAsType(source, R.id.titele, "field 'titele'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.prosses = Utils.findRequiredViewAsType(source, R.id.prosses, "field 'prosses'", TextView.class);
    // The view with id delete1 fills the field named delete.
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete1, "field 'delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownNowAdapter.DownNowViewHolder target = this.target;
    // The target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titele = null;
    target.size = null;
    target.prosses = null;
    target.delete = null;
  }
}
