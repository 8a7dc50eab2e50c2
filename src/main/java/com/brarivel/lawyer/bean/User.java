package com.brarivel.lawyer.bean;

/**
 * Holds the signed-in user's token, identity, contact, avatar, linked WeChat nickname and
 * real-name fields, all as strings.
 */
public class User {
    public String token;
    public String id;
    public String nickname;
    public String mobile;
    public String avatar;
    public String app_wechat_nickname;
    public String real_name;
    public String id_card;
}
