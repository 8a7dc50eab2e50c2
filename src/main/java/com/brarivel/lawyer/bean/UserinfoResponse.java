/*
 * Gson fills info and count from the user answer, with @SerializedName mapping the snake_case keys
 * onto camelCase fields. The boxed Integer fields stay null when a key is missing rather than
 * becoming 0.
 */
package com.brarivel.lawyer.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user's profile (info) and his record counts (count).
 */
public class UserinfoResponse {
    public InfoDTO info;
    public CountDTO count;

    public static class InfoDTO {
        public Integer id;
        @SerializedName("app_wechat_nickname")
        public String appWechatNickname;
        @SerializedName("id_card")
        public String idCard;
        public String mobile;
        public String nickname;
        @SerializedName("real_name")
        public String realName;
        public String token;
        public String image;
    }

    public static class CountDTO {
        public Integer browse;
        public Integer tel;
        /**
         * case is a Java keyword, so the count is held in caseX and the annotation binds it to the
         * key.
         */
        @SerializedName("case")
        public Integer caseX;
        public Integer qa;
    }
}
