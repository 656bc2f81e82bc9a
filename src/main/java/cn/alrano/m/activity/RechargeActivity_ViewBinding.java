/*
 * Looks up each of RechargeActivity's bound views under a root view, casts it and stores it in the
 * activity's field. It also routes clicks on the back, right and submit views to onViewClicked
 * through debouncing listeners. unbind clears those fields and listeners, and it may be called
 * only once.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View backClickView;
  private View rightClickView;
  private View submitClickView;

  /**
   * Uses the window's decor view as the root, so it must be called after setContentView has set
   * the layout.
   */
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.wallet_back_tv, "field 'walletBackTv' and method 'onViewClicked'");
    target.walletBackTv = Utils.castView(view, R.id.wallet_back_tv, "field 'walletBackTv'", ImageView.class);
    // The clickable views are kept so that unbind can remove their listeners.
    backClickView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, which stops a double
    // tap from acting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_right_tv, "field 'walletRightTv' and method 'onViewClicked'");
    target.walletRightTv = Utils.castView(view, R.id.wallet_right_tv, "field 'walletRightTv'", TextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.walletMoneyTv = Utils.findRequiredViewAsType(source, R.id.wallet_money_tv, "field 'walletMoneyTv'", TextView.class);
    target.walletRv = Utils.findRequiredViewAsType(source, R.id.wallet_rv, "field 'walletRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.wallet_submit_tv, "field 'walletSubmitTv' and method 'onViewClicked'");
    target.walletSubmitTv = Utils.castView(view, R.id.wallet_submit_tv, "field 'walletSubmitTv'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.walletPaymentListLl = Utils.findRequiredViewAsType(source, R.id.wallet_payment_list_ll, "field 'walletPaymentListLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // The target is nulled right after this check, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletBackTv = null;
    target.walletRightTv = null;
    target.walletMoneyTv = null;
    target.walletRv = null;
    target.walletSubmitTv = null;
    target.walletPaymentListLl = null;

    // Removing the listeners drops their references to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
