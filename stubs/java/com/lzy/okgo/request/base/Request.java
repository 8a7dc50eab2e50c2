// Stand-in for OkGo's request base (com.lzy.okgo:okgo), which no registry serves: builds the call, runs it on OkGo's client, reports to the Callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public abstract class Request<T, R extends Request> {
    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.add(key, value);
        return (R) this;
    }

    /** The body to send, or null for a GET. */
    protected abstract RequestBody body();

    /** On the main thread, in order: onStart, uploadProgress/downloadProgress, onSuccess or onError, onFinish. */
    public void execute(Callback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            callback.onStart(this);
            RequestBody body = body();
            okhttp3.Request request = new okhttp3.Request.Builder().url(url).headers(headers.build()).tag(tag)
                    .method(body == null ? "GET" : "POST", body == null ? null : new ProgressBody(body, callback, main)).build();
            // Each request goes out exactly once, with no cache mode and no retry, although OkGo's
            // own request supports both.
            OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    finish(null, e);
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) {
                    T result;
                    try {
                        // Here every non-2xx status goes to onError, and convertResponse is never
                        // called for it. OkGo itself treats only 404 and 5xx this way and passes
                        // other statuses on to conversion.
                        if (!response.isSuccessful()) {
                            response.close();
                            throw new IOException("HTTP " + response.code() + " for " + url);
                        }
                        result = callback.convertResponse(response);
                    } catch (Throwable e) {
                        finish(null, e);
                        return;
                    }
                    finish(result, null);
                }

                private void finish(T result, Throwable error) {
                    main.post(() -> {
                        if (error == null) callback.onSuccess(Response.success(result));
                        else callback.onError(Response.error(error));
                        callback.onFinish();
                    });
                }
            });
        });
    }

    /** Reports uploadProgress as the wrapped body is written. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final Callback<?> callback;
        private final Handler main;

        ProgressBody(RequestBody body, Callback<?> callback, Handler main) {
            this.body = body;
            this.callback = callback;
            this.main = main;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long count) throws IOException {
                    super.write(source, count);
                    Progress progress = new Progress(written += count, total);
                    // This posts one uploadProgress for every write, with the running byte count
                    // and no throttling. OkGo's own progress body spaces its updates by a refresh
                    // interval.
                    main.post(() -> callback.uploadProgress(progress));
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
