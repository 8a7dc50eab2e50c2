// Stand-in for the carrier one-key sign-in SDK's AuthRegisterViewConfig: it only keeps the view and where it goes.
package com.mobile.auth.gatewayauth;

import android.view.View;

/**
 * A custom view for the sign-in page and the part of the page it is added to.
 */
public class AuthRegisterViewConfig {

    private final View mView;
    private final int mRootViewId;

    private AuthRegisterViewConfig(View view, int rootViewId) {
        mView = view;
        mRootViewId = rootViewId;
    }

    public static class RootViewId {
        public static final int ROOT_VIEW_ID_BODY = 0;
    }

    public static class Builder {

        private View mView;
        private int mRootViewId;

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            mRootViewId = rootViewId;
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig(mView, mRootViewId);
        }
    }
}
