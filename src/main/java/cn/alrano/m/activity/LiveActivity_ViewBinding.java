/*
 * Binds LiveActivity's view fields to views in its layout and later releases them, in the form
 * ButterKnife uses for its bindings. Either constructor looks up each id under a root view and
 * assigns it, cast to the field's declared type, straight into the target's fields, so those
 * fields must be reachable from this class. unbind nulls the same fields and can succeed only once
 * per binding.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;
import cn.alrano.m.view.MyWebView;

import com.google.android.material.tabs.TabLayout;

public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fields; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private LiveActivity target;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's whole window can
   * be found.
   */
  public LiveActivity_ViewBinding(LiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveActivity_ViewBinding(LiveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type; the quoted field description goes into that message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.finsh = Utils.findRequiredViewAsType(source, R.id.finsh, "field 'finsh'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // The field img_live_bg is bound as a MyWebView.
    target.img_live_bg = Utils.findRequiredViewAsType(source, R.id.img_live_bg, "field 'img_live_bg'", MyWebView.class);
    target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
    target.txt_time_current = Utils.findRequiredViewAsType(source, R.id.txt_time_current, "field 'txt_time_current'", TextView.class);
    target.seek_play = Utils.findRequiredViewAsType(source, R.id.seek_play, "field 'seek_play'", SeekBar.class);
    target.txt_time_total = Utils.findRequiredViewAsType(source, R.id.txt_time_total, "field 'txt_time_total'", TextView.class);
    target.img_full_screen = Utils.findRequiredViewAsType(source, R.id.img_full_screen, "field 'img_full_screen'", ImageView.class);
    target.llayout_live_bar = Utils.findRequiredViewAsType(source, R.id.llayout_live_bar, "field 'llayout_live_bar'", LinearLayout.class);
    // The second and third bar and full-screen button pairs each have their own ids, bound just
    // like the first pair.
    target.img_full_screen2 = Utils.findRequiredViewAsType(source, R.id.img_full_screen2, "field 'img_full_screen2'", ImageView.class);
    target.llayout_live_bar2 = Utils.findRequiredViewAsType(source, R.id.llayout_live_bar2, "field 'llayout_live_bar2'", LinearLayout.class);
    target.img_full_screen3 = Utils.findRequiredViewAsType(source, R.id.img_full_screen3, "field 'img_full_screen3'", ImageView.class);
    target.llayout_live_bar3 = Utils.findRequiredViewAsType(source, R.id.llayout_live_bar3, "field 'llayout_live_bar3'", LinearLayout.class);
    target.llayout_live_bg = Utils.findRequiredViewAsType(source, R.id.llayout_live_bg, "field 'llayout_live_bg'", FrameLayout.class);
    // The field name tlTab differs from its id tl_tab; the description string uses the field name.
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.myvp = Utils.findRequiredViewAsType(source, R.id.myvp, "field 'myvp'", ViewPager.class);
    target.live_ll = Utils.findRequiredViewAsType(source, R.id.live_ll, "field 'live_ll'", LinearLayout.class);
    target.img_live_ad_close = Utils.findRequiredViewAsType(source, R.id.img_live_ad_close, "field 'img_live_ad_close'", ImageView.class);
    target.img_live_ad = Utils.findRequiredViewAsType(source, R.id.img_live_ad, "field 'img_live_ad'", ImageView.class);
    target.ll_live_ad = Utils.findRequiredViewAsType(source, R.id.ll_live_ad, "field 'll_live_ad'", LinearLayout.class);
    target.live_main_ll = Utils.findRequiredViewAsType(source, R.id.live_main_ll, "field 'live_main_ll'", LinearLayout.class);
    target.topZhe = Utils.findRequiredViewAsType(source, R.id.top_zhe, "field 'topZhe'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a partly finished unbind counts as done.
    this.target = null;

    // Clearing every field drops the activity's references to its views once unbind has run.
    target.back = null;
    target.finsh = null;
    target.share = null;
    target.rl_title = null;
    target.img_live_bg = null;
    target.img_play = null;
    target.txt_time_current = null;
    target.seek_play = null;
    target.txt_time_total = null;
    target.img_full_screen = null;
    target.llayout_live_bar = null;
    target.img_full_screen2 = null;
    target.llayout_live_bar2 = null;
    target.img_full_screen3 = null;
    target.llayout_live_bar3 = null;
    target.llayout_live_bg = null;
    target.tlTab = null;
    target.myvp = null;
    target.live_ll = null;
    target.img_live_ad_close = null;
    target.img_live_ad = null;
    target.ll_live_ad = null;
    target.live_main_ll = null;
    target.topZhe = null;
  }
}
