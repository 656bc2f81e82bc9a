/*
 * Wires five views from a layout into a DownloadView's public fields, and clears them again. bind
 * looks up each view by its resource id in the source and casts it to the field's type; unbind
 * sets the same five fields back to null, so the target no longer holds the views.
 */
package cn.alrano.m.viewutil;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.alrano.m.R;

public class DownloadView$$ViewBinder<T extends DownloadView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup and its cast use the same id. The quoted field name only labels the error raised
    // when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.list_download, "field 'list_download'");
    target.list_download = finder.castView(view, R.id.list_download, "field 'list_download'");
    view = finder.findRequiredView(source, R.id.txt_select_all, "field 'txt_select_all'");
    target.txt_select_all = finder.castView(view, R.id.txt_select_all, "field 'txt_select_all'");
    view = finder.findRequiredView(source, R.id.txt_delete, "field 'txt_delete'");
    target.txt_delete = finder.castView(view, R.id.txt_delete, "field 'txt_delete'");
    view = finder.findRequiredView(source, R.id.llayout_controlor, "field 'llayout_controlor'");
    target.llayout_controlor = finder.castView(view, R.id.llayout_controlor, "field 'llayout_controlor'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    target.empty_layout = finder.castView(view, R.id.empty_layout, "field 'empty_layout'");
  }

  @Override public void unbind(T target) {
    target.list_download = null;
    target.txt_select_all = null;
    target.txt_delete = null;
    target.llayout_controlor = null;
    target.empty_layout = null;
  }
}
