/*
 * Checks whether POST_NOTIFICATIONS is granted and, if not, either shows a rationale dialog or
 * asks the system for it. The rationale dialog appears only while UserManager.huaWeiNotity is
 * true. Any denial, from the dialog or from the system result, sets that flag to false, so later
 * checks skip the dialog. The hosting activity must pass its permission result to
 * onRequestPermissionsResult, or a system denial is never recorded.
 */
package com.brarivel.lawyer.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

class NotificationPermissionHelper(
    val context: Context
) {
    fun checkAndRequestNotificationPermission(activity: Activity) {
        // Branches are tested in order, so a granted permission never reaches the rationale or
        // request paths.
        when {
            // 1. 检查是否已授权
            ContextCompat.checkSelfPermission(
                context,
                "android.permission.POST_NOTIFICATIONS"
            ) == PackageManager.PERMISSION_GRANTED -> {
                // 已授权，可以发送通知
                onPermissionGranted()
            }

            // 2. 检查是否需要显示说明
            activity.shouldShowRequestPermissionRationale(
                "android.permission.POST_NOTIFICATIONS"
            ) -> {
                // 用户之前拒绝过，需要显示说明
                if (!UserManager.huaWeiNotity) return
                // After a denial has cleared the flag, the rationale case returns without
                // prompting at all.
                showCustomRationaleDialog(activity)
            }

            // 3. 首次请求权限
            else -> {
                requestNotificationPermission(activity)
            }
        }
    }

    private fun requestNotificationPermission(activity: Activity) {
        // The request is sent only on API 33 and above, so on older releases nothing is requested
        // and no result callback follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.requestPermissions(
                arrayOf("android.permission.POST_NOTIFICATIONS"),
                REQUEST_CODE_NOTIFICATION
            )
        }
    }

    private fun showCustomRationaleDialog(activity: Activity) {
        // The dialog cannot be cancelled, so the user must tap a button. Allow sends the system
        // request, and its outcome comes back through onRequestPermissionsResult.
        AlertDialog.Builder(activity)
            .setTitle("是否允许\"V策\"发送通知")
            .setMessage("包括消息推送、桌面图标角标、声音提醒等，可在\"设置\"中修改。")
            .setPositiveButton("允许") { _, _ ->
                // 用户选择允许，再次请求权限
                requestNotificationPermission(activity)
            }
            .setNegativeButton("不允许") { _, _ ->
                // 用户拒绝，记录状态
                onPermissionDenied()
            }
            .setCancelable(false)
            .show()
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_NOTIFICATION -> {
                // Only the first grant result is read. An empty array counts as a denial.
                if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 用户授予权限
                    onPermissionGranted()
                } else {
                    // 用户拒绝权限
                    onPermissionDenied()
                }
            }
        }
    }

    private fun onPermissionDenied() {
        // 记录用户拒绝，不再弹出说明
        UserManager.huaWeiNotity = false
    }

    private fun onPermissionGranted() {
    }

    companion object {
        /**
         * This code is passed to requestPermissions and matched in onRequestPermissionsResult, and
         * results with any other code are ignored there.
         */
        const val REQUEST_CODE_NOTIFICATION = 1001
    }
}
