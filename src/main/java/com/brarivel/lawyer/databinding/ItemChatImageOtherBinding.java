/*
 * Wraps the item_chat_image_other layout, whose only view is a ShapeableImageView that is also the
 * root. inflate builds it and calls bind, which does no child lookup. bind checks the root for
 * null, casts it, and stores the same object as both rootView and imageView.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.brarivel.lawyer.R;

/**
 * Binding class for {@code item_chat_image_other} layout.
 */
@SuppressWarnings("all")
public final class ItemChatImageOtherBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView imageView;

  private ItemChatImageOtherBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatImageOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImageOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does when the flag is set, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_chat_image_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageOtherBinding bind(@NonNull View rootView) {
    // With no children to search, this null test and the cast below are the only checks. A null
    // root throws here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a ShapeableImageView. imageView and rootView
    // end up as the same object.
    ShapeableImageView imageView = (ShapeableImageView) rootView;

    return new ItemChatImageOtherBinding((ShapeableImageView) rootView, imageView);
  }
}
