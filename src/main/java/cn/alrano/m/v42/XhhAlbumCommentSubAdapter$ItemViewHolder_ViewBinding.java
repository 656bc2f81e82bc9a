/*
 * Fills ItemViewHolder's replyContent with the TextView whose id is reply_content inside the given
 * item view. The lookup fails with an exception naming the field if that view is missing or is not
 * a TextView. unbind() nulls the field once and throws on a repeated call.
 */
package cn.alrano.m.v42;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class XhhAlbumCommentSubAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private XhhAlbumCommentSubAdapter.ItemViewHolder target;

  public XhhAlbumCommentSubAdapter$ItemViewHolder_ViewBinding(XhhAlbumCommentSubAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.replyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContent'", TextView.class);
  }

  @Override
  public void unbind() {
    XhhAlbumCommentSubAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replyContent = null;
  }
}
