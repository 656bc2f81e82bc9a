/*
 * Binds PayActivity's fields to views in a layout and wires three click targets to onViewClicked.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * accepts any root view. unbind reverses the binding by clearing every field and removing the
 * listeners, and it may run only once.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Views holding click listeners are kept here so unbind can detach them after the target's
   * fields are cleared.
   */
  private View backView;
  private View gotopayView;
  private View rlDiscounView;

  /**
   * Uses the whole window as the search root, so the activity's content must already be set.
   */
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails if its id is missing from source; the quoted text names the field or method,
   * and that wording appears in the failure message.
   */
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // back, gotopay and rl_discoun are found as plain views first so the same view can be both
    // cast into a field and given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the view to the
    // activity's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.paixu = Utils.findRequiredViewAsType(source, R.id.paixu, "field 'paixu'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.ivCvImgActivity = Utils.findRequiredViewAsType(source, R.id.iv_cv_img_activity, "field 'ivCvImgActivity'", ImageView.class);
    target.cvImgActivity = Utils.findRequiredViewAsType(source, R.id.cv_img_activity, "field 'cvImgActivity'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.discounts = Utils.findRequiredViewAsType(source, R.id.discounts, "field 'discounts'", TextView.class);
    target.shifu = Utils.findRequiredViewAsType(source, R.id.shifu, "field 'shifu'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gotopay, "field 'gotopay' and method 'onViewClicked'");
    target.gotopay = Utils.castView(view, R.id.gotopay, "field 'gotopay'", TextView.class);
    gotopayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_discoun, "field 'rlDiscoun' and method 'onViewClicked'");
    target.rlDiscoun = Utils.castView(view, R.id.rl_discoun, "field 'rlDiscoun'", RelativeLayout.class);
    rlDiscounView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcPay = Utils.findRequiredViewAsType(source, R.id.rc_pay, "field 'rcPay'", RecyclerView.class);
    target.clBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'clBg'", LinearLayout.class);
    target.llPage = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'llPage'", FrameLayout.class);
    target.tvBoyaDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_boya_discounts, "field 'tvBoyaDiscounts'", TextView.class);
    target.rlBoyadiscoun = Utils.findRequiredViewAsType(source, R.id.rl_boyadiscoun, "field 'rlBoyadiscoun'", RelativeLayout.class);
    // vBoya and vSale are bound as plain View, with no cast to a narrower type.
    target.vBoya = Utils.findRequiredView(source, R.id.v_boya, "field 'vBoya'");
    target.vSale = Utils.findRequiredView(source, R.id.v_sale, "field 'vSale'");
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvMamaDesc = Utils.findRequiredViewAsType(source, R.id.tv_mama_desc, "field 'tvMamaDesc'", TextView.class);
    target.goodsItemLayout = Utils.findRequiredViewAsType(source, R.id.goods_item, "field 'goodsItemLayout'", LinearLayout.class);
    target.goodsListRC = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsListRC'", RecyclerView.class);
    target.deductionList = Utils.findRequiredViewAsType(source, R.id.deduction_list, "field 'deductionList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind call fails here because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes this binding unusable even if a later step throws.
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.paixu = null;
    target.share = null;
    target.ivCvImgActivity = null;
    target.cvImgActivity = null;
    target.title = null;
    target.intro = null;
    target.price = null;
    target.discounts = null;
    target.shifu = null;
    target.money = null;
    target.gotopay = null;
    target.rlDiscoun = null;
    target.rcPay = null;
    target.clBg = null;
    target.llPage = null;
    target.tvBoyaDiscounts = null;
    target.rlBoyadiscoun = null;
    target.vBoya = null;
    target.vSale = null;
    target.tvSale = null;
    target.tvMamaDesc = null;
    target.goodsItemLayout = null;
    target.goodsListRC = null;
    target.deductionList = null;

    // Listeners are removed so the views no longer call back into the activity, and the view
    // references are dropped.
    backView.setOnClickListener(null);
    backView = null;
    gotopayView.setOnClickListener(null);
    gotopayView = null;
    rlDiscounView.setOnClickListener(null);
    rlDiscounView = null;
  }
}
