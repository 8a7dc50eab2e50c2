/*
 * Gives typed access to the include_layout_toolbar layout, whose root is itself a Toolbar. inflate
 * builds the layout and hands it to bind. bind treats the root as the bar and then looks up five
 * image and text children before calling the private constructor, so rootView and bar end up as
 * the same object. The finished binding never changes, and getRoot returns that Toolbar.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;

/**
 * Binding class for {@code include_layout_toolbar} layout.
 */
@SuppressWarnings("all")
public final class IncludeLayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * This is the same object as rootView, exposed under its XML ID so callers can configure the
   * toolbar through this field.
   */
  @NonNull
  public final Toolbar bar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final TextView tvRightOne;

  @NonNull
  public final TextView tvTitle;

  private IncludeLayoutToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar bar,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight1, @NonNull ImageView ivRight2,
      @NonNull TextView tvRightOne, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.ivLeft = ivLeft;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
    this.tvRightOne = tvRightOne;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, whatever the argument says; the code below adds
    // the root itself. A null parent combined with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.include_layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // No lookup is done for bar because it is the root. The cast throws ClassCastException
      // before any child is searched unless the view passed in is a Toolbar.
      Toolbar bar = (Toolbar) rootView;

      // The children are checked in this order, so with both ivRight2 and tvTitle absent, the
      // error names ivRight2.
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight1;
      ImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.ivRight2;
      ImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.id.tvRightOne;
      TextView tvRightOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRightOne == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same Toolbar is passed twice, once as the root and once as bar.
      return new IncludeLayoutToolbarBinding((Toolbar) rootView, bar, ivLeft, ivRight1, ivRight2,
          tvRightOne, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
