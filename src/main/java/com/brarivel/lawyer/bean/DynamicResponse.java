package com.brarivel.lawyer.bean;

/**
 * Holds one dynamic entry: its content text and a numeric time.
 */
public class DynamicResponse {
    public String content;
    public long time;
}
