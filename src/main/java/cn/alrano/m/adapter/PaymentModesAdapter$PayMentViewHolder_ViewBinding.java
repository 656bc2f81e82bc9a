/*
 * Attaches the views of one payment row to the matching PayMentViewHolder fields by resource id,
 * and detaches them again. The constructor fills the five fields, and unbind clears them, after
 * which this binding cannot be used again.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class PaymentModesAdapter$PayMentViewHolder_ViewBinding implements Unbinder {
    private PaymentModesAdapter.PayMentViewHolder target;

    @UiThread
    public PaymentModesAdapter$PayMentViewHolder_ViewBinding(PaymentModesAdapter.PayMentViewHolder target, View source) {
        this.target = target;

        // Each lookup requires a view with that id and class in the row layout; the quoted field
        // name goes into the error message if the lookup fails.
        target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'balanceTv'", TextView.class);
        target.ckPay = Utils.findRequiredViewAsType(source, R.id.ck_pay, "field 'ckPay'", CheckBox.class);
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentModesAdapter.PayMentViewHolder target = this.target;
        // A second unbind call throws here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPay = null;
        target.tvPay = null;
        target.balanceTv = null;
        target.ckPay = null;
        target.llPay = null;
    }
}
