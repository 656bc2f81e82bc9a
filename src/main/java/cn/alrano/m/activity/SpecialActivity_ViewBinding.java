/*
 * Connects the views of SpecialActivity's layout to that activity's fields by resource id. Seven
 * views are also given click listeners that all forward to the activity's single
 * onViewClicked(View). The constructor does all lookups and listener wiring in one pass. unbind
 * reverses it: it clears the activity's view fields, detaches every listener it set and refuses a
 * second call.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrano.m.R;
import cn.alrano.m.views.CommonPlayView;

public class SpecialActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private SpecialActivity target;

  /**
   * Each clickable view is kept here so that unbind can detach its listener and drop that
   * listener's reference to target.
   */
  private View llBackView;
  private View shareView;
  private View flBuyView;
  private View flPresentView;
  private View flGrooupView;
  private View llGiftView;
  private View listenView;

  public SpecialActivity_ViewBinding(SpecialActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialActivity_ViewBinding(final SpecialActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws an IllegalStateException naming the quoted field if the
    // id is absent or the view has another type, so a layout change fails at bind time rather than
    // later. Fields are matched by id, not by name: albumLeftBtn1, for example, is the view with
    // id purchase.
    target.special_main_rl = Utils.findRequiredViewAsType(source, R.id.special_main_rl, "field 'special_main_rl'", RelativeLayout.class);
    target.rcSpeceal = Utils.findRequiredViewAsType(source, R.id.rc_speceal, "field 'rcSpeceal'", RecyclerView.class);
    target.tvListener = Utils.findRequiredViewAsType(source, R.id.tv_listener, "field 'tvListener'", TextView.class);
    target.albumLeftBtn1 = Utils.findRequiredViewAsType(source, R.id.purchase, "field 'albumLeftBtn1'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // A view that is both a field and a click target is first found untyped, then kept for unbind,
    // then cast to the field's type.
    View llBackClick = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onViewClicked'");
    target.ll_back = Utils.castView(llBackClick, R.id.ll_back, "field 'll_back'", FrameLayout.class);
    llBackView = llBackClick;
    // DebouncingOnClickListener collapses rapid repeated taps. Every clickable view passes the
    // tapped view to the same onViewClicked(View), which must tell the views apart by id.
    llBackClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View shareClick = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(shareClick, R.id.share, "field 'share'", ImageView.class);
    shareView = shareClick;
    shareClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.llSpe = Utils.findRequiredViewAsType(source, R.id.ll_spe, "field 'llSpe'", LinearLayout.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", CommonPlayView.class);
    target.havedate = Utils.findRequiredViewAsType(source, R.id.havedate, "field 'havedate'", LinearLayout.class);
    target.isVedio = Utils.findRequiredViewAsType(source, R.id.is_vedio, "field 'isVedio'", LinearLayout.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    // separate and vGift are held as plain View, so no type is checked for them.
    target.separate = Utils.findRequiredView(source, R.id.separate, "field 'separate'");
    View flBuyClick = Utils.findRequiredView(source, R.id.fl_buy, "field 'fl_buy' and method 'onViewClicked'");
    target.fl_buy = Utils.castView(flBuyClick, R.id.fl_buy, "field 'fl_buy'", CardView.class);
    flBuyView = flBuyClick;
    flBuyClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.albumRightBtn1 = Utils.findRequiredViewAsType(source, R.id.present, "field 'albumRightBtn1'", TextView.class);
    target.albumLeftBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'albumLeftBtn2'", TextView.class);
    View flPresentClick = Utils.findRequiredView(source, R.id.fl_present, "field 'flPresent' and method 'onViewClicked'");
    target.flPresent = Utils.castView(flPresentClick, R.id.fl_present, "field 'flPresent'", CardView.class);
    flPresentView = flPresentClick;
    flPresentClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.albumRightBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_group1, "field 'albumRightBtn2'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    View flGrooupClick = Utils.findRequiredView(source, R.id.fl_grooup, "field 'flGrooup' and method 'onViewClicked'");
    target.flGrooup = Utils.castView(flGrooupClick, R.id.fl_grooup, "field 'flGrooup'", FrameLayout.class);
    flGrooupView = flGrooupClick;
    flGrooupClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareRedText = Utils.findRequiredViewAsType(source, R.id.share_red_text, "field 'shareRedText'", TextView.class);
    target.shareRed = Utils.findRequiredViewAsType(source, R.id.share_red, "field 'shareRed'", FrameLayout.class);
    View llGiftClick = Utils.findRequiredView(source, R.id.gift_iv, "field 'llGift' and method 'onViewClicked'");
    target.llGift = Utils.castView(llGiftClick, R.id.gift_iv, "field 'llGift'", ImageView.class);
    llGiftView = llGiftClick;
    llGiftClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vGift = Utils.findRequiredView(source, R.id.v_gift, "field 'vGift'");
    // listen has no field in the activity; it is bound only so that its taps reach onViewClicked.
    View listen = Utils.findRequiredView(source, R.id.listen, "method 'onViewClicked'");
    this.listenView = listen;
    listen.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor, so target no longer references the bound
    // views.
    target.special_main_rl = null;
    target.rcSpeceal = null;
    target.tvListener = null;
    target.albumLeftBtn1 = null;
    target.back = null;
    target.ll_back = null;
    target.share = null;
    target.titleBar = null;
    target.llSpe = null;
    target.playerView = null;
    target.havedate = null;
    target.isVedio = null;
    target.fragment = null;
    target.separate = null;
    target.fl_buy = null;
    target.albumRightBtn1 = null;
    target.albumLeftBtn2 = null;
    target.flPresent = null;
    target.albumRightBtn2 = null;
    target.tvGroup = null;
    target.flGrooup = null;
    target.shareRedText = null;
    target.shareRed = null;
    target.llGift = null;
    target.vGift = null;

    // Each listener is removed before its field is nulled; otherwise these views would still call
    // the former target's onViewClicked.
    llBackView.setOnClickListener(null);
    llBackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    flBuyView.setOnClickListener(null);
    flBuyView = null;
    flPresentView.setOnClickListener(null);
    flPresentView = null;
    flGrooupView.setOnClickListener(null);
    flGrooupView = null;
    llGiftView.setOnClickListener(null);
    llGiftView = null;
    listenView.setOnClickListener(null);
    listenView = null;
  }
}
