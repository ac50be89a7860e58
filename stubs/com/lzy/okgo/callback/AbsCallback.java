package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for OkGo's callback base: the hooks a request calls.
 * convertSuccess runs off the main thread; every other hook but the before hook runs on it.
 */
public abstract class AbsCallback<T> {

    /** Before the request is sent. */
    public void onBefore(BaseRequest request) {
    }

    /** The converted body of a successful reply. */
    public abstract void onSuccess(T t, Call call, Response response);

    /** A failed request, a non-2xx reply or a body that did not convert. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Download progress; fraction runs from 0 to 1. */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    /** After success or error, with whichever of the two is not null. */
    public void onAfter(T t, Exception e) {
    }

    public abstract T convertSuccess(Response response) throws Exception;
}
