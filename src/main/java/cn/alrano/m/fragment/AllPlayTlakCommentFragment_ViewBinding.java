/*
 * Binds the comment fragment's three view fields to their views in the inflated layout through
 * ButterKnife, failing with an exception if an id is absent or has another type. unbind clears
 * them and may run only once.
 */
package cn.alrano.m.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class AllPlayTlakCommentFragment_ViewBinding implements Unbinder {
  private AllPlayTlakCommentFragment target;

  public AllPlayTlakCommentFragment_ViewBinding(AllPlayTlakCommentFragment target, View source) {
    this.target = target;

    target.textpl = Utils.findRequiredViewAsType(source, R.id.textpl, "field 'textpl'", TextView.class);
    target.alltalk = Utils.findRequiredViewAsType(source, R.id.alltalk, "field 'alltalk'", RecyclerView.class);
    target.llTextpl = Utils.findRequiredViewAsType(source, R.id.ll_textpl, "field 'llTextpl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllPlayTlakCommentFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textpl = null;
    target.alltalk = null;
    target.llTextpl = null;
  }
}
