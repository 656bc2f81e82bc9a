/*
 * Binds AnswerPagerActivity's layout views to its fields and sends clicks on the commit, next and
 * close views to its onViewClicked; unbind reverses this. Each lookup is by id within the source
 * view, by default the window's decor view, and fails if the view is missing or of the wrong type.
 * The three clickable views are kept here so unbind can clear their listeners after the activity's
 * fields are nulled.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrano.m.R;
import cn.alrano.m.view.NoScrollViewPager;
import cn.alrano.m.view.StartView;

public class AnswerPagerActivity_ViewBinding implements Unbinder {
  private AnswerPagerActivity target;

  /**
   * This and the next two fields exist only so unbind can reach the clickable views after the
   * activity's references are cleared.
   */
  private View flCommitView;

  private View flNextView;

  private View ivCloseView;

  public AnswerPagerActivity_ViewBinding(AnswerPagerActivity target) {
    // Looks up views in the whole window, so the activity must have set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerPagerActivity_ViewBinding(final AnswerPagerActivity target, View source) {
    this.target = target;

    View view;
    target.vpPage = Utils.findRequiredViewAsType(source, R.id.vp_page, "field 'vpPage'", NoScrollViewPager.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_commit, "field 'flCommit' and method 'onViewClicked'");
    target.flCommit = Utils.castView(view, R.id.fl_commit, "field 'flCommit'", FrameLayout.class);
    flCommitView = view;
    // Debounced clicks add to the activity's own setClickable guard against a double commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_next, "field 'flNext' and method 'onViewClicked'");
    target.flNext = Utils.castView(view, R.id.fl_next, "field 'flNext'", FrameLayout.class);
    flNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", StartView.class);
    target.tvTopicnum = Utils.findRequiredViewAsType(source, R.id.tv_topicnum, "field 'tvTopicnum'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerPagerActivity target = this.target;
    // Nulling target first makes a second unbind throw rather than repeat the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPage = null;
    target.tvCommit = null;
    target.flCommit = null;
    target.tvNext = null;
    target.flNext = null;
    target.ivClose = null;
    target.start = null;
    target.tvTopicnum = null;

    // Listeners are removed through the saved views, because the matching activity fields were
    // just set to null.
    flCommitView.setOnClickListener(null);
    flCommitView = null;
    flNextView.setOnClickListener(null);
    flNextView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
