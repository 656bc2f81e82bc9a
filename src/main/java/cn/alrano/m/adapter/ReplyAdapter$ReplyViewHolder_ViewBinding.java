/*
 * Butter Knife binding for ReplyAdapter's holder. The constructor looks up reply_content as a
 * TextView and stores it in replyContent, throwing if it is missing. unbind clears that field once
 * and throws IllegalStateException if called again.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class ReplyAdapter$ReplyViewHolder_ViewBinding implements Unbinder {
  private ReplyAdapter.ReplyViewHolder target;

  public ReplyAdapter$ReplyViewHolder_ViewBinding(ReplyAdapter.ReplyViewHolder target,
      View source) {
    this.target = target;

    target.replyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplyAdapter.ReplyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replyContent = null;
  }
}
