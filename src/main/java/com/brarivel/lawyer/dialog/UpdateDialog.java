/*
 * Builds an update prompt that shows the version and changelog, then downloads an APK with OkGo
 * into the app's external Downloads folder when the update button is tapped. Progress appears both
 * on that button and in an ongoing notification. When the file passes the optional MD5 check, the
 * notification becomes tap-to-install and the system installer is launched. mDownloading and
 * mDownloadComplete decide what a later tap on the button does, and mForceUpdate keeps the dialog
 * non-cancelable. Call the setters before the user taps update, because the URL, MD5 and version
 * text are read when the download starts.
 */
package com.brarivel.lawyer.dialog;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.brarivel.lawyer.R;
import com.brarivel.lawyer.base.BaseDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

/**
 *    desc   : 更新对话框
 */
public final class UpdateDialog {

    public static final class Builder
            extends BaseDialog.Builder<UpdateDialog.Builder> {

        private final TextView mUpdateView;
        private final TextView mContentView;
        private final ImageView mIvClose;

        private String mDownloadUrl;
        /**
         * Expected checksum; null or empty turns verification off in isApkFileValid.
         */
        private String mFileMd5;
        /**
         * Assigned only in downloadApk. The completed-download branch of onClick and the install
         * intent both rely on it being set already.
         */
        private File mApkFile;
        /**
         * mDownloading is true from onStart until onFinish. mDownloadComplete becomes true only
         * after a download passes verification.
         */
        private boolean mDownloading, mDownloadComplete, mForceUpdate;

        /**
         * Defaults to non-cancelable. The update and close views both send their clicks to
         * onClick.
         */
        public Builder(Context context) {
            super(context);

            setContentView(R.layout.update_dialog);
            setAnimStyle(R.style.BottomAnimStyle);
            setCancelable(false);

            mTvVersion = findViewById(R.id.tv_version_num);
            mContentView = findViewById(R.id.tv_content);
            mUpdateView = findViewById(R.id.tv_update);
            mIvClose = findViewById(R.id.iv_close);

            setOnClickListener(mUpdateView,mIvClose);

            // Lets a long changelog scroll inside its TextView instead of being cut off.
            mContentView.setMovementMethod(new ScrollingMovementMethod());
        }


        /**
         * Version text, which is also part of the APK file name. For example, "1.2.0" gives
         * "<app_name>_v1.2.0.apk".
         */
        TextView mTvVersion;

        public Builder setVersionName(CharSequence text) {
            mTvVersion.setText(text);
            return this;
        }

        public Builder setUpdateLog(CharSequence text) {
            mContentView.setText(text);
            // Passing null hides the changelog view entirely.
            mContentView.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setForceUpdate(boolean force) {
            mForceUpdate = force;
            // With force set, back and outside taps cannot close the dialog, and the close icon is
            // hidden. Passing false afterwards makes the dialog cancelable again but does not
            // bring the icon back.
            setCancelable(!mForceUpdate);
            if (force) {
                mIvClose.setVisibility(View.GONE);
            }
            return this;
        }
        public Builder setDownloadUrl(String url) {
            mDownloadUrl = url;
            return this;
        }

        public Builder setFileMd5(String md5) {
            mFileMd5 = md5;
            return this;
        }

        @Override
        public void onClick(View view) {
            if (view == mIvClose ) {
                dismiss();
            }


            if (view == mUpdateView) {
                // After a finished download, a tap reinstalls if the file still exists and still
                // matches the MD5. Otherwise the APK is downloaded again.
                if (mDownloadComplete) {
                    if (mApkFile.isFile() && isApkFileValid()) {
                        installApk();
                    } else {
                        downloadApk();
                    }
                    return;
                }
                // Taps are ignored while a download is in progress.
                if (mDownloading) {
                    return;
                }
                downloadApk();
            }
        }

        /**
         * 下载 Apk
         */
        private void downloadApk() {
            // Closing is blocked during the download; onFinish turns it back on unless the update
            // is forced.
            setCancelable(false);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);

            // The app uid serves as a fixed notification id, so each progress update replaces the
            // same notification entry.
            int notifyId = getContext().getApplicationInfo().uid;
            String channelId = "";

            // On Android O and above, a notification needs a channel. Low importance with no
            // lights, vibration or sound keeps frequent progress updates quiet.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("update",
                        "更新通知",
                        NotificationManager.IMPORTANCE_LOW);
                notificationChannel.enableLights(false);
                notificationChannel.enableVibration(false);
                notificationChannel.setVibrationPattern(new long[]{0});
                notificationChannel.setSound(null, null);
                notificationManager.createNotificationChannel(notificationChannel);
                channelId = notificationChannel.getId();
            }

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getContext(), channelId)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(getString(R.string.app_name))
                    .setSmallIcon(R.mipmap.ic_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_icon))
                    .setDefaults(8)
                    .setVibrate(new long[]{0})
                    .setSound(null)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);

            String parentPath = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            String fileName = getString(R.string.app_name) + "_v" + mTvVersion.getText().toString() + ".apk";
            mApkFile = new File(parentPath, fileName);
            // Makes sure the target file exists before OkGo writes into that same folder and name.
            FileUtils.createOrExistsFile(mApkFile);

            OkGo.<File>get(mDownloadUrl)
                    .tag("downloadApk")
                    .execute(new FileCallback(parentPath, fileName) {

                        @Override
                        public void onStart(Request<File, ? extends Request> request) {
                            mDownloading = true;
                            mDownloadComplete = false;
                            mUpdateView.setText("正在下载");
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            // The fraction is converted to a whole percent, truncated. For
                            // example, 0.427 becomes 42.
                            int percent = (int) (100 * progress.fraction);

                            mUpdateView.setText(String.format("下载中 %d %%", percent));

                            //noinspection ConstantConditions
                            notificationManager.notify(notifyId, notificationBuilder
                                    .setContentText(String.format("下载中 %d%%", percent))
                                    .setProgress(100, percent, false)
                                    .setAutoCancel(false)
                                    .setOngoing(true)
                                    .build());
                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            // On a checksum mismatch, the notification is removed and the file
                            // deleted. mDownloadComplete stays false, so the next tap downloads
                            // again.
                            if (!isApkFileValid()) {
                                notificationManager.cancel(notifyId);

                                mUpdateView.setText("下载失败，点击重试");
                                mDownloadComplete = false;

                                //noinspection ResultOfMethodCallIgnored
                                mApkFile.delete();
                                return;
                            }

                            PendingIntent pendingIntent;
                            // Android S and above requires an explicit mutability flag, so
                            // FLAG_IMMUTABLE is passed there.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                pendingIntent = PendingIntent.getActivity(getContext(), 1, getInstallIntent(), PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                pendingIntent = PendingIntent.getActivity(getContext(), 1, getInstallIntent(), 67108865);
                            }

                            // The final notification opens the installer when tapped and removes
                            // itself once tapped.
                            notificationManager.notify(notifyId, notificationBuilder
                                    .setContentText("下载完成，点击安装")
                                    .setProgress(100, 100, false)
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .setOngoing(false)
                                    .build());

                            mUpdateView.setText("下载完成，点击安装");
                            mDownloadComplete = true;

                            // Besides the notification, the installer is opened right away.
                            installApk();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            mDownloading = false;
                            if (!mForceUpdate) {
                                setCancelable(true);
                            }
                        }

                        @Override
                        public void onError(Response<File> response) {
                            // onStart has already set mDownloadComplete to false, so after a
                            // failure the next tap starts a fresh download. Any partial file is
                            // deleted.
                            notificationManager.cancel(notifyId);

                            mUpdateView.setText("下载失败，点击重试");

                            if (response.body() != null) {
                                //noinspection ResultOfMethodCallIgnored
                                response.body().delete();
                            }
                        }
                    });
        }

        private void installApk() {
            getContext().startActivity(getInstallIntent());
        }

        /**
         * Returns true when no checksum was given. Otherwise the trimmed expected value is
         * compared to the file's MD5 ignoring case, so " ABCD…" matches "abcd…".
         */
        private boolean isApkFileValid() {
            if (mFileMd5 == null || mFileMd5.isEmpty()) {
                return true;
            }
            String actualMd5 = FileUtils.getFileMD5ToString(mApkFile);
            return actualMd5 != null && mFileMd5.trim().equalsIgnoreCase(actualMd5);
        }

        private Intent getInstallIntent() {
            Intent install = new Intent();
            install.setAction(Intent.ACTION_VIEW);

            Uri data;
            // From Android N on, a FileProvider content URI is used, with URI permissions granted
            // to the installer. Older versions use a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                data = FileProvider.getUriForFile(getContext(), "com.brarivel.lawyer.provider", mApkFile);
                install.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                data = Uri.fromFile(mApkFile);
            }

            install.setDataAndType(data, "application/vnd.android.package-archive");
            // NEW_TASK lets the intent be started from a plain Context or a PendingIntent rather
            // than only from an Activity.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return install;
        }
    }
}
