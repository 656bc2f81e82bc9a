/*
 * Binds the four footer views of a search-list loading row onto a `SreachAdapter.MoreViewHolder`
 * and can clear them again later. The constructor looks up each view by id in `source` and casts
 * it to the field's type; a view that is missing or of the wrong type fails right there. `unbind`
 * nulls the holder's fields and the stored target, so it may be called only once.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class SreachAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private SreachAdapter.MoreViewHolder target;

  public SreachAdapter$MoreViewHolder_ViewBinding(SreachAdapter.MoreViewHolder target,
      View source) {
    this.target = target;

    target.noMore = Utils.findRequiredViewAsType(source, R.id.noMore, "field 'noMore'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.bgg = Utils.findRequiredViewAsType(source, R.id.bgg, "field 'bgg'", RelativeLayout.class);
    target.loadMore = Utils.findRequiredViewAsType(source, R.id.load_more, "field 'loadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    SreachAdapter.MoreViewHolder target = this.target;
    // A second `unbind` finds `target` already null and throws, so the binding cannot be cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noMore = null;
    target.loading = null;
    target.bgg = null;
    target.loadMore = null;
  }
}
