package com.brarivel.lawyer.event;

/**
 * type 101 carries a WeChat sign-in code in msg.
 */
public class MessageEvent {
    public int type;
    public String msg;

    public MessageEvent(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }
}
