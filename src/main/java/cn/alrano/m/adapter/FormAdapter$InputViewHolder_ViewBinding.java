/*
 * Attaches the three views of a FormAdapter input row to the holder's fields, and later detaches
 * them. The constructor resolves each view from the inflated row by id. unbind clears the fields
 * and can run only once per binding.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class FormAdapter$InputViewHolder_ViewBinding implements Unbinder {
  private FormAdapter.InputViewHolder target;

  public FormAdapter$InputViewHolder_ViewBinding(FormAdapter.InputViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.vFPITitleTv = Utils.findRequiredViewAsType(source, R.id.v_f_p_i_title_tv, "field 'vFPITitleTv'", TextView.class);
    target.vFPIContentEt = Utils.findRequiredViewAsType(source, R.id.v_f_p_i_content_et, "field 'vFPIContentEt'", EditText.class);
    target.vFPIMainLl = Utils.findRequiredViewAsType(source, R.id.v_f_p_i_main_ll, "field 'vFPIMainLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FormAdapter.InputViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vFPITitleTv = null;
    target.vFPIContentEt = null;
    target.vFPIMainLl = null;
  }
}
