/*
 * Binds the activity_phone_service_list layout: a RelativeLayout root holding an ImageView
 * ivEmpty, a RecyclerView rv, a MyToolBar and a TextView tvEmpty. Instances come only from bind,
 * reached either directly or through the inflate methods, and bind returns one only when all four
 * child IDs resolve. When one does not, it throws a NullPointerException naming the first missing
 * ID, so a returned binding has no null views.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;
import com.brarivel.lawyer.widget.MyToolBar;

public final class ActivityPhoneServiceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * The binding only finds this RecyclerView; it sets no adapter or layout manager, so that is
   * left to the caller.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MyToolBar toolBar;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so all four views reach it only after bind has checked each one.
   */
  private ActivityPhoneServiceListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView rv, @NonNull MyToolBar toolBar,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rv = rv;
    this.toolBar = toolBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the tree comes back detached and its
    // root gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout root, which bind expects; attaching, if
    // asked, happens just below.
    View root = inflater.inflate(R.layout.activity_phone_service_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneServiceListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the ID that failed, and the
    // code after the block uses it for the message.
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      // The lookup order ivEmpty, rv, toolBar, tvEmpty decides which ID is reported when several
      // are absent, because only the first one is named.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ActivityPhoneServiceListBinding((RelativeLayout) rootView, ivEmpty, rv, toolBar,
          tvEmpty);
    }
    // Example: with ivEmpty present but rv missing, id is R.id.rv, toolBar and tvEmpty are never
    // searched, and the message names rv's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
