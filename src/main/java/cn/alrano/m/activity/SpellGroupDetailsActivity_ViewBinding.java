/*
 * Links the views of SpellGroupDetailsActivity's layout to its fields and wires up its click
 * handling, in the form that ButterKnife.bind uses. The constructor looks up each required id
 * under a root view, casts it and assigns it to the activity. Four clickable views also get
 * debounced listeners that forward to onViewClicked, and those views are kept in fields. unbind
 * undoes this once: it clears every bound field on the activity and detaches the four listeners,
 * and a second call throws.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class SpellGroupDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private SpellGroupDetailsActivity target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View backView;

  private View flGotogroupView;

  private View flInviteView;

  private View flSendFriendcirView;

  public SpellGroupDetailsActivity_ViewBinding(SpellGroupDetailsActivity target) {
    // Binds against the window's decor view, so each id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SpellGroupDetailsActivity_ViewBinding(final SpellGroupDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent, so a layout without it fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, then calls
    // doClick; all four listeners forward to the same onViewClicked, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.paixu = Utils.findRequiredViewAsType(source, R.id.paixu, "field 'paixu'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.commonTitlebarMain = Utils.findRequiredViewAsType(source, R.id.common_titlebar_main, "field 'commonTitlebarMain'", LinearLayout.class);
    target.ivCvImgActivity = Utils.findRequiredViewAsType(source, R.id.iv_cv_img_activity, "field 'ivCvImgActivity'", ImageView.class);
    target.cvImgActivity = Utils.findRequiredViewAsType(source, R.id.cv_img_activity, "field 'cvImgActivity'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.groupPrice = Utils.findRequiredViewAsType(source, R.id.group_price, "field 'groupPrice'", TextView.class);
    // Kept as a plain View, so no cast is needed.
    target.vBottomGone = Utils.findRequiredView(source, R.id.v_bottom_gone, "field 'vBottomGone'");
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.llDoing = Utils.findRequiredViewAsType(source, R.id.ll_doing, "field 'llDoing'", LinearLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.rcNum = Utils.findRequiredViewAsType(source, R.id.rc_num, "field 'rcNum'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_gotogroup, "field 'flGotogroup' and method 'onViewClicked'");
    target.flGotogroup = Utils.castView(view, R.id.fl_gotogroup, "field 'flGotogroup'", FrameLayout.class);
    flGotogroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_invite, "field 'flInvite' and method 'onViewClicked'");
    target.flInvite = Utils.castView(view, R.id.fl_invite, "field 'flInvite'", FrameLayout.class);
    flInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_send_friendcir, "field 'flSendFriendcir' and method 'onViewClicked'");
    target.flSendFriendcir = Utils.castView(view, R.id.fl_send_friendcir, "field 'flSendFriendcir'", LinearLayout.class);
    flSendFriendcirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    target.tvGroupProbability = Utils.findRequiredViewAsType(source, R.id.tv_group_probability, "field 'tvGroupProbability'", TextView.class);
    target.ivSpell = Utils.findRequiredViewAsType(source, R.id.iv_spell, "field 'ivSpell'", ImageView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    SpellGroupDetailsActivity target = this.target;
    // The first call nulls target, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.paixu = null;
    target.share = null;
    target.commonTitlebarMain = null;
    target.ivCvImgActivity = null;
    target.cvImgActivity = null;
    target.title = null;
    target.tvSynopsis = null;
    target.price = null;
    target.groupPrice = null;
    target.vBottomGone = null;
    target.tvOrderState = null;
    target.time = null;
    target.llDoing = null;
    target.tvResult = null;
    target.rcNum = null;
    target.flGotogroup = null;
    target.flInvite = null;
    target.flSendFriendcir = null;
    target.llInvite = null;
    target.tvGroupProbability = null;
    target.ivSpell = null;
    target.tvFinish = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners that capture target.
    backView.setOnClickListener(null);
    backView = null;
    flGotogroupView.setOnClickListener(null);
    flGotogroupView = null;
    flInviteView.setOnClickListener(null);
    flInviteView = null;
    flSendFriendcirView.setOnClickListener(null);
    flSendFriendcirView = null;
  }
}
