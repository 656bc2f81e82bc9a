/*
 * Wires the fifteen views of one order row into a MyOrderAdapter.MyOrderViewHolder and releases
 * them again. The constructor resolves each id inside the inflated row view and assigns it to the
 * matching holder field. Unbind clears the stored target first and then nulls every field, so the
 * holder no longer keeps the row's views alive. Calling unbind twice throws, because the target is
 * already null.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class MyOrderAdapter$MyOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled. The constructor sets it and unbind clears it; unbind treats
   * null as the sign that the views were already released.
   */
  private MyOrderAdapter.MyOrderViewHolder target;

  public MyOrderAdapter$MyOrderViewHolder_ViewBinding(MyOrderAdapter.MyOrderViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a row layout that lacks one of these ids, or holds it as another
    // view type, makes the constructor throw. The layout and the holder fields must therefore
    // change together.
    target.ordernum = Utils.findRequiredViewAsType(source, R.id.ordernum, "field 'ordernum'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.ivCvImgActivity = Utils.findRequiredViewAsType(source, R.id.iv_cv_img_activity, "field 'ivCvImgActivity'", ImageView.class);
    target.cvImgActivity = Utils.findRequiredViewAsType(source, R.id.cv_img_activity, "field 'cvImgActivity'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.paytime = Utils.findRequiredViewAsType(source, R.id.paytime, "field 'paytime'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.tv_gift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tv_gift'", TextView.class);
    target.gotopay = Utils.findRequiredViewAsType(source, R.id.gotopay, "field 'gotopay'", TextView.class);
    target.lookMsg = Utils.findRequiredViewAsType(source, R.id.look_msg, "field 'lookMsg'", TextView.class);
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    target.iv_older_gift = Utils.findRequiredViewAsType(source, R.id.iv_older_gift, "field 'iv_older_gift'", ImageView.class);
    target.ll_gift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'll_gift'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderAdapter.MyOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields so that a repeated unbind hits the null check above.
    this.target = null;

    target.ordernum = null;
    target.type = null;
    target.ivCvImgActivity = null;
    target.cvImgActivity = null;
    target.title = null;
    target.intro = null;
    target.price = null;
    target.paytime = null;
    target.payMoney = null;
    target.tv_gift = null;
    target.gotopay = null;
    target.lookMsg = null;
    target.tv_refund = null;
    target.iv_older_gift = null;
    target.ll_gift = null;
  }
}
