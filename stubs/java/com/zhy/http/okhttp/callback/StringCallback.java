// Stand-in for OkHttpUtils' StringCallback (com.zhy:okhttputils), which no registry serves: the app overrides both methods.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    /** IO failure or a non-2xx status; id is always 0 (the app sets no request id). */
    public abstract void onError(Call call, Exception e, int id);

    /** The body of a 2xx answer. */
    public abstract void onResponse(String response, int id);
}
