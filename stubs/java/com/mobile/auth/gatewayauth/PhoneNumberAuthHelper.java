// Stand-in for the carrier one-key sign-in SDK's PhoneNumberAuthHelper: it keeps the page setup it is given and answers token requests as a phone without carrier sign-in does.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One shared helper; getInstance replaces its listener. A token request never shows a page: the
 * listener gets onTokenFailed with CODE_ERROR_NO_MOBILE_NETWORK_FAIL on the main thread.
 */
public class PhoneNumberAuthHelper {

    private static PhoneNumberAuthHelper sInstance;

    private TokenResultListener mListener;
    private String mSecret;
    private AuthUIControlClickListener mUIClickListener;
    private AuthUIConfig mAuthUIConfig;
    private final Map<String, AuthRegisterViewConfig> mViewConfigs = new LinkedHashMap<>();

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.mListener = listener;
        return sInstance;
    }

    public void setAuthSDKInfo(String secret) {
        mSecret = secret;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        mUIClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        mAuthUIConfig = config;
    }

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {
        mViewConfigs.put(id, config);
    }

    public void removeAuthRegisterViewConfig() {
        mViewConfigs.clear();
    }

    /** No XML views are ever registered here, so there is nothing to remove. */
    public void removeAuthRegisterXmlConfig() {
    }

    /** No privacy-alert views are ever registered here, so there is nothing to remove. */
    public void removePrivacyAuthRegisterViewConfig() {
    }

    /** No privacy-alert XML views are ever registered here, so there is nothing to remove. */
    public void removePrivacyRegisterXmlConfig() {
    }

    public void getLoginToken(Context context, int timeout) {
        TokenResultListener listener = mListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onTokenFailed("{\"code\":\"" + ResultCode.CODE_ERROR_NO_MOBILE_NETWORK_FAIL
                        + "\",\"msg\":\"移动数据网络未开启\"}");
            }
        });
    }

    /** No page is ever shown, so there is nothing to close. */
    public void quitLoginPage() {
    }
}
