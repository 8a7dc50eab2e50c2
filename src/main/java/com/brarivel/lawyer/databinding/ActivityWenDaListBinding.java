/*
 * Inflates or wraps the activity_wen_da_list layout and exposes its refresh layout, recycler view
 * and toolbar as typed fields. Callers start at either inflate method, which hands the new root to
 * bind. bind resolves the three child IDs in a fixed order and either builds an instance or
 * throws, so a returned binding never holds a null field. getRoot returns the same LinearLayout,
 * which the caller places on screen.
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
import com.brarivel.lawyer.widget.MyToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWenDaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvJingXuanWenDa;

  @NonNull
  public final MyToolBar toolBar;

  private ActivityWenDaListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvJingXuanWenDa,
      @NonNull MyToolBar toolBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvJingXuanWenDa = rvJingXuanWenDa;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWenDaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWenDaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // always left to the explicit addView below, so both cases share one path.
    View root = inflater.inflate(R.layout.activity_wen_da_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWenDaListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, which is then reported by its ID.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvJingXuanWenDa;
      RecyclerView rvJingXuanWenDa = ViewBindings.findChildViewById(rootView, id);
      if (rvJingXuanWenDa == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout. Any other root type fails here with
      // ClassCastException, not with the missing-view message.
      return new ActivityWenDaListBinding((LinearLayout) rootView, refreshLayout, rvJingXuanWenDa,
          toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
