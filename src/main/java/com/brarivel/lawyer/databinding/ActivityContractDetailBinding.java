/*
 * Holds typed references to the seven required views of the activity_contract_detail layout.
 * Either inflate overload creates the layout and delegates to bind. bind walks the ids in field
 * order and constructs the binding only when all of them resolve; the first missing id is reported
 * by name in a NullPointerException. Nothing in the binding is reassigned after construction.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;
import com.brarivel.lawyer.widget.MyToolBar;

public final class ActivityContractDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as a LinearLayout, the type that bind's cast fixes.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollection;

  /**
   * llCollection, llConsult and llTransfer are all LinearLayout; a view of another class under one
   * of these ids throws a ClassCastException when bind assigns it.
   */
  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llConsult;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MyToolBar toolBar;

  @NonNull
  public final TextView tvCollectionName;

  private ActivityContractDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCollection, @NonNull LinearLayout llCollection,
      @NonNull LinearLayout llConsult, @NonNull LinearLayout llTransfer,
      @NonNull TextView textView, @NonNull MyToolBar toolBar,
      @NonNull TextView tvCollectionName) {
    this.rootView = rootView;
    this.ivCollection = ivCollection;
    this.llCollection = llCollection;
    this.llConsult = llConsult;
    this.llTransfer = llTransfer;
    this.textView = textView;
    this.toolBar = toolBar;
    this.tvCollectionName = tvCollectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always receives this layout's root, not the parent. addView
    // follows only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contract_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the message can name it. Suppose the first six checks
    // succeed and tvCollectionName is absent: id still equals R.id.tvCollectionName when the block
    // is left.
    int id;
    missingId: {
      id = R.id.ivCollection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.llCollection;
      LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.llConsult;
      LinearLayout llConsult = ViewBindings.findChildViewById(rootView, id);
      if (llConsult == null) {
        break missingId;
      }

      id = R.id.llTransfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvCollectionName;
      TextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionName == null) {
        break missingId;
      }

      return new ActivityContractDetailBinding((LinearLayout) rootView, ivCollection, llCollection,
          llConsult, llTransfer, textView, toolBar, tvCollectionName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
