/*
 * Wraps the picture-viewer layout with a close ImageView and a ViewPager2 for paging through
 * images. inflate builds R.layout.activity_bigpicture_look and passes the root to bind. bind
 * requires both children and throws NullPointerException naming the first missing id.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brarivel.lawyer.R;

public final class ActivityBigpictureLookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewPager2 viewpager2;

  private ActivityBigpictureLookBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigpictureLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigpictureLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView only when asked keeps the return value the
    // layout root, never parent.
    View root = inflater.inflate(R.layout.activity_bigpicture_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigpictureLookBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      // The resource id is iv_close while the field is ivClose: underscores in the layout id
      // become camel case in the field name.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded. The root must still be a RelativeLayout
      // or the cast throws.
      return new ActivityBigpictureLookBinding((RelativeLayout) rootView, ivClose, viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
