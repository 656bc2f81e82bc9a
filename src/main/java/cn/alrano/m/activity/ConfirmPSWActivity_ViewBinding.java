/*
 * Connects ConfirmPSWActivity's annotated fields to views in its layout and sends taps on the two
 * eye icons to onViewClicked. The constructor looks up each view by id and throws if one is
 * missing or has the wrong type. It keeps the two clickable views so unbind can remove their
 * listeners. unbind clears the activity's view fields and can be called only once.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class ConfirmPSWActivity_ViewBinding implements Unbinder {
    private ConfirmPSWActivity target;

    /**
     * Kept only so unbind can remove the click listener from the clean_pws view.
     */
    private View view2131296966;
    /**
     * Kept only so unbind can remove the click listener from the clean_pws1 view.
     */
    private View view2131296967;

    public ConfirmPSWActivity_ViewBinding(ConfirmPSWActivity target) {
        // Searches from the window's decor view, so the activity must already have called
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmPSWActivity_ViewBinding(final ConfirmPSWActivity target, View source) {
        this.target = target;

        View view;
        target.login_pwd_phone = Utils.findRequiredViewAsType(source, R.id.login_pwd_phone, "field 'login_pwd_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.clean_pws1, "field 'cleanPws1' and method 'onViewClicked'");
        target.cleanPws1 = Utils.castView(view, R.id.clean_pws1, "field 'cleanPws1'", ImageView.class);
        view2131296967 = view;
        // ButterKnife's debouncing listener drops a click that comes right after another one. It
        // then hands the click to onViewClicked, which tells the two icons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llayoutPsw = Utils.findRequiredViewAsType(source, R.id.llayout_psw, "field 'llayoutPsw'", LinearLayout.class);
        target.login_pwd_password = Utils.findRequiredViewAsType(source, R.id.login_pwd_password, "field 'login_pwd_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.clean_pws, "field 'cleanPws' and method 'onViewClicked'");
        target.cleanPws = Utils.castView(view, R.id.clean_pws, "field 'cleanPws'", ImageView.class);
        view2131296966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.to_login = Utils.findRequiredViewAsType(source, R.id.to_login, "field 'to_login'", TextView.class);
    }

    @Override
    public void unbind() {
        ConfirmPSWActivity target = this.target;
        // A second call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.login_pwd_phone = null;
        target.cleanPws1 = null;
        target.llayoutPsw = null;
        target.login_pwd_password = null;
        target.cleanPws = null;
        target.to_login = null;

        view2131296967.setOnClickListener(null);
        view2131296967 = null;
        view2131296966.setOnClickListener(null);
        view2131296966 = null;
    }
}
