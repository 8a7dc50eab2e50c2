package com.brarivel.lawyer.bean;

/**
 * content_type 2 shows content_url, any other value shows url. Java fields, so Kotlin can put them
 * into maps of non-null values.
 */
public class LawArticleDetailResponse {
    public int id;
    public String title;
    public int click;
    public String thumb;
    public int content_type;
    public String content_url;
    public String url;
}
