/*
 * Connects each view field of a SpecialCatalogViewHolder to a view in the row layout, and later
 * clears those fields again. The constructor looks up every id under source and stores the view in
 * the matching holder field. unbind nulls the same fields and drops the holder, and it may run
 * only once per binding.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class VideoSpecialCatalogAdapter$SpecialCatalogViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind, which sets it to null; unbind checks it to
   * reject a second call.
   */
  private VideoSpecialCatalogAdapter.SpecialCatalogViewHolder target;

  @UiThread
  public VideoSpecialCatalogAdapter$SpecialCatalogViewHolder_ViewBinding(
      VideoSpecialCatalogAdapter.SpecialCatalogViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted field name is used only in that error's message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.isShiting = Utils.findRequiredViewAsType(source, R.id.isShiting, "field 'isShiting'", ImageView.class);
    target.listen = Utils.findRequiredViewAsType(source, R.id.listen, "field 'listen'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.ivLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivLive'", ImageView.class);
    target.zhibotime = Utils.findRequiredViewAsType(source, R.id.zhibotime, "field 'zhibotime'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'll_text'", LinearLayout.class);
    target.llPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    target.ll_homework = Utils.findRequiredViewAsType(source, R.id.ll_homework, "field 'll_homework'", LinearLayout.class);
    target.isBuy = Utils.findRequiredViewAsType(source, R.id.is_buy, "field 'isBuy'", ImageView.class);
    target.staut = Utils.findRequiredViewAsType(source, R.id.staut, "field 'staut'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSpecialCatalogAdapter.SpecialCatalogViewHolder target = this.target;
    // The first unbind leaves target null, so any later call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detached before the fields are nulled, so a failure partway through still counts as unbound.
    this.target = null;

    target.title = null;
    target.isShiting = null;
    target.listen = null;
    target.time = null;
    target.ivLive = null;
    target.zhibotime = null;
    target.ll_title = null;
    target.ll_text = null;
    target.llPlay = null;
    target.ll_homework = null;
    target.isBuy = null;
    target.staut = null;
    target.num = null;
  }
}
