package com.lzy.okgo;

import com.lzy.okgo.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Stand-in for the OkGo HTTP library (not served by a registry), over the real OkHttp: only the
 * members this app calls.
 */
public class OkGo {
    private static OkGo instance;
    private final OkHttpClient client = new OkHttpClient();

    /** The shared instance. */
    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    /** A GET request. */
    public static BaseRequest get(String url) {
        return new BaseRequest("GET", url);
    }

    /** A POST request whose parameters go out as form fields. */
    public static BaseRequest post(String url) {
        return new BaseRequest("POST", url);
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Cancels every queued or running request made with this tag. */
    public void cancelTag(Object tag) {
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
