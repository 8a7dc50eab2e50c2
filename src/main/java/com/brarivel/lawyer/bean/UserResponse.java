package com.brarivel.lawyer.bean;

/**
 * Holds only the token returned for a user.
 */
public class UserResponse {
    public String token;
}
