/*
 * Attaches a grade row's name text and container to a GradeAdapter holder, and later detaches
 * them. The constructor finds both views by id and type. unbind nulls them and can run only once.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class GradeAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private GradeAdapter.GradeViewHolder target;

  public GradeAdapter$GradeViewHolder_ViewBinding(GradeAdapter.GradeViewHolder target,
      View source) {
    this.target = target;

    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.llGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GradeAdapter.GradeViewHolder target = this.target;
    // target is cleared first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGrade = null;
    target.llGrade = null;
  }
}
