/*
 * Gives typed access to the activity_lawyer_article_list layout, which has the same three required
 * views and field names as ActivityLawArticleListBinding: refreshLayout, rvZiXun and toolBar.
 * inflate builds the layout and delegates to bind. bind checks each id in turn and throws on the
 * first one it cannot find.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;
import com.brarivel.lawyer.widget.MyToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLawyerArticleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The RecyclerView under the rvZiXun id; bind requires it as the second lookup, after
   * refreshLayout.
   */
  @NonNull
  public final RecyclerView rvZiXun;

  @NonNull
  public final MyToolBar toolBar;

  private ActivityLawyerArticleListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvZiXun,
      @NonNull MyToolBar toolBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvZiXun = rvZiXun;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLawyerArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the view detached and its root layout_ attributes
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does so only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lawyer_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerArticleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvZiXun;
      RecyclerView rvZiXun = ViewBindings.findChildViewById(rootView, id);
      if (rvZiXun == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout or the cast
      // throws a ClassCastException.
      return new ActivityLawyerArticleListBinding((LinearLayout) rootView, refreshLayout, rvZiXun,
          toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
