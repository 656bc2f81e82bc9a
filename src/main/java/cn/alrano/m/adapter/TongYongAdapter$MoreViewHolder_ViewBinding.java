/*
 * Binds the footer holder's five views by resource id when the holder is built, and nulls them
 * again on unbind. It pairs with the @BindView fields of TongYongAdapter.MoreViewHolder, which
 * ButterKnife.bind fills through this class.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class TongYongAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private TongYongAdapter.MoreViewHolder target;

  public TongYongAdapter$MoreViewHolder_ViewBinding(TongYongAdapter.MoreViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the footer layout or the view has a different
    // type. The quoted text names the field in that error message.
    target.noMore = Utils.findRequiredViewAsType(source, R.id.noMore, "field 'noMore'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.bgg = Utils.findRequiredViewAsType(source, R.id.bgg, "field 'bgg'", RelativeLayout.class);
    target.loadMore = Utils.findRequiredViewAsType(source, R.id.load_more, "field 'loadMore'", TextView.class);
    target.v_xian = Utils.findRequiredView(source, R.id.v_xian, "field 'v_xian'");
  }

  @Override
  public void unbind() {
    TongYongAdapter.MoreViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noMore = null;
    target.loading = null;
    target.bgg = null;
    target.loadMore = null;
    target.v_xian = null;
  }
}
