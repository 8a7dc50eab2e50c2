// Stand-in for the carrier one-key sign-in SDK's TokenResultListener.
package com.mobile.auth.gatewayauth;

/**
 * Answers to a token request; each argument is a TokenRet as JSON.
 */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
