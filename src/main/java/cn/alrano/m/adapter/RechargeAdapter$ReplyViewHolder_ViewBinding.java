/*
 * Butter Knife binding for RechargeAdapter's row holder. The constructor finds item_recharge_tv in
 * the row view and stores it on the holder, and the lookup throws if the view is missing or has
 * the wrong type. unbind clears that field once; a second call throws IllegalStateException.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class RechargeAdapter$ReplyViewHolder_ViewBinding implements Unbinder {
  private RechargeAdapter.ReplyViewHolder target;

  public RechargeAdapter$ReplyViewHolder_ViewBinding(RechargeAdapter.ReplyViewHolder target,
      View source) {
    this.target = target;

    target.item_recharge_tv = Utils.findRequiredViewAsType(source, R.id.item_recharge_tv, "field 'item_recharge_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeAdapter.ReplyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_recharge_tv = null;
  }
}
