// Stand-in for OkGo's Callback (com.lzy.okgo:okgo), which no registry serves: what a request reports, on the main thread except convertResponse.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    /** Never called: the stand-in keeps no cache. */
    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void uploadProgress(Progress progress);

    void downloadProgress(Progress progress);

    /** Runs on OkHttp's thread with a 2xx answer; what it returns goes to onSuccess, what it throws to onError. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
