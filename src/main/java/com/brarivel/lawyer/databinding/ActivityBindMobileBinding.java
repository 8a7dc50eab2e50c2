/*
 * Wraps the bind-mobile screen layout: a phone EditText, an SMS-code EditText inside layoutSms, a
 * countdown TextView, a bind Button and a toolbar. inflate builds R.layout.activity_bind_mobile
 * and passes the root to bind. bind fills all six fields or throws for the first missing one. The
 * fields are final and set once, so a binding always refers to the views of the single layout it
 * was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;
import com.brarivel.lawyer.widget.MyToolBar;

public final class ActivityBindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etSms;

  @NonNull
  public final LinearLayout layoutSms;

  @NonNull
  public final MyToolBar toolBar;

  @NonNull
  public final TextView tvTimer;

  private ActivityBindMobileBinding(@NonNull LinearLayout rootView, @NonNull Button btnBind,
      @NonNull EditText etMobile, @NonNull EditText etSms, @NonNull LinearLayout layoutSms,
      @NonNull MyToolBar toolBar, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.etMobile = etMobile;
    this.etSms = etSms;
    this.layoutSms = layoutSms;
    this.toolBar = toolBar;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned. A parent still supplies
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btnBind, etMobile, etSms, layout_sms, toolBar, tvTimer. That order decides which
   * id the error names when several are missing.
   */
  @NonNull
  public static ActivityBindMobileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.btnBind;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etSms;
      EditText etSms = ViewBindings.findChildViewById(rootView, id);
      if (etSms == null) {
        break missingId;
      }

      // The layout id layout_sms maps to the field layoutSms. It must resolve to a LinearLayout
      // for the assignment to fit.
      id = R.id.layout_sms;
      LinearLayout layoutSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutSms == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityBindMobileBinding((LinearLayout) rootView, btnBind, etMobile, etSms,
          layoutSms, toolBar, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
