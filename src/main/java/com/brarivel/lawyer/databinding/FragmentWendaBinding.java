/*
 * Holds typed references to the views of the fragment_wenda layout, so callers reach them without
 * repeated lookups. An instance comes either from inflate, which builds the layout and then defers
 * to bind, or from bind called on a view tree that already exists. bind resolves ten child views
 * by ID in a fixed order and passes them, with the root cast to RelativeLayout, to the private
 * constructor. The fields never change after that, and getRoot returns the root for the caller to
 * attach or return.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding class for {@code fragment_wenda} layout.
 */
@SuppressWarnings("all")
public final class FragmentWendaBinding implements ViewBinding {
  /**
   * bind casts whatever view it receives to RelativeLayout, so the layout's outermost element must
   * be one or the cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivZiXun;

  @NonNull
  public final ImageView ivZiXun2;

  @NonNull
  public final NestedScrollView nestedSV;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvJingXuanWenDa;

  @NonNull
  public final RecyclerView rvMineWenDa;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected any null child before
   * calling it.
   */
  private FragmentWendaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivZiXun,
      @NonNull ImageView ivZiXun2, @NonNull NestedScrollView nestedSV,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rlEmpty,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvJingXuanWenDa,
      @NonNull RecyclerView rvMineWenDa, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivZiXun = ivZiXun;
    this.ivZiXun2 = ivZiXun2;
    this.nestedSV = nestedSV;
    this.refreshLayout = refreshLayout;
    this.rlEmpty = rlEmpty;
    this.rlTop = rlTop;
    this.rvJingXuanWenDa = rvJingXuanWenDa;
    this.rvMineWenDa = rvMineWenDa;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWendaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not built for any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout parameters are built for it; attaching is
    // always left to the next step, so the root is added at most once. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_wenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWendaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error path. id
    // always holds the ID of the lookup that just failed: if tvMore and tvTitle are both absent,
    // the break at tvMore leaves id = R.id.tvMore, and the message names tvMore.
    missingId: {
      id = R.id.ivZiXun;
      ImageView ivZiXun = ViewBindings.findChildViewById(rootView, id);
      if (ivZiXun == null) {
        break missingId;
      }

      id = R.id.ivZiXun2;
      ImageView ivZiXun2 = ViewBindings.findChildViewById(rootView, id);
      if (ivZiXun2 == null) {
        break missingId;
      }

      id = R.id.nestedSV;
      NestedScrollView nestedSV = ViewBindings.findChildViewById(rootView, id);
      if (nestedSV == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlEmpty;
      LinearLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      // The field is rlTop but the XML ID is rl_top, so this lookup must use the underscore
      // spelling.
      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rvJingXuanWenDa;
      RecyclerView rvJingXuanWenDa = ViewBindings.findChildViewById(rootView, id);
      if (rvJingXuanWenDa == null) {
        break missingId;
      }

      id = R.id.rvMineWenDa;
      RecyclerView rvMineWenDa = ViewBindings.findChildViewById(rootView, id);
      if (rvMineWenDa == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new FragmentWendaBinding((RelativeLayout) rootView, ivZiXun, ivZiXun2, nestedSV,
          refreshLayout, rlEmpty, rlTop, rvJingXuanWenDa, rvMineWenDa, tvMore, tvTitle);
    }
    // Runs only after a break. getResourceName turns the numeric id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
