/*
 * Resolves the three views of a TalkViewHolder (the write-comment text, the empty-state text and
 * the comment RecyclerView) into the holder's fields, and clears them in unbind, which throws if
 * the binding was already cleared.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class SpecialAdapter$TalkViewHolder_ViewBinding implements Unbinder {
  private SpecialAdapter.TalkViewHolder target;

  @UiThread
  public SpecialAdapter$TalkViewHolder_ViewBinding(SpecialAdapter.TalkViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing or the view is not of the given type.
    target.writeTalk = Utils.findRequiredViewAsType(source, R.id.write_talk, "field 'writeTalk'", TextView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", TextView.class);
    target.rcComment = Utils.findRequiredViewAsType(source, R.id.rc_comment, "field 'rcComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialAdapter.TalkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.writeTalk = null;
    target.nodate = null;
    target.rcComment = null;
  }
}
