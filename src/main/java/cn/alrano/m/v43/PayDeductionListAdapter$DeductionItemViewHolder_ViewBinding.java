/*
 * Binds and releases the three views of one deduction row for
 * PayDeductionListAdapter.DeductionItemViewHolder. The constructor looks up each id in the row
 * view and stores it in the holder's fields, and unbind clears them again.
 */
package cn.alrano.m.v43;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class PayDeductionListAdapter$DeductionItemViewHolder_ViewBinding implements Unbinder {
  private PayDeductionListAdapter.DeductionItemViewHolder target;

  @UiThread
  public PayDeductionListAdapter$DeductionItemViewHolder_ViewBinding(PayDeductionListAdapter.DeductionItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, and the quoted field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_deduction_title, "field 'title'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.tv_deduction_amount, "field 'amount'", TextView.class);
    target.sepa = Utils.findRequiredView(source, R.id.v_pay_deduction_item_sepa, "field 'sepa'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDeductionListAdapter.DeductionItemViewHolder target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.amount = null;
    target.sepa = null;
  }
}
