/*
 * The Builder creates its BaseDialog with BaseDialogTheme in its constructor and offers setters
 * that return B, so a subclass can chain its own methods. Each setter forwards straight to the
 * dialog or its window. setContentView must be called before findViewById, because mContentView is
 * null until then. create returns the dialog without showing it, show shows it and returns it, and
 * dismiss closes it.
 */
package com.brarivel.lawyer.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.brarivel.lawyer.R;
import com.brarivel.lawyer.action.AnimAction;
import com.brarivel.lawyer.action.ResourcesAction;

/**
 * A dialog built through its Builder, which applies each setting at once, so settings made while
 * the dialog is showing take effect.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * The Activity the dialog was built for, found through the context wrappers; null if none.
     */
    public Activity getActivity() {
        Context context = getContext();
        // Unwraps base contexts until an Activity turns up. For example, a theme wrapper around an
        // Activity fails the check once, is unwrapped, and the Activity is returned. A context
        // that is not a wrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * B is meant to be the subclass itself, and the unchecked casts of this to B depend on
     * subclasses declaring it that way.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements ResourcesAction, AnimAction, View.OnClickListener {

        private final Context mContext;
        private final BaseDialog mDialog;
        private View mContentView;

        public Builder(Context context) {
            mContext = context;
            mDialog = new BaseDialog(context, R.style.BaseDialogTheme);
        }

        /**
         * Inflates the layout as the dialog's content, keeping the layout's own size attributes.
         */
        public B setContentView(@LayoutRes int id) {
            // Inflating against a throwaway FrameLayout without attaching gives the root
            // LayoutParams from its layout_ attributes, while leaving it free to become the
            // dialog's content.
            mContentView = LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false);
            mDialog.setContentView(mContentView);
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            mDialog.getWindow().setWindowAnimations(id);
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            if (enabled) {
                mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mDialog.setCancelable(cancelable);
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mDialog.setCanceledOnTouchOutside(cancel);
            return (B) this;
        }

        /**
         * The generic V lets callers assign the view without a cast.
         */
        public <V extends View> V findViewById(@IdRes int id) {
            return mContentView.findViewById(id);
        }

        /**
         * Sends the clicks of these views to onClick.
         */
        public B setOnClickListener(View... views) {
            for (View view : views) {
                // Every click goes to this builder's onClick, which is empty here, so a subclass
                // overrides it and tells views apart by the view it receives.
                view.setOnClickListener(this);
            }
            return (B) this;
        }

        @Override
        public void onClick(View view) {
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        public void dismiss() {
            mDialog.dismiss();
        }

        public BaseDialog create() {
            return mDialog;
        }

        public BaseDialog show() {
            mDialog.show();
            return mDialog;
        }
    }
}
