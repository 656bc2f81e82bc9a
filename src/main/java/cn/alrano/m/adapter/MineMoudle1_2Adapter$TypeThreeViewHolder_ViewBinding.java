/*
 * Fills each view field of a TypeThreeViewHolder from the row view passed in, and clears those
 * fields again on unbind. The constructor does every lookup at once, so all sixteen fields are set
 * before the adapter binds any data. Unbind drops the fields and the target, and may run only
 * once.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class MineMoudle1_2Adapter$TypeThreeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Unbind sets it to null, which marks the binding as cleared.
   */
  private MineMoudle1_2Adapter.TypeThreeViewHolder target;

  public MineMoudle1_2Adapter$TypeThreeViewHolder_ViewBinding(
      MineMoudle1_2Adapter.TypeThreeViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id. If the view is absent or not of the given class, it
    // fails with an exception naming the quoted field, so a layout missing any of these ids breaks
    // holder creation instead of leaving a null field.
    target.iconOne = Utils.findRequiredViewAsType(source, R.id.icon_one, "field 'iconOne'", ImageView.class);
    target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.tvNumOne = Utils.findRequiredViewAsType(source, R.id.tv_num_one, "field 'tvNumOne'", TextView.class);
    target.iconTwo = Utils.findRequiredViewAsType(source, R.id.icon_two, "field 'iconTwo'", ImageView.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.tvNumTwo = Utils.findRequiredViewAsType(source, R.id.tv_num_two, "field 'tvNumTwo'", TextView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'ivLabel'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.ll_icon_one = Utils.findRequiredViewAsType(source, R.id.ll_icon_one, "field 'll_icon_one'", LinearLayout.class);
    target.ll_icon_two = Utils.findRequiredViewAsType(source, R.id.ll_icon_two, "field 'll_icon_two'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineMoudle1_2Adapter.TypeThreeViewHolder target = this.target;
    // A second unbind finds target already null and throws here, because the field is cleared
    // before the views are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the holder stop referring to the row's views once the binding is
    // released.
    target.iconOne = null;
    target.tvTitleOne = null;
    target.ivOne = null;
    target.tvNumOne = null;
    target.iconTwo = null;
    target.tvTitleTwo = null;
    target.ivTwo = null;
    target.tvNumTwo = null;
    target.llTwo = null;
    target.icon = null;
    target.tvTitle = null;
    target.ivLabel = null;
    target.tvNum = null;
    target.llOne = null;
    target.ll_icon_one = null;
    target.ll_icon_two = null;
  }
}
