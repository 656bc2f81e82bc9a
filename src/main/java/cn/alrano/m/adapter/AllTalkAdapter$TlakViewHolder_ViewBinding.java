/*
 * Fills the seven views of a comment row in AllTalkAdapter.TlakViewHolder from the source view
 * through Utils, which throws when a required id is missing or has another type. These are the
 * avatar, name, like icon and count, text, reply list and reply button. unbind sets every field
 * and the target to null, and calling it again throws IllegalStateException.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;
import cn.alrano.m.views.CircleImageView;

public class AllTalkAdapter$TlakViewHolder_ViewBinding implements Unbinder {
  private AllTalkAdapter.TlakViewHolder target;

  @UiThread
  public AllTalkAdapter$TlakViewHolder_ViewBinding(AllTalkAdapter.TlakViewHolder target,
      View source) {
    this.target = target;

    // The avatar is cast to the app's own CircleImageView, so the layout must use that class for
    // civ_head or the lookup throws.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.rc_reply = Utils.findRequiredViewAsType(source, R.id.rc_reply, "field 'rc_reply'", RecyclerView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTalkAdapter.TlakViewHolder target = this.target;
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
