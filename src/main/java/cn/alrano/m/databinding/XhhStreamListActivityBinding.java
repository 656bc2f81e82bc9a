/*
 * Gives typed references to the views of the xhh_stream_list_activity layout through the androidx
 * data binding library. The static inflate and bind factories forward to ViewDataBinding, which
 * inflates or walks the layout and builds the concrete binding. That binding's constructor passes
 * each view into the protected constructor here, which stores it in a public final field that is
 * never reassigned. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package cn.alrano.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class XhhStreamListActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Declared only as a plain View, so code that needs a more specific type must cast it.
   */
  @NonNull
  public final View bannerView;

  @NonNull
  public final CollapsingToolbarLayout ctlTitle;

  @NonNull
  public final RoundedImageView ivStreamListImg;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlStreamListImg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBanner;

  @NonNull
  public final TextView tvBannerAction;

  @NonNull
  public final TextView tvBannerDesc;

  @NonNull
  public final TextView tvBannerSubtitle;

  @NonNull
  public final TextView tvBannerTag;

  /**
   * Views arrive in the same order as the field declarations. A subclass that swapped two views of
   * the same type, such as the TextViews, would still compile but store each in the wrong field.
   */
  protected XhhStreamListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, View bannerView,
      CollapsingToolbarLayout ctlTitle, RoundedImageView ivStreamListImg, RecyclerView list,
      LinearLayout llContainer, LinearLayout llHeader, RelativeLayout rlStreamListImg,
      Toolbar toolbar, TextView tvBanner, TextView tvBannerAction, TextView tvBannerDesc,
      TextView tvBannerSubtitle, TextView tvBannerTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.bannerView = bannerView;
    this.ctlTitle = ctlTitle;
    this.ivStreamListImg = ivStreamListImg;
    this.list = list;
    this.llContainer = llContainer;
    this.llHeader = llHeader;
    this.rlStreamListImg = rlStreamListImg;
    this.toolbar = toolbar;
    this.tvBanner = tvBanner;
    this.tvBannerAction = tvBannerAction;
    this.tvBannerDesc = tvBannerDesc;
    this.tvBannerSubtitle = tvBannerSubtitle;
    this.tvBannerTag = tvBannerTag;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters; the tree is added to
   * root only when attachToRoot is true.
   */
  @NonNull
  public static XhhStreamListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XhhStreamListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding for the new tree, typed by
    // the explicit type argument.
    return ViewDataBinding.<XhhStreamListActivityBinding>inflateInternal(inflater, R.layout.xhh_stream_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static XhhStreamListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XhhStreamListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree stays detached until the caller adds getRoot()
    // somewhere.
    return ViewDataBinding.<XhhStreamListActivityBinding>inflateInternal(inflater, R.layout.xhh_stream_list_activity, null, false, component);
  }

  /**
   * Wraps a tree of this layout that already exists instead of inflating a new one.
   */
  public static XhhStreamListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XhhStreamListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding the library returns for this layout id to be of this type.
    return (XhhStreamListActivityBinding)bind(component, view, R.layout.xhh_stream_list_activity);
  }
}
