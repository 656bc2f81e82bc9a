/*
 * Wires the two views of a group-person row into its holder. The constructor finds civ_head and
 * im_colon in the source view, failing if either is missing, and stores them in the holder's
 * fields. unbind clears those fields and the stored target, so it can run only once.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;
import cn.alrano.m.views.CircleImageView;

public class GroupPersonAdapter$GroupPersonViewHolder_ViewBinding implements Unbinder {
  private GroupPersonAdapter.GroupPersonViewHolder target;

  public GroupPersonAdapter$GroupPersonViewHolder_ViewBinding(
      GroupPersonAdapter.GroupPersonViewHolder target, View source) {
    this.target = target;

    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.imColon = Utils.findRequiredViewAsType(source, R.id.im_colon, "field 'imColon'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupPersonAdapter.GroupPersonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.imColon = null;
  }
}
