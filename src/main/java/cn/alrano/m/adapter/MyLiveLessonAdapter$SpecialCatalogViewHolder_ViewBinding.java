/*
 * Fills the view fields of a MyLiveLessonAdapter.SpecialCatalogViewHolder from its row view and
 * clears them on unbind, which may run only once.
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

public class MyLiveLessonAdapter$SpecialCatalogViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is null once unbind has run.
   */
  private MyLiveLessonAdapter.SpecialCatalogViewHolder target;

  public MyLiveLessonAdapter$SpecialCatalogViewHolder_ViewBinding(
      MyLiveLessonAdapter.SpecialCatalogViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is missing from
    // source or its view is not of the given class.
    target.ivCvImgActivity = Utils.findRequiredViewAsType(source, R.id.iv_cv_img_activity, "field 'ivCvImgActivity'", ImageView.class);
    target.vadio = Utils.findRequiredViewAsType(source, R.id.vadio, "field 'vadio'", ImageView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.cvImgActivity = Utils.findRequiredViewAsType(source, R.id.cv_img_activity, "field 'cvImgActivity'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lessonNum = Utils.findRequiredViewAsType(source, R.id.lesson_num, "field 'lessonNum'", TextView.class);
    target.istop = Utils.findRequiredViewAsType(source, R.id.istop, "field 'istop'", ImageView.class);
    target.settop = Utils.findRequiredViewAsType(source, R.id.settop, "field 'settop'", LinearLayout.class);
    // vBottomGone is declared as a plain View, so it is looked up without a type check.
    target.vBottomGone = Utils.findRequiredView(source, R.id.v_bottom_gone, "field 'vBottomGone'");
    target.whiteZhe = Utils.findRequiredViewAsType(source, R.id.white_zhe, "field 'whiteZhe'", LinearLayout.class);
    target.itemTouch = Utils.findRequiredViewAsType(source, R.id.item_touch, "field 'itemTouch'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyLiveLessonAdapter.SpecialCatalogViewHolder target = this.target;
    // Clearing target before the fields makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the holder stop holding the row's views after release.
    target.ivCvImgActivity = null;
    target.vadio = null;
    target.ivNew = null;
    target.cvImgActivity = null;
    target.title = null;
    target.lessonNum = null;
    target.istop = null;
    target.settop = null;
    target.vBottomGone = null;
    target.whiteZhe = null;
    target.itemTouch = null;
  }
}
