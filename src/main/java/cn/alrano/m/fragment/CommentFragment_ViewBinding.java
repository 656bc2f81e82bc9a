/*
 * Binds rcComment, writeTalk and llNotalk from the inflated view in its constructor and sets all
 * three to null in unbind, which it allows only once: a second call throws IllegalStateException.
 */
package cn.alrano.m.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    // ButterKnife throws if any of the three ids is missing or has another type, so
    // fragment_comment must define them all.
    target.rcComment = Utils.findRequiredViewAsType(source, R.id.rc_comment, "field 'rcComment'", RecyclerView.class);
    target.writeTalk = Utils.findRequiredViewAsType(source, R.id.write_talk, "field 'writeTalk'", TextView.class);
    target.llNotalk = Utils.findRequiredViewAsType(source, R.id.ll_notalk, "field 'llNotalk'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcComment = null;
    target.writeTalk = null;
    target.llNotalk = null;
  }
}
