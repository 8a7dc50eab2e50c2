/*
 * Binds the activity_zi_xun_wei_tuo layout, whose RelativeLayout root holds seventeen named child
 * views: edit texts, image views, two nested RelativeLayouts, a LinearLayout, a recycler view, a
 * MyToolBar and text views. inflate creates the tree and always goes through bind. bind walks the
 * seventeen IDs in a fixed sequence and builds the binding only when all resolve, so callers may
 * use every field without null checks. The binding keeps no other state and performs no work
 * beyond these lookups.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;
import com.brarivel.lawyer.widget.MyToolBar;

/**
 * Instances come only from bind, because the constructor is private. Both inflate overloads are
 * conveniences that inflate the layout and then bind it.
 */
public final class ActivityZiXunWeiTuoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSms;

  @NonNull
  public final ImageView ivAnjian;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivYanZhengMa;

  /**
   * Filled from the underscored ID layout_permission_tip. The field name is that ID converted to
   * camel case.
   */
  @NonNull
  public final LinearLayout layoutPermissionTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCase;

  @NonNull
  public final RelativeLayout rlName;

  /**
   * Typed as the app's MyToolBar from the widget package, so the view under R.id.toolBar must be
   * that class or a subclass.
   */
  @NonNull
  public final MyToolBar toolBar;

  @NonNull
  public final TextView tvCaseType;

  @NonNull
  public final TextView tvGetSms;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Arguments arrive in the same order bind resolves them, and each is assigned once to its final
   * field.
   */
  private ActivityZiXunWeiTuoBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etSms,
      @NonNull ImageView ivAnjian, @NonNull ImageView ivName, @NonNull ImageView ivPhone,
      @NonNull ImageView ivRight, @NonNull ImageView ivYanZhengMa,
      @NonNull LinearLayout layoutPermissionTip, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlCase, @NonNull RelativeLayout rlName, @NonNull MyToolBar toolBar,
      @NonNull TextView tvCaseType, @NonNull TextView tvGetSms, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etSms = etSms;
    this.ivAnjian = ivAnjian;
    this.ivName = ivName;
    this.ivPhone = ivPhone;
    this.ivRight = ivRight;
    this.ivYanZhengMa = ivYanZhengMa;
    this.layoutPermissionTip = layoutPermissionTip;
    this.recyclerView = recyclerView;
    this.rlCase = rlCase;
    this.rlName = rlName;
    this.toolBar = toolBar;
    this.tvCaseType = tvCaseType;
    this.tvGetSms = tvGetSms;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZiXunWeiTuoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a detached root with no container layout parameters.
    // The caller adds getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZiXunWeiTuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is still given, so the inflater can create fitting layout parameters, but
    // false keeps attaching out of the inflater's hands.
    View root = inflater.inflate(R.layout.activity_zi_xun_wei_tuo, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZiXunWeiTuoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, which is then reported by its ID.
    int id;
    missingId: {
      // Seventeen lookups follow in this order. A layout lacking both etSms and tvSubmit reports
      // etSms, since the block exits at the first null.
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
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

      id = R.id.etSms;
      EditText etSms = ViewBindings.findChildViewById(rootView, id);
      if (etSms == null) {
        break missingId;
      }

      id = R.id.ivAnjian;
      ImageView ivAnjian = ViewBindings.findChildViewById(rootView, id);
      if (ivAnjian == null) {
        break missingId;
      }

      id = R.id.ivName;
      ImageView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivYanZhengMa;
      ImageView ivYanZhengMa = ViewBindings.findChildViewById(rootView, id);
      if (ivYanZhengMa == null) {
        break missingId;
      }

      // The ID uses underscores, so the field name is its camel-case form, layoutPermissionTip.
      id = R.id.layout_permission_tip;
      LinearLayout layoutPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissionTip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlCase;
      RelativeLayout rlCase = ViewBindings.findChildViewById(rootView, id);
      if (rlCase == null) {
        break missingId;
      }

      id = R.id.rlName;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvCaseType;
      TextView tvCaseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseType == null) {
        break missingId;
      }

      id = R.id.tvGetSms;
      TextView tvGetSms = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSms == null) {
        break missingId;
      }

      // tvSubmit is the last check. Passing it means the return below runs and the throw after the
      // block is skipped.
      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast with ClassCastException.
      return new ActivityZiXunWeiTuoBinding((RelativeLayout) rootView, etContent, etName, etPhone,
          etSms, ivAnjian, ivName, ivPhone, ivRight, ivYanZhengMa, layoutPermissionTip, recyclerView,
          rlCase, rlName, toolBar, tvCaseType, tvGetSms, tvSubmit);
    }
    // Example message: "Missing required view with ID: com.brarivel.lawyer:id/etSms".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
