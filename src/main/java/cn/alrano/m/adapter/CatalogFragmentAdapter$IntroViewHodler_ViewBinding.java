/*
 * Binds the single view down_one of CatalogFragmentAdapter.IntroViewHodler and nulls it on unbind.
 * Calling unbind a second time throws.
 */
package cn.alrano.m.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class CatalogFragmentAdapter$IntroViewHodler_ViewBinding implements Unbinder {
  private CatalogFragmentAdapter.IntroViewHodler target;

  public CatalogFragmentAdapter$IntroViewHodler_ViewBinding(CatalogFragmentAdapter.IntroViewHodler target,
      View source) {
    this.target = target;

    // The lookup throws if the intro layout has no down_one id.
    target.down_one = Utils.findRequiredView(source, R.id.down_one, "field 'down_one'");
  }

  @Override
  public void unbind() {
    CatalogFragmentAdapter.IntroViewHodler target = this.target;
    // Rejects a repeated unbind, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.down_one = null;
  }
}
