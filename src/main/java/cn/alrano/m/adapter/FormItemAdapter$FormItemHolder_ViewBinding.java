/*
 * Attaches the container, image and text of one option cell to a FormItemAdapter holder, and later
 * detaches them. The constructor looks up each view by id and type. unbind nulls them and can run
 * only once per binding.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class FormItemAdapter$FormItemHolder_ViewBinding implements Unbinder {
  private FormItemAdapter.FormItemHolder target;

  public FormItemAdapter$FormItemHolder_ViewBinding(FormItemAdapter.FormItemHolder target,
      View source) {
    this.target = target;

    // The container looked up here is the view that FormItemAdapter makes clickable and toggles as
    // selected.
    target.vFPLIRl = Utils.findRequiredViewAsType(source, R.id.v_f_p_l_i_rl, "field 'vFPLIRl'", RelativeLayout.class);
    target.vFPLIIv = Utils.findRequiredViewAsType(source, R.id.v_f_p_l_i_iv, "field 'vFPLIIv'", ImageView.class);
    target.vFPLITv = Utils.findRequiredViewAsType(source, R.id.v_f_p_l_i_tv, "field 'vFPLITv'", TextView.class);
  }

  @Override
  public void unbind() {
    FormItemAdapter.FormItemHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vFPLIRl = null;
    target.vFPLIIv = null;
    target.vFPLITv = null;
  }
}
