// Stand-in for the carrier one-key sign-in SDK's ResultCode: only the codes the app and this stand-in use.
package com.mobile.auth.gatewayauth;

public class ResultCode {
    /** The user left the sign-in page. */
    public static final String CODE_ERROR_USER_CANCEL = "700000";
    /** No mobile data connection, so the carrier cannot be asked. */
    public static final String CODE_ERROR_NO_MOBILE_NETWORK_FAIL = "600008";
}
