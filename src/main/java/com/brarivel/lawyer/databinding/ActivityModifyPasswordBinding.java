/*
 * Builds a typed holder for the activity_modify_password layout under a RelativeLayout root: three
 * EditTexts, two LinearLayouts, a MyToolBar and tvSubmit. Inflating goes through bind, which
 * checks each id in turn and throws a NullPointerException for the first one missing. Otherwise it
 * builds the instance with each field non-null, and getRoot returns the root as a RelativeLayout.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;
import com.brarivel.lawyer.widget.MyToolBar;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout: bind casts the root to it, and getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final LinearLayout rlAboutUs;

  @NonNull
  public final LinearLayout rlProtocal;

  @NonNull
  public final MyToolBar toolBar;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private; bind is its only caller, and it passes arguments in the same order in which they are
   * looked up.
   */
  private ActivityModifyPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etConfirmPassword, @NonNull EditText etNewPassword,
      @NonNull EditText etOldPassword, @NonNull LinearLayout rlAboutUs,
      @NonNull LinearLayout rlProtocal, @NonNull MyToolBar toolBar, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.rlAboutUs = rlAboutUs;
    this.rlProtocal = rlProtocal;
    this.toolBar = toolBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, not parent; attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out so its id is reported below.
    int id;
    // id is reassigned before every lookup, so after a break it holds the view that was not found.
    // If etNewPassword and toolBar were both absent, only etNewPassword is named.
    missingId: {
      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etOldPassword;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.rlAboutUs;
      // rlAboutUs and rlProtocal are assigned as LinearLayout, so a view of another class under
      // these ids throws a ClassCastException at this assignment.
      LinearLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rlProtocal;
      LinearLayout rlProtocal = ViewBindings.findChildViewById(rootView, id);
      if (rlProtocal == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found; a root of another class throws a
      // ClassCastException.
      return new ActivityModifyPasswordBinding((RelativeLayout) rootView, etConfirmPassword,
          etNewPassword, etOldPassword, rlAboutUs, rlProtocal, toolBar, tvSubmit);
    }
    // Reached only by a break; getResourceName gives the package:type/entry name of the missing id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
