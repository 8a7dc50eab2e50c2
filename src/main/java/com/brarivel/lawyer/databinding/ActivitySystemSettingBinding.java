/*
 * Binds activity_system_setting so a settings screen can reach its thirteen child views as typed
 * fields: six RelativeLayouts, two ImageViews, one SwitchCompat, the toolbar and three TextViews.
 * Both inflate methods end in bind. bind finds every child by id in a fixed order and either
 * constructs the binding or throws, naming the first id not found. Nothing is cached, so each bind
 * call does a fresh set of lookups.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;
import com.brarivel.lawyer.widget.MyToolBar;

/**
 * Holds the views of activity_system_setting. The id sw_all becomes the field swAll.
 */
public final class ActivitySystemSettingBinding implements ViewBinding {
  /**
   * Root LinearLayout of the layout, the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCacheRight;

  @NonNull
  public final ImageView ivVersionRight;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlCleanVersion;

  @NonNull
  public final RelativeLayout rlModify;

  @NonNull
  public final RelativeLayout rlProtocal;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final SwitchCompat swAll;

  @NonNull
  public final MyToolBar toolBar;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Takes the views already found by bind. The constructor is private, so bind is the only way to
   * build a binding, and every child field is one of its non-null lookups.
   */
  private ActivitySystemSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCacheRight, @NonNull ImageView ivVersionRight,
      @NonNull RelativeLayout rlAboutUs, @NonNull RelativeLayout rlAccount,
      @NonNull RelativeLayout rlCleanVersion, @NonNull RelativeLayout rlModify,
      @NonNull RelativeLayout rlProtocal, @NonNull RelativeLayout rlVersion,
      @NonNull SwitchCompat swAll, @NonNull MyToolBar toolBar, @NonNull TextView tvCache,
      @NonNull TextView tvLogout, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.ivCacheRight = ivCacheRight;
    this.ivVersionRight = ivVersionRight;
    this.rlAboutUs = rlAboutUs;
    this.rlAccount = rlAccount;
    this.rlCleanVersion = rlCleanVersion;
    this.rlModify = rlModify;
    this.rlProtocal = rlProtocal;
    this.rlVersion = rlVersion;
    this.swAll = swAll;
    this.toolBar = toolBar;
    this.tvCache = tvCache;
    this.tvLogout = tvLogout;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container supplies layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root and bind runs on it.
    // Had it been true, inflate would return the parent instead. Attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in this order. The first that returns null breaks out of the block,
    // skipping the rest and the constructor, with id naming the missing view.
    missingId: {
      id = R.id.ivCacheRight;
      ImageView ivCacheRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCacheRight == null) {
        break missingId;
      }

      id = R.id.ivVersionRight;
      ImageView ivVersionRight = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionRight == null) {
        break missingId;
      }

      id = R.id.rlAboutUs;
      RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rlAccount;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rlCleanVersion;
      RelativeLayout rlCleanVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlCleanVersion == null) {
        break missingId;
      }

      id = R.id.rlModify;
      RelativeLayout rlModify = ViewBindings.findChildViewById(rootView, id);
      if (rlModify == null) {
        break missingId;
      }

      id = R.id.rlProtocal;
      RelativeLayout rlProtocal = ViewBindings.findChildViewById(rootView, id);
      if (rlProtocal == null) {
        break missingId;
      }

      id = R.id.rlVersion;
      RelativeLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.sw_all;
      SwitchCompat swAll = ViewBindings.findChildViewById(rootView, id);
      if (swAll == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvCache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only after all thirteen views resolved. The cast throws ClassCastException when
      // the root is some other view type.
      return new ActivitySystemSettingBinding((LinearLayout) rootView, ivCacheRight, ivVersionRight,
          rlAboutUs, rlAccount, rlCleanVersion, rlModify, rlProtocal, rlVersion, swAll, toolBar,
          tvCache, tvLogout, tvVersionName);
    }
    // Only reached by a break, so id is the failed lookup's id. A layout lacking tvLogout, for
    // example, gives a NullPointerException whose message ends in that id's resource name, instead
    // of a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
