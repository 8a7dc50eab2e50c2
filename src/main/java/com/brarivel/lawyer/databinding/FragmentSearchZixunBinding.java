/*
 * Binds the fragment_search_zixun layout, with a SmartRefreshLayout as root and a RecyclerView
 * under it. bind either returns a binding whose refreshLayout and rootView are the same view, or
 * throws NullPointerException when the RecyclerView is missing.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchZixunBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView, so refreshing or configuring it acts on the root returned
   * by getRoot.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentSearchZixunBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchZixunBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params built from a container, and the caller must
    // add it somewhere to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchZixunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_zixun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchZixunBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required lookup; if it fails, id still holds R.id.recyclerView and the
      // exception names that ID.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than found, since the child search skips the root; a root that is
      // not a SmartRefreshLayout throws ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentSearchZixunBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
