/*
 * Binds the answer fragment's RecyclerView to rc_answer in the inflated layout, throwing if it is
 * missing or of another type. unbind nulls it once and throws on a second call.
 */
package cn.alrano.m.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class AnswerFragment_ViewBinding implements Unbinder {
  private AnswerFragment target;

  public AnswerFragment_ViewBinding(AnswerFragment target, View source) {
    this.target = target;

    target.rcAnswer = Utils.findRequiredViewAsType(source, R.id.rc_answer, "field 'rcAnswer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnswerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.rcAnswer = null;
  }
}
