/*
 * Inflates R.layout.layout_loading, whose root is a CardView, and exposes the TextView with id
 * tv_wait_message. The inflate overloads delegate to bind, which builds a binding only when that
 * TextView is present, so callers can write to tvWaitMessage without a null check.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvWaitMessage;

  private LayoutLoadingBinding(@NonNull CardView rootView, @NonNull TextView tvWaitMessage) {
    this.rootView = rootView;
    this.tvWaitMessage = tvWaitMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): there is no parent, so the root takes no layout
   * parameters from a container and is not attached.
   */
  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the lookup below fails, getResourceName reports this id.
      id = R.id.tv_wait_message;
      TextView tvWaitMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitMessage == null) {
        break missingId;
      }

      // This cast requires a CardView root; any other root type fails with ClassCastException.
      return new LayoutLoadingBinding((CardView) rootView, tvWaitMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
