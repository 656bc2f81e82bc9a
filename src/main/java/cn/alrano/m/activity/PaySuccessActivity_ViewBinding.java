/*
 * Wires PaySuccessActivity to its layout. It looks up twelve views by id into the activity's
 * fields. For the close, share and look-order views it also installs click listeners that call
 * onViewClicked. These three views are kept in their own fields so unbind can remove their
 * listeners after clearing every activity field. The one-argument constructor binds against the
 * activity window's decor view.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    /**
     * Clickable views are kept only so unbind can detach their listeners.
     */
    private View ivClooseViewRef;
    private View llWxShareViewRef;
    private View llLookProViewRef;

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent and castView then checks the type; the
        // description string names both the field and the method for that error message.
        view = Utils.findRequiredView(source, R.id.iv_cloose, "field 'ivCloose' and method 'onViewClicked'");
        target.ivCloose = Utils.castView(view, R.id.iv_cloose, "field 'ivCloose'", ImageView.class);
        ivClooseViewRef = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
        // after the previous click, which keeps a double tap from sending two share requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ivCdImg = Utils.findRequiredViewAsType(source, R.id.iv_cd_img, "field 'ivCdImg'", ImageView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        target.tvMoeny = Utils.findRequiredViewAsType(source, R.id.tv_moeny, "field 'tvMoeny'", TextView.class);
        target.edShareContent = Utils.findRequiredViewAsType(source, R.id.ed_share_content, "field 'edShareContent'", EditText.class);
        target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_wx_share, "field 'llWxShare' and method 'onViewClicked'");
        target.llWxShare = Utils.castView(view, R.id.ll_wx_share, "field 'llWxShare'", LinearLayout.class);
        llWxShareViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_look_pro, "field 'llLookPro' and method 'onViewClicked'");
        target.llLookPro = Utils.castView(view, R.id.ll_look_pro, "field 'llLookPro'", LinearLayout.class);
        llLookProViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcvExplain = Utils.findRequiredViewAsType(source, R.id.rcv_explain, "field 'rcvExplain'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PaySuccessActivity target = this.target;
        // Calling unbind twice fails here, so the listeners below are detached only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCloose = null;
        target.tvNum = null;
        target.ivCdImg = null;
        target.tvTitle1 = null;
        target.tvIntro = null;
        target.tvMoeny = null;
        target.edShareContent = null;
        target.tvShareNum = null;
        target.tvUsername = null;
        target.llWxShare = null;
        target.llLookPro = null;
        target.rcvExplain = null;

        // The listeners capture target, so removing them stops these views from keeping the
        // activity reachable after unbind.
        ivClooseViewRef.setOnClickListener(null);
        ivClooseViewRef = null;
        llWxShareViewRef.setOnClickListener(null);
        llWxShareViewRef = null;
        llLookProViewRef.setOnClickListener(null);
        llLookProViewRef = null;
    }
}
