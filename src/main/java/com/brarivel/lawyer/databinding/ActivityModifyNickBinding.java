/*
 * Builds a typed holder for the activity_modify_nick layout: a LinearLayout root with editText,
 * ivDelete, toolBar and tvSave. Both inflate overloads finish in bind, so a freshly inflated tree
 * and an existing one pass the same checks, and an instance exists only when all four views are
 * present.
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
import com.brarivel.lawyer.widget.MyToolBar;

public final class ActivityModifyNickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final MyToolBar toolBar;

  @NonNull
  public final TextView tvSave;

  /**
   * Private; only bind calls it, after each argument has been checked as non-null.
   */
  private ActivityModifyNickBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull ImageView ivDelete, @NonNull MyToolBar toolBar, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivDelete = ivDelete;
    this.toolBar = toolBar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own view; addView attaches it when asked, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNickBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out so its id is reported below.
    int id;
    // id always holds the view being looked up, so a break leaves the missing one in it; with
    // ivDelete and tvSave both absent, the message names ivDelete.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // A view with this id that is not a MyToolBar fails with a ClassCastException, not with the
      // missing-id message.
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four children are found.
      return new ActivityModifyNickBinding((LinearLayout) rootView, editText, ivDelete, toolBar,
          tvSave);
    }
    // Converts the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
