/*
 * Exposes the views of the item_case_service_record layout, a LinearLayout holding a RecyclerView
 * and five TextViews. Either inflate overload builds the tree and calls bind. bind checks the six
 * children in a fixed order and stops at the first absent one; otherwise it stores them in final
 * fields through the private constructor. getRoot returns the LinearLayout.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;

/**
 * Binding class for {@code item_case_service_record} layout.
 */
@SuppressWarnings("all")
public final class ItemCaseServiceRecordBinding implements ViewBinding {
  /**
   * This must be a LinearLayout, because bind casts the incoming root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCaseType;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNameKey;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvPhone;

  /**
   * Reachable only from bind, so every field is non-null once an instance exists.
   */
  private ItemCaseServiceRecordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView tvCaseType, @NonNull TextView tvDesc, @NonNull TextView tvNameKey,
      @NonNull TextView tvNameValue, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvCaseType = tvCaseType;
    this.tvDesc = tvDesc;
    this.tvNameKey = tvNameKey;
    this.tvNameValue = tvNameValue;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaseServiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaseServiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, addView adds the root
    // instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_case_service_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaseServiceRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so with both tvDesc and tvPhone absent the error names tvDesc.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvCaseType;
      TextView tvCaseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseType == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNameKey;
      TextView tvNameKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNameKey == null) {
        break missingId;
      }

      id = R.id.tvNameValue;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when none of the six lookups broke out. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new ItemCaseServiceRecordBinding((LinearLayout) rootView, rv, tvCaseType, tvDesc,
          tvNameKey, tvNameValue, tvPhone);
    }
    // getResourceName yields package:type/entry, so a missing phone view gives "Missing required
    // view with ID: com.brarivel.lawyer:id/tvPhone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
