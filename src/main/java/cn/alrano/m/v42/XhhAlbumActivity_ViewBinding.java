/*
 * Wires the views of an album screen's layout into the fields of XhhAlbumActivity and later
 * releases them. The constructor looks up each view under the given root by resource id, checks
 * its type, and assigns it straight into the activity's field. unbind() nulls the same fields and
 * can run only once. The activity-only constructor searches the window's decor view, so the layout
 * must already be set on the window when it runs. A field added here needs both a lookup in the
 * constructor and a matching null in unbind().
 */
package cn.alrano.m.v42;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;
import cn.alrano.m.viewutil.NEVideoView;

/**
 * Implements Unbinder so the owner can keep the result of binding and release every view reference
 * through a single unbind() call.
 */
public class XhhAlbumActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; it is set in the constructor and nulled by the first
   * unbind(), which is how a second call is detected.
   */
  private XhhAlbumActivity target;

  /**
   * Uses the whole window as the search root, so it finds views placed anywhere in the content the
   * activity has set; calling it before the layout is inflated makes the first required lookup
   * fail.
   */
  public XhhAlbumActivity_ViewBinding(XhhAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view that contains all the listed ids, such as an inflated layout root,
   * not only the decor view.
   */
  public XhhAlbumActivity_ViewBinding(XhhAlbumActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the requested class,
    // and the message names the field from the description string; because assignments happen in
    // order, a failure leaves the fields bound before it already set.
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    // The check is against NEVideoView itself, so a different video widget under this id fails the
    // type check.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", NEVideoView.class);
    target.bufferingPrompt = Utils.findRequiredViewAsType(source, R.id.buffering_prompt, "field 'bufferingPrompt'", LinearLayout.class);
    target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", ImageView.class);
    target.iv_notice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'iv_notice'", ImageView.class);
    target.iv_givefriends = Utils.findRequiredViewAsType(source, R.id.iv_givefriends, "field 'iv_givefriends'", ImageView.class);
    target.tv_givefriends = Utils.findRequiredViewAsType(source, R.id.tv_givefriends, "field 'tv_givefriends'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", ImageView.class);
    // Bound without a type argument, so any view class is accepted for this id and the field
    // receives it as a View; the same holds for the other findRequiredView lookups below.
    target.sepa_givefriends = Utils.findRequiredView(source, R.id.sepa_givefriends, "field 'sepa_givefriends'");
    target.tv_teachername = Utils.findRequiredViewAsType(source, R.id.tv_teachername, "field 'tv_teachername'", TextView.class);
    target.sepa_teacher = Utils.findRequiredView(source, R.id.sepa_teacher, "field 'sepa_teacher'");
    target.tv_teacherintro = Utils.findRequiredViewAsType(source, R.id.tv_teacherintro, "field 'tv_teacherintro'", TextView.class);
    target.sepa_info = Utils.findRequiredView(source, R.id.sepa_info, "field 'sepa_info'");
    target.iv_albumbackground = Utils.findRequiredViewAsType(source, R.id.iv_albumbackground, "field 'iv_albumbackground'", ImageView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", RelativeLayout.class);
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", RelativeLayout.class);
    target.btn_single = Utils.findRequiredViewAsType(source, R.id.btn_single, "field 'btn_single'", RelativeLayout.class);
    target.tv_btn_left = Utils.findRequiredViewAsType(source, R.id.tv_btn_left, "field 'tv_btn_left'", TextView.class);
    target.tv_btn_right = Utils.findRequiredViewAsType(source, R.id.tv_btn_right, "field 'tv_btn_right'", TextView.class);
    target.tv_btn_single = Utils.findRequiredViewAsType(source, R.id.tv_btn_single, "field 'tv_btn_single'", TextView.class);
    target.ll_btn_single_both = Utils.findRequiredViewAsType(source, R.id.ll_btn_single_both, "field 'll_btn_single_both'", LinearLayout.class);
    target.tv_btn_single_left = Utils.findRequiredViewAsType(source, R.id.tv_btn_single_left, "field 'tv_btn_single_left'", TextView.class);
    target.tv_btn_single_right = Utils.findRequiredViewAsType(source, R.id.tv_btn_single_right, "field 'tv_btn_single_right'", TextView.class);
    target.ll_btn_left_both = Utils.findRequiredViewAsType(source, R.id.ll_btn_left_both, "field 'll_btn_left_both'", LinearLayout.class);
    target.tv_btn_both_left = Utils.findRequiredViewAsType(source, R.id.tv_btn_both_left, "field 'tv_btn_both_left'", TextView.class);
    target.tv_btn_both_right = Utils.findRequiredViewAsType(source, R.id.tv_btn_both_right, "field 'tv_btn_both_right'", TextView.class);
    target.btn_background = Utils.findRequiredViewAsType(source, R.id.btn_background, "field 'btn_background'", RelativeLayout.class);
    target.comment_background = Utils.findRequiredViewAsType(source, R.id.comment_background, "field 'comment_background'", RelativeLayout.class);
    target.comment_head = Utils.findRequiredViewAsType(source, R.id.comment_head, "field 'comment_head'", ImageView.class);
    target.comment_click_bg = Utils.findRequiredView(source, R.id.comment_click_bg, "field 'comment_click_bg'");
    target.menu_bottom_sepa = Utils.findRequiredView(source, R.id.menu_bottom_sepa, "field 'menu_bottom_sepa'");
    target.ll_coupon_main = Utils.findRequiredViewAsType(source, R.id.ll_coupon_main, "field 'll_coupon_main'", LinearLayout.class);
    target.rl_coupon_click = Utils.findRequiredViewAsType(source, R.id.rl_coupon_click, "field 'rl_coupon_click'", RelativeLayout.class);
    // Requires a HorizontalScrollView specifically; a vertical ScrollView under this id fails the
    // type check.
    target.hs_coupon_click = Utils.findRequiredViewAsType(source, R.id.hs_coupon_click, "field 'hs_coupon_click'", HorizontalScrollView.class);
    target.v_coupon_click_main = Utils.findRequiredView(source, R.id.v_coupon_click_main, "field 'v_coupon_click_main'");
    target.ll_collect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.ll_inter = Utils.findRequiredViewAsType(source, R.id.ll_inter, "field 'll_inter'", LinearLayout.class);
    target.fl_inter_answer = Utils.findRequiredViewAsType(source, R.id.fl_inter_answer, "field 'fl_inter_answer'", FrameLayout.class);
    target.tv_inter_title = Utils.findRequiredViewAsType(source, R.id.tv_inter_title, "field 'tv_inter_title'", TextView.class);
    target.tv_inter_intro = Utils.findRequiredViewAsType(source, R.id.tv_inter_intro, "field 'tv_inter_intro'", TextView.class);
    target.iv_inter_tag = Utils.findRequiredViewAsType(source, R.id.iv_inter_tag, "field 'iv_inter_tag'", ImageView.class);
    target.iv_inter_big = Utils.findRequiredViewAsType(source, R.id.iv_inter_big, "field 'iv_inter_big'", ImageView.class);
  }

  @Override
  public void unbind() {
    XhhAlbumActivity target = this.target;
    // A second unbind() finds target already null and throws rather than doing nothing, so each
    // binding can be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call, while the local
    // variable still gives access to the activity for the nulling below.
    this.target = null;

    // Removes the activity's hold on each view, even if the activity object outlives its layout;
    // the list mirrors the constructor one for one.
    target.rl_main = null;
    target.videoView = null;
    target.bufferingPrompt = null;
    target.ll_notice = null;
    target.tv_notice = null;
    target.iv_next = null;
    target.iv_notice = null;
    target.iv_givefriends = null;
    target.tv_givefriends = null;
    target.tv_title = null;
    target.tv_intro = null;
    target.civ_head = null;
    target.sepa_givefriends = null;
    target.tv_teachername = null;
    target.sepa_teacher = null;
    target.tv_teacherintro = null;
    target.sepa_info = null;
    target.iv_albumbackground = null;
    target.iv_header = null;
    target.iv_play = null;
    target.btn_left = null;
    target.btn_right = null;
    target.btn_single = null;
    target.tv_btn_left = null;
    target.tv_btn_right = null;
    target.tv_btn_single = null;
    target.ll_btn_single_both = null;
    target.tv_btn_single_left = null;
    target.tv_btn_single_right = null;
    target.ll_btn_left_both = null;
    target.tv_btn_both_left = null;
    target.tv_btn_both_right = null;
    target.btn_background = null;
    target.comment_background = null;
    target.comment_head = null;
    target.comment_click_bg = null;
    target.menu_bottom_sepa = null;
    target.ll_coupon_main = null;
    target.rl_coupon_click = null;
    target.hs_coupon_click = null;
    target.v_coupon_click_main = null;
    target.ll_collect = null;
    target.iv_collect = null;
    target.ll_inter = null;
    target.fl_inter_answer = null;
    target.tv_inter_title = null;
    target.tv_inter_intro = null;
    target.iv_inter_tag = null;
    target.iv_inter_big = null;
  }
}
