package com.lzy.okgo.b;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for OkGo's callback base: the hooks a request calls, by the names the app overrides.
 * convert runs off the main thread; every other hook but the before hook runs on it.
 */
public abstract class AbsCallback<T> {

    /** Before the request is sent. */
    public void a(com.lzy.okgo.e.b request) {
    }

    /** The converted body of a successful reply. */
    public abstract void a(T t, okhttp3.Call call, Response response);

    /** A failed request, a non-2xx reply or a body that did not convert. */
    public void a(Call call, Response response, Exception e) {
    }

    /** Download progress; fraction runs from 0 to 1. */
    public void a(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    /** After success or error, with whichever of the two is not null. */
    public void onAfter(T t, Exception e) {
    }

    public abstract T convert(Response response) throws Exception;
}
