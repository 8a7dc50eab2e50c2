/*
 * Binds the activity_real_name_auth layout, exposing four EditTexts (etCode, etIdCard, etName,
 * etPhone), two TextViews (tvGetSms, tvSubmit) and a MyToolBar under a RelativeLayout root.
 * Control always runs through bind: the inflate overloads create the tree and call it, or a caller
 * hands it an existing root. bind checks seven IDs in a fixed order and constructs the binding
 * only when all are present, otherwise throwing a NullPointerException that names the first absent
 * one. The binding only holds references, and reading or validating the EditText contents is left
 * to its users.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;
import com.brarivel.lawyer.widget.MyToolBar;

public final class ActivityRealNameAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every field is final and set once, so a binding keeps the views found when bind ran even if
   * the tree is changed later.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final MyToolBar toolBar;

  @NonNull
  public final TextView tvGetSms;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, and its argument order must match the call at the end of bind.
   */
  private ActivityRealNameAuthBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etIdCard, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull MyToolBar toolBar, @NonNull TextView tvGetSms, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.toolBar = toolBar;
    this.tvGetSms = tvGetSms;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.activity_real_name_auth, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Seven checks follow, and each assigns id first so the error path after the block knows which
    // lookup failed.
    missingId: {
      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etIdCard;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // A view under this ID whose class is not MyToolBar throws ClassCastException on this
      // assignment, which bypasses the missing-ID message.
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvGetSms;
      TextView tvGetSms = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSms == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root cast here throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ActivityRealNameAuthBinding((RelativeLayout) rootView, etCode, etIdCard, etName,
          etPhone, toolBar, tvGetSms, tvSubmit);
    }
    // Example: etCode through toolBar all found but tvGetSms absent leaves id at R.id.tvGetSms;
    // tvSubmit is then never checked, and the message names only tvGetSms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
