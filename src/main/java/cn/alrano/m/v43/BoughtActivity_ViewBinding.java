/*
 * Connects BoughtActivity's three view fields to the views found by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view.
 * findRequiredViewAsType fails when a view is missing or is of another type. unbind nulls its
 * target first, so a second call throws IllegalStateException.
 */
package cn.alrano.m.v43;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class BoughtActivity_ViewBinding implements Unbinder {
    private BoughtActivity target;

    public BoughtActivity_ViewBinding(BoughtActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BoughtActivity_ViewBinding(BoughtActivity target, View source) {
        this.target = target;

        target.rl_xhh_bought = Utils.findRequiredViewAsType(source, R.id.rl_xhh_bought, "field 'rl_xhh_bought'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_xhh_bought, "field 'viewPager'", ViewPager.class);
        target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'menuRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BoughtActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_xhh_bought = null;
        target.viewPager = null;
        target.menuRecyclerView = null;
    }
}
