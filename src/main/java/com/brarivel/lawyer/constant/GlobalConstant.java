package com.brarivel.lawyer.constant;

/**
 * The session token in memory, with its "Bearer " prefix; MMKV key "token" keeps it across restarts.
 */
public class GlobalConstant {
    public static String token = "";

    public static void setToken(String token) {
        GlobalConstant.token = token;
    }
}
