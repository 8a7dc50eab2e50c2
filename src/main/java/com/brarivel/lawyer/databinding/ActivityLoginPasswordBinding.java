/*
 * Binds the activity_login_password layout, whose root is a ConstraintLayout, to twenty-three
 * typed fields covering buttons, input fields, a checkbox, several containers and text views. The
 * inflate methods inflate the layout and pass the root to bind. bind looks up every child by id in
 * a fixed order and builds the instance only when all are present, otherwise it throws with the
 * name of the first missing id. Both sets of inputs, the mobile-and-password fields and the
 * mobile-and-sms fields, are required together, so the layout must contain both even if a caller
 * shows only one at a time.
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

public final class ActivityLoginPasswordBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout. bind casts the given root to that class, so any
   * other root view class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginSms;

  @NonNull
  public final AppCompatCheckBox cbProtocol;

  @NonNull
  public final EditText etMobilePwd;

  @NonNull
  public final EditText etMobileSms;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSms;

  @NonNull
  public final TextView icGoOneKey;

  @NonNull
  public final TextView icGotoWx;

  @NonNull
  public final LinearLayout layoutPwd;

  @NonNull
  public final LinearLayout layoutSms;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llInputLayout;

  @NonNull
  public final LinearLayout llOtherLogin;

  @NonNull
  public final TextView msgProtocol;

  @NonNull
  public final MyToolBar toolBar;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGoRegist;

  @NonNull
  public final TextView tvMarkTitle;

  @NonNull
  public final TextView tvPrivacyProtocal;

  @NonNull
  public final TextView tvSwitchWay;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvUserProtocal;

  /**
   * Private so that only bind, after all twenty-three lookups succeed, can create an instance; the
   * argument order matches the field order.
   */
  private ActivityLoginPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnLoginSms, @NonNull AppCompatCheckBox cbProtocol,
      @NonNull EditText etMobilePwd, @NonNull EditText etMobileSms, @NonNull EditText etPassword,
      @NonNull EditText etSms, @NonNull TextView icGoOneKey, @NonNull TextView icGotoWx,
      @NonNull LinearLayout layoutPwd, @NonNull LinearLayout layoutSms,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llInputLayout,
      @NonNull LinearLayout llOtherLogin, @NonNull TextView msgProtocol, @NonNull MyToolBar toolBar,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvGoRegist,
      @NonNull TextView tvMarkTitle, @NonNull TextView tvPrivacyProtocal,
      @NonNull TextView tvSwitchWay, @NonNull TextView tvTimer, @NonNull TextView tvUserProtocal) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginSms = btnLoginSms;
    this.cbProtocol = cbProtocol;
    this.etMobilePwd = etMobilePwd;
    this.etMobileSms = etMobileSms;
    this.etPassword = etPassword;
    this.etSms = etSms;
    this.icGoOneKey = icGoOneKey;
    this.icGotoWx = icGotoWx;
    this.layoutPwd = layoutPwd;
    this.layoutSms = layoutSms;
    this.llBottom = llBottom;
    this.llInputLayout = llInputLayout;
    this.llOtherLogin = llOtherLogin;
    this.msgProtocol = msgProtocol;
    this.toolBar = toolBar;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGoRegist = tvGoRegist;
    this.tvMarkTitle = tvMarkTitle;
    this.tvPrivacyProtocal = tvPrivacyProtocal;
    this.tvSwitchWay = tvSwitchWay;
    this.tvTimer = tvTimer;
    this.tvUserProtocal = tvUserProtocal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is added with addView,
   * which requires a non-null parent.
   */
  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null, so if et_sms and tvTimer are both
   * missing, only et_sms is reported.
   */
  @NonNull
  public static ActivityLoginPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Layout ids here mix snake_case and camelCase. The field always takes the camel-cased form,
      // so btn_login_sms binds to btnLoginSms, while btnLogin keeps its own spelling.
      id = R.id.btn_login_sms;
      Button btnLoginSms = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSms == null) {
        break missingId;
      }

      id = R.id.cbProtocol;
      AppCompatCheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      // et_mobile_pwd and et_mobile_sms are separate ids, so two distinct views fill etMobilePwd
      // and etMobileSms.
      id = R.id.et_mobile_pwd;
      EditText etMobilePwd = ViewBindings.findChildViewById(rootView, id);
      if (etMobilePwd == null) {
        break missingId;
      }

      id = R.id.et_mobile_sms;
      EditText etMobileSms = ViewBindings.findChildViewById(rootView, id);
      if (etMobileSms == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_sms;
      EditText etSms = ViewBindings.findChildViewById(rootView, id);
      if (etSms == null) {
        break missingId;
      }

      id = R.id.icGoOneKey;
      TextView icGoOneKey = ViewBindings.findChildViewById(rootView, id);
      if (icGoOneKey == null) {
        break missingId;
      }

      id = R.id.icGotoWx;
      TextView icGotoWx = ViewBindings.findChildViewById(rootView, id);
      if (icGotoWx == null) {
        break missingId;
      }

      // layout_pwd and layout_sms are both required containers; a layout that removes either fails
      // here rather than when the field is later used.
      id = R.id.layout_pwd;
      LinearLayout layoutPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPwd == null) {
        break missingId;
      }

      id = R.id.layout_sms;
      LinearLayout layoutSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutSms == null) {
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

      id = R.id.ll_other_login;
      LinearLayout llOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLogin == null) {
        break missingId;
      }

      id = R.id.msgProtocol;
      TextView msgProtocol = ViewBindings.findChildViewById(rootView, id);
      if (msgProtocol == null) {
        break missingId;
      }

      // R.id constants are shared across the whole app, so this is the same R.id.toolBar the other
      // bindings look up; it must still exist in this layout.
      id = R.id.toolBar;
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvGoRegist;
      TextView tvGoRegist = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRegist == null) {
        break missingId;
      }

      // tv_mark_title is another snake_case id; it binds to the camel-cased field tvMarkTitle.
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

      id = R.id.tvSwitchWay;
      TextView tvSwitchWay = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchWay == null) {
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

      // Every local passed here has been checked non-null above, which is what makes the @NonNull
      // annotations on the fields hold.
      return new ActivityLoginPasswordBinding((ConstraintLayout) rootView, btnLogin, btnLoginSms,
          cbProtocol, etMobilePwd, etMobileSms, etPassword, etSms, icGoOneKey, icGotoWx, layoutPwd,
          layoutSms, llBottom, llInputLayout, llOtherLogin, msgProtocol, toolBar, tvForgetPassword,
          tvGoRegist, tvMarkTitle, tvPrivacyProtocal, tvSwitchWay, tvTimer, tvUserProtocal);
    }
    // id still holds the last id assigned before the break, so the name printed is exactly the
    // view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
