/*
 * Inflates R.layout.layout_one_key_other_login and holds its LinearLayout root with three
 * TextViews found by id. Callers start at an inflate overload or call bind directly on a view that
 * is already inflated. Either way, bind checks every child in the order tv_other,
 * tv_password_login, tv_weixin_login before the private constructor runs, so a returned binding
 * always has all three fields set.
 */
package com.brarivel.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivel.lawyer.R;

public final class LayoutOneKeyOtherLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvWeixinLogin;

  private LayoutOneKeyOtherLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOther,
      @NonNull TextView tvPasswordLogin, @NonNull TextView tvWeixinLogin) {
    this.rootView = rootView;
    this.tvOther = tvOther;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvWeixinLogin = tvWeixinLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneKeyOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOneKeyOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The next lines add the root to parent when
    // attachToParent is true, and bind gets the root, not parent.
    View root = inflater.inflate(R.layout.layout_one_key_other_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOneKeyOtherLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the exception can name the one that failed.
    int id;
    // Each failed lookup jumps past the return. For example, if tv_password_login is absent, id
    // still holds that id and the message names it, while tv_weixin_login is never searched.
    missingId: {
      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_password_login;
      TextView tvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tv_weixin_login;
      TextView tvWeixinLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixinLogin == null) {
        break missingId;
      }

      return new LayoutOneKeyOtherLoginBinding((LinearLayout) rootView, tvOther, tvPasswordLogin,
          tvWeixinLogin);
    }
    // getResourceName renders the failed id as a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
