/*
 * Shows modal AlertDialogs that explain why storage or camera access is needed, and reports the
 * user's button choice through OnPermissionExplanationListener. The two methods differ only in
 * title and message text. The positive button calls onAgree and the negative button calls
 * onCancel. A null listener is allowed, and then either button just closes the dialog.
 */
package com.brarivel.lawyer.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/*
 * 权限说明对话框
 */
public class PermissionExplanationDialog {

    /**
     * Callback for the dialog's two buttons: onAgree fires on the confirm button and onCancel on
     * the cancel button.
     */
    public interface OnPermissionExplanationListener {
        void onAgree();
        void onCancel();
    }

    /**
     * Cancel is disabled, so back presses and outside taps do nothing and the user has to press
     * one of the two buttons.
     */
    public static void showStoragePermissionExplanation(Activity activity, OnPermissionExplanationListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("存储权限说明")
                .setMessage("为了您能选择手机中的照片和视频，我们需要访问您的存储权限。\n\n" +
                        "• 选择相册中的图片\n" +
                        "• 保存拍摄的照片\n" +
                        "• 管理您的媒体文件\n\n" +
                        "我们承诺仅用于图片选择功能，不会收集您的隐私数据。")
                .setPositiveButton("同意并继续", (dialog, which) -> {
                    if (listener != null) {
                        listener.onAgree();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Same contract as the storage dialog; only the title and the camera-specific message differ.
     */
    public static void showCameraPermissionExplanation(Activity activity, OnPermissionExplanationListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("相机和存储权限说明")
                .setMessage("为了您能拍摄照片，我们需要访问您的相机权限和存储权限。\n\n" +
                        "• 拍摄并保存新照片\n\n" +
                        "我们承诺仅用于拍照功能，不会在后台偷偷使用相机。")
                .setPositiveButton("同意并继续", (dialog, which) -> {
                    if (listener != null) {
                        listener.onAgree();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .setCancelable(false)
                .show();
    }
}
