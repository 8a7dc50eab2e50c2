package com.brarivel.lawyer.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's own OAuth and userinfo answers (no code/msg wrapper); each call fills only its fields.
 */
public class WxLoginResponse {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;
    public String openid;
    public String unionid;
    public String nickname;
    public String headimgurl;
}
