/*
 * Connects SearchActivity's annotated fields to views under a root view and sends clicks from five
 * of them to onViewClicked. The constructor looks up each view by id and fails with a message
 * naming the field if the view is missing or has the wrong type. It keeps each clickable view in a
 * field so unbind can detach its listener. unbind nulls the activity's view fields and listeners,
 * and it may run only once.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Each of these fields holds one clickable view only so unbind can remove its listener.
   */
  private View view7f0902c8;

  private View view7f0904c6;

  private View view7f0902c9;

  private View view7f09042b;

  private View view7f090a45;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvSreach = Utils.findRequiredViewAsType(source, R.id.tv_sreach, "field 'tvSreach'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    view7f0902c8 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick forwards the view to
    // the activity's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goback, "field 'goback' and method 'onViewClicked'");
    target.goback = Utils.castView(view, R.id.goback, "field 'goback'", FrameLayout.class);
    view7f0904c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcResult = Utils.findRequiredViewAsType(source, R.id.rc_result, "field 'rcResult'", RecyclerView.class);
    target.rcHot = Utils.findRequiredViewAsType(source, R.id.rc_hot, "field 'rcHot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clear_history, "field 'clearHistory' and method 'onViewClicked'");
    target.clearHistory = Utils.castView(view, R.id.clear_history, "field 'clearHistory'", ImageView.class);
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcHistory = Utils.findRequiredViewAsType(source, R.id.rc_history, "field 'rcHistory'", RecyclerView.class);
    target.nosearch = Utils.findRequiredViewAsType(source, R.id.nosearch, "field 'nosearch'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onViewClicked'");
    target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", LinearLayout.class);
    view7f09042b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view7f090a45 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // The target doubles as the bound flag: null means unbind already ran, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSreach = null;
    target.clear = null;
    target.goback = null;
    target.rcResult = null;
    target.rcHot = null;
    target.clearHistory = null;
    target.rcHistory = null;
    target.nosearch = null;
    target.emptyLayout = null;
    target.txtEmpty = null;
    target.feedback = null;
    target.search = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f0902c8.setOnClickListener(null);
    view7f0902c8 = null;
    view7f0904c6.setOnClickListener(null);
    view7f0904c6 = null;
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
    view7f09042b.setOnClickListener(null);
    view7f09042b = null;
    view7f090a45.setOnClickListener(null);
    view7f090a45 = null;
  }
}
