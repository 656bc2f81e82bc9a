/*
 * Wires the footer views of a MyOrderAdapter.MoreViewHolder to their layout ids. The constructor
 * looks up each view in the given source view and stores it in the holder, and unbind later drops
 * every reference. Unbind may run only once, because a second call finds the target already
 * cleared and throws.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class MyOrderAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private MyOrderAdapter.MoreViewHolder target;

  /**
   * Each lookup throws if its id is missing or belongs to a view of another type, so the footer
   * layout must contain all five views.
   */
  public MyOrderAdapter$MoreViewHolder_ViewBinding(MyOrderAdapter.MoreViewHolder target,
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
    MyOrderAdapter.MoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noMore = null;
    target.loading = null;
    target.loadMore = null;
    target.v_xian = null;
    target.bgg = null;
  }
}
