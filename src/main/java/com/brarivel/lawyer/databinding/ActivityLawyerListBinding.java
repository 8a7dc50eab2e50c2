/*
 * Binds the activity_lawyer_list layout, a LinearLayout root holding one list and the toolbar.
 * inflate hands the inflated root to bind, which finds both children by id and either builds the
 * instance or throws naming the first one missing.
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

public final class ActivityLawyerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MyToolBar toolBar;

  private ActivityLawyerListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull MyToolBar toolBar) {
    this.rootView = rootView;
    this.rv = rv;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLawyerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lawyer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rv is checked before toolBar, so when both are absent the message names rv. rootView must be a
   * LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityLawyerListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityLawyerListBinding((LinearLayout) rootView, rv, toolBar);
    }
    // id here always holds the id whose lookup returned null, because each assignment is followed
    // at once by its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
