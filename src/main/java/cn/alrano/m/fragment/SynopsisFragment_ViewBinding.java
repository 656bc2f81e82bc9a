/*
 * Connects the list, bg and up fields of SynopsisFragment to views in the inflated layout, each
 * looked up by id as its expected type, and clears all three in unbind.
 */
package cn.alrano.m.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class SynopsisFragment_ViewBinding implements Unbinder {
  private SynopsisFragment target;

  public SynopsisFragment_ViewBinding(SynopsisFragment target, View source) {
    this.target = target;

    target.rcSynopsis = Utils.findRequiredViewAsType(source, R.id.rc_synopsis, "field 'rcSynopsis'", RecyclerView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.up = Utils.findRequiredViewAsType(source, R.id.up, "field 'up'", ImageView.class);
  }

  @Override
  public void unbind() {
    SynopsisFragment target = this.target;
    // Only the first unbind succeeds; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcSynopsis = null;
    target.bg = null;
    target.up = null;
  }
}
