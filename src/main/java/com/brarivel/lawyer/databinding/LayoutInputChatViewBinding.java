/*
 * Inflates the layout resource R.layout.layout_input_chat_view and holds typed references to nine
 * views from it, so callers reach them as fields instead of by repeated lookups. Both inflate
 * overloads pass the new root to bind. bind finds each required child by id and calls the private
 * constructor only after all are found, so every instance has all fields set. The root must be a
 * LinearLayout, and llBottomBar is that same root object rather than a separate child.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;
import com.brarivel.lawyer.widget.emoji.EmoticonPickerView;

public final class LayoutInputChatViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that llBottomBar holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmoticonPickerView emojiLayout;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout filesPanel;

  @NonNull
  public final ImageView ivChooseImage;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivFiles;

  @NonNull
  public final ImageView ivOpenCamera;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final TextView tvSend;

  private LayoutInputChatViewBinding(@NonNull LinearLayout rootView,
      @NonNull EmoticonPickerView emojiLayout, @NonNull EditText etInput,
      @NonNull LinearLayout filesPanel, @NonNull ImageView ivChooseImage,
      @NonNull ImageView ivFace, @NonNull ImageView ivFiles, @NonNull ImageView ivOpenCamera,
      @NonNull LinearLayout llBottomBar, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.emojiLayout = emojiLayout;
    this.etInput = etInput;
    this.filesPanel = filesPanel;
    this.ivChooseImage = ivChooseImage;
    this.ivFace = ivFace;
    this.ivFiles = ivFiles;
    this.ivOpenCamera = ivOpenCamera;
    this.llBottomBar = llBottomBar;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
    // parameters from parent without adding it. The addView below attaches the root only when
    // asked, so bind always receives the new root rather than parent.
    View root = inflater.inflate(R.layout.layout_input_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputChatViewBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this block to the exception below. Lookups run in this
    // order, so the first missing id in it is the one reported; for example, if et_input is
    // absent, files_panel is never searched.
    missingId: {
      id = R.id.emojiLayout;
      EmoticonPickerView emojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiLayout == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.files_panel;
      LinearLayout filesPanel = ViewBindings.findChildViewById(rootView, id);
      if (filesPanel == null) {
        break missingId;
      }

      id = R.id.iv_choose_image;
      ImageView ivChooseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseImage == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_files;
      ImageView ivFiles = ViewBindings.findChildViewById(rootView, id);
      if (ivFiles == null) {
        break missingId;
      }

      id = R.id.iv_open_camera;
      ImageView ivOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenCamera == null) {
        break missingId;
      }

      // The bottom bar is not looked up: the root itself is used, so this cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llBottomBar = (LinearLayout) rootView;

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new LayoutInputChatViewBinding((LinearLayout) rootView, emojiLayout, etInput,
          filesPanel, ivChooseImage, ivFace, ivFiles, ivOpenCamera, llBottomBar, tvSend);
    }
    // Turns the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
