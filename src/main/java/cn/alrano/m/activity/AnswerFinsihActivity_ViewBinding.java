/*
 * Binds an AnswerFinsihActivity's layout views to its fields and sends clicks on the clock-in
 * frame and the close text to the activity's onViewClicked; unbind reverses both. The constructor
 * looks up each required view by id inside the source view (the window's decor view by default)
 * and casts it to the field's type, failing if a view is absent or of another type. The two
 * clickable views are also stored here, so unbind can strip their listeners after the activity's
 * fields are nulled.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class AnswerFinsihActivity_ViewBinding implements Unbinder {
  private AnswerFinsihActivity target;

  /**
   * Held apart from target.flClockin because unbind nulls the activity's fields before it detaches
   * this view's listener.
   */
  private View flClockinView;

  private View tvCloseView;

  public AnswerFinsihActivity_ViewBinding(AnswerFinsihActivity target) {
    // Searches the whole window, so the activity must already have called setContentView or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerFinsihActivity_ViewBinding(final AnswerFinsihActivity target, View source) {
    this.target = target;

    View view;
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    // The description names both the field and the click method, so a missing-view error reports
    // every binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.fl_clockin, "field 'flClockin' and method 'onViewClicked'");
    target.flClockin = Utils.castView(view, R.id.fl_clockin, "field 'flClockin'", FrameLayout.class);
    flClockinView = view;
    // DebouncingOnClickListener suppresses a rapid repeat click before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPk = Utils.findRequiredViewAsType(source, R.id.tv_pk, "field 'tvPk'", TextView.class);
    target.tvIntegralBefore = Utils.findRequiredViewAsType(source, R.id.tv_integral_before, "field 'tvIntegralBefore'", TextView.class);
    target.tvIntegralMoeny = Utils.findRequiredViewAsType(source, R.id.tv_integral_moeny, "field 'tvIntegralMoeny'", TextView.class);
    target.tvIntegralLater = Utils.findRequiredViewAsType(source, R.id.tv_integral_later, "field 'tvIntegralLater'", TextView.class);
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target and then nulling it makes a second unbind call throw instead of running
    // again.
    AnswerFinsihActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResult = null;
    target.tvIntro = null;
    target.flClockin = null;
    target.civHead = null;
    target.tvClose = null;
    target.tvPk = null;
    target.tvIntegralBefore = null;
    target.tvIntegralMoeny = null;
    target.tvIntegralLater = null;
    target.llIntegral = null;

    // The listeners are reached through the saved references because the activity's matching
    // fields are already null at this point.
    flClockinView.setOnClickListener(null);
    flClockinView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
