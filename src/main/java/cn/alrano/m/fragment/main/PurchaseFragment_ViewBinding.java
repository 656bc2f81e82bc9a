/*
 * Binds the fragment's tab strip and view pager fields by view id from the inflated layout, then
 * sets them back to null on unbind. The first unbind clears target, so a second call throws
 * IllegalStateException.
 */
package cn.alrano.m.fragment.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;
import cn.alrano.m.newpurchase.MyTabLayout;

public class PurchaseFragment_ViewBinding implements Unbinder {
  private PurchaseFragment target;

  public PurchaseFragment_ViewBinding(PurchaseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.mytabn = Utils.findRequiredViewAsType(source, R.id.mytabn, "field 'mytabn'", MyTabLayout.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.my_viewPager, "field 'myViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PurchaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytabn = null;
    target.myViewPager = null;
  }
}
