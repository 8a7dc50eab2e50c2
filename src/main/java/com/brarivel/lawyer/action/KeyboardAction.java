/*
 * Default methods that show, hide or toggle the soft keyboard through the system input method
 * service for a given view. Each method returns quietly when the view or the service is null.
 */
package com.brarivel.lawyer.action;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 输入法操作
 */
public interface KeyboardAction {

    /**
     * 显示软键盘
     */
    default void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager service = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (service == null) {
            return;
        }
        // SHOW_FORCED asks for the keyboard even without an explicit user request for input.
        service.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏软键盘
     */
    default void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager service = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (service == null) {
            return;
        }
        // Hiding goes through the view's window token, so the view should be attached to a window;
        // by the platform flags, HIDE_NOT_ALWAYS does not hide a keyboard that showKeyboard opened
        // with SHOW_FORCED.
        service.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 切换软键盘
     */
    default void toggleSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Flags of 0 give no show or hide hints; here the view only serves to reach the service.
        imm.toggleSoftInput(0, 0);
    }
}
