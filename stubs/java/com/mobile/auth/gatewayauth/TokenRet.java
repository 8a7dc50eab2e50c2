// Stand-in for the carrier one-key sign-in SDK's TokenRet.
package com.mobile.auth.gatewayauth;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A token answer: a ResultCode code, its message and, on success, the token.
 */
public class TokenRet {

    private String code;
    private String msg;
    private String token;

    /**
     * Returns null for null or malformed JSON.
     */
    public static TokenRet fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            TokenRet ret = new TokenRet();
            ret.code = object.optString("code");
            ret.msg = object.optString("msg");
            ret.token = object.optString("token");
            return ret;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
