/*
 * Binds the activity_wxlogin layout and gives typed access to its LinearLayout root and nine child
 * views. inflate builds the tree from the layout resource and passes the root to bind. bind looks
 * up the nine child IDs in sequence and constructs the binding only after every one is found;
 * otherwise it throws with the name of the first absent ID. Unlike the other bindings shown that
 * use MyToolBar, toolBar here is the androidx Toolbar class, so callers get that class's API.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;

public final class ActivityWxloginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final AppCompatCheckBox cbProtocol;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView msgProtocol;

  /**
   * Declared as the androidx.appcompat Toolbar. The view stored under R.id.toolBar in this layout
   * must be that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvMobileLogin;

  @NonNull
  public final TextView tvPrivacyProtocal;

  @NonNull
  public final TextView tvUserProtocal;

  private ActivityWxloginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull AppCompatCheckBox cbProtocol, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llBottom, @NonNull TextView msgProtocol, @NonNull Toolbar toolBar,
      @NonNull TextView tvMobileLogin, @NonNull TextView tvPrivacyProtocal,
      @NonNull TextView tvUserProtocal) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbProtocol = cbProtocol;
    this.ivLogo = ivLogo;
    this.llBottom = llBottom;
    this.msgProtocol = msgProtocol;
    this.toolBar = toolBar;
    this.tvMobileLogin = tvMobileLogin;
    this.tvPrivacyProtocal = tvPrivacyProtocal;
    this.tvUserProtocal = tvUserProtocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so there are no layout
    // parameters from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wxlogin, parent, false);
    // Attaching happens only here, after inflation. A true flag with a null parent throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxloginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, which is then reported by its ID.
    int id;
    missingId: {
      // The nine lookups run in declaration order. A layout missing both btnLogin and
      // tvUserProtocal reports btnLogin, the first one checked.
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cbProtocol;
      AppCompatCheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.msgProtocol;
      TextView msgProtocol = ViewBindings.findChildViewById(rootView, id);
      if (msgProtocol == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The resource ID is the underscored tv_mobile_login, while the field it fills is camel
      // case. IDs already in camel case, such as tvPrivacyProtocal, keep their spelling as field
      // names.
      id = R.id.tv_mobile_login;
      TextView tvMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileLogin == null) {
        break missingId;
      }

      id = R.id.tvPrivacyProtocal;
      TextView tvPrivacyProtocal = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyProtocal == null) {
        break missingId;
      }

      id = R.id.tvUserProtocal;
      TextView tvUserProtocal = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocal == null) {
        break missingId;
      }

      // Every argument is non-null at this point, because each lookup above passed. The cast needs
      // the root to be a LinearLayout.
      return new ActivityWxloginBinding((LinearLayout) rootView, btnLogin, cbProtocol, ivLogo,
          llBottom, msgProtocol, toolBar, tvMobileLogin, tvPrivacyProtocal, tvUserProtocal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
