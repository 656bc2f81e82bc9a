/*
 * Binds the rc_workimg RecyclerView into WorkImgFragment.rcWorkimg on construction and nulls it on
 * unbind. A second unbind throws IllegalStateException because the target reference is already
 * cleared.
 */
package cn.alrano.m.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class WorkImgFragment_ViewBinding implements Unbinder {
  private WorkImgFragment target;

  public WorkImgFragment_ViewBinding(WorkImgFragment target, View source) {
    this.target = target;

    target.rcWorkimg = Utils.findRequiredViewAsType(source, R.id.rc_workimg, "field 'rcWorkimg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkImgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcWorkimg = null;
  }
}
