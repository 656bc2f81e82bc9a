/*
 * Binds MyDataActivity's views from a root view into the activity's fields and sends taps on seven
 * clickable views to the activity's onViewClicked. unbind later undoes all of this. The
 * constructor looks up every view by id and fails if any view is missing or has the wrong type. It
 * also keeps the clickable views in its own fields so that unbind can detach their listeners.
 * unbind may run only once after construction, because the target reference also serves as the
 * "still bound" flag.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrano.m.R;
import cn.alrano.m.views.CircleImageView;

public class MyDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private MyDataActivity target;

  /**
   * These views are saved here only so unbind can remove their listeners. unbind clears the
   * activity's own fields before it reaches the listeners, so those fields cannot be used for
   * this.
   */
  private View sexView;
  private View birthView;
  private View xueduanView;
  private View cityView;
  private View bgView;
  private View bg2View;
  private View bg3View;

  /**
   * Binds against the activity's window decor view, so the activity's content view must already be
   * set or the required lookups fail.
   */
  public MyDataActivity_ViewBinding(MyDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that every id is searched under. The quoted descriptions are only used in
   * the exception message when a lookup fails.
   */
  public MyDataActivity_ViewBinding(final MyDataActivity target, View source) {
    this.target = target;

    View view;
    target.commonBack = Utils
        .findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", TextView.class);
    target.commonTitle = Utils
        .findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightText = Utils.findRequiredViewAsType(source, R.id.common_right_text,
        "field 'commonRightText'", TextView.class);
    target.ageRightText = Utils.findRequiredViewAsType(source, R.id.age_right_text, "field 'ageRightText'",
        TextView.class);
    target.commonTitlebarMain = Utils
        .findRequiredViewAsType(source, R.id.common_titlebar_main, "field 'commonTitlebarMain'",
            RelativeLayout.class);
    target.civHead = Utils
        .findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.mineNick = Utils
        .findRequiredViewAsType(source, R.id.mine_nick, "field 'mineNick'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.llName = Utils
        .findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.sax = Utils.findRequiredViewAsType(source, R.id.sax, "field 'sax'", TextView.class);
    // Uses findRequiredView and then castView instead of findRequiredViewAsType, because the same
    // View object is also kept for registering and later removing the listener.
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    sexView = view;
    // The debouncing listener drops rapid repeated taps. Every clickable view forwards to the same
    // onViewClicked, which receives the tapped view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.birthDate = Utils
        .findRequiredViewAsType(source, R.id.birth_date, "field 'birthDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birth, "field 'llBirth' and method 'onViewClicked'");
    target.llBirth = Utils.castView(view, R.id.ll_birth, "field 'llBirth'", LinearLayout.class);
    birthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xueduan = Utils
        .findRequiredViewAsType(source, R.id.xueduan, "field 'xueduan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xueduan, "field 'llXueduan' and method 'onViewClicked'");
    target.llXueduan = Utils.castView(view, R.id.ll_xueduan, "field 'llXueduan'", LinearLayout.class);
    xueduanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg, "field 'bg' and method 'onViewClicked'");
    target.bg = Utils.castView(view, R.id.bg, "field 'bg'", LinearLayout.class);
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg2, "field 'bg2' and method 'onViewClicked'");
    // Unlike the other clickable views, bg2 is cast to ScrollView, so the layout must declare it
    // as one.
    target.bg2 = Utils.castView(view, R.id.bg2, "field 'bg2'", ScrollView.class);
    bg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg3, "field 'bg3' and method 'onViewClicked'");
    target.bg3 = Utils.castView(view, R.id.bg3, "field 'bg3'", LinearLayout.class);
    bg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every bound field and detaches the click listeners so the views stop referring to the
   * activity. Calling it a second time throws IllegalStateException.
   */
  @Override
  public void unbind() {
    MyDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so any repeated call hits the check above.
    this.target = null;

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightText = null;
    target.ageRightText = null;
    target.commonTitlebarMain = null;
    target.civHead = null;
    target.mineNick = null;
    target.tvName = null;
    target.llName = null;
    target.sax = null;
    target.llSex = null;
    target.birthDate = null;
    target.llBirth = null;
    target.xueduan = null;
    target.llXueduan = null;
    target.city = null;
    target.llCity = null;
    target.bg = null;
    target.bg2 = null;
    target.bg3 = null;

      // Listeners are removed through the saved views, since the activity's fields were nulled
      // just above.
      sexView.setOnClickListener(null);
      sexView = null;
      birthView.setOnClickListener(null);
      birthView = null;
      xueduanView.setOnClickListener(null);
      xueduanView = null;
      cityView.setOnClickListener(null);
      cityView = null;
      bgView.setOnClickListener(null);
      bgView = null;
      bg2View.setOnClickListener(null);
      bg2View = null;
      bg3View.setOnClickListener(null);
      bg3View = null;
  }
}
