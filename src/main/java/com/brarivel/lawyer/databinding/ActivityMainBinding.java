/*
 * Builds a typed holder for the activity_main layout. Both inflate overloads end in bind, which
 * finds thirteen child views and passes them, with the LinearLayout root, to the private
 * constructor. Callers then use flContent and the ll, iv and tv fields directly, with no further
 * lookups. bind either returns an instance or throws, so no public field of a built instance is
 * null.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts the root to that class; getRoot hands back this same
   * instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivAnli;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivWenda;

  @NonNull
  public final LinearLayout llAnli;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llWenda;

  @NonNull
  public final TextView tvAnli;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvWenda;

  /**
   * Private, so instances come only from bind, after each reference has been checked as non-null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView ivAnli, @NonNull ImageView ivHome, @NonNull ImageView ivMine,
      @NonNull ImageView ivWenda, @NonNull LinearLayout llAnli, @NonNull LinearLayout llHome,
      @NonNull LinearLayout llMine, @NonNull LinearLayout llWenda, @NonNull TextView tvAnli,
      @NonNull TextView tvHome, @NonNull TextView tvMine, @NonNull TextView tvWenda) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivAnli = ivAnli;
    this.ivHome = ivHome;
    this.ivMine = ivMine;
    this.ivWenda = ivWenda;
    this.llAnli = llAnli;
    this.llHome = llHome;
    this.llMine = llMine;
    this.llWenda = llWenda;
    this.tvAnli = tvAnli;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvWenda = tvWenda;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes are not resolved against any container,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; parent only supplies layout params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out so its id is reported below.
    int id;
    // id is set before each lookup, so after a break it still holds the view that was not found.
    // Lookups run in this order: if ivHome and tvMine were both absent, only ivHome is reported.
    missingId: {
      id = R.id.flContent;
      // findChildViewById is generic, so a view with this id but of another class fails with a
      // ClassCastException at the assignment, not with the missing-id message.
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivAnli;
      ImageView ivAnli = ViewBindings.findChildViewById(rootView, id);
      if (ivAnli == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivMine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ivWenda;
      ImageView ivWenda = ViewBindings.findChildViewById(rootView, id);
      if (ivWenda == null) {
        break missingId;
      }

      id = R.id.llAnli;
      LinearLayout llAnli = ViewBindings.findChildViewById(rootView, id);
      if (llAnli == null) {
        break missingId;
      }

      id = R.id.llHome;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.llMine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.llWenda;
      LinearLayout llWenda = ViewBindings.findChildViewById(rootView, id);
      if (llWenda == null) {
        break missingId;
      }

      id = R.id.tvAnli;
      TextView tvAnli = ViewBindings.findChildViewById(rootView, id);
      if (tvAnli == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tvWenda;
      TextView tvWenda = ViewBindings.findChildViewById(rootView, id);
      if (tvWenda == null) {
        break missingId;
      }

      // The root cast runs only after every child is found; a root that is not a LinearLayout
      // throws a ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, flContent, ivAnli, ivHome, ivMine,
          ivWenda, llAnli, llHome, llMine, llWenda, tvAnli, tvHome, tvMine, tvWenda);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, ending in id/flContent for example, so the message names the view rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
