/*
 * Connects PlayerActivity's view fields to the views in its layout and sends taps on its clickable
 * views to the activity's single onViewClicked handler. The constructor looks up each view under a
 * root view by id, casts it to the field's declared type and stores it in the activity. For each
 * clickable view it also keeps a private reference and attaches a listener. unbind undoes both
 * steps: it clears every field it set in the activity, then detaches and forgets each listener. It
 * must be called at most once, and only after the constructor has succeeded.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrano.m.R;
import cn.alrano.m.views.TSeekBar;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the binding state for one activity instance; create one per activity and release it
 * through unbind.
 */
public class PlayerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; null once unbind has run, which is how a second
   * unbind call is detected.
   */
  private PlayerActivity target;

  /**
   * This field and the seventeen below each hold a view that got a click listener in the
   * constructor, kept only so unbind can remove that listener.
   */
  private View view2131689739;

  private View view2131689766;

  private View view2131689769;

  private View view2131689774;

  private View view2131689779;

  private View view2131689782;

  private View view2131689784;

  private View view2131689788;

  private View view2131689790;

  private View view2131689792;

  private View view2131689806;

  private View view2131689808;

  private View view2131689812;

  private View view2131689818;

  private View view2131689821;

  private View view2131689824;

  private View view2131689827;

  private View view2131689829;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set; any required view that cannot be found makes the lookup throw.
   */
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns target first so unbind can tell a live binding from a cleared one; then binds views in
   * layout-independent order, each lookup searching the whole source subtree.
   */
  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view between the lookup, the cast and the listener
    // registration.
    View view;
    // Finds and casts in one step; the quoted text names the field so a missing or wrongly typed
    // view yields a readable error.
    target.layout_talk = Utils.findRequiredViewAsType(source, R.id.layout_talk, "field 'layout_talk'", LinearLayout.class);
    target.ivAdvertising = Utils.findRequiredViewAsType(source, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
    target.iconLabel = Utils.findRequiredViewAsType(source, R.id.icon_label, "field 'iconLabel'", ImageView.class);
    // Clickable views are looked up as plain View first so the same reference can be cast into the
    // activity's field and also kept here for the listener.
    view = Utils.findRequiredView(source, R.id.iv_cloase, "field 'ivCloase' and method 'onViewClicked'");
    target.ivCloase = Utils.castView(view, R.id.iv_cloase, "field 'ivCloase'", ImageView.class);
    // Kept so unbind can call setOnClickListener(null) on exactly this view.
    view2131689829 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap calls onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same method with itself as the argument, so the
        // clicked view is what tells the handler which control was pressed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_advertising, "field 'flAdvertising' and method 'onViewClicked'");
    target.flAdvertising = Utils.castView(view, R.id.fl_advertising, "field 'flAdvertising'", FrameLayout.class);
    view2131689827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound like the advertising views above: a field plus a click listener, with the view kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.doc, "field 'doc' and method 'onViewClicked'");
    target.doc = Utils.castView(view, R.id.doc, "field 'doc'", LinearLayout.class);
    view2131689766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two separate views are bound here, ids seekBar and seekbar, which differ only in case; the
    // first must be a TSeekBar, the second only a SeekBar.
    target.tSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'tSeekBar'", TSeekBar.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.zongtime = Utils.findRequiredViewAsType(source, R.id.zongtime, "field 'zongtime'", TextView.class);
    target.newseek = Utils.findRequiredViewAsType(source, R.id.newseek, "field 'newseek'", LinearLayout.class);
    // The previous, play and next controls are all clickable and share onViewClicked, with a
    // Lottie view bound between them.
    view = Utils.findRequiredView(source, R.id.player_pre, "field 'playerPre' and method 'onViewClicked'");
    target.playerPre = Utils.castView(view, R.id.player_pre, "field 'playerPre'", ImageView.class);
    view2131689788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lottieLayerName = Utils.findRequiredViewAsType(source, R.id.lottie_layer_name, "field 'lottieLayerName'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.ll_player_play, "field 'llPlayerPlay' and method 'onViewClicked'");
    target.llPlayerPlay = Utils.castView(view, R.id.ll_player_play, "field 'llPlayerPlay'", LinearLayout.class);
    view2131689790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_next, "field 'playerNext' and method 'onViewClicked'");
    target.playerNext = Utils.castView(view, R.id.player_next, "field 'playerNext'", ImageView.class);
    view2131689792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups with no listener; these fields are only cleared, not detached, in unbind.
    target.vpAlltalk = Utils.findRequiredViewAsType(source, R.id.vp_alltalk, "field 'vpAlltalk'", FrameLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.nowtime = Utils.findRequiredViewAsType(source, R.id.nowtime, "field 'nowtime'", TextView.class);
    target.llHight = Utils.findRequiredViewAsType(source, R.id.ll_hight, "field 'llHight'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTimeout = Utils.findRequiredViewAsType(source, R.id.tv_timeout, "field 'tvTimeout'", TextView.class);
    // The timeout row is clickable while its text view above is bound only for display.
    view = Utils.findRequiredView(source, R.id.ll_timeout, "field 'llTimeout' and method 'onViewClicked'");
    target.llTimeout = Utils.castView(view, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
    view2131689779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCvImgActivity = Utils.findRequiredViewAsType(source, R.id.iv_cv_img_activity, "field 'ivCvImgActivity'", ImageView.class);
    target.cvImgActivity = Utils.findRequiredViewAsType(source, R.id.cv_img_activity, "field 'cvImgActivity'", CardView.class);
    // The back and share controls are FrameLayouts, so the cast target type must match the layout
    // element.
    view = Utils.findRequiredView(source, R.id.goback, "field 'goback' and method 'onViewClicked'");
    target.goback = Utils.castView(view, R.id.goback, "field 'goback'", FrameLayout.class);
    view2131689769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareAudio, "field 'shareAudio' and method 'onViewClicked'");
    target.shareAudio = Utils.castView(view, R.id.shareAudio, "field 'shareAudio'", FrameLayout.class);
    view2131689739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    // The download row is clickable; its icon and label above are not.
    view = Utils.findRequiredView(source, R.id.ll_down, "field 'llDown' and method 'onViewClicked'");
    target.llDown = Utils.castView(view, R.id.ll_down, "field 'llDown'", LinearLayout.class);
    view2131689806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // The field name tvtitle does not match the id title; the lookup goes by id, so renaming the
    // field alone is harmless.
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvtitle'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    // A TextView acting as a button, bound with a listener like the layouts.
    view = Utils.findRequiredView(source, R.id.gotoablm, "field 'gotoablm' and method 'onViewClicked'");
    target.gotoablm = Utils.castView(view, R.id.gotoablm, "field 'gotoablm'", TextView.class);
    view2131689812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGoalbm = Utils.findRequiredViewAsType(source, R.id.ll_goalbm, "field 'llGoalbm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'onViewClicked'");
    target.llZan = Utils.castView(view, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    view2131689818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFlower = Utils.findRequiredViewAsType(source, R.id.iv_flower, "field 'ivFlower'", ImageView.class);
    target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
    // Mode and speed-multiplier controls; the speed label tvSpeed below is display only.
    view = Utils.findRequiredView(source, R.id.player_mode, "field 'playerMode' and method 'onViewClicked'");
    target.playerMode = Utils.castView(view, R.id.player_mode, "field 'playerMode'", ImageView.class);
    view2131689782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_multiplier, "field 'flMultiplier' and method 'onViewClicked'");
    target.flMultiplier = Utils.castView(view, R.id.fl_multiplier, "field 'flMultiplier'", FrameLayout.class);
    view2131689784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.cdlScoll = Utils.findRequiredViewAsType(source, R.id.cdl_scoll, "field 'cdlScoll'", CoordinatorLayout.class);
    // The write control is a TextView bound with a listener.
    view = Utils.findRequiredView(source, R.id.write_talk, "field 'writeTalk' and method 'onViewClicked'");
    target.writeTalk = Utils.castView(view, R.id.write_talk, "field 'writeTalk'", TextView.class);
    view2131689821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flPlayer = Utils.findRequiredViewAsType(source, R.id.fl_player, "field 'flPlayer'", FrameLayout.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted.
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.tvShareText = Utils.findRequiredViewAsType(source, R.id.tv_share_text, "field 'tvShareText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share_audio, "field 'llShareAudio' and method 'onViewClicked'");
    target.llShareAudio = Utils.castView(view, R.id.ll_share_audio, "field 'llShareAudio'", LinearLayout.class);
    view2131689808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two 15-second skip buttons are the last clickable views bound; each follows the same
    // lookup, cast, store and listen pattern.
    view = Utils.findRequiredView(source, R.id.player_pre_15s, "field 'playerPre15s' and method 'onViewClicked'");
    target.playerPre15s = Utils.castView(view, R.id.player_pre_15s, "field 'playerPre15s'", ImageView.class);
    view2131689774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_next_15s, "field 'playerNext15s' and method 'onViewClicked'");
    target.playerNext15s = Utils.castView(view, R.id.player_next_15s, "field 'playerNext15s'", ImageView.class);
    view2131689824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding; calling it a second time, or on a binding whose constructor failed part
   * way, is an error.
   */
  @Override
  public void unbind() {
    // Local copy so the field can be cleared before the rest of the work.
    PlayerActivity target = this.target;
    // A null target means unbind already ran, so this call is rejected rather than silently
    // repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call hit the check above.
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds references to its
    // views after unbinding.
    target.layout_talk = null;
    target.ivAdvertising = null;
    target.iconLabel = null;
    target.ivCloase = null;
    target.flAdvertising = null;
    target.doc = null;
    target.tSeekBar = null;
    target.seekbar = null;
    target.zongtime = null;
    target.newseek = null;
    target.playerPre = null;
    target.lottieLayerName = null;
    target.llPlayerPlay = null;
    target.playerNext = null;
    target.vpAlltalk = null;
    target.appbar = null;
    target.nowtime = null;
    target.llHight = null;
    target.tvName = null;
    target.tvTimeout = null;
    target.llTimeout = null;
    target.ivCvImgActivity = null;
    target.cvImgActivity = null;
    target.goback = null;
    target.shareAudio = null;
    target.ivDown = null;
    target.tvDown = null;
    target.llDown = null;
    target.ivIcon = null;
    target.tvtitle = null;
    target.intro = null;
    target.gotoablm = null;
    target.llGoalbm = null;
    target.llZan = null;
    target.ivFlower = null;
    target.tvFlower = null;
    target.playerMode = null;
    target.flMultiplier = null;
    target.tvSpeed = null;
    target.cdlScoll = null;
    target.writeTalk = null;
    target.flPlayer = null;
    target.flTitle = null;
    target.vTop = null;
    target.tvShareText = null;
    target.llShareAudio = null;
    target.playerPre15s = null;
    target.playerNext15s = null;

    // Removing each listener drops the anonymous listener objects, which capture target, so the
    // views stop referring to the activity; each stored view is then forgotten.
    view2131689829.setOnClickListener(null);
    view2131689829 = null;
    view2131689827.setOnClickListener(null);
    view2131689827 = null;
    view2131689766.setOnClickListener(null);
    view2131689766 = null;
    view2131689788.setOnClickListener(null);
    view2131689788 = null;
    view2131689790.setOnClickListener(null);
    view2131689790 = null;
    view2131689792.setOnClickListener(null);
    view2131689792 = null;
    view2131689779.setOnClickListener(null);
    view2131689779 = null;
    view2131689769.setOnClickListener(null);
    view2131689769 = null;
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689806.setOnClickListener(null);
    view2131689806 = null;
    view2131689812.setOnClickListener(null);
    view2131689812 = null;
    view2131689818.setOnClickListener(null);
    view2131689818 = null;
    view2131689782.setOnClickListener(null);
    view2131689782 = null;
    view2131689784.setOnClickListener(null);
    view2131689784 = null;
    view2131689821.setOnClickListener(null);
    view2131689821 = null;
    view2131689808.setOnClickListener(null);
    view2131689808 = null;
    // The skip buttons are detached last, mirroring the order they were bound in the constructor.
    view2131689774.setOnClickListener(null);
    view2131689774 = null;
    view2131689824.setOnClickListener(null);
    view2131689824 = null;
  }
}
