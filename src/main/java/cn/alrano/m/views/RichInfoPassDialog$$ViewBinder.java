/*
 * Butter Knife binder for RichInfoPassDialog. It looks up txt_continue and txt_pass in the
 * inflated view and throws if either id is missing or of the wrong type. unbind sets both fields
 * back to null.
 */
package cn.alrano.m.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.alrano.m.R;

public class RichInfoPassDialog$$ViewBinder<T extends RichInfoPassDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_continue, "field 'txt_continue'");
    target.txt_continue = finder.castView(view, R.id.txt_continue, "field 'txt_continue'");
    view = finder.findRequiredView(source, R.id.txt_pass, "field 'txt_pass'");
    target.txt_pass = finder.castView(view, R.id.txt_pass, "field 'txt_pass'");
  }

  @Override
  public void unbind(T target) {
    target.txt_continue = null;
    target.txt_pass = null;
  }
}
