/*
 * Connects MineFragment's annotated fields to the views in its inflated layout, and routes clicks
 * on the edit area to onViewClicked through a debouncing listener. The fragment gets this object
 * back from ButterKnife.bind and calls unbind in onDestroyView; unbind sets every field to null
 * and removes the click listener.
 */
package cn.alrano.m.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrano.m.R;
import cn.alrano.m.views.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;
    /**
     * Keeps the edit view so unbind can remove its click listener after the fragment's field has
     * been set to null.
     */
    private View view7f090717;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.mine_vip_iv = Utils.findRequiredViewAsType(source,R.id.mine_vip_iv, "field 'mine_vip_iv'",ImageView.class);
        View view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onViewClicked'");
        target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", FrameLayout.class);
        this.view7f090717 = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap opens
        // MyDataActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", FrameLayout.class);
        target.rcMine = Utils.findRequiredViewAsType(source, R.id.rc_mine, "field 'rcMine'", RecyclerView.class);
        target.scorll = Utils.findRequiredViewAsType(source, R.id.scorll, "field 'scorll'", ScrollView.class);
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because target was set to null
        // by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNickname = null;
        target.civHead = null;
        target.llEdit = null;
        target.llBg = null;
        target.rcMine = null;
        target.scorll = null;
        target.mine_vip_iv = null;
        view7f090717.setOnClickListener(null);
        view7f090717 = null;
    }
}
