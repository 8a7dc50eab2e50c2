package com.brarivel.lawyer.bean;

/**
 * Holds one case category as an id paired with its display title.
 */
public class CaseTypeResponse {
    public int id;
    public String title;
}
