/*
 * Binds activity_service_chat to typed fields, so a screen reaches its chat input, message list,
 * refresh layout and toolbar without doing its own lookups. Either inflate method creates the
 * layout and hands its root to bind. bind looks up each required child and builds the binding, or
 * throws when one is missing. The root must be a LinearLayout.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;
import com.brarivel.lawyer.widget.InputChatView;
import com.brarivel.lawyer.widget.MyToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of activity_service_chat: the message list in its refresh layout and the input
 * bar.
 */
public final class ActivityServiceChatBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as the layout's root LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputChatView mInputChatView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MyToolBar toolBar;

  private ActivityServiceChatBinding(@NonNull LinearLayout rootView,
      @NonNull InputChatView mInputChatView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MyToolBar toolBar) {
    this.rootView = rootView;
    this.mInputChatView = mInputChatView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container supplies layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the parent only supplies layout params. Attaching happens
    // below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_service_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceChatBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block runs the lookups in order. The first null breaks out with id still
    // holding that view's id. For example, a layout without recyclerView leaves id at
    // R.id.recyclerView, and its resource name goes into the exception.
    missingId: {
      id = R.id.mInputChatView;
      InputChatView mInputChatView = ViewBindings.findChildViewById(rootView, id);
      if (mInputChatView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new ActivityServiceChatBinding((LinearLayout) rootView, mInputChatView, recyclerView,
          refreshLayout, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
