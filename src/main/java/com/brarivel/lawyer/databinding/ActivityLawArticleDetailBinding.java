/*
 * Binds the activity_law_article_detail layout, whose views include a com.tencent.smtt.sdk WebView
 * rather than the platform android.webkit one. inflate creates the layout and calls bind. bind
 * looks up llConsult, llShareWx, toolBar and webview in that order and throws naming the first one
 * not found.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;
import com.brarivel.lawyer.widget.MyToolBar;
import com.tencent.smtt.sdk.WebView;

public final class ActivityLawArticleDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llConsult;

  @NonNull
  public final LinearLayout llShareWx;

  @NonNull
  public final MyToolBar toolBar;

  /**
   * Typed as the com.tencent.smtt.sdk WebView, so a platform WebView at this id would fail the
   * cast in bind.
   */
  @NonNull
  public final WebView webview;

  private ActivityLawArticleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llConsult, @NonNull LinearLayout llShareWx,
      @NonNull MyToolBar toolBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.llConsult = llConsult;
    this.llShareWx = llShareWx;
    this.toolBar = toolBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLawArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached, so layout_ attributes on the root
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that bind gets this layout's root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_law_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawArticleDetailBinding bind(@NonNull View rootView) {
    // The labeled block exits with id set to the first missing view. The lines after it run only
    // in that case, because success returns from inside the block.
    int id;
    missingId: {
      id = R.id.llConsult;
      LinearLayout llConsult = ViewBindings.findChildViewById(rootView, id);
      if (llConsult == null) {
        break missingId;
      }

      id = R.id.llShareWx;
      LinearLayout llShareWx = ViewBindings.findChildViewById(rootView, id);
      if (llShareWx == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityLawArticleDetailBinding((RelativeLayout) rootView, llConsult, llShareWx,
          toolBar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
