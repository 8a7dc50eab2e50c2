/*
 * Binds the activity_contract_collection_list layout, whose llEmptyView child is wrapped in a
 * nested EmptyViewBinding. inflate builds the layout and calls bind. bind resolves llEmptyView,
 * recyclerView and toolBar in that order and throws for the first one missing; otherwise it hands
 * all of them to the private constructor.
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

public final class ActivityContractCollectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the llEmptyView child, rather than the child view itself.
   */
  @NonNull
  public final EmptyViewBinding llEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyToolBar toolBar;

  private ActivityContractCollectionListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyViewBinding llEmptyView, @NonNull RecyclerView recyclerView,
      @NonNull MyToolBar toolBar) {
    this.rootView = rootView;
    this.llEmptyView = llEmptyView;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contract_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractCollectionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llEmptyView;
      View llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }
      // The nested binding is created before recyclerView is looked up, so if
      // EmptyViewBinding.bind throws, the remaining checks never run.
      EmptyViewBinding binding_llEmptyView = EmptyViewBinding.bind(llEmptyView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityContractCollectionListBinding((LinearLayout) rootView, binding_llEmptyView,
          recyclerView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
