/*
 * Looks up the views of an AllAudioActivity layout by resource id, stores them in the activity's
 * fields, and routes clicks on six of them to the activity's single onViewClicked handler. The
 * constructor does all of the binding at once. Each clickable view is also kept in a private field
 * here so that unbind can later detach its listener. unbind reverses the work: it nulls every view
 * field on the activity, clears the six listeners, and may run only once per binding.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrano.m.R;
import cn.alrano.m.views.CommonPlayView;

public class AllAudioActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private AllAudioActivity target;

  /**
   * Each of these six fields holds a view that was given a click listener, kept only so unbind can
   * remove that listener; they stay non-null until unbind.
   */
  private View backClickView;
  private View paixuClickView;
  private View downallClickView;
  private View buy2ClickView;
  private View llBuyClickView;
  private View llGiftClickView;

  /**
   * Uses the window's decor view as the root to search, so every id must be found somewhere in the
   * activity's content hierarchy.
   */
  public AllAudioActivity_ViewBinding(AllAudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllAudioActivity_ViewBinding(final AllAudioActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description text names the
    // field and method in that error; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once; the shared handler tells the
    // buttons apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paixu, "field 'paixu' and method 'onViewClicked'");
    target.paixu = Utils.castView(view, R.id.paixu, "field 'paixu'", TextView.class);
    paixuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.albumList = Utils.findRequiredViewAsType(source, R.id.album_list, "field 'albumList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.downall, "field 'downall' and method 'onViewClicked'");
    target.downall = Utils.castView(view, R.id.downall, "field 'downall'", TextView.class);
    downallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", LinearLayout.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", CommonPlayView.class);
    target.isjixu = Utils.findRequiredViewAsType(source, R.id.isjixu, "field 'isjixu'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
    target.buy1 = Utils.findRequiredViewAsType(source, R.id.buy1, "field 'buy1'", LinearLayout.class);
    target.purchase2 = Utils.findRequiredViewAsType(source, R.id.purchase2, "field 'purchase2'", TextView.class);
    target.tvOriginal2 = Utils.findRequiredViewAsType(source, R.id.tv_original2, "field 'tvOriginal2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy2, "field 'buy2' and method 'onViewClicked'");
    target.buy2 = Utils.castView(view, R.id.buy2, "field 'buy2'", LinearLayout.class);
    buy2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vediobuy = Utils.findRequiredViewAsType(source, R.id.vediobuy, "field 'vediobuy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'onViewClicked'");
    target.llBuy = Utils.castView(view, R.id.ll_buy, "field 'llBuy'", FrameLayout.class);
    llBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift, "field 'llGift' and method 'onViewClicked'");
    target.llGift = Utils.castView(view, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    llGiftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a type check, so any View class is accepted for this id.
    target.vGift = Utils.findRequiredView(source, R.id.v_gift, "field 'vGift'");
  }

  @Override
  public void unbind() {
    AllAudioActivity target = this.target;
    // A second unbind call fails here instead of dereferencing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.paixu = null;
    target.albumList = null;
    target.downall = null;
    target.player = null;
    target.playerView = null;
    target.isjixu = null;
    target.tvOriginal = null;
    target.buy1 = null;
    target.purchase2 = null;
    target.tvOriginal2 = null;
    target.buy2 = null;
    target.vediobuy = null;
    target.llBuy = null;
    target.llGift = null;
    target.vGift = null;

    // Removing each listener drops the anonymous class, which keeps the captured activity
    // reachable for as long as the view holds it.
    backClickView.setOnClickListener(null);
    backClickView = null;
    paixuClickView.setOnClickListener(null);
    paixuClickView = null;
    downallClickView.setOnClickListener(null);
    downallClickView = null;
    buy2ClickView.setOnClickListener(null);
    buy2ClickView = null;
    llBuyClickView.setOnClickListener(null);
    llBuyClickView = null;
    llGiftClickView.setOnClickListener(null);
    llGiftClickView = null;
  }
}
