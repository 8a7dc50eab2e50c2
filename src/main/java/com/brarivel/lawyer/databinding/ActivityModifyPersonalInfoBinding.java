/*
 * Holds typed references to the views of the activity_modify_personal_info layout, so callers can
 * reach them without their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, which hand the new root to bind, or pass an already-inflated root straight to
 * bind. bind checks ten child IDs in a fixed order and builds the instance only when all of them
 * are found; otherwise it throws a NullPointerException naming the first absent ID. Once built,
 * the instance does not change, because every field is final and set once by the private
 * constructor.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;
import com.brarivel.lawyer.widget.MyToolBar;

public final class ActivityModifyPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final LinearLayout layoutPermissionTip;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlNick;

  @NonNull
  public final MyToolBar toolBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so bind is the only way to get an instance, and every view it receives has already
   * been checked for null.
   */
  private ActivityModifyPersonalInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHead, @NonNull ImageView ivRight1, @NonNull ImageView ivRight2,
      @NonNull LinearLayout layoutPermissionTip, @NonNull RelativeLayout rlHead,
      @NonNull RelativeLayout rlNick, @NonNull MyToolBar toolBar, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
    this.layoutPermissionTip = layoutPermissionTip;
    this.rlHead = rlHead;
    this.rlNick = rlNick;
    this.toolBar = toolBar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent, so the returned tree is detached and
    // the caller must place it in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true: the parent is passed so the
    // inflater can build layout params for the root, and attaching is done by hand below so that
    // bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_modify_personal_info, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPersonalInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup break straight to the error path with id still
    // holding the ID just tried; reaching the return means all ten lookups succeeded.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivRight1;
      ImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.ivRight2;
      ImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

      // The ID is spelled layout_permission_tip while the field is layoutPermissionTip, so an
      // error at this step reports the underscored name.
      id = R.id.layout_permission_tip;
      LinearLayout layoutPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissionTip == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rlNick;
      RelativeLayout rlNick = ViewBindings.findChildViewById(rootView, id);
      if (rlNick == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // A view under this ID that is not a MyToolBar makes this assignment throw
      // ClassCastException instead of breaking to the missing-ID message.
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityModifyPersonalInfoBinding((RelativeLayout) rootView, ivHead, ivRight1,
          ivRight2, layoutPermissionTip, rlHead, rlNick, toolBar, tvName, tvPhone, tvSubmit);
    }
    // Reached only after a break. Example: if ivHead and ivRight1 are present but ivRight2 is not,
    // id is R.id.ivRight2 here, the remaining seven IDs are never searched, and the message ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
