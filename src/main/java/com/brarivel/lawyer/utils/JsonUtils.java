/*
 * Wraps the shared Gson in two entry points. fromJsonObject reads a BaseResponse whose data is one
 * clazz object, and fromJsonArray reads one whose data is a list of clazz. Both build the
 * parameterized type and pass it to parse.
 */
package com.brarivel.lawyer.utils;

import com.brarivel.lawyer.bean.BaseResponse;
import com.brarivel.lawyer.listener.BeanCallback;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Parses backend answers into BaseResponse. Never throws and never returns null: unreadable input
 * gives code -1 and null data.
 */
public class JsonUtils {

    public static <T> BaseResponse<T> fromJsonObject(String json, Class<T> clazz) {
        return parse(json, TypeToken.getParameterized(BaseResponse.class, clazz).getType());
    }

    public static <T> BaseResponse<List<T>> fromJsonArray(String json, Class<T> clazz) {
        Type list = TypeToken.getParameterized(List.class, clazz).getType();
        return parse(json, TypeToken.getParameterized(BaseResponse.class, list).getType());
    }

    private static <T> BaseResponse<T> parse(String json, Type type) {
        try {
            BaseResponse<T> response = BeanCallback.Companion.gson().fromJson(json, type);
            // Gson returns null for null or empty input, which falls through to the default below.
            // A syntax or type error, caught as RuntimeException, ends there too.
            if (response != null) {
                return response;
            }
        } catch (RuntimeException e) {
            Util.log("JsonUtils: " + e);
        }
        BaseResponse<T> response = new BaseResponse<>();
        response.code = -1;
        return response;
    }
}
