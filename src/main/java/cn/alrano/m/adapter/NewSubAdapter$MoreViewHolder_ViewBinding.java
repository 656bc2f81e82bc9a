/*
 * Looks up the five views of the footer row's holder in its inflated layout by resource id and
 * stores them in the holder's fields, then clears those fields again on unbind. The constructor
 * fails at once through the ButterKnife helpers if a view is absent or has the wrong type.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class NewSubAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private NewSubAdapter.MoreViewHolder target;

  public NewSubAdapter$MoreViewHolder_ViewBinding(NewSubAdapter.MoreViewHolder target,
      View source) {
    this.target = target;

    target.noMore = Utils.findRequiredViewAsType(source, R.id.noMore, "field 'noMore'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.loadMore = Utils.findRequiredViewAsType(source, R.id.load_more, "field 'loadMore'", TextView.class);
    target.v_xian = Utils.findRequiredView(source, R.id.v_xian, "field 'v_xian'");
    target.bgg = Utils.findRequiredViewAsType(source, R.id.bgg, "field 'bgg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewSubAdapter.MoreViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noMore = null;
    target.loading = null;
    target.loadMore = null;
    target.v_xian = null;
    target.bgg = null;
  }
}
