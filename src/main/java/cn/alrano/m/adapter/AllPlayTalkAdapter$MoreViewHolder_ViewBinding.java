/*
 * Fills a MoreViewHolder's view fields by resource id from the given root view when it is
 * constructed, and sets those same fields to null when unbind is called.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class AllPlayTalkAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private AllPlayTalkAdapter.MoreViewHolder target;

  public AllPlayTalkAdapter$MoreViewHolder_ViewBinding(AllPlayTalkAdapter.MoreViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches under source. It throws, quoting the field text, if the id is missing
    // or holds another view type, so a layout without any of these views fails at construction.
    target.noMore = Utils.findRequiredViewAsType(source, R.id.noMore, "field 'noMore'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.loadMore = Utils.findRequiredViewAsType(source, R.id.load_more, "field 'loadMore'", TextView.class);
    // Taken as a plain View, so no type cast is checked.
    target.v_xian = Utils.findRequiredView(source, R.id.v_xian, "field 'v_xian'");
    target.bgg = Utils.findRequiredViewAsType(source, R.id.bgg, "field 'bgg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllPlayTalkAdapter.MoreViewHolder target = this.target;
    // Because target is cleared first, a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noMore = null;
    target.loading = null;
    target.loadMore = null;
    target.v_xian = null;
    target.bgg = null;
  }
}
