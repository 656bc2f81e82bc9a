/*
 * Attaches a MoreViewHolder to the footer views inside a source view: the constructor looks up
 * each required id and stores the view in the matching holder field, and the lookup fails when a
 * view is missing. unbind nulls those fields and drops the holder reference.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class PurchaseTongYongAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private PurchaseTongYongAdapter.MoreViewHolder target;

  public PurchaseTongYongAdapter$MoreViewHolder_ViewBinding(PurchaseTongYongAdapter.MoreViewHolder target,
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
    PurchaseTongYongAdapter.MoreViewHolder target = this.target;
    // A second unbind finds the holder already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noMore = null;
    target.loading = null;
    target.loadMore = null;
    target.v_xian = null;
    target.bgg = null;
  }
}
