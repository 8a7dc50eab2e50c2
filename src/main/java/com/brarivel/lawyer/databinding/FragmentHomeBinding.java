/*
 * Binds the fragment_home layout, whose RelativeLayout root contains twenty-six required views: an
 * AppBarLayout and Toolbar, a SmartRefreshLayout, a NestedScrollView, three RecyclerViews, a
 * Banner, two ScrollClickTextViews, image, text and container views, and one plain View. inflate
 * builds the tree and passes it to bind, which resolves the children one at a time in field order
 * and constructs the binding only after all twenty-six are found. Fields are public and final, so
 * code using the binding reads the views directly and cannot swap them. Any absent id aborts the
 * whole bind with an exception naming that id.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brarivel.lawyer.R;
import com.brarivel.lawyer.widget.ScrollClickTextView;
import com.brarivel.lawyer.widget.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, unlike the LinearLayout roots of the other bindings in this
   * package, so getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivAnLi;

  @NonNull
  public final ImageView ivGongLve;

  @NonNull
  public final ImageView ivKeFu;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSmallSearch;

  @NonNull
  public final LinearLayout llWeiTuo;

  @NonNull
  public final NestedScrollView nestedSV;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBigSearch;

  @NonNull
  public final RelativeLayout rlMoreLawyer;

  /**
   * rlPhone is held as a LinearLayout, and so is rlWenDa below; the lookups in bind cast to these
   * declared types.
   */
  @NonNull
  public final LinearLayout rlPhone;

  @NonNull
  public final RelativeLayout rlSmallSearch;

  @NonNull
  public final LinearLayout rlWenDa;

  @NonNull
  public final RecyclerView rvLawyer;

  @NonNull
  public final RecyclerView rvServiceItem;

  @NonNull
  public final RecyclerView rvZiXun;

  @NonNull
  public final ScrollClickTextView scrollHot1;

  @NonNull
  public final ScrollClickTextView scrollHot2;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup; no narrower
   * cast is applied.
   */
  @NonNull
  public final View topBarBackground;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvMoreZiXun;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  /**
   * Parameter order must match the argument list at the end of bind; since many arguments share a
   * type, a swapped pair would still compile and assign the wrong view.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner, @NonNull ImageView ivAnLi,
      @NonNull ImageView ivGongLve, @NonNull ImageView ivKeFu, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSmallSearch, @NonNull LinearLayout llWeiTuo,
      @NonNull NestedScrollView nestedSV, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlBigSearch, @NonNull RelativeLayout rlMoreLawyer,
      @NonNull LinearLayout rlPhone, @NonNull RelativeLayout rlSmallSearch,
      @NonNull LinearLayout rlWenDa, @NonNull RecyclerView rvLawyer,
      @NonNull RecyclerView rvServiceItem, @NonNull RecyclerView rvZiXun,
      @NonNull ScrollClickTextView scrollHot1, @NonNull ScrollClickTextView scrollHot2,
      @NonNull Toolbar toolBar, @NonNull View topBarBackground, @NonNull TextView tv1,
      @NonNull TextView tvMoreZiXun, @NonNull TextView tvName1, @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.ivAnLi = ivAnLi;
    this.ivGongLve = ivGongLve;
    this.ivKeFu = ivKeFu;
    this.ivLogo = ivLogo;
    this.ivSmallSearch = ivSmallSearch;
    this.llWeiTuo = llWeiTuo;
    this.nestedSV = nestedSV;
    this.refreshLayout = refreshLayout;
    this.rlBigSearch = rlBigSearch;
    this.rlMoreLawyer = rlMoreLawyer;
    this.rlPhone = rlPhone;
    this.rlSmallSearch = rlSmallSearch;
    this.rlWenDa = rlWenDa;
    this.rvLawyer = rvLawyer;
    this.rvServiceItem = rvServiceItem;
    this.rvZiXun = rvZiXun;
    this.scrollHot1 = scrollHot1;
    this.scrollHot2 = scrollHot2;
    this.toolBar = toolBar;
    this.topBarBackground = topBarBackground;
    this.tv1 = tv1;
    this.tvMoreZiXun = tvMoreZiXun;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
  }

  /**
   * The covariant return narrows ViewBinding's View to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflater derives no layout params for the root
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when the caller asks to attach, so parent only
    // supplies layout params and the addView below does the attaching; attachToParent true with a
    // null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order; with twenty-six of them, losing views reports only the first
    // absent id, and later missing views stay unreported until that one is restored.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      // Banner and ScrollClickTextView are the app's own widget classes; the generic lookup casts
      // to them, so an id present on a different view type throws ClassCastException instead of
      // taking the missing-id path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivAnLi;
      ImageView ivAnLi = ViewBindings.findChildViewById(rootView, id);
      if (ivAnLi == null) {
        break missingId;
      }

      id = R.id.ivGongLve;
      ImageView ivGongLve = ViewBindings.findChildViewById(rootView, id);
      if (ivGongLve == null) {
        break missingId;
      }

      id = R.id.ivKeFu;
      ImageView ivKeFu = ViewBindings.findChildViewById(rootView, id);
      if (ivKeFu == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSmallSearch;
      ImageView ivSmallSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallSearch == null) {
        break missingId;
      }

      id = R.id.llWeiTuo;
      LinearLayout llWeiTuo = ViewBindings.findChildViewById(rootView, id);
      if (llWeiTuo == null) {
        break missingId;
      }

      id = R.id.nestedSV;
      NestedScrollView nestedSV = ViewBindings.findChildViewById(rootView, id);
      if (nestedSV == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // SmartRefreshLayout comes from an external library; it is found and cast like any other
      // child, with no special handling.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlBigSearch;
      RelativeLayout rlBigSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlBigSearch == null) {
        break missingId;
      }

      id = R.id.rlMoreLawyer;
      RelativeLayout rlMoreLawyer = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreLawyer == null) {
        break missingId;
      }

      id = R.id.rlPhone;
      LinearLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rlSmallSearch;
      RelativeLayout rlSmallSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSmallSearch == null) {
        break missingId;
      }

      id = R.id.rlWenDa;
      LinearLayout rlWenDa = ViewBindings.findChildViewById(rootView, id);
      if (rlWenDa == null) {
        break missingId;
      }

      id = R.id.rvLawyer;
      RecyclerView rvLawyer = ViewBindings.findChildViewById(rootView, id);
      if (rvLawyer == null) {
        break missingId;
      }

      id = R.id.rvServiceItem;
      RecyclerView rvServiceItem = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceItem == null) {
        break missingId;
      }

      id = R.id.rvZiXun;
      RecyclerView rvZiXun = ViewBindings.findChildViewById(rootView, id);
      if (rvZiXun == null) {
        break missingId;
      }

      id = R.id.scrollHot1;
      ScrollClickTextView scrollHot1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollHot1 == null) {
        break missingId;
      }

      id = R.id.scrollHot2;
      ScrollClickTextView scrollHot2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollHot2 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Ids with underscores, such as top_bar_background here and tv_1 below, are bound to the
      // camel-case fields topBarBackground and tv1.
      id = R.id.top_bar_background;
      View topBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBarBackground == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvMoreZiXun;
      TextView tvMoreZiXun = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreZiXun == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      // The root cast happens only after all twenty-six children are found, so a tree whose root
      // is not a RelativeLayout fails here with ClassCastException.
      return new FragmentHomeBinding((RelativeLayout) rootView, appBarLayout, banner, ivAnLi,
          ivGongLve, ivKeFu, ivLogo, ivSmallSearch, llWeiTuo, nestedSV, refreshLayout, rlBigSearch,
          rlMoreLawyer, rlPhone, rlSmallSearch, rlWenDa, rvLawyer, rvServiceItem, rvZiXun,
          scrollHot1, scrollHot2, toolBar, topBarBackground, tv1, tvMoreZiXun, tvName1, tvName2);
    }
    // Reached only through a break: id still holds the failing view's id, for example R.id.rvZiXun
    // if every lookup before it succeeded, and getResourceName renders it as package:type/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
