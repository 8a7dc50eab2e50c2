/*
 * Gives typed references to the views of the activity_lawyer_detail layout, so callers read fields
 * instead of repeating id lookups. Either inflate method inflates the layout and passes its root
 * to bind, and bind can also be called on a tree that is already inflated. bind looks up fifteen
 * required children by id in a fixed order. It calls the private constructor only when all fifteen
 * are found, and otherwise throws naming the first missing id. Every field is final and set once,
 * so an instance never changes after it is built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;
import com.brarivel.lawyer.widget.MyToolBar;

public final class ActivityLawyerDetailBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts it to LinearLayout, so a layout whose
   * root is another view class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final LinearLayout llConsult;

  @NonNull
  public final LinearLayout llShareWx;

  @NonNull
  public final RelativeLayout rlMoreCase;

  @NonNull
  public final RelativeLayout rlMoreWenJi;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final RecyclerView rvClassicCase;

  @NonNull
  public final RecyclerView rvLawCase;

  @NonNull
  public final MyToolBar toolBar;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvLawyerFirm;

  @NonNull
  public final TextView tvLawyerName;

  @NonNull
  public final TextView tvLicense;

  /**
   * Private, so instances come only from bind, which has already checked each view for null; the
   * constructor itself checks nothing.
   */
  private ActivityLawyerDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivRight1, @NonNull ImageView ivRight2, @NonNull LinearLayout llConsult,
      @NonNull LinearLayout llShareWx, @NonNull RelativeLayout rlMoreCase,
      @NonNull RelativeLayout rlMoreWenJi, @NonNull RecyclerView rvArticle,
      @NonNull RecyclerView rvClassicCase, @NonNull RecyclerView rvLawCase,
      @NonNull MyToolBar toolBar, @NonNull TextView tvBrief, @NonNull TextView tvLawyerFirm,
      @NonNull TextView tvLawyerName, @NonNull TextView tvLicense) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
    this.llConsult = llConsult;
    this.llShareWx = llShareWx;
    this.rlMoreCase = rlMoreCase;
    this.rlMoreWenJi = rlMoreWenJi;
    this.rvArticle = rvArticle;
    this.rvClassicCase = rvClassicCase;
    this.rvLawCase = rvLawCase;
    this.toolBar = toolBar;
    this.tvBrief = tvBrief;
    this.tvLawyerFirm = tvLawyerFirm;
    this.tvLawyerName = tvLawyerName;
    this.tvLicense = tvLicense;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the inflater has no parent to build layout parameters for the root's
   * layout_ attributes; whoever later adds the view supplies them.
   */
  @NonNull
  public static ActivityLawyerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout parameters of the parent's kind.
   * Attaching happens separately through addView, so bind always receives the layout's own root.
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityLawyerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lawyer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView, not rootView itself, in the same order as the
   * fields. If tvBrief and tvLicense are both absent, the break at tvBrief leaves id set to
   * R.id.tvBrief, and only that name appears in the message.
   */
  @NonNull
  public static ActivityLawyerDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.llConsult;
      LinearLayout llConsult = ViewBindings.findChildViewById(rootView, id);
      if (llConsult == null) {
        break missingId;
      }

      id = R.id.llShareWx;
      LinearLayout llShareWx = ViewBindings.findChildViewById(rootView, id);
      if (llShareWx == null) {
        break missingId;
      }

      id = R.id.rlMoreCase;
      RelativeLayout rlMoreCase = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreCase == null) {
        break missingId;
      }

      id = R.id.rlMoreWenJi;
      RelativeLayout rlMoreWenJi = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreWenJi == null) {
        break missingId;
      }

      id = R.id.rvArticle;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.rvClassicCase;
      RecyclerView rvClassicCase = ViewBindings.findChildViewById(rootView, id);
      if (rvClassicCase == null) {
        break missingId;
      }

      id = R.id.rvLawCase;
      RecyclerView rvLawCase = ViewBindings.findChildViewById(rootView, id);
      if (rvLawCase == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MyToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvBrief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tvLawyerFirm;
      TextView tvLawyerFirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLawyerFirm == null) {
        break missingId;
      }

      id = R.id.tvLawyerName;
      TextView tvLawyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvLawyerName == null) {
        break missingId;
      }

      id = R.id.tvLicense;
      TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      return new ActivityLawyerDetailBinding((LinearLayout) rootView, ivAvatar, ivRight1, ivRight2,
          llConsult, llShareWx, rlMoreCase, rlMoreWenJi, rvArticle, rvClassicCase, rvLawCase,
          toolBar, tvBrief, tvLawyerFirm, tvLawyerName, tvLicense);
    }
    // getResourceName turns the last id tried into a readable name of the form package:id/entry
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
