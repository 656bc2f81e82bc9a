/*
 * Connects a TopViewHolder's view fields to the views in its row, looked up by id, and implements
 * ButterKnife's Unbinder. The constructor fills each field through Utils.findRequiredViewAsType,
 * which throws when an id is missing or the view has another type. unbind clears every field and
 * the target, so the holder stops holding those views.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class SreachAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private SreachAdapter.TopViewHolder target;

  public SreachAdapter$TopViewHolder_ViewBinding(SreachAdapter.TopViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error message when the lookup fails.
    target.gotoNext = Utils.findRequiredViewAsType(source, R.id.gotoNext, "field 'gotoNext'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.gotoNext1 = Utils.findRequiredViewAsType(source, R.id.gotoNext1, "field 'gotoNext1'", FrameLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvIntro2 = Utils.findRequiredViewAsType(source, R.id.tv_intro2, "field 'tvIntro2'", TextView.class);
    target.flHaveImg = Utils.findRequiredViewAsType(source, R.id.fl_have_img, "field 'flHaveImg'", FrameLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.cvImgActivity = Utils.findRequiredViewAsType(source, R.id.cv_img_activity, "field 'cvImgActivity'", CardView.class);
    target.flNoImg = Utils.findRequiredViewAsType(source, R.id.fl_no_img, "field 'flNoImg'", FrameLayout.class);
    target.fl_img = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'fl_img'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SreachAdapter.TopViewHolder target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so any later unbind call hits the check above.
    this.target = null;

    target.gotoNext = null;
    target.tvTitle = null;
    target.tvIntro = null;
    target.gotoNext1 = null;
    target.tvTitle2 = null;
    target.tvIntro2 = null;
    target.flHaveImg = null;
    target.ivIcon = null;
    target.cvImgActivity = null;
    target.flNoImg = null;
    target.fl_img = null;
  }
}
