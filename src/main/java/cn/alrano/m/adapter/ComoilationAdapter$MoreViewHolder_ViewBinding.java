/*
 * Connects the four footer views of ComoilationAdapter.MoreViewHolder to their fields by id
 * through ButterKnife, and clears them on unbind. Each lookup uses a required-view call that
 * throws if the id is missing or has the wrong view type, so item_loadingmore must contain all
 * four.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class ComoilationAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private ComoilationAdapter.MoreViewHolder target;

  public ComoilationAdapter$MoreViewHolder_ViewBinding(ComoilationAdapter.MoreViewHolder target,
      View source) {
    this.target = target;

    target.noMore = Utils.findRequiredViewAsType(source, R.id.noMore, "field 'noMore'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.loadMore = Utils.findRequiredViewAsType(source, R.id.load_more, "field 'loadMore'", TextView.class);
    target.v_xian = Utils.findRequiredView(source, R.id.v_xian, "field 'v_xian'");
  }

  @Override
  public void unbind() {
    ComoilationAdapter.MoreViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noMore = null;
    target.loading = null;
    target.loadMore = null;
    target.v_xian = null;
  }
}
