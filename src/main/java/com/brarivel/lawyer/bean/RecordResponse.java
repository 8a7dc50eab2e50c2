package com.brarivel.lawyer.bean;

import java.io.Serializable;

/**
 * One submitted record (case, phone consultation or question). Travels in an Intent, so it is
 * Serializable. images joins the URLs with commas; state 1 means contacted; isReply 0 means not
 * answered.
 */
public class RecordResponse implements Serializable {
    public String name;
    public String typeName;
    public String mobile;
    public String desc;
    public String images;
    public String createTime;
    public int state;
    public String problem;
    public String answer;
    public int isReply;

    public String getName() {
        return name;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDesc() {
        return desc;
    }

    public String getImages() {
        return images;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getState() {
        return state;
    }

    public int getIsReply() {
        return isReply;
    }
}
