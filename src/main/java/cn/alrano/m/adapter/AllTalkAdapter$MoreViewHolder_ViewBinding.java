/*
 * Fills the five footer views of AllTalkAdapter.MoreViewHolder from the source view through Utils,
 * which throws when a required view is missing or has another type. unbind nulls those fields and
 * the stored target, so a second call throws IllegalStateException.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class AllTalkAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private AllTalkAdapter.MoreViewHolder target;

  @UiThread
  public AllTalkAdapter$MoreViewHolder_ViewBinding(AllTalkAdapter.MoreViewHolder target,
      View source) {
    this.target = target;

    target.noMore = Utils.findRequiredViewAsType(source, R.id.noMore, "field 'noMore'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.loadMore = Utils.findRequiredViewAsType(source, R.id.load_more, "field 'loadMore'", TextView.class);
    // v_xian is typed as a plain View, so it is found with findRequiredView and needs no cast or
    // type check.
    target.v_xian = Utils.findRequiredView(source, R.id.v_xian, "field 'v_xian'");
    target.bgg = Utils.findRequiredViewAsType(source, R.id.bgg, "field 'bgg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTalkAdapter.MoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noMore = null;
    target.loading = null;
    target.loadMore = null;
    target.v_xian = null;
    target.bgg = null;
  }
}
