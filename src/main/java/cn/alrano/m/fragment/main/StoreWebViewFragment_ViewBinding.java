/*
 * Binds the fragment's web view and title row fields by view id from the inflated layout, then
 * sets them back to null on unbind. The first unbind clears target, so a second call throws
 * IllegalStateException.
 */
package cn.alrano.m.fragment.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

import com.tencent.smtt.sdk.WebView;

public class StoreWebViewFragment_ViewBinding implements Unbinder {
  private StoreWebViewFragment target;

  public StoreWebViewFragment_ViewBinding(StoreWebViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.wb_open, "field 'webview'", WebView.class);
    target.fm_title_ll = Utils.findRequiredViewAsType(source, R.id.fm_title_ll, "field 'fm_title_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.fm_title_ll = null;
  }
}
