/*
 * Performs the same eight lookups as the TlakViewHolder1 binding, with the same ids and view
 * types, but writes them into a TlakViewHolder. Construction fills the holder's fields from the
 * root view, and unbind sets them to null and detaches the holder.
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

public class AllPlayTalkAdapter$TlakViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private AllPlayTalkAdapter.TlakViewHolder target;

  public AllPlayTalkAdapter$TlakViewHolder_ViewBinding(AllPlayTalkAdapter.TlakViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in order, so a missing id throws at its own line and leaves the holder's later
    // fields unset.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.img_best_comment = Utils.findRequiredViewAsType(source, R.id.img_best_comment, "field 'img_best_comment'", ImageView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.rc_reply = Utils.findRequiredViewAsType(source, R.id.rc_reply, "field 'rc_reply'", RecyclerView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", ImageView.class);
  }

  @Override
  public void unbind() {
    AllPlayTalkAdapter.TlakViewHolder target = this.target;
    // Without this check a second call would hit a NullPointerException at the first field write;
    // here it fails with a clearer message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be garbage-collected if nothing else holds them,
    // even while the holder lives on.
    target.civHead = null;
    target.tvName = null;
    target.img_best_comment = null;
    target.ivZan = null;
    target.imgZan = null;
    target.text = null;
    target.rc_reply = null;
    target.reply = null;
  }
}
