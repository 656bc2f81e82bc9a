/*
 * Connects PwsLoginActivity's bound fields and its click handler to the views in its layout, and
 * undoes that on request. The constructor finds each view by id and casts it to the field's type.
 * For the nine clickable views it also installs a listener that forwards to onViewClicked and
 * keeps the view so the listener can be removed later. unbind clears the fields and those
 * listeners and may be called only once.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class PwsLoginActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it becomes null once unbind has run, which is
   * how a second call is detected.
   */
  private PwsLoginActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners, including the three link
   * views that have no field in the activity.
   */
  private View backClick;
  private View txtCountryCodeClick;
  private View cleanClick;
  private View cleanPwsClick;
  private View registRegistClick;
  private View registAgreementTvClick;
  private View registXieyiTvClick;
  private View registYinsiTvClick;
  private View registChildTvClick;

  public PwsLoginActivity_ViewBinding(PwsLoginActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public PwsLoginActivity_ViewBinding(final PwsLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, quoting this description, when the id is missing, so the layout must
    // contain every view named here.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // DebouncingOnClickListener filters rapid repeated clicks and then calls doClick with the
    // clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.paixu = Utils.findRequiredViewAsType(source, R.id.paixu, "field 'paixu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_country_code, "field 'txtCountryCode' and method 'onViewClicked'");
    target.txtCountryCode = Utils.castView(view, R.id.txt_country_code, "field 'txtCountryCode'", TextView.class);
    txtCountryCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registPhone = Utils.findRequiredViewAsType(source, R.id.regist_phone, "field 'registPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClicked'");
    target.clean = Utils.castView(view, R.id.clean, "field 'clean'", ImageView.class);
    cleanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pws = Utils.findRequiredViewAsType(source, R.id.pws, "field 'pws'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clean_pws, "field 'cleanPws' and method 'onViewClicked'");
    target.cleanPws = Utils.castView(view, R.id.clean_pws, "field 'cleanPws'", ImageView.class);
    cleanPwsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_regist, "field 'registRegist' and method 'onViewClicked'");
    target.registRegist = Utils.castView(view, R.id.regist_regist, "field 'registRegist'", TextView.class);
    registRegistClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_agreement_tv, "field 'registAgreementTv' and method 'onViewClicked'");
    target.registAgreementTv = Utils.castView(view, R.id.regist_agreement_tv, "field 'registAgreementTv'", TextView.class);
    registAgreementTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three link views get listeners but no field, because the activity declares no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.regist_xieyi_tv, "method 'onViewClicked'");
    registXieyiTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_yinsi_tv, "method 'onViewClicked'");
    registYinsiTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_child_tv, "method 'onViewClicked'");
    registChildTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PwsLoginActivity target = this.target;
    // A second call fails here instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.paixu = null;
    target.txtCountryCode = null;
    target.registPhone = null;
    target.clean = null;
    target.pws = null;
    target.cleanPws = null;
    target.registRegist = null;
    target.registAgreementTv = null;

    // Each listener holds target, so listeners are removed as well as the fields nulled; a view
    // left with one would still reach the activity.
    backClick.setOnClickListener(null);
    backClick = null;
    txtCountryCodeClick.setOnClickListener(null);
    txtCountryCodeClick = null;
    cleanClick.setOnClickListener(null);
    cleanClick = null;
    cleanPwsClick.setOnClickListener(null);
    cleanPwsClick = null;
    registRegistClick.setOnClickListener(null);
    registRegistClick = null;
    registAgreementTvClick.setOnClickListener(null);
    registAgreementTvClick = null;
    registXieyiTvClick.setOnClickListener(null);
    registXieyiTvClick = null;
    registYinsiTvClick.setOnClickListener(null);
    registYinsiTvClick = null;
    registChildTvClick.setOnClickListener(null);
    registChildTvClick = null;
  }
}
