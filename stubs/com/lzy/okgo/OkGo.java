package com.lzy.okgo;

import com.lzy.okgo.e.b;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Stand-in for the OkGo HTTP library (not served by a registry), over the real OkHttp: only the
 * members this app calls, under the names it calls them by.
 */
public class OkGo {
    private static OkGo instance;
    private final OkHttpClient client = new OkHttpClient();

    /** The shared instance. */
    public static synchronized OkGo a() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    /** A GET request. */
    public static b a(String url) {
        return new b("GET", url);
    }

    /** A POST request whose parameters go out as form fields. */
    public static b b(String url) {
        return new b("POST", url);
    }

    public OkHttpClient getClient() {
        return client;
    }

    /** Cancels every queued or running request made with this tag. */
    public void a(Object tag) {
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
