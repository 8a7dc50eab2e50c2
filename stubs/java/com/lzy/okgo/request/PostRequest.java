// Stand-in for OkGo's POST request (com.lzy.okgo:okgo), which no registry serves: files go as multipart form-data parts.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the POST body: an empty form without files or multipart, else one multipart part per
 * file, typed by its file name.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private final Map<String, File> files = new LinkedHashMap<>();
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        files.put(key, file);
        return this;
    }

    @Override
    protected RequestBody body() {
        if (!multipart && files.isEmpty()) return new FormBody.Builder().build();
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, File> e : files.entrySet()) {
            String type = URLConnection.guessContentTypeFromName(e.getValue().getName());
            form.addFormDataPart(e.getKey(), e.getValue().getName(),
                    RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), e.getValue()));
        }
        return form.build();
    }
}
