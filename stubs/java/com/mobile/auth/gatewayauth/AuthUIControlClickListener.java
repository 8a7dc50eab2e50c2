// Stand-in for the carrier one-key sign-in SDK's AuthUIControlClickListener.
package com.mobile.auth.gatewayauth;

import android.content.Context;

/**
 * Clicks on the sign-in page: code is a 7000xx event code, jsonString its details or null.
 */
public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
