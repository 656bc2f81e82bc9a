/*
 * Wires an AudioViewHolder to its item view: the constructor looks up six child views by resource
 * id and stores them in the holder's fields, and unbind nulls the same fields. The ll_audio and
 * ll_homeworke views go into the fields tvAudio and tvHome as LinearLayouts.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class SpecialAdapter$AudioViewHolder_ViewBinding implements Unbinder {
  private SpecialAdapter.AudioViewHolder target;

  @UiThread
  public SpecialAdapter$AudioViewHolder_ViewBinding(SpecialAdapter.AudioViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when source
    // lacks the id or holds another widget type.
    target.tvZiliao = Utils.findRequiredViewAsType(source, R.id.tv_ziliao, "field 'tvZiliao'", TextView.class);
    target.llZiLiao = Utils.findRequiredViewAsType(source, R.id.ll_ziliao, "field 'llZiLiao'", LinearLayout.class);
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'tvAudio'", LinearLayout.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.ll_homeworke, "field 'tvHome'", LinearLayout.class);
    target.down_v = Utils.findRequiredView(source, R.id.down_v, "field 'down_v'");
    target.ad_v = Utils.findRequiredView(source, R.id.ad_v, "field 'ad_v'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialAdapter.AudioViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZiliao = null;
    target.llZiLiao = null;
    target.tvAudio = null;
    target.tvHome = null;
    target.down_v = null;
    target.ad_v = null;
  }
}
