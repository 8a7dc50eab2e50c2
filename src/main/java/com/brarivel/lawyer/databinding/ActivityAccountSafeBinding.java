/*
 * Wraps the account-safety screen layout so callers reach its thirteen child views through typed
 * final fields instead of repeated lookups. inflate builds R.layout.activity_account_safe and
 * hands the new root to bind. bind resolves every required child by id and either returns a fully
 * filled binding or throws. getRoot returns the RelativeLayout to place in a window or parent.
 * Instances come only from inflate or bind, since the constructor is private.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;
import com.brarivel.lawyer.widget.MyToolBar;

public final class ActivityAccountSafeBinding implements ViewBinding {
  /**
   * This is the top of the inflated layout. bind casts it to RelativeLayout, so the layout's root
   * must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivModifyPhoneRight;

  @NonNull
  public final ImageView ivRenZhengRight;

  @NonNull
  public final ImageView ivWxRight;

  @NonNull
  public final RelativeLayout rlModifyPwd;

  @NonNull
  public final RelativeLayout rlProtocal;

  @NonNull
  public final RelativeLayout rlRealAuth;

  @NonNull
  public final MyToolBar toolBar;

  @NonNull
  public final TextView tvBindWxState;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvRealNameState;

  @NonNull
  public final TextView tvWechatName;

  /**
   * Only bind calls this, after checking each view is non-null, so every field is set once and
   * never null.
   */
  private ActivityAccountSafeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivModifyPhoneRight, @NonNull ImageView ivRenZhengRight,
      @NonNull ImageView ivWxRight, @NonNull RelativeLayout rlModifyPwd,
      @NonNull RelativeLayout rlProtocal, @NonNull RelativeLayout rlRealAuth,
      @NonNull MyToolBar toolBar, @NonNull TextView tvBindWxState, @NonNull TextView tvDelete,
      @NonNull TextView tvMobile, @NonNull TextView tvModify, @NonNull TextView tvRealNameState,
      @NonNull TextView tvWechatName) {
    this.rootView = rootView;
    this.ivModifyPhoneRight = ivModifyPhoneRight;
    this.ivRenZhengRight = ivRenZhengRight;
    this.ivWxRight = ivWxRight;
    this.rlModifyPwd = rlModifyPwd;
    this.rlProtocal = rlProtocal;
    this.rlRealAuth = rlRealAuth;
    this.toolBar = toolBar;
    this.tvBindWxState = tvBindWxState;
    this.tvDelete = tvDelete;
    this.tvMobile = tvMobile;
    this.tvModify = tvModify;
    this.tvRealNameState = tvRealNameState;
    this.tvWechatName = tvWechatName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which is the view bind needs. parent still shapes the root's LayoutParams when
    // given.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    // Attaching here keeps root as the returned view whether or not it is added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. The first id not found stops the checks
   * and throws NullPointerException naming it, so a partly filled binding is never returned.
   */
  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      // Ids are checked in the same order as the fields. If several are absent, only the first one
      // is reported.
      id = R.id.ivModifyPhoneRight;
      ImageView ivModifyPhoneRight = ViewBindings.findChildViewById(rootView, id);
      if (ivModifyPhoneRight == null) {
        break missingId;
      }

      id = R.id.ivRenZhengRight;
      ImageView ivRenZhengRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRenZhengRight == null) {
        break missingId;
      }

      id = R.id.ivWxRight;
      ImageView ivWxRight = ViewBindings.findChildViewById(rootView, id);
      if (ivWxRight == null) {
        break missingId;
      }

      id = R.id.rlModifyPwd;
      RelativeLayout rlModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlModifyPwd == null) {
        break missingId;
      }

      id = R.id.rlProtocal;
      RelativeLayout rlProtocal = ViewBindings.findChildViewById(rootView, id);
      if (rlProtocal == null) {
        break missingId;
      }

      id = R.id.rlRealAuth;
      RelativeLayout rlRealAuth = ViewBindings.findChildViewById(rootView, id);
      if (rlRealAuth == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvBindWxState;
      TextView tvBindWxState = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWxState == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvModify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tvRealNameState;
      TextView tvRealNameState = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameState == null) {
        break missingId;
      }

      id = R.id.tvWechatName;
      TextView tvWechatName = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example a view
      // from another layout that happens to contain all thirteen ids.
      return new ActivityAccountSafeBinding((RelativeLayout) rootView, ivModifyPhoneRight,
          ivRenZhengRight, ivWxRight, rlModifyPwd, rlProtocal, rlRealAuth, toolBar, tvBindWxState,
          tvDelete, tvMobile, tvModify, tvRealNameState, tvWechatName);
    }
    // getResourceName gives the full "package:id/name" form, e.g. "com.brarivel.lawyer:id/tvMobile".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException instead if the id has no resource entry,
    // so that message replaces this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
