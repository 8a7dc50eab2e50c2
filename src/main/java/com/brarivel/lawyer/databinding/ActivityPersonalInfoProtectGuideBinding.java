/*
 * Binds the activity_personal_info_protect_guide layout, giving callers its LinearLayout root, two
 * RelativeLayouts, rlPrivacyProtocal and rlUserProtocal, and a MyToolBar. inflate creates the view
 * tree and passes its root to bind, and bind may also be called directly on a tree built
 * elsewhere. bind resolves three IDs in order and constructs the binding only if all three are
 * found, so a constructed instance never holds a null field.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;
import com.brarivel.lawyer.widget.MyToolBar;

public final class ActivityPersonalInfoProtectGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlPrivacyProtocal;

  @NonNull
  public final RelativeLayout rlUserProtocal;

  @NonNull
  public final MyToolBar toolBar;

  /**
   * Only bind calls this, after each lookup has returned a view.
   */
  private ActivityPersonalInfoProtectGuideBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlPrivacyProtocal, @NonNull RelativeLayout rlUserProtocal,
      @NonNull MyToolBar toolBar) {
    this.rootView = rootView;
    this.rlPrivacyProtocal = rlPrivacyProtocal;
    this.rlUserProtocal = rlUserProtocal;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoProtectGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoProtectGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params but is not attached by the inflater, which
    // keeps the returned view the layout root for bind.
    View root = inflater.inflate(R.layout.activity_personal_info_protect_guide, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoProtectGuideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup so that, after a break, it identifies the view that was not
    // found.
    missingId: {
      id = R.id.rlPrivacyProtocal;
      RelativeLayout rlPrivacyProtocal = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyProtocal == null) {
        break missingId;
      }

      id = R.id.rlUserProtocal;
      RelativeLayout rlUserProtocal = ViewBindings.findChildViewById(rootView, id);
      if (rlUserProtocal == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // A view under this ID that is not a MyToolBar throws ClassCastException on assignment
      // instead of reaching the missing-ID message.
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityPersonalInfoProtectGuideBinding((LinearLayout) rootView,
          rlPrivacyProtocal, rlUserProtocal, toolBar);
    }
    // Example: both RelativeLayouts found but no toolBar leaves id at R.id.toolBar, and the thrown
    // message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
