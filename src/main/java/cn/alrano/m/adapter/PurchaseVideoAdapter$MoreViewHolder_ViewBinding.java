/*
 * Connects the footer holder's fields to the views of the loading-more row and clears them on
 * unbind. Each id is looked up once in source when the binding is built, and a missing view raises
 * an exception that names the field. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class PurchaseVideoAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private PurchaseVideoAdapter.MoreViewHolder target;

  public PurchaseVideoAdapter$MoreViewHolder_ViewBinding(PurchaseVideoAdapter.MoreViewHolder target,
      View source) {
    this.target = target;

    target.noMore = Utils.findRequiredViewAsType(source, R.id.noMore, "field 'noMore'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.loadMore = Utils.findRequiredViewAsType(source, R.id.load_more, "field 'loadMore'", TextView.class);
    // v_xian is a plain View field, so it is fetched without a type cast.
    target.v_xian = Utils.findRequiredView(source, R.id.v_xian, "field 'v_xian'");
    target.bgg = Utils.findRequiredViewAsType(source, R.id.bgg, "field 'bgg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseVideoAdapter.MoreViewHolder target = this.target;
    // A repeated unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noMore = null;
    target.loading = null;
    target.loadMore = null;
    target.v_xian = null;
    target.bgg = null;
  }
}
