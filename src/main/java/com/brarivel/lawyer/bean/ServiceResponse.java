package com.brarivel.lawyer.bean;

/**
 * Holds one service option as a numeric id and a display name.
 */
public class ServiceResponse {
    public int id;
    public String name;
}
