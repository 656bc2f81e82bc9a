/*
 * Binds the views of a PresentNToOneActivity layout to that activity's fields, and routes clicks
 * on three of them to its onViewClicked method. The constructor looks up each view by id under a
 * root view, casts it to the field's type and stores it on the target. It also keeps the three
 * clickable views in its own fields. unbind must run once, after binding, to clear the target's
 * fields and detach the listeners so the views no longer refer back to the activity.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.EditText;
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

public class PresentNToOneActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * cleared.
     */
    private PresentNToOneActivity target;

    /**
     * Holds the back view that got a click listener, so unbind can remove that listener.
     */
    private View view7f0900c9;
    /**
     * Holds the share row that got a click listener, kept for unbind.
     */
    private View view7f090ee7;
    /**
     * Holds the friends-share row that got a click listener, kept for unbind.
     */
    private View view7f0904c1;

    public PresentNToOneActivity_ViewBinding(PresentNToOneActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public PresentNToOneActivity_ViewBinding(final PresentNToOneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source, so a layout missing any of
        // these views fails here rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f0900c9 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The same handler serves all three clickable views; it must tell them apart by
                // the view it is given.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast; a view of the wrong type throws
        // instead of being stored.
        target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
        target.ivCvImgActivity = Utils.findRequiredViewAsType(source, R.id.iv_cv_img_activity, "field 'ivCvImgActivity'", ImageView.class);
        target.cvImgActivity = Utils.findRequiredViewAsType(source, R.id.cv_img_activity, "field 'cvImgActivity'", CardView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", EditText.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wx_shara, "field 'wxShara' and method 'onViewClicked'");
        target.wxShara = Utils.castView(view, R.id.wx_shara, "field 'wxShara'", LinearLayout.class);
        view7f090ee7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.friends_share, "field 'friendsShare' and method 'onViewClicked'");
        target.friendsShare = Utils.castView(view, R.id.friends_share, "field 'friendsShare'", LinearLayout.class);
        view7f0904c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.flBgNo = Utils.findRequiredViewAsType(source, R.id.fl_bg_no, "field 'flBgNo'", FrameLayout.class);
        target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
        target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
        target.rcUser = Utils.findRequiredViewAsType(source, R.id.rc_user, "field 'rcUser'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PresentNToOneActivity target = this.target;
        // A second call to unbind throws rather than passing silently, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.pageTitle = null;
        target.ivCvImgActivity = null;
        target.cvImgActivity = null;
        target.title = null;
        target.tvSynopsis = null;
        target.tvText = null;
        target.num = null;
        target.text = null;
        target.wxShara = null;
        target.friendsShare = null;
        target.llContent = null;
        target.flBgNo = null;
        target.tvReceive = null;
        target.tvSurplus = null;
        target.rcUser = null;

        // Removing the listeners matters because each anonymous listener holds a reference to the
        // activity.
        view7f0900c9.setOnClickListener(null);
        view7f0900c9 = null;
        view7f090ee7.setOnClickListener(null);
        view7f090ee7 = null;
        view7f0904c1.setOnClickListener(null);
        view7f0904c1 = null;
    }
}
