/*
 * Binds the views of AudioEvaluationActivity's layout to its fields and wires its click listeners,
 * following the ButterKnife Unbinder contract. The constructor looks up each required view by id
 * and casts it to the field's type. For six clickable views it keeps the view in a private field
 * and attaches a DebouncingOnClickListener that forwards the click to target.onViewClicked.
 * iv_back gets only the click binding and no field. unbind reverses all of this: it clears the
 * target reference first, nulls every view field on the activity, then detaches each listener and
 * drops the held views.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrano.m.R;

import com.airbnb.lottie.LottieAnimationView;

public class AudioEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private AudioEvaluationActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View ivPlaybackView;

  private View tvCommitView;

  private View flHomeView;

  private View tvNextView;

  private View flPlayView;

  private View ivBackView;

  public AudioEvaluationActivity_ViewBinding(AudioEvaluationActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // before this is called.
    this(target, target.getWindow().getDecorView());
  }

  public AudioEvaluationActivity_ViewBinding(final AudioEvaluationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.tvAlnum = Utils.findRequiredViewAsType(source, R.id.tv_alnum, "field 'tvAlnum'", TextView.class);
    target.pbNum = Utils.findRequiredViewAsType(source, R.id.pb_num, "field 'pbNum'", ProgressBar.class);
    target.tvZongnum = Utils.findRequiredViewAsType(source, R.id.tv_zongnum, "field 'tvZongnum'", TextView.class);
    target.rcEnglish = Utils.findRequiredViewAsType(source, R.id.rc_english, "field 'rcEnglish'", RecyclerView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    View view;
    // Views that both fill a field and take a click are looked up once, cast separately, then
    // stored for unbind. The same pattern repeats for tv_commit, fl_home, tv_next and fl_play.
    view = Utils.findRequiredView(source, R.id.iv_playback, "field 'ivPlayback' and method 'onViewClicked'");
    target.ivPlayback = Utils.castView(view, R.id.iv_playback, "field 'ivPlayback'", LottieAnimationView.class);
    ivPlaybackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and forwards each accepted click, with
    // the clicked view, to the shared onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // The id sl_result is bound to the field llResult as a ScrollView.
    target.llResult = Utils.findRequiredViewAsType(source, R.id.sl_result, "field 'llResult'", ScrollView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_home, "field 'flHome' and method 'onViewClicked'");
    target.flHome = Utils.castView(view, R.id.fl_home, "field 'flHome'", FrameLayout.class);
    flHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lavRecord = Utils.findRequiredViewAsType(source, R.id.lav_record, "field 'lavRecord'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.fl_play, "field 'flPlay' and method 'onViewClicked'");
    target.flPlay = Utils.castView(view, R.id.fl_play, "field 'flPlay'", FrameLayout.class);
    flPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'flBg'", FrameLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // iv_back has no field on the activity. Only its click is bound, so unbind clears its listener
    // but has no field to null.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AudioEvaluationActivity target = this.target;
    // Guards against a second unbind: the target is cleared just below, so a repeated call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds its view references once the bindings
    // end.
    target.tvAlnum = null;
    target.pbNum = null;
    target.tvZongnum = null;
    target.rcEnglish = null;
    target.ivPlay = null;
    target.ivPlayback = null;
    target.tvResult = null;
    target.llResult = null;
    target.tvTime = null;
    target.tvCommit = null;
    target.flHome = null;
    target.tvNext = null;
    target.lavRecord = null;
    target.flPlay = null;
    target.flBg = null;
    target.webview = null;

    // Each listener is removed so the views no longer hold the anonymous listeners, which capture
    // the target.
    ivPlaybackView.setOnClickListener(null);
    ivPlaybackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    flHomeView.setOnClickListener(null);
    flHomeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    flPlayView.setOnClickListener(null);
    flPlayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
