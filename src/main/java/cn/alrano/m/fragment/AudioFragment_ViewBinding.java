/*
 * Connects the fragment's six annotated view fields to the views with matching ids in the layout
 * passed in, and clears them on unbind. The constructor assigns each field from a required lookup.
 * unbind nulls the same fields and may run only once.
 */
package cn.alrano.m.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;
import cn.alrano.m.view.myrecycler.WSRecyclerView;
import cn.alrano.m.views.HorizontalListView;

public class AudioFragment_ViewBinding implements Unbinder {
  private AudioFragment target;

  public AudioFragment_ViewBinding(AudioFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to be present with the given view type; the quoted text names
    // the field in the failure message.
    target.rlAudio = Utils.findRequiredViewAsType(source, R.id.rl_audio, "field 'rlAudio'", WSRecyclerView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", ImageView.class);
    target.flRefresh = Utils.findRequiredViewAsType(source, R.id.fl_refresh, "field 'flRefresh'", FrameLayout.class);
    target.hlType = Utils.findRequiredViewAsType(source, R.id.hl_type, "field 'hlType'", HorizontalListView.class);
  }

  @Override
  public void unbind() {
    AudioFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAudio = null;
    target.txtEmpty = null;
    target.emptyLayout = null;
    target.index = null;
    target.flRefresh = null;
    target.hlType = null;
  }
}
