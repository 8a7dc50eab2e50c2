package com.brarivel.lawyer.bean;

/**
 * Empty marker object whose type alone signals that a login happened.
 */
public class LoginEvent {
}
