/*
 * Concrete binding for activity_xhh_album that finds the layout's views and supplies the rebind
 * bookkeeping the base class requires. A static table maps view ids to slots in a 62-entry array;
 * the public constructor has mapBindings walk the root and fill that array, and the private
 * constructor casts each slot to its field's type and hands it to the abstract parent. The layout
 * binds no variables or observable fields, so mDirtyFlags only records that a pass is pending, and
 * executeBindings clears it without changing any view.
 */
package cn.alrano.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.alrano.m.R;

public class ActivityXhhAlbumBindingImpl extends ActivityXhhAlbumBinding  {

    /**
     * No included layouts are bound here, so the include table is null and mapBindings has no
     * included bindings to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot in the bindings array that mapBindings fills with that view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots in this table start at 2: slot 0, the root, and slot 1, the toolbar, are not
        // listed here, yet the constructor reads both. Each id needs its own slot below 62.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 2);
        sViewsWithIds.put(R.id.ctlTitle, 3);
        sViewsWithIds.put(R.id.ll_header, 4);
        sViewsWithIds.put(R.id.rlvideo, 5);
        sViewsWithIds.put(R.id.iv_header, 6);
        sViewsWithIds.put(R.id.ll_collect, 7);
        sViewsWithIds.put(R.id.iv_collect, 8);
        sViewsWithIds.put(R.id.iv_play, 9);
        // Example: the view with id video_view lands in slot 10, which the private constructor
        // casts to NEVideoView for the videoView field.
        sViewsWithIds.put(R.id.video_view, 10);
        sViewsWithIds.put(R.id.buffering_prompt, 11);
        sViewsWithIds.put(R.id.ll_notice, 12);
        sViewsWithIds.put(R.id.tv_notice, 13);
        sViewsWithIds.put(R.id.iv_next, 14);
        sViewsWithIds.put(R.id.iv_notice, 15);
        sViewsWithIds.put(R.id.rl_info, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.tv_intro, 18);
        sViewsWithIds.put(R.id.civ_head, 19);
        sViewsWithIds.put(R.id.tv_teachername, 20);
        sViewsWithIds.put(R.id.sepa_teacher, 21);
        sViewsWithIds.put(R.id.tv_teacherintro, 22);
        sViewsWithIds.put(R.id.iv_albumbackground, 23);
        sViewsWithIds.put(R.id.iv_givefriends, 24);
        sViewsWithIds.put(R.id.tv_givefriends, 25);
        sViewsWithIds.put(R.id.sepa_givefriends, 26);
        sViewsWithIds.put(R.id.ll_coupon_main, 27);
        sViewsWithIds.put(R.id.sepa_coupon, 28);
        sViewsWithIds.put(R.id.rl_coupon_click, 29);
        sViewsWithIds.put(R.id.tv_coupon, 30);
        sViewsWithIds.put(R.id.hs_coupon_click, 31);
        sViewsWithIds.put(R.id.ll_coupon, 32);
        sViewsWithIds.put(R.id.iv_coupon_arrow, 33);
        sViewsWithIds.put(R.id.v_coupon_click_main, 34);
        sViewsWithIds.put(R.id.ll_inter, 35);
        sViewsWithIds.put(R.id.fl_inter_answer, 36);
        sViewsWithIds.put(R.id.tv_inter_title, 37);
        sViewsWithIds.put(R.id.tv_inter_intro, 38);
        sViewsWithIds.put(R.id.iv_inter_tag, 39);
        sViewsWithIds.put(R.id.iv_inter_big, 40);
        sViewsWithIds.put(R.id.sepa_info, 41);
        sViewsWithIds.put(R.id.ll_container, 42);
        sViewsWithIds.put(R.id.menu_bottom_sepa, 43);
        sViewsWithIds.put(R.id.recyclerView, 44);
        sViewsWithIds.put(R.id.btn_background, 45);
        sViewsWithIds.put(R.id.btn_left, 46);
        sViewsWithIds.put(R.id.ll_btn_left_both, 47);
        sViewsWithIds.put(R.id.tv_btn_both_left, 48);
        sViewsWithIds.put(R.id.tv_btn_both_right, 49);
        sViewsWithIds.put(R.id.tv_btn_left, 50);
        sViewsWithIds.put(R.id.btn_right, 51);
        sViewsWithIds.put(R.id.tv_btn_right, 52);
        sViewsWithIds.put(R.id.btn_single, 53);
        sViewsWithIds.put(R.id.ll_btn_single_both, 54);
        sViewsWithIds.put(R.id.tv_btn_single_left, 55);
        sViewsWithIds.put(R.id.tv_btn_single_right, 56);
        sViewsWithIds.put(R.id.tv_btn_single, 57);
        sViewsWithIds.put(R.id.comment_background, 58);
        sViewsWithIds.put(R.id.comment_head, 59);
        sViewsWithIds.put(R.id.comment_click_bg, 60);
        sViewsWithIds.put(R.id.v_album_cover_layer, 61);
    }

    /**
     * Sizes the array at 62, one more than the highest slot, 61, so every mapped view has a place;
     * giving a view a slot of 62 or above without raising this count would index past the end of
     * the array.
     */
    public ActivityXhhAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view class the layout uses for that slot, or a ClassCastException
     * is thrown while the binding is built. Slots pair with fields only by argument position, so
     * slot 45 goes to btnBackground and slot 0 to rlMain. The 0 passed as the third argument means
     * no observable local fields are tracked, which matches onFieldChange.
     */
    private ActivityXhhAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[11]
            , (cn.alrano.m.views.CircleImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.view.View) bindings[60]
            , (cn.alrano.m.views.CircleImageView) bindings[59]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.HorizontalScrollView) bindings[31]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[34]
            , (cn.alrano.m.viewutil.NEVideoView) bindings[10]
            );
        // Clears the tags on the root and the toolbar, the two slots not filled through the id
        // table, so neither keeps a layout tag once the binding exists.
        this.rlMain.setTag(null);
        this.toolbar.setTag(null);
        // Records this binding on the root view, which lets the library map that view back to its
        // binding.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The initializer runs right after the parent constructor returns and before the rest of the
     * private constructor's body. So the flags start as all ones and are then overwritten with 0x1
     * by its invalidateAll call.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
