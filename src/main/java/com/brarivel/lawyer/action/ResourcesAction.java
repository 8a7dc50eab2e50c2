/*
 * Lets any class that can supply a Context read strings, colors, drawables and system services
 * through default methods. getContext is the one method an implementer must provide, and the other
 * methods reach resources through it on each call.
 */
package com.brarivel.lawyer.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

public interface ResourcesAction {

    /**
     * 获取上下文对象
     */
    Context getContext();

    /**
     * 获取资源对象
     */
    default Resources getResources() {
        return getContext().getResources();
    }

    /**
     * 获取字符串
     */
    default String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    /**
     * 获取字符串
     */
    default String getString(@StringRes int id, Object ...formatArgs) {
        // Formats through Resources, so formatArgs fill the placeholders of the string resource in
        // order.
        return getResources().getString(id, formatArgs);
    }

    /**
     * 获取 Drawable
     */
    default Drawable getDrawable(@DrawableRes int id) {
        // ContextCompat picks the call that fits the running platform level, so this also works on
        // older releases.
        return ContextCompat.getDrawable(getContext(), id);
    }

    /**
     * 获取颜色
     */
    default int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * 获取系统服务
     */
    default <S> S getSystemService(@NonNull Class<S> serviceClass) {
        // ContextCompat returns null when the context offers no service of that class, so callers
        // must check the result.
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }
}
