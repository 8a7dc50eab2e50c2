/*
 * Builds a loading dialog with a toast-style animation and no background dimming. It can be closed
 * with back but not by tapping outside. It has one optional message line.
 */
package com.brarivel.lawyer.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.brarivel.lawyer.R;
import com.brarivel.lawyer.base.BaseDialog;

/**
 *    desc   : 等待对话框
 */
public final class WaitDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mMessageView;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.layout_loading);
            setAnimStyle(android.R.style.Animation_Toast);
            setBackgroundDimEnabled(false);
            setCancelable(true);
            setCanceledOnTouchOutside(false);

            mMessageView = findViewById(R.id.tv_wait_message);
        }

        /**
         * Resolves the string resource first and then takes the same path as the CharSequence
         * overload.
         */
        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            // A null message hides the text view so that only the loading layout shows.
            mMessageView.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return this;
        }
    }
}
