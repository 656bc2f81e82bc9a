/*
 * Fills the four view fields of AllTalkAdapter.HotViewHolder by looking each id up in the source
 * view through Utils.findRequiredViewAsType, which throws when a required view is missing or has
 * another type. unbind nulls those fields and the stored target, so a binding can be released only
 * once.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class AllTalkAdapter$HotViewHolder_ViewBinding implements Unbinder {
  private AllTalkAdapter.HotViewHolder target;

  @UiThread
  public AllTalkAdapter$HotViewHolder_ViewBinding(AllTalkAdapter.HotViewHolder target,
      View source) {
    this.target = target;

    target.tabTalk = Utils.findRequiredViewAsType(source, R.id.tab_talk, "field 'tabTalk'", TextView.class);
    target.write_talk = Utils.findRequiredViewAsType(source, R.id.write_talk, "field 'write_talk'", TextView.class);
    target.rcHottalk = Utils.findRequiredViewAsType(source, R.id.rc_hottalk, "field 'rcHottalk'", RecyclerView.class);
    target.ll_hot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'll_hot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTalkAdapter.HotViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTalk = null;
    target.write_talk = null;
    target.rcHottalk = null;
    target.ll_hot = null;
  }
}
