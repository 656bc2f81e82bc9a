/*
 * Connects the twelve view fields of a purchased-item row holder to their views in the inflated
 * row, and clears them again on unbind. Every lookup is required, so the item layout has to
 * contain each id with a matching view type, or building the binding throws an exception naming
 * the field. The holder stays referenced only until unbind, which nulls the reference first and
 * then every field. Calling unbind twice throws IllegalStateException.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class PurchaseVideoAdapter$PurchaseTongYongViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private PurchaseVideoAdapter.PurchaseTongYongViewHolder target;

  public PurchaseVideoAdapter$PurchaseTongYongViewHolder_ViewBinding(PurchaseVideoAdapter.PurchaseTongYongViewHolder target,
      View source) {
    this.target = target;

    // Each lookup casts the found view to the field's type and names the field in the error if the
    // cast or the lookup fails.
    target.ivCvImgActivity = Utils.findRequiredViewAsType(source, R.id.iv_cv_img_activity, "field 'ivCvImgActivity'", ImageView.class);
    target.vadio = Utils.findRequiredViewAsType(source, R.id.vadio, "field 'vadio'", ImageView.class);
    target.istop = Utils.findRequiredViewAsType(source, R.id.istop, "field 'istop'", ImageView.class);
    target.settop = Utils.findRequiredViewAsType(source, R.id.settop, "field 'settop'", LinearLayout.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.cvImgActivity = Utils.findRequiredViewAsType(source, R.id.cv_img_activity, "field 'cvImgActivity'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lessonNum = Utils.findRequiredViewAsType(source, R.id.lesson_num, "field 'lessonNum'", TextView.class);
    // vBottomGone is a plain View, so no cast is applied.
    target.vBottomGone = Utils.findRequiredView(source, R.id.v_bottom_gone, "field 'vBottomGone'");
    target.itemTouch = Utils.findRequiredViewAsType(source, R.id.item_touch, "field 'itemTouch'", RelativeLayout.class);
    target.white_zhe = Utils.findRequiredViewAsType(source, R.id.white_zhe, "field 'white_zhe'", LinearLayout.class);
    target.is_over = Utils.findRequiredViewAsType(source, R.id.is_over, "field 'is_over'", ImageView.class);
  }

  @Override
  public void unbind() {
    PurchaseVideoAdapter.PurchaseTongYongViewHolder target = this.target;
    // A repeated unbind is rejected with an exception instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCvImgActivity = null;
    target.vadio = null;
    target.istop = null;
    target.settop = null;
    target.ivNew = null;
    target.cvImgActivity = null;
    target.title = null;
    target.lessonNum = null;
    target.vBottomGone = null;
    target.itemTouch = null;
    target.white_zhe = null;
    target.is_over = null;
  }
}
