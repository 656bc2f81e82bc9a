/*
 * Connects AllVedioActivity's annotated view fields to the views in a given root, and sends clicks
 * on five of them to its onViewClicked. Each clickable view is also kept in its own field so that
 * unbind can detach its listener. unbind then clears every bound field of the activity.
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

public class AllVedioActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it so that a second call can be detected.
   */
  private AllVedioActivity target;

  private View view7f0900c9;

  private View view7f0908b3;

  private View view7f0903d4;

  private View view7f090253;

  private View view7f0906ff;

  /**
   * With only an activity, its window's decor view is the root in which every id is looked up.
   */
  public AllVedioActivity_ViewBinding(AllVedioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view looked up here is required, and the cast checks the expected widget type. The click
   * wrappers are ButterKnife debouncing listeners, which drop rapid repeat taps before reaching
   * onViewClicked.
   */
  public AllVedioActivity_ViewBinding(final AllVedioActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paixu, "field 'paixu' and method 'onViewClicked'");
    target.paixu = Utils.castView(view, R.id.paixu, "field 'paixu'", TextView.class);
    view7f0908b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.albumList = Utils.findRequiredViewAsType(source, R.id.album_list, "field 'albumList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.downall, "field 'downall' and method 'onViewClicked'");
    target.downall = Utils.castView(view, R.id.downall, "field 'downall'", TextView.class);
    view7f0903d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", LinearLayout.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", CommonPlayView.class);
    target.isjixu = Utils.findRequiredViewAsType(source, R.id.isjixu, "field 'isjixu'", TextView.class);
    target.vediobuy = Utils.findRequiredViewAsType(source, R.id.vediobuy, "field 'vediobuy'", LinearLayout.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
    target.buy1 = Utils.findRequiredViewAsType(source, R.id.buy1, "field 'buy1'", LinearLayout.class);
    target.purchase2 = Utils.findRequiredViewAsType(source, R.id.purchase2, "field 'purchase2'", TextView.class);
    target.tvOriginal2 = Utils.findRequiredViewAsType(source, R.id.tv_original2, "field 'tvOriginal2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy2, "field 'buy2' and method 'onViewClicked'");
    target.buy2 = Utils.castView(view, R.id.buy2, "field 'buy2'", LinearLayout.class);
    view7f090253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'onViewClicked'");
    target.llBuy = Utils.castView(view, R.id.ll_buy, "field 'llBuy'", FrameLayout.class);
    view7f0906ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllVedioActivity target = this.target;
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
    target.vediobuy = null;
    target.tvOriginal = null;
    target.buy1 = null;
    target.purchase2 = null;
    target.tvOriginal2 = null;
    target.buy2 = null;
    target.llBuy = null;

    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f0908b3.setOnClickListener(null);
    view7f0908b3 = null;
    view7f0903d4.setOnClickListener(null);
    view7f0903d4 = null;
    view7f090253.setOnClickListener(null);
    view7f090253 = null;
    view7f0906ff.setOnClickListener(null);
    view7f0906ff = null;
  }
}
