/*
 * Exposes the ten required views of the activity_forget_password layout: four EditText inputs,
 * three LinearLayout rows, the toolbar and two TextView controls. inflate builds the layout and
 * hands its root to bind. bind resolves each id in field order and throws naming the first one
 * that is absent. Only when all ten are found does the private constructor store them. The binding
 * holds no other state, and its fields are never reassigned.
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four EditText fields are found by id only; bind does not check their contents or input
   * types.
   */
  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSmsCode;

  /**
   * rlAboutUs, rlProtocal and rlRealAuth are declared LinearLayout, and bind assigns them to
   * LinearLayout locals. A view of any other class at these ids therefore throws a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlAboutUs;

  @NonNull
  public final LinearLayout rlProtocal;

  @NonNull
  public final LinearLayout rlRealAuth;

  @NonNull
  public final MyToolBar toolBar;

  @NonNull
  public final TextView tvGetSms;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so instances exist only through bind, which ensures every argument is non-null.
   */
  private ActivityForgetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etConfirmPassword, @NonNull EditText etMobile,
      @NonNull EditText etPassword, @NonNull EditText etSmsCode,
      @NonNull LinearLayout rlAboutUs, @NonNull LinearLayout rlProtocal,
      @NonNull LinearLayout rlRealAuth, @NonNull MyToolBar toolBar,
      @NonNull TextView tvGetSms, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etSmsCode = etSmsCode;
    this.rlAboutUs = rlAboutUs;
    this.rlProtocal = rlProtocal;
    this.rlRealAuth = rlRealAuth;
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
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is attached by addView instead, and
    // only after it is fully inflated. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Set before each lookup so the fall-through path reports the id that failed. For example, if
    // etConfirmPassword is found but etMobile is missing, id becomes R.id.etMobile and the message
    // names that id.
    int id;
    missingId: {
      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.rlAboutUs;
      LinearLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rlProtocal;
      LinearLayout rlProtocal = ViewBindings.findChildViewById(rootView, id);
      if (rlProtocal == null) {
        break missingId;
      }

      id = R.id.rlRealAuth;
      LinearLayout rlRealAuth = ViewBindings.findChildViewById(rootView, id);
      if (rlRealAuth == null) {
        break missingId;
      }

      id = R.id.toolBar;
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

      // Reached only when all ten lookups returned non-null views; the cast requires the root to
      // be a RelativeLayout.
      return new ActivityForgetPasswordBinding((RelativeLayout) rootView, etConfirmPassword,
          etMobile, etPassword, etSmsCode, rlAboutUs, rlProtocal, rlRealAuth, toolBar, tvGetSms,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
