/*
 * Connects the seven view fields of a comment row holder, among them the avatar, praise icon and
 * count, content text, nested reply list and reply button, to the views with matching ids, and
 * clears them on unbind. Every lookup is required and type-checked, so a row layout missing any of
 * these ids fails when the holder is built.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;
import cn.alrano.m.views.CircleImageView;

public class LessonCommentAdapter$TlakViewHolder_ViewBinding implements Unbinder {
  private LessonCommentAdapter.TlakViewHolder target;

  public LessonCommentAdapter$TlakViewHolder_ViewBinding(LessonCommentAdapter.TlakViewHolder target,
      View source) {
    this.target = target;

    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.rc_reply = Utils.findRequiredViewAsType(source, R.id.rc_reply, "field 'rc_reply'", RecyclerView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field nulled first, so a second unbind call throws
    // instead of clearing twice.
    LessonCommentAdapter.TlakViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvName = null;
    target.ivZan = null;
    target.imgZan = null;
    target.text = null;
    target.rc_reply = null;
    target.reply = null;
  }
}
