package com.brarivel.lawyer.bean;

/**
 * The backend's answer wrapper: code 200 means success, msg explains a refusal, data is the payload.
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == 200;
    }
}
