/*
 * Gives typed access to the fragment_mine layout, whose LinearLayout root holds 30 required child
 * views: image views, RelativeLayout containers, one plain View and text views. inflate builds the
 * tree from the layout resource and hands it to bind, which resolves every child by ID in a fixed
 * order and either returns a binding with all references set or throws at the first absent one.
 * The binding keeps only references; it reads no values and sets no listeners, so whatever these
 * views show is set by callers through the public fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which narrows the ViewBinding return type
   * from View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields below are final and assigned once by the constructor from bind, so a binding
   * keeps pointing at the same view objects for its whole life and none of them is null once bind
   * returns.
   */
  @NonNull
  public final ImageView ivAnJian;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final ImageView ivLiuLan;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivShouCang;

  @NonNull
  public final ImageView ivSystemSetting;

  @NonNull
  public final ImageView ivWenDa;

  @NonNull
  public final RelativeLayout rlCaseWeiTuo;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlKefu;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlLiuLan;

  @NonNull
  public final RelativeLayout rlPhoneRecord;

  @NonNull
  public final RelativeLayout rlSystemSetting;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlWenda;

  /**
   * Typed only as View, so bind accepts whatever view class the layout uses for this ID.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvAnJian;

  @NonNull
  public final TextView tvAnJianNum;

  @NonNull
  public final TextView tvLiuLan;

  @NonNull
  public final TextView tvLiuLanNum;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvPhoneRecord;

  @NonNull
  public final TextView tvRealNameState;

  @NonNull
  public final TextView tvWenDa;

  @NonNull
  public final TextView tvWenDaNum;

  /**
   * Private: instances come only from bind, which has already found every child view, so the
   * constructor just stores them.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnJian,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivKefu, @NonNull ImageView ivLiuLan,
      @NonNull ImageView ivPhone, @NonNull ImageView ivShouCang,
      @NonNull ImageView ivSystemSetting, @NonNull ImageView ivWenDa,
      @NonNull RelativeLayout rlCaseWeiTuo, @NonNull RelativeLayout rlCollect,
      @NonNull RelativeLayout rlKefu, @NonNull RelativeLayout rlLeft,
      @NonNull RelativeLayout rlLiuLan, @NonNull RelativeLayout rlPhoneRecord,
      @NonNull RelativeLayout rlSystemSetting, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlWenda, @NonNull View statusBarView, @NonNull TextView tvAnJian,
      @NonNull TextView tvAnJianNum, @NonNull TextView tvLiuLan, @NonNull TextView tvLiuLanNum,
      @NonNull TextView tvLogin, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneNum, @NonNull TextView tvPhoneRecord,
      @NonNull TextView tvRealNameState, @NonNull TextView tvWenDa, @NonNull TextView tvWenDaNum) {
    this.rootView = rootView;
    this.ivAnJian = ivAnJian;
    this.ivAvatar = ivAvatar;
    this.ivKefu = ivKefu;
    this.ivLiuLan = ivLiuLan;
    this.ivPhone = ivPhone;
    this.ivShouCang = ivShouCang;
    this.ivSystemSetting = ivSystemSetting;
    this.ivWenDa = ivWenDa;
    this.rlCaseWeiTuo = rlCaseWeiTuo;
    this.rlCollect = rlCollect;
    this.rlKefu = rlKefu;
    this.rlLeft = rlLeft;
    this.rlLiuLan = rlLiuLan;
    this.rlPhoneRecord = rlPhoneRecord;
    this.rlSystemSetting = rlSystemSetting;
    this.rlTop = rlTop;
    this.rlWenda = rlWenda;
    this.statusBarView = statusBarView;
    this.tvAnJian = tvAnJian;
    this.tvAnJianNum = tvAnJianNum;
    this.tvLiuLan = tvLiuLan;
    this.tvLiuLanNum = tvLiuLanNum;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPhoneNum = tvPhoneNum;
    this.tvPhoneRecord = tvPhoneRecord;
    this.tvRealNameState = tvRealNameState;
    this.tvWenDa = tvWenDa;
    this.tvWenDaNum = tvWenDaNum;
  }

  /**
   * Returns the same LinearLayout that bind received, so adding it to or removing it from a
   * container changes the tree this binding refers to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params for the
    // root from parent; attaching, when requested, happens through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when one fails and breaks out of this labeled
    // block, id names that view; the order here decides which ID is reported when several are
    // missing, for example if both ivAnJian and tvName are absent, the message names ivAnJian.
    missingId: {
      id = R.id.ivAnJian;
      // findChildViewById searches only the root's children and their descendants, returning the
      // first match in child order; its generic result is cast to the variable's type on
      // assignment, so a view of another class under this ID raises ClassCastException here.
      ImageView ivAnJian = ViewBindings.findChildViewById(rootView, id);
      if (ivAnJian == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivKefu;
      ImageView ivKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.ivLiuLan;
      ImageView ivLiuLan = ViewBindings.findChildViewById(rootView, id);
      if (ivLiuLan == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivShouCang;
      ImageView ivShouCang = ViewBindings.findChildViewById(rootView, id);
      if (ivShouCang == null) {
        break missingId;
      }

      id = R.id.ivSystemSetting;
      ImageView ivSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemSetting == null) {
        break missingId;
      }

      id = R.id.ivWenDa;
      ImageView ivWenDa = ViewBindings.findChildViewById(rootView, id);
      if (ivWenDa == null) {
        break missingId;
      }

      // RelativeLayout lookups start here; like the image views, each one is required, so a layout
      // lacking any of them cannot be bound.
      id = R.id.rlCaseWeiTuo;
      RelativeLayout rlCaseWeiTuo = ViewBindings.findChildViewById(rootView, id);
      if (rlCaseWeiTuo == null) {
        break missingId;
      }

      id = R.id.rlCollect;
      RelativeLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rlKefu;
      RelativeLayout rlKefu = ViewBindings.findChildViewById(rootView, id);
      if (rlKefu == null) {
        break missingId;
      }

      id = R.id.rlLeft;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rlLiuLan;
      RelativeLayout rlLiuLan = ViewBindings.findChildViewById(rootView, id);
      if (rlLiuLan == null) {
        break missingId;
      }

      id = R.id.rlPhoneRecord;
      RelativeLayout rlPhoneRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneRecord == null) {
        break missingId;
      }

      id = R.id.rlSystemSetting;
      RelativeLayout rlSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSystemSetting == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlWenda;
      RelativeLayout rlWenda = ViewBindings.findChildViewById(rootView, id);
      if (rlWenda == null) {
        break missingId;
      }

      // Declared as View, this lookup cannot fail on type, only on absence.
      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // Text view lookups come last, tvAnJian through tvWenDaNum, in the same order as the
      // constructor parameters.
      id = R.id.tvAnJian;
      TextView tvAnJian = ViewBindings.findChildViewById(rootView, id);
      if (tvAnJian == null) {
        break missingId;
      }

      id = R.id.tvAnJianNum;
      TextView tvAnJianNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAnJianNum == null) {
        break missingId;
      }

      id = R.id.tvLiuLan;
      TextView tvLiuLan = ViewBindings.findChildViewById(rootView, id);
      if (tvLiuLan == null) {
        break missingId;
      }

      id = R.id.tvLiuLanNum;
      TextView tvLiuLanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLiuLanNum == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneNum;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tvPhoneRecord;
      TextView tvPhoneRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneRecord == null) {
        break missingId;
      }

      id = R.id.tvRealNameState;
      TextView tvRealNameState = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameState == null) {
        break missingId;
      }

      id = R.id.tvWenDa;
      TextView tvWenDa = ViewBindings.findChildViewById(rootView, id);
      if (tvWenDa == null) {
        break missingId;
      }

      id = R.id.tvWenDaNum;
      TextView tvWenDaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWenDaNum == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the child search never matches the root
      // itself, and a root that is not a LinearLayout raises ClassCastException. The arguments
      // must stay in constructor order: many share a type, so a swap would still compile.
      return new FragmentMineBinding((LinearLayout) rootView, ivAnJian, ivAvatar, ivKefu, ivLiuLan,
          ivPhone, ivShouCang, ivSystemSetting, ivWenDa, rlCaseWeiTuo, rlCollect, rlKefu, rlLeft,
          rlLiuLan, rlPhoneRecord, rlSystemSetting, rlTop, rlWenda, statusBarView, tvAnJian,
          tvAnJianNum, tvLiuLan, tvLiuLanNum, tvLogin, tvName, tvPhone, tvPhoneNum, tvPhoneRecord,
          tvRealNameState, tvWenDa, tvWenDaNum);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // com.brarivel.lawyer:id/tvName. For an ID it cannot resolve, it throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any missing child, so callers see one exception type whether the first or the
    // last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
