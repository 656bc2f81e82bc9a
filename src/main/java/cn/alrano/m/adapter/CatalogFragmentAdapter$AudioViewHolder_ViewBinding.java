/*
 * Binds the nine views of CatalogFragmentAdapter.AudioViewHolder by id and releases them on
 * unbind. The constructor must run before unbind, and unbind may run only once. The adapter reads
 * these fields to show, hide and wire the entries of the catalog's first row.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class CatalogFragmentAdapter$AudioViewHolder_ViewBinding implements Unbinder {
  private CatalogFragmentAdapter.AudioViewHolder target;

  public CatalogFragmentAdapter$AudioViewHolder_ViewBinding(CatalogFragmentAdapter.AudioViewHolder target,
      View source) {
    this.target = target;

    target.tvZiliao = Utils.findRequiredViewAsType(source, R.id.tv_ziliao, "field 'tvZiliao'", TextView.class);
    // The field tvAudio receives the ll_audio LinearLayout and tvHome receives ll_homeworke, so
    // the field names do not match the ids.
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'tvAudio'", LinearLayout.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.ll_homeworke, "field 'tvHome'", LinearLayout.class);
    // findRequiredView skips the type check and returns a plain View, which matches the fields
    // declared as View.
    target.down_v = Utils.findRequiredView(source, R.id.down_v, "field 'down_v'");
    target.ad_v = Utils.findRequiredView(source, R.id.ad_v, "field 'ad_v'");
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.llZiLiao = Utils.findRequiredViewAsType(source, R.id.ll_ziliao, "field 'llZiLiao'", LinearLayout.class);
    target.ll_wx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
    target.wx_v = Utils.findRequiredView(source, R.id.wx_v, "field 'wx_v'");
  }

  @Override
  public void unbind() {
    CatalogFragmentAdapter.AudioViewHolder target = this.target;
    // The target is nulled after this check, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZiliao = null;
    target.tvAudio = null;
    target.tvHome = null;
    target.down_v = null;
    target.ad_v = null;
    target.view = null;
    target.llZiLiao = null;
    target.ll_wx = null;
    target.wx_v = null;
  }
}
