/*
 * Fills BoughtFragment's three view fields from the inflated root and clears them again. The
 * constructor runs inside ButterKnife.bind and fails at once if an id is missing or has the wrong
 * view type. unbind nulls the fields and forgets the target.
 */
package cn.alrano.m.fragment.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

import com.flyco.tablayout.SlidingTabLayout;

public class BoughtFragment_ViewBinding implements Unbinder {
  private BoughtFragment target;

  @UiThread
  public BoughtFragment_ViewBinding(BoughtFragment target, View source) {
    this.target = target;

    target.boughtTopV = Utils.findRequiredView(source, R.id.bought_top_v, "field 'boughtTopV'");
    target.boughtTabStl = Utils.findRequiredViewAsType(source, R.id.bought_tab_stl, "field 'boughtTabStl'", SlidingTabLayout.class);
    target.boughtViewPagerVp = Utils.findRequiredViewAsType(source, R.id.bought_viewPager_vp, "field 'boughtViewPagerVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoughtFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind call throw IllegalStateException instead of
    // silently running again.
    this.target = null;

    target.boughtTopV = null;
    target.boughtTabStl = null;
    target.boughtViewPagerVp = null;
  }
}
