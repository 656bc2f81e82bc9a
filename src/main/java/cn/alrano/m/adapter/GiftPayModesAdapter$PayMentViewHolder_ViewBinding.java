/*
 * Attaches the icon, name, checkbox, container and bottom divider of a GiftPayModesAdapter row to
 * the holder's fields, and later detaches them. Four views are looked up with a type check and one
 * as a plain View. unbind nulls all five and can run only once per binding.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class GiftPayModesAdapter$PayMentViewHolder_ViewBinding implements Unbinder {
  private GiftPayModesAdapter.PayMentViewHolder target;

  public GiftPayModesAdapter$PayMentViewHolder_ViewBinding(
      GiftPayModesAdapter.PayMentViewHolder target, View source) {
    this.target = target;

    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.ckPay = Utils.findRequiredViewAsType(source, R.id.ck_pay, "field 'ckPay'", CheckBox.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    // v_bottom is looked up without a type cast because the holder keeps it as a plain View.
    target.v_bottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'v_bottom'");
  }

  @Override
  public void unbind() {
    GiftPayModesAdapter.PayMentViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPay = null;
    target.tvPay = null;
    target.ckPay = null;
    target.llPay = null;
    target.v_bottom = null;
  }
}
