/*
 * Binds the item_chat_txt_other layout, a RelativeLayout root holding two ShapeableImageViews
 * (imageView, ivAvatar) and two TextViews (tvContent, tvTime). inflate builds the tree and defers
 * to bind. bind looks each child up by ID in that order and stops at the first absent one;
 * otherwise it passes them, with the cast root, to the private constructor. Callers read the
 * resulting final fields directly.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brarivel.lawyer.R;

/**
 * Binding class for {@code item_chat_txt_other} layout.
 */
@SuppressWarnings("all")
public final class ItemChatTxtOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike in the item_chat_image layouts, where the image view is the root, this imageView is a
   * child found by lookup.
   */
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ItemChatTxtOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull ShapeableImageView ivAvatar,
      @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTxtOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTxtOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_txt_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTxtOtherBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The ID imageView is camel case while the others use underscores (iv_avatar, tv_content,
      // tv_time). Each lookup must match its XML spelling exactly.
      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException for a root
      // that is not a RelativeLayout.
      return new ItemChatTxtOtherBinding((RelativeLayout) rootView, imageView, ivAvatar, tvContent,
          tvTime);
    }
    // id still holds the ID of the failed lookup, so an absent tv_time, for example, yields a
    // message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
