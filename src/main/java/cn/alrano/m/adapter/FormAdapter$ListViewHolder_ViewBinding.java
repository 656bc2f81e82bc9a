/*
 * Attaches the title, option grid and container of a FormAdapter list row to the holder's fields,
 * and later detaches them. The constructor finds each view by id and type. unbind nulls the fields
 * and can run only once.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class FormAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private FormAdapter.ListViewHolder target;

  public FormAdapter$ListViewHolder_ViewBinding(FormAdapter.ListViewHolder target, View source) {
    this.target = target;

    target.vFPLTitleTv = Utils.findRequiredViewAsType(source, R.id.v_f_p_l_title_tv, "field 'vFPLTitleTv'", TextView.class);
    // The option grid is found as a RecyclerView, so FormAdapter can give it a layout manager and
    // a FormItemAdapter.
    target.vFPLRecyclerRv = Utils.findRequiredViewAsType(source, R.id.v_f_p_l_recycler_rv, "field 'vFPLRecyclerRv'", RecyclerView.class);
    target.vFPLMainLl = Utils.findRequiredViewAsType(source, R.id.v_f_p_l_main_ll, "field 'vFPLMainLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FormAdapter.ListViewHolder target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vFPLTitleTv = null;
    target.vFPLRecyclerRv = null;
    target.vFPLMainLl = null;
  }
}
