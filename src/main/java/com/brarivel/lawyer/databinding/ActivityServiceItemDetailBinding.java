/*
 * Binds activity_service_item_detail, giving a screen typed access to its top image, three
 * LinearLayout rows, scroll view, toolbar, title and web view. inflate creates the layout
 * unattached and passes its root to bind. bind resolves all eight children in a fixed order, then
 * either builds the binding or throws, naming the first id it could not find. The root must be a
 * RelativeLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;
import com.brarivel.lawyer.widget.MyToolBar;
import com.tencent.smtt.sdk.WebView;

/**
 * Holds the views of activity_service_item_detail. The web view is the com.tencent.smtt.sdk class,
 * not android.webkit.
 */
public final class ActivityServiceItemDetailBinding implements ViewBinding {
  /**
   * The layout's RelativeLayout root, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopImage;

  @NonNull
  public final LinearLayout llConsult;

  @NonNull
  public final LinearLayout llPhoneConsult;

  @NonNull
  public final LinearLayout llShareWx;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final MyToolBar toolBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  private ActivityServiceItemDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTopImage, @NonNull LinearLayout llConsult,
      @NonNull LinearLayout llPhoneConsult, @NonNull LinearLayout llShareWx,
      @NonNull NestedScrollView scrollview, @NonNull MyToolBar toolBar, @NonNull TextView tvTitle,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.ivTopImage = ivTopImage;
    this.llConsult = llConsult;
    this.llPhoneConsult = llPhoneConsult;
    this.llShareWx = llShareWx;
    this.scrollview = scrollview;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container supplies layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The optional addView below does, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_service_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceItemDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing the break leaves id pointing
    // at it. A missing webview, for instance, reports R.id.webview even though the seven views
    // before it were found.
    missingId: {
      // The resource id is iv_top_image while the field is ivTopImage; the lookup goes by the id.
      id = R.id.iv_top_image;
      ImageView ivTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.llConsult;
      LinearLayout llConsult = ViewBindings.findChildViewById(rootView, id);
      if (llConsult == null) {
        break missingId;
      }

      id = R.id.llPhoneConsult;
      LinearLayout llPhoneConsult = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneConsult == null) {
        break missingId;
      }

      id = R.id.llShareWx;
      LinearLayout llShareWx = ViewBindings.findChildViewById(rootView, id);
      if (llShareWx == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityServiceItemDetailBinding((RelativeLayout) rootView, ivTopImage, llConsult,
          llPhoneConsult, llShareWx, scrollview, toolBar, tvTitle, webview);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
