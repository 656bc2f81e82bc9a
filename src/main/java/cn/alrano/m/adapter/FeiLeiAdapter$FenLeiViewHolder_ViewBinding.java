/*
 * Connects a FenLeiViewHolder to its category image and title views and detaches them on unbind.
 * ButterKnife.bind in the holder finds this class by the holder's binary name with "_ViewBinding"
 * added.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class FeiLeiAdapter$FenLeiViewHolder_ViewBinding implements Unbinder {
  private FeiLeiAdapter.FenLeiViewHolder target;

  @UiThread
  public FeiLeiAdapter$FenLeiViewHolder_ViewBinding(FeiLeiAdapter.FenLeiViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view has another type.
    target.categoryImg = Utils.findRequiredViewAsType(source, R.id.category_img, "field 'categoryImg'", ImageView.class);
    target.categoryTitle = Utils.findRequiredViewAsType(source, R.id.category_title, "field 'categoryTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeiLeiAdapter.FenLeiViewHolder target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryImg = null;
    target.categoryTitle = null;
  }
}
