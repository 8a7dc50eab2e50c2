// Stand-in for OkGo's FileCallback (com.lzy.okgo:okgo), which no registry serves: saves the answer to a file.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback implements Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** Writes the body to destFileDir/destFileName, reporting downloadProgress on the main thread. */
    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // A null destFileName throws here; OkGo's FileCallback instead takes the name from the
        // response or the URL.
        File file = new File(destFileDir, destFileName);
        file.getParentFile().mkdirs();
        Handler main = new Handler(Looper.getMainLooper());
        try (ResponseBody body = response.body(); InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            long total = body.contentLength(), done = 0;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                Progress progress = new Progress(done += n, total);
                // Posts after every buffer read; OkGo spaces its progress reports out in time.
                main.post(() -> downloadProgress(progress));
            }
        }
        return file;
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
    }

    @Override
    public void onCacheSuccess(Response<File> response) {
    }

    @Override
    public void onError(Response<File> response) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void uploadProgress(Progress progress) {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }
}
