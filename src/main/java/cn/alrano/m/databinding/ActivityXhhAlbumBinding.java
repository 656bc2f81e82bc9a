/*
 * Gives typed references to the views of the activity_xhh_album layout through the androidx data
 * binding library. The static inflate and bind factories hand off to ViewDataBinding, which
 * inflates or walks the layout and constructs the concrete binding. That binding's constructor
 * passes each view it finds into the protected constructor here, which stores it in a public final
 * field, so callers read views from the fields instead of searching the tree. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take one.
 */
package cn.alrano.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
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
import cn.alrano.m.views.CircleImageView;
import cn.alrano.m.viewutil.NEVideoView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Abstract: instances come from the inflate and bind factories, which return a concrete subclass
 * built by the library. The fields are final, so the set of views is fixed for the life of the
 * binding, and each refers to a view inside the root this binding was made for.
 */
public abstract class ActivityXhhAlbumBinding extends ViewDataBinding {
  /**
   * Each view field is filled once, in the constructor, from the argument of the same name and is
   * never reassigned. If code later removes or replaces a view in the tree, the matching field
   * still points at the old view.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RelativeLayout btnBackground;

  @NonNull
  public final RelativeLayout btnLeft;

  @NonNull
  public final RelativeLayout btnRight;

  @NonNull
  public final RelativeLayout btnSingle;

  @NonNull
  public final LinearLayout bufferingPrompt;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final RelativeLayout commentBackground;

  @NonNull
  public final View commentClickBg;

  @NonNull
  public final CircleImageView commentHead;

  @NonNull
  public final CollapsingToolbarLayout ctlTitle;

  @NonNull
  public final FrameLayout flInterAnswer;

  @NonNull
  public final HorizontalScrollView hsCouponClick;

  @NonNull
  public final ImageView ivAlbumbackground;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCouponArrow;

  @NonNull
  public final ImageView ivGivefriends;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivInterBig;

  @NonNull
  public final ImageView ivInterTag;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llBtnLeftBoth;

  @NonNull
  public final LinearLayout llBtnSingleBoth;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llCouponMain;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llInter;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final View menuBottomSepa;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCouponClick;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlvideo;

  @NonNull
  public final View sepaCoupon;

  @NonNull
  public final View sepaGivefriends;

  @NonNull
  public final View sepaInfo;

  @NonNull
  public final View sepaTeacher;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBtnBothLeft;

  @NonNull
  public final TextView tvBtnBothRight;

  @NonNull
  public final TextView tvBtnLeft;

  @NonNull
  public final TextView tvBtnRight;

  @NonNull
  public final TextView tvBtnSingle;

  @NonNull
  public final TextView tvBtnSingleLeft;

  @NonNull
  public final TextView tvBtnSingleRight;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvGivefriends;

  @NonNull
  public final TextView tvInterIntro;

  @NonNull
  public final TextView tvInterTitle;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTeacherintro;

  @NonNull
  public final TextView tvTeachername;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vAlbumCoverLayer;

  @NonNull
  public final View vCouponClickMain;

  @NonNull
  public final NEVideoView videoView;

  /**
   * Takes the binding component, the layout root and the count of observed local fields for the
   * base class, then one view per field in the same order as the field declarations. Many
   * parameters share a type, such as the TextViews and RelativeLayouts, so a subclass that swapped
   * two of them would still compile but store the wrong view in each field; the argument order
   * must follow this list exactly.
   */
  protected ActivityXhhAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, RelativeLayout btnBackground, RelativeLayout btnLeft,
      RelativeLayout btnRight, RelativeLayout btnSingle, LinearLayout bufferingPrompt,
      CircleImageView civHead, RelativeLayout commentBackground, View commentClickBg,
      CircleImageView commentHead, CollapsingToolbarLayout ctlTitle, FrameLayout flInterAnswer,
      HorizontalScrollView hsCouponClick, ImageView ivAlbumbackground, ImageView ivCollect,
      ImageView ivCouponArrow, ImageView ivGivefriends, ImageView ivHeader, ImageView ivInterBig,
      ImageView ivInterTag, ImageView ivNext, ImageView ivNotice, ImageView ivPlay,
      LinearLayout llBtnLeftBoth, LinearLayout llBtnSingleBoth, LinearLayout llCollect,
      LinearLayout llContainer, LinearLayout llCoupon, LinearLayout llCouponMain,
      LinearLayout llHeader, LinearLayout llInter, LinearLayout llNotice, View menuBottomSepa,
      RecyclerView recyclerView, RelativeLayout rlCouponClick, RelativeLayout rlInfo,
      RelativeLayout rlMain, RelativeLayout rlvideo, View sepaCoupon, View sepaGivefriends,
      View sepaInfo, View sepaTeacher, Toolbar toolbar, TextView tvBtnBothLeft,
      TextView tvBtnBothRight, TextView tvBtnLeft, TextView tvBtnRight, TextView tvBtnSingle,
      TextView tvBtnSingleLeft, TextView tvBtnSingleRight, TextView tvCoupon, TextView tvGivefriends,
      TextView tvInterIntro, TextView tvInterTitle, TextView tvIntro, TextView tvNotice,
      TextView tvTeacherintro, TextView tvTeachername, TextView tvTitle, View vAlbumCoverLayer,
      View vCouponClickMain, NEVideoView videoView) {
    // The base class keeps the component and the root, and tracks as many observed local fields as
    // the subclass passes in. The assignments after it only copy each view reference into its
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.btnBackground = btnBackground;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnSingle = btnSingle;
    this.bufferingPrompt = bufferingPrompt;
    this.civHead = civHead;
    this.commentBackground = commentBackground;
    this.commentClickBg = commentClickBg;
    this.commentHead = commentHead;
    this.ctlTitle = ctlTitle;
    this.flInterAnswer = flInterAnswer;
    this.hsCouponClick = hsCouponClick;
    this.ivAlbumbackground = ivAlbumbackground;
    this.ivCollect = ivCollect;
    this.ivCouponArrow = ivCouponArrow;
    this.ivGivefriends = ivGivefriends;
    this.ivHeader = ivHeader;
    this.ivInterBig = ivInterBig;
    this.ivInterTag = ivInterTag;
    this.ivNext = ivNext;
    this.ivNotice = ivNotice;
    this.ivPlay = ivPlay;
    this.llBtnLeftBoth = llBtnLeftBoth;
    this.llBtnSingleBoth = llBtnSingleBoth;
    this.llCollect = llCollect;
    this.llContainer = llContainer;
    this.llCoupon = llCoupon;
    this.llCouponMain = llCouponMain;
    this.llHeader = llHeader;
    this.llInter = llInter;
    this.llNotice = llNotice;
    this.menuBottomSepa = menuBottomSepa;
    this.recyclerView = recyclerView;
    this.rlCouponClick = rlCouponClick;
    this.rlInfo = rlInfo;
    this.rlMain = rlMain;
    this.rlvideo = rlvideo;
    this.sepaCoupon = sepaCoupon;
    this.sepaGivefriends = sepaGivefriends;
    this.sepaInfo = sepaInfo;
    this.sepaTeacher = sepaTeacher;
    this.toolbar = toolbar;
    this.tvBtnBothLeft = tvBtnBothLeft;
    this.tvBtnBothRight = tvBtnBothRight;
    this.tvBtnLeft = tvBtnLeft;
    this.tvBtnRight = tvBtnRight;
    this.tvBtnSingle = tvBtnSingle;
    this.tvBtnSingleLeft = tvBtnSingleLeft;
    this.tvBtnSingleRight = tvBtnSingleRight;
    this.tvCoupon = tvCoupon;
    this.tvGivefriends = tvGivefriends;
    this.tvInterIntro = tvInterIntro;
    this.tvInterTitle = tvInterTitle;
    this.tvIntro = tvIntro;
    this.tvNotice = tvNotice;
    this.tvTeacherintro = tvTeacherintro;
    this.tvTeachername = tvTeachername;
    this.tvTitle = tvTitle;
    this.vAlbumCoverLayer = vAlbumCoverLayer;
    this.vCouponClickMain = vCouponClickMain;
    this.videoView = videoView;
  }

  /**
   * Inflates a new tree with the default component. When attachToRoot is true the tree is added to
   * root; when it is false, a non-null root only supplies layout parameters and the caller must
   * add getRoot() itself.
   */
  @NonNull
  public static ActivityXhhAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to ViewDataBinding.inflateInternal, which inflates activity_xhh_album and
   * returns the binding for the new tree, typed by the explicit type argument. The component is
   * passed on unchanged, and a null root with attachToRoot false gives a tree with no parent.
   */
  @NonNull
  @Deprecated
  public static ActivityXhhAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXhhAlbumBinding>inflateInternal(inflater, R.layout.activity_xhh_album, root, attachToRoot, component);
  }

  /**
   * For a tree with no parent: it supplies the default component and reaches the overload below,
   * which fixes root to null and attachToRoot to false.
   */
  @NonNull
  public static ActivityXhhAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with root null and attachToRoot false, so the returned tree has no parent and no
   * layout parameters from one until the caller adds it somewhere.
   */
  @NonNull
  @Deprecated
  public static ActivityXhhAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityXhhAlbumBinding>inflateInternal(inflater, R.layout.activity_xhh_album, null, false, component);
  }

  /**
   * Wraps a view tree of this layout that already exists instead of inflating a new one, using the
   * default component.
   */
  public static ActivityXhhAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the base class's static bind with the layout id and casts the result to this
   * type, so the view passed in is expected to be the root of an activity_xhh_album tree.
   */
  @Deprecated
  public static ActivityXhhAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityXhhAlbumBinding)bind(component, view, R.layout.activity_xhh_album);
  }
}
