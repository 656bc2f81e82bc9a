/*
 * Binds rcCatalog and tvNohave from the inflated view in its constructor and clears them in
 * unbind, which it allows only once: a second call throws IllegalStateException.
 */
package cn.alrano.m.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class CatalogFragment_ViewBinding implements Unbinder {
  private CatalogFragment target;

  public CatalogFragment_ViewBinding(CatalogFragment target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing or the view has another type, so the layout must
    // provide both ids.
    target.rcCatalog = Utils.findRequiredViewAsType(source, R.id.rc_catalog, "field 'rcCatalog'", RecyclerView.class);
    target.tvNohave = Utils.findRequiredViewAsType(source, R.id.tv_nohave, "field 'tvNohave'", TextView.class);
  }

  @Override
  public void unbind() {
    CatalogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcCatalog = null;
    target.tvNohave = null;
  }
}
