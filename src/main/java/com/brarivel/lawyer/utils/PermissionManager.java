/*
 * Checks and requests runtime permissions for camera and gallery access. hasPermissions tells
 * whether every permission in an array is granted. requestPermissionsWithExplanation shows an
 * explanation dialog first and asks the system only once the user agrees.
 */
package com.brarivel.lawyer.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brarivel.lawyer.dialog.PermissionExplanationDialog;

/**
 * Runtime permissions for the camera and the gallery. Requests use code 1001, which the screens'
 * onRequestPermissionsResult check.
 */
public class PermissionManager {
    public static String[] cameraPermissions = {Manifest.permission.CAMERA};
    /**
     * Chosen once, when the class loads. From API 33 (TIRAMISU) gallery access needs
     * READ_MEDIA_IMAGES; below that it needs READ_EXTERNAL_STORAGE.
     */
    public static String[] galleryPermissions = {Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE};

    public static String[] getCameraPermissions() {
        return cameraPermissions;
    }

    public static String[] getGalleryPermissions() {
        return galleryPermissions;
    }

    public static boolean hasPermissions(Activity activity, String[] permissions) {
        // Stops at the first permission not granted; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Explains why the permissions are needed (type "camera" or "storage") and requests them once
     * the user agrees.
     */
    public static void requestPermissionsWithExplanation(Activity activity, String[] permissions, String type) {
        PermissionExplanationDialog.OnPermissionExplanationListener listener =
                new PermissionExplanationDialog.OnPermissionExplanationListener() {
                    @Override
                    public void onAgree() {
                        ActivityCompat.requestPermissions(activity, permissions, 1001);
                    }

                    @Override
                    public void onCancel() {
                    }
                };
        // The literal comes first, so a null type takes the storage branch like any other value
        // that is not "camera".
        if ("camera".equals(type)) {
            PermissionExplanationDialog.showCameraPermissionExplanation(activity, listener);
        } else {
            PermissionExplanationDialog.showStoragePermissionExplanation(activity, listener);
        }
    }
}
