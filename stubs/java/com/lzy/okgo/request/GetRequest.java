// Stand-in for OkGo's GET request (com.lzy.okgo:okgo), which no registry serves.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.RequestBody;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected RequestBody body() {
        return null;
    }
}
