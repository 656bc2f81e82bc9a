/*
 * Looks up the eleven views of an item row's holder in its inflated layout by resource id, stores
 * them in the holder's fields, and nulls them all on unbind. Each lookup goes through the
 * ButterKnife helpers, which throw at once if a required view is absent or, for typed lookups, has
 * the wrong class. So a layout change that drops or retypes one of these ids fails when the holder
 * is created rather than later when the field is used.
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

public class NewSubAdapter$PurchaseTongYongViewHolder_ViewBinding implements Unbinder {
  private NewSubAdapter.PurchaseTongYongViewHolder target;

  public NewSubAdapter$PurchaseTongYongViewHolder_ViewBinding(
      NewSubAdapter.PurchaseTongYongViewHolder target, View source) {
    this.target = target;

    target.ivCvImgActivity = Utils.findRequiredViewAsType(source, R.id.iv_cv_img_activity, "field 'ivCvImgActivity'", ImageView.class);
    target.vadio = Utils.findRequiredViewAsType(source, R.id.vadio, "field 'vadio'", ImageView.class);
    target.istop = Utils.findRequiredViewAsType(source, R.id.istop, "field 'istop'", ImageView.class);
    target.settop = Utils.findRequiredViewAsType(source, R.id.settop, "field 'settop'", LinearLayout.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.cvImgActivity = Utils.findRequiredViewAsType(source, R.id.cv_img_activity, "field 'cvImgActivity'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lessonNum = Utils.findRequiredViewAsType(source, R.id.lesson_num, "field 'lessonNum'", TextView.class);
    // Bound as a plain View with findRequiredView, so only its presence is checked, not its class.
    target.vBottomGone = Utils.findRequiredView(source, R.id.v_bottom_gone, "field 'vBottomGone'");
    target.itemTouch = Utils.findRequiredViewAsType(source, R.id.item_touch, "field 'itemTouch'", RelativeLayout.class);
    target.white_zhe = Utils.findRequiredViewAsType(source, R.id.white_zhe, "field 'white_zhe'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewSubAdapter.PurchaseTongYongViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields stops the binding from keeping the holder
    // reachable, and marks it as unbound for the check above.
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
  }
}
