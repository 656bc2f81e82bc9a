/*
 * Binds the footer views of CustomListAdapter.MoreViewHolder with ButterKnife. The constructor
 * looks up five views in the inflated layout and stores them in the holder's fields, and fails if
 * a required id is missing or has the wrong type. unbind clears those fields again.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class CustomListAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private CustomListAdapter.MoreViewHolder target;

  public CustomListAdapter$MoreViewHolder_ViewBinding(CustomListAdapter.MoreViewHolder target, View source) {
    this.target = target;

    target.noMore = Utils.findRequiredViewAsType(source, R.id.noMore, "field 'noMore'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.bgg = Utils.findRequiredViewAsType(source, R.id.bgg, "field 'bgg'", RelativeLayout.class);
    target.loadMore = Utils.findRequiredViewAsType(source, R.id.load_more, "field 'loadMore'", TextView.class);
    target.v_xian = Utils.findRequiredView(source, R.id.v_xian, "field 'v_xian'");
  }

  @Override
  public void unbind() {
    CustomListAdapter.MoreViewHolder target = this.target;
    // A second unbind call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noMore = null;
    target.loading = null;
    target.bgg = null;
    target.loadMore = null;
    target.v_xian = null;
  }
}
