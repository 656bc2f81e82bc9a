/*
 * Binds eight views of a TlakViewHolder1 from a root view at construction, including a
 * CircleImageView and a nested RecyclerView, and releases them on unbind. The constructor needs an
 * inflated layout that holds every id, and unbind may run only once.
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

public class AllPlayTalkAdapter$TlakViewHolder1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind and null afterward, which is how a repeated
   * call is detected.
   */
  private AllPlayTalkAdapter.TlakViewHolder1 target;

  public AllPlayTalkAdapter$TlakViewHolder1_ViewBinding(AllPlayTalkAdapter.TlakViewHolder1 target,
      View source) {
    this.target = target;

    // An id that is absent from source, or bound to a view not assignable to the requested class,
    // raises an exception naming the field, and the later assignments are then skipped.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.img_best_comment = Utils.findRequiredViewAsType(source, R.id.img_best_comment, "field 'img_best_comment'", ImageView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // Stores only the RecyclerView itself; nothing here sets its adapter or layout manager.
    target.rc_reply = Utils.findRequiredViewAsType(source, R.id.rc_reply, "field 'rc_reply'", RecyclerView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", ImageView.class);
  }

  @Override
  public void unbind() {
    AllPlayTalkAdapter.TlakViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
