/*
 * ButterKnife binding for ReaderBookActivity. The constructor looks up each annotated view by id
 * under the source view, casts it into the matching activity field, and wires back, share,
 * gotoGroup and fl_buy to onViewClicked through debounced click listeners. Every lookup is
 * required, so a layout missing any of these ids fails at bind time. unbind nulls every bound
 * field and detaches those four listeners, and a second unbind throws.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class ReaderBookActivity_ViewBinding implements Unbinder {
  private ReaderBookActivity target;

  /**
   * These clickable views are kept here because unbind nulls the target's fields before it clears
   * their listeners.
   */
  private View backView;
  private View shareView;
  private View gotoGroupView;
  private View flBuyView;

  public ReaderBookActivity_ViewBinding(ReaderBookActivity target) {
    // Without a source view, lookups search the whole window through its decor view, which needs
    // setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ReaderBookActivity_ViewBinding(final ReaderBookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, and castView throws
    // when the found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset is posted back to the
    // main thread, so rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.rcBook = Utils.findRequiredViewAsType(source, R.id.rc_book, "field 'rcBook'", RecyclerView.class);
    target.tvJionReader = Utils.findRequiredViewAsType(source, R.id.tv_jionReader, "field 'tvJionReader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gotoGroup, "field 'gotoGroup' and method 'onViewClicked'");
    target.gotoGroup = Utils.castView(view, R.id.gotoGroup, "field 'gotoGroup'", TextView.class);
    gotoGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.lineation = Utils.findRequiredViewAsType(source, R.id.lineation, "field 'lineation'", TextView.class);
    target.llBuyHor = Utils.findRequiredViewAsType(source, R.id.ll_buy_hor, "field 'llBuyHor'", LinearLayout.class);
    target.tvJionReader1 = Utils.findRequiredViewAsType(source, R.id.tv_jionReader1, "field 'tvJionReader1'", TextView.class);
    target.lineation1 = Utils.findRequiredViewAsType(source, R.id.lineation1, "field 'lineation1'", TextView.class);
    target.llBuyVer = Utils.findRequiredViewAsType(source, R.id.ll_buy_ver, "field 'llBuyVer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_buy, "field 'flBuy' and method 'onViewClicked'");
    target.flBuy = Utils.castView(view, R.id.fl_buy, "field 'flBuy'", FrameLayout.class);
    flBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ReaderBookActivity target = this.target;
    // target doubles as the bound flag: it is cleared here, so a second unbind throws instead of
    // touching already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.share = null;
    target.titleBar = null;
    target.rcBook = null;
    target.tvJionReader = null;
    target.gotoGroup = null;
    target.llBuy = null;
    target.lineation = null;
    target.llBuyHor = null;
    target.tvJionReader1 = null;
    target.lineation1 = null;
    target.llBuyVer = null;
    target.flBuy = null;

    // Removing the listeners drops the references that the anonymous listener classes hold to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    gotoGroupView.setOnClickListener(null);
    gotoGroupView = null;
    flBuyView.setOnClickListener(null);
    flBuyView = null;
  }
}
