/*
 * Binds the activity_lawyer_case layout, which has two required views, rvCase and toolBar. inflate
 * creates the layout and calls bind. bind finds both by id and throws naming the first one
 * missing; otherwise it builds a binding whose fields stay fixed.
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

public final class ActivityLawyerCaseBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCase;

  @NonNull
  public final MyToolBar toolBar;

  private ActivityLawyerCaseBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCase,
      @NonNull MyToolBar toolBar) {
    this.rootView = rootView;
    this.rvCase = rvCase;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLawyerCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind sees this layout's own root. addView then attaches
    // it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lawyer_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerCaseBinding bind(@NonNull View rootView) {
    // Only two checks run. If rvCase is absent, the message names R.id.rvCase and toolBar is never
    // looked up.
    int id;
    missingId: {
      id = R.id.rvCase;
      RecyclerView rvCase = ViewBindings.findChildViewById(rootView, id);
      if (rvCase == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityLawyerCaseBinding((LinearLayout) rootView, rvCase, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
