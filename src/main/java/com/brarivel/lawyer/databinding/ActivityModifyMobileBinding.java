/*
 * Builds a typed holder for the activity_modify_mobile layout, whose root is a RelativeLayout.
 * bind finds four EditTexts, three LinearLayouts, a MyToolBar and three TextViews in order, then
 * passes them to the private constructor. The first absent id ends in a NullPointerException that
 * names it. Otherwise every field is non-null, and getRoot returns the RelativeLayout type.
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

public final class ActivityModifyMobileBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout: bind casts to it, and getRoot exposes that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNewCode;

  @NonNull
  public final EditText etNewMobile;

  @NonNull
  public final EditText etOldCode;

  @NonNull
  public final EditText etOldMobile;

  /**
   * rlAboutUs, rlProtocal and rlRealAuth are LinearLayout instances whatever their prefix; a view
   * of another class under these ids gives a ClassCastException during the lookup.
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
  public final TextView tvGetNewCode;

  @NonNull
  public final TextView tvGetOldCode;

  @NonNull
  public final TextView tvSubmit;

  private ActivityModifyMobileBinding(@NonNull RelativeLayout rootView, @NonNull EditText etNewCode,
      @NonNull EditText etNewMobile, @NonNull EditText etOldCode, @NonNull EditText etOldMobile,
      @NonNull LinearLayout rlAboutUs, @NonNull LinearLayout rlProtocal,
      @NonNull LinearLayout rlRealAuth, @NonNull MyToolBar toolBar, @NonNull TextView tvGetNewCode,
      @NonNull TextView tvGetOldCode, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etNewCode = etNewCode;
    this.etNewMobile = etNewMobile;
    this.etOldCode = etOldCode;
    this.etOldMobile = etOldMobile;
    this.rlAboutUs = rlAboutUs;
    this.rlProtocal = rlProtocal;
    this.rlRealAuth = rlRealAuth;
    this.toolBar = toolBar;
    this.tvGetNewCode = tvGetNewCode;
    this.tvGetOldCode = tvGetOldCode;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root, and parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.activity_modify_mobile, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyMobileBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out so its id is reported below.
    int id;
    // id is set before each lookup, so it names the failing view at the break. Lookups run in this
    // order: with etOldMobile and tvSubmit both absent, only etOldMobile is reported.
    missingId: {
      id = R.id.etNewCode;
      EditText etNewCode = ViewBindings.findChildViewById(rootView, id);
      if (etNewCode == null) {
        break missingId;
      }

      id = R.id.etNewMobile;
      EditText etNewMobile = ViewBindings.findChildViewById(rootView, id);
      if (etNewMobile == null) {
        break missingId;
      }

      id = R.id.etOldCode;
      EditText etOldCode = ViewBindings.findChildViewById(rootView, id);
      if (etOldCode == null) {
        break missingId;
      }

      id = R.id.etOldMobile;
      EditText etOldMobile = ViewBindings.findChildViewById(rootView, id);
      if (etOldMobile == null) {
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
      // Needs a MyToolBar under this id; a plain toolbar view would give a ClassCastException
      // rather than the missing-id message.
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvGetNewCode;
      TextView tvGetNewCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetNewCode == null) {
        break missingId;
      }

      id = R.id.tvGetOldCode;
      TextView tvGetOldCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetOldCode == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only once all eleven children are found; a root of another
      // class throws here.
      return new ActivityModifyMobileBinding((RelativeLayout) rootView, etNewCode, etNewMobile,
          etOldCode, etOldMobile, rlAboutUs, rlProtocal, rlRealAuth, toolBar, tvGetNewCode,
          tvGetOldCode, tvSubmit);
    }
    // getResourceName turns the numeric id into its package:type/entry name, ending in
    // id/etNewCode for example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
