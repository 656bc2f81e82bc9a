/*
 * Binds the purchased-item fragment's view fields to the inflated layout with ButterKnife, and
 * routes clicks on five views to the fragment's single onViewClicked. Each lookup is required, so
 * a missing id or a view of another type throws in the constructor. The five clickable views are
 * also kept in this binder's own fields, because unbind needs them to remove the listeners after
 * the fragment's fields are nulled. unbind works only once; afterwards target is null and a
 * further call throws.
 */
package cn.alrano.m.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrano.m.R;
import cn.alrano.m.views.CircleImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class AlreadyPurchaseFragment_ViewBinding implements Unbinder {
  private AlreadyPurchaseFragment target;

  /**
   * This field and the next four hold the views that carry click listeners, so unbind can remove
   * them; ll_talk and write_talk have no field on the fragment.
   */
  private View flBackView;

  private View shareView;

  private View alreadyGiftIvView;

  private View llTalkView;

  private View writeTalkView;

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public AlreadyPurchaseFragment_ViewBinding(final AlreadyPurchaseFragment target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // One local is reused for each clickable view: it is looked up untyped, cast into the fragment
    // field, stored for unbind, then given a listener.
    View view;
    // The description names both the field and the method, so a failure message says which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'fl_back' and method 'onViewClicked'");
    target.fl_back = Utils.castView(view, R.id.fl_back, "field 'fl_back'", FrameLayout.class);
    flBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself shortly after,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked must tell the five sources apart by id.
        target.onViewClicked(p0);
      }
    });
    // From here, fields that take no clicks use findRequiredViewAsType, which looks up and casts
    // in one step.
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.already_gift_iv, "field 'already_gift_iv' and method 'onViewClicked'");
    target.already_gift_iv = Utils.castView(view, R.id.already_gift_iv, "field 'already_gift_iv'", ImageView.class);
    alreadyGiftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", FrameLayout.class);
    target.vpIsbuy = Utils.findRequiredViewAsType(source, R.id.vp_isbuy, "field 'vpIsbuy'", ViewPager.class);
    target.llSpe = Utils.findRequiredViewAsType(source, R.id.ll_spe, "field 'llSpe'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.updatetime = Utils.findRequiredViewAsType(source, R.id.updatetime, "field 'updatetime'", TextView.class);
    target.shouchang = Utils.findRequiredViewAsType(source, R.id.shouchang, "field 'shouchang'", ImageView.class);
    target.llShouchang = Utils.findRequiredViewAsType(source, R.id.ll_shouchang, "field 'llShouchang'", LinearLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.llNotoce = Utils.findRequiredViewAsType(source, R.id.ll_notoce, "field 'llNotoce'", LinearLayout.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.llTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    target.ll_minHight = Utils.findRequiredViewAsType(source, R.id.ll_minHight, "field 'll_minHight'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.ivAlbumButton = Utils.findRequiredViewAsType(source, R.id.iv_album_button, "field 'ivAlbumButton'", ImageView.class);
    target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
    target.flAnswer = Utils.findRequiredViewAsType(source, R.id.fl_answer, "field 'flAnswer'", FrameLayout.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    // vBottom is held as a plain View, so no cast is done.
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    target.comTitle = Utils.findRequiredViewAsType(source, R.id.com_title, "field 'comTitle'", TextView.class);
    target.rlCompilation = Utils.findRequiredViewAsType(source, R.id.rl_compilation, "field 'rlCompilation'", LinearLayout.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.tabBar1 = Utils.findRequiredViewAsType(source, R.id.tab_bar1, "field 'tabBar1'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.cdlScoll = Utils.findRequiredViewAsType(source, R.id.cdl_scoll, "field 'cdlScoll'", CoordinatorLayout.class);
    target.shareRedText = Utils.findRequiredViewAsType(source, R.id.share_red_text, "field 'shareRedText'", TextView.class);
    target.shareRed = Utils.findRequiredViewAsType(source, R.id.share_red, "field 'shareRed'", FrameLayout.class);
    target.tvTalk = Utils.findRequiredViewAsType(source, R.id.tv_talk, "field 'tvTalk'", TextView.class);
    // ll_talk is bound only for its click; the fragment gets no field, and the message mentions
    // the method alone.
    view = Utils.findRequiredView(source, R.id.ll_talk, "method 'onViewClicked'");
    llTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // write_talk is handled like ll_talk: listener only, no fragment field.
    view = Utils.findRequiredView(source, R.id.write_talk, "method 'onViewClicked'");
    writeTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlreadyPurchaseFragment target = this.target;
    // A second unbind throws here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected while the fragment lives on; the fragment
    // must not use them after this.
    target.back = null;
    target.fl_back = null;
    target.tabBar = null;
    target.share = null;
    target.already_gift_iv = null;
    target.titleBar = null;
    target.vpIsbuy = null;
    target.llSpe = null;
    target.title = null;
    target.updatetime = null;
    target.shouchang = null;
    target.llShouchang = null;
    target.rlBg = null;
    target.tvNotice = null;
    target.ivNext = null;
    target.llNotoce = null;
    target.civHead = null;
    target.tvTeacher = null;
    target.tvProfession = null;
    target.llTeacher = null;
    target.ll_minHight = null;
    target.tvTitle = null;
    target.tvIntro = null;
    target.ivAlbumButton = null;
    target.ivAnswer = null;
    target.flAnswer = null;
    target.llAnswer = null;
    target.vBottom = null;
    target.comTitle = null;
    target.rlCompilation = null;
    target.ll_head = null;
    target.tabBar1 = null;
    target.appbar = null;
    target.cdlScoll = null;
    target.shareRedText = null;
    target.shareRed = null;
    target.tvTalk = null;

    // Removing the listeners drops the views' link to the fragment through the captured target;
    // the views are then nulled here as well.
    flBackView.setOnClickListener(null);
    flBackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    alreadyGiftIvView.setOnClickListener(null);
    alreadyGiftIvView = null;
    llTalkView.setOnClickListener(null);
    llTalkView = null;
    writeTalkView.setOnClickListener(null);
    writeTalkView = null;
  }
}
