/*
 * Binds the custom_bottom_popup layout: a LinearLayout root with one required child, ivShareWx.
 * inflate creates the view and calls bind, which either returns a binding holding both views or
 * throws if the child ID is absent.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;

public final class CustomBottomPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareWx;

  private CustomBottomPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShareWx) {
    this.rootView = rootView;
    this.ivShareWx = ivShareWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the popup view is created detached. The caller adds it to
    // whatever container shows it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_bottom_popup, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomPopupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, which is then reported by its ID.
    int id;
    missingId: {
      // With a single lookup, a failure here always reports ivShareWx.
      id = R.id.ivShareWx;
      ImageView ivShareWx = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWx == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new CustomBottomPopupBinding((LinearLayout) rootView, ivShareWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
