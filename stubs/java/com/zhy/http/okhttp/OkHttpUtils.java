// Stand-in for OkHttpUtils (com.zhy:okhttputils), which no registry serves: form GET/POST on the app's OkHttp client, answered on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpUtils {
    private static OkHttpUtils instance;
    private final OkHttpClient client;

    private OkHttpUtils(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Each call here replaces the shared instance and its client, so a later call wins;
     * OkHttpUtils itself keeps the instance from the first call and ignores any client passed
     * after that.
     */
    public static OkHttpUtils initClient(OkHttpClient client) {
        return instance = new OkHttpUtils(client);
    }

    public static OkHttpUtils getInstance() {
        return instance != null ? instance : initClient(new OkHttpClient());
    }

    public static Builder get() {
        return new Builder(false);
    }

    public static Builder post() {
        return new Builder(true);
    }

    /** GET sends the params in the query string, POST as a form body. A null header or param value is left out. */
    public static class Builder {
        private final boolean post;
        private final Headers.Builder headers = new Headers.Builder();
        private final Map<String, String> params = new LinkedHashMap<>();
        private String url;

        Builder(boolean post) {
            this.post = post;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder addHeader(String key, String value) {
            if (value != null) headers.add(key, value);
            return this;
        }

        public Builder addParams(String key, String value) {
            if (value != null) params.put(key, value);
            return this;
        }

        public RequestCall build() {
            Request.Builder request = new Request.Builder().headers(headers.build());
            if (post) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> p : params.entrySet()) form.add(p.getKey(), p.getValue());
                request.url(url).post(form.build());
            } else {
                HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, String> p : params.entrySet()) query.addQueryParameter(p.getKey(), p.getValue());
                request.url(query.build());
            }
            return new RequestCall(request.build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        /** Enqueued on the shared client; on the main thread: onError for an IO failure or a non-2xx status, else onResponse with the body text. */
        public void execute(StringCallback callback) {
            Handler main = new Handler(Looper.getMainLooper());
            getInstance().client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + request.url());
                        String text = body.string();
                        main.post(() -> callback.onResponse(text, 0));
                    } catch (IOException e) {
                        onFailure(call, e);
                    }
                }
            });
        }
    }
}
