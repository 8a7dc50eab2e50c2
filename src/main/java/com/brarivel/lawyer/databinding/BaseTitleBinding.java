/*
 * Binds the base_title layout, a LinearLayout root holding three image views, a nested
 * LinearLayout, a plain View and three text views. Callers either inflate the layout, which then
 * calls bind, or bind a view that already contains these IDs. bind resolves eight child IDs in
 * sequence and throws on the first one absent, so each returned binding has all eight fields set.
 * The instance keeps references only and changes nothing in the views.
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

public final class BaseTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Typed as LinearLayout, so the view under R.id.rightGroup must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout rightGroup;

  /**
   * Declared as plain View, so any view class placed under R.id.shadowLine satisfies this field.
   */
  @NonNull
  public final View shadowLine;

  @NonNull
  public final TextView tvRight1;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final TextView tvTitle;

  private BaseTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage1,
      @NonNull ImageView ivImage2, @NonNull ImageView ivLeft, @NonNull LinearLayout rightGroup,
      @NonNull View shadowLine, @NonNull TextView tvRight1, @NonNull TextView tvRight2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivLeft = ivLeft;
    this.rightGroup = rightGroup;
    this.shadowLine = shadowLine;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false: the root is created detached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only. Attaching is done by the addView
    // below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, which is then reported by its ID.
    int id;
    missingId: {
      // IDs here mix styles. iv_image1, tv_right1 and tv_title are converted to camel-case field
      // names, while ivLeft, rightGroup and shadowLine are kept unchanged.
      id = R.id.iv_image1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.rightGroup;
      LinearLayout rightGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightGroup == null) {
        break missingId;
      }

      id = R.id.shadowLine;
      View shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      id = R.id.tv_right1;
      TextView tvRight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight1 == null) {
        break missingId;
      }

      id = R.id.tv_right2;
      TextView tvRight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups passed. The cast requires the root view to be a LinearLayout.
      return new BaseTitleBinding((LinearLayout) rootView, ivImage1, ivImage2, ivLeft, rightGroup,
          shadowLine, tvRight1, tvRight2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
