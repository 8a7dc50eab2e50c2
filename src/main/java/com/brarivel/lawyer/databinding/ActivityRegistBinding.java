/*
 * Binds the activity_regist layout, the largest here, with a ConstraintLayout root and fourteen
 * child views: a Button, an AppCompatCheckBox, four EditTexts, two LinearLayouts, five TextViews
 * and a MyToolBar. The inflate overloads inflate the tree and pass its root to bind, and bind may
 * also be handed a root inflated elsewhere. bind resolves the fourteen IDs one after another and
 * builds the binding only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first ID not found. All fields are final and set once in the private constructor.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;
import com.brarivel.lawyer.widget.MyToolBar;

public final class ActivityRegistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegist;

  /**
   * Declared as AppCompatCheckBox, so the view under cbProtocol must be that class or a subclass,
   * or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final AppCompatCheckBox cbProtocol;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVCode;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llInputLayout;

  @NonNull
  public final TextView msgProtocol;

  @NonNull
  public final MyToolBar toolBar;

  /**
   * Field tvMarkTitle maps to the ID tv_mark_title, and if that view is missing the error message
   * uses the underscored ID name.
   */
  @NonNull
  public final TextView tvMarkTitle;

  @NonNull
  public final TextView tvPrivacyProtocal;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvUserProtocal;

  /**
   * Private, with fifteen parameters in the order bind passes them; adding or removing a view
   * means changing the field, this parameter list, the assignments and the call in bind together.
   */
  private ActivityRegistBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRegist,
      @NonNull AppCompatCheckBox cbProtocol, @NonNull EditText etConfirmPassword,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull EditText etVCode,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llInputLayout,
      @NonNull TextView msgProtocol, @NonNull MyToolBar toolBar, @NonNull TextView tvMarkTitle,
      @NonNull TextView tvPrivacyProtocal, @NonNull TextView tvTimer,
      @NonNull TextView tvUserProtocal) {
    this.rootView = rootView;
    this.btnRegist = btnRegist;
    this.cbProtocol = cbProtocol;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVCode = etVCode;
    this.llBottom = llBottom;
    this.llInputLayout = llInputLayout;
    this.msgProtocol = msgProtocol;
    this.toolBar = toolBar;
    this.tvMarkTitle = tvMarkTitle;
    this.tvPrivacyProtocal = tvPrivacyProtocal;
    this.tvTimer = tvTimer;
    this.tvUserProtocal = tvUserProtocal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the tree comes back detached for the caller to place, for
    // instance through setContentView with getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout root; passing parent still lets the
    // root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.activity_regist, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup below sets id before searching, so a break leaves id on the view that was
    // missing; the fourteen lookups follow the constructor's parameter order.
    missingId: {
      id = R.id.btnRegist;
      Button btnRegist = ViewBindings.findChildViewById(rootView, id);
      if (btnRegist == null) {
        break missingId;
      }

      id = R.id.cbProtocol;
      AppCompatCheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etVCode;
      EditText etVCode = ViewBindings.findChildViewById(rootView, id);
      if (etVCode == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llInputLayout;
      LinearLayout llInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (llInputLayout == null) {
        break missingId;
      }

      id = R.id.msgProtocol;
      TextView msgProtocol = ViewBindings.findChildViewById(rootView, id);
      if (msgProtocol == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // A view under this ID that is not a MyToolBar throws ClassCastException on assignment
      // rather than breaking to the missing-ID message.
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The only lookup here whose ID uses underscores instead of camel case; it fills
      // tvMarkTitle.
      id = R.id.tv_mark_title;
      TextView tvMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkTitle == null) {
        break missingId;
      }

      id = R.id.tvPrivacyProtocal;
      TextView tvPrivacyProtocal = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyProtocal == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvUserProtocal;
      TextView tvUserProtocal = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocal == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all fourteen children are found, and a
      // root of another type throws ClassCastException here.
      return new ActivityRegistBinding((ConstraintLayout) rootView, btnRegist, cbProtocol,
          etConfirmPassword, etPassword, etPhone, etVCode, llBottom, llInputLayout, msgProtocol,
          toolBar, tvMarkTitle, tvPrivacyProtocal, tvTimer, tvUserProtocal);
    }
    // Example: if btnRegist, cbProtocol and etConfirmPassword are found but etPassword is not, id
    // is R.id.etPassword, the later ten IDs are never searched, and the message names only
    // etPassword's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
