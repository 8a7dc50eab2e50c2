/*
 * Builds a typed holder for the activity_message_detail layout: a LinearLayout root with an
 * included toolbar and three TextViews. bind resolves them in order and throws for the first one
 * missing. The include is exposed as a nested IncludeLayoutToolbarBinding rather than as a plain
 * view.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the included layout's root view, so the toolbar's own views are
   * reached through this field.
   */
  @NonNull
  public final IncludeLayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvTime;

  private ActivityMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeLayoutToolbarBinding toolBar, @NonNull TextView tvContent,
      @NonNull TextView tvMsgTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvContent = tvContent;
    this.tvMsgTitle = tvMsgTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own view; passing true for attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out so its id is reported below.
    int id;
    missingId: {
      id = R.id.toolBar;
      // Fetched as a plain View because it is only passed on to IncludeLayoutToolbarBinding.bind,
      // not stored itself.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The nested bind runs before tvContent, tvMsgTitle and tvTime are checked, so any exception
      // it raises comes before theirs.
      IncludeLayoutToolbarBinding binding_toolBar = IncludeLayoutToolbarBinding.bind(toolBar);

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMsgTitle;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityMessageDetailBinding((LinearLayout) rootView, binding_toolBar, tvContent,
          tvMsgTitle, tvTime);
    }
    // Only a break reaches this line; id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
