/*
 * Butter Knife binding for RechargeListAdapter's record holder. The constructor looks up the
 * title, time and money text views in the row view and stores them on the holder, and each lookup
 * throws if its view is missing or has the wrong type. unbind sets all three fields to null.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class RechargeListAdapter$RechargeViewHolder_ViewBinding implements Unbinder {
  private RechargeListAdapter.RechargeViewHolder target;

  public RechargeListAdapter$RechargeViewHolder_ViewBinding(
      RechargeListAdapter.RechargeViewHolder target, View source) {
    this.target = target;

    target.recharge_item_title_tv = Utils.findRequiredViewAsType(source, R.id.recharge_item_title_tv, "field 'recharge_item_title_tv'", TextView.class);
    target.recharge_item_time_tv = Utils.findRequiredViewAsType(source, R.id.recharge_item_time_tv, "field 'recharge_item_time_tv'", TextView.class);
    target.recharge_item_money_tv = Utils.findRequiredViewAsType(source, R.id.recharge_item_money_tv, "field 'recharge_item_money_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeListAdapter.RechargeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are released, so a repeated unbind fails the null check
    // above instead of running twice.
    this.target = null;

    target.recharge_item_title_tv = null;
    target.recharge_item_time_tv = null;
    target.recharge_item_money_tv = null;
  }
}
