/*
 * Binds the five views of the head row, BoyaEnvoyAdapter.HeadViewHolder, by id and clears them
 * again on unbind. The constructor fills the fields that the adapter's bind step reads. unbind may
 * be called only once after construction, because it nulls the stored target.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class BoyaEnvoyAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private BoyaEnvoyAdapter.HeadViewHolder target;

  public BoyaEnvoyAdapter$HeadViewHolder_ViewBinding(BoyaEnvoyAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws right away if the layout lacks the id or holds a view of another type.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.tvGetmoney = Utils.findRequiredViewAsType(source, R.id.tv_getmoney, "field 'tvGetmoney'", TextView.class);
    target.tvResidue = Utils.findRequiredViewAsType(source, R.id.tv_residue, "field 'tvResidue'", TextView.class);
    target.llReward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
    target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BoyaEnvoyAdapter.HeadViewHolder target = this.target;
    // The stored target is the only record that binding happened, so a repeated unbind throws
    // rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.tvGetmoney = null;
    target.tvResidue = null;
    target.llReward = null;
    target.llWithdraw = null;
  }
}
