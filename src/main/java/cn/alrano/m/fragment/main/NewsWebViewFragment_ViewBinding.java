/*
 * Binds NewsWebViewFragment's web view and title row from its layout. unbind sets both fields to
 * null, so the fragment stops holding the destroyed views; calling it twice throws.
 */
package cn.alrano.m.fragment.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

import com.tencent.smtt.sdk.WebView;

public class NewsWebViewFragment_ViewBinding implements Unbinder {
  private NewsWebViewFragment target;

  public NewsWebViewFragment_ViewBinding(NewsWebViewFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.wb_open, "field 'webview'", WebView.class);
    target.fm_title_ll = Utils.findRequiredViewAsType(source, R.id.fm_title_ll, "field 'fm_title_ll'", LinearLayout.class);


  }

  @Override
  public void unbind() {
    NewsWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.fm_title_ll = null;
  }
}
