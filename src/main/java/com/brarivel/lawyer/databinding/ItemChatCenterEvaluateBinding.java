/*
 * Binds the item_chat_center_evaluate layout, a RelativeLayout root holding llStars, rvImages and
 * tvEvaluateContent. inflate builds the tree and calls bind. bind resolves the three children by
 * ID in that order and throws NullPointerException naming the first absent one. Otherwise it
 * builds a binding whose fields and root never change.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;

/**
 * Binding class for {@code item_chat_center_evaluate} layout.
 */
@SuppressWarnings("all")
public final class ItemChatCenterEvaluateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llStars;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvEvaluateContent;

  private ItemChatCenterEvaluateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llStars, @NonNull RecyclerView rvImages,
      @NonNull TextView tvEvaluateContent) {
    this.rootView = rootView;
    this.llStars = llStars;
    this.rvImages = rvImages;
    this.tvEvaluateContent = tvEvaluateContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatCenterEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCenterEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent without attaching; attaching is done only by addView
    // below, and only when a non-null parent is given with the flag set.
    View root = inflater.inflate(R.layout.item_chat_center_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCenterEvaluateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The field names are camel case, but the XML IDs are ll_stars and tv_evaluate_content,
      // while rvImages keeps its own form. Each lookup must use the XML spelling.
      id = R.id.ll_stars;
      LinearLayout llStars = ViewBindings.findChildViewById(rootView, id);
      if (llStars == null) {
        break missingId;
      }

      // Checked second, so an absent rvImages is reported even if tv_evaluate_content is also
      // missing.
      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_content;
      TextView tvEvaluateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateContent == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException unless the
      // root is a RelativeLayout.
      return new ItemChatCenterEvaluateBinding((RelativeLayout) rootView, llStars, rvImages,
          tvEvaluateContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
