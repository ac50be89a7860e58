package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for OkGo's request: collects a tag and parameters, then runs on OkHttp's own threads
 * and hands every callback hook to the main thread.
 */
public class BaseRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String method;
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;

    public BaseRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public BaseRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public BaseRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public BaseRequest params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public BaseRequest params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public String getUrl() {
        return url;
    }

    /** GET parameters join the query; POST parameters go out as a form body. */
    Request buildRequest() {
        Request.Builder builder = new Request.Builder().tag(tag);
        if ("GET".equals(method)) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> p : params.entrySet()) {
                urlBuilder.addQueryParameter(p.getKey(), p.getValue());
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            form.add(p.getKey(), p.getValue());
        }
        return builder.url(url).post(form.build()).build();
    }

    /** Runs the request: the before hook now, the rest on the main thread once it ends. */
    public void execute(AbsCallback<?> callback) {
        run(callback);
    }

    private <T> void run(final AbsCallback<T> callback) {
        callback.onBefore(this);
        OkGo.getInstance().getOkHttpClient().newCall(buildRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                failed(callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final T result = callback.convertSuccess(response);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result, call, response);
                            callback.onAfter(result, null);
                        }
                    });
                } catch (Exception e) {
                    failed(callback, call, response, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void failed(final AbsCallback<T> callback, final Call call, final Response response,
                                   final Exception e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }

    /** Posts a progress report to the main thread. */
    public static void progress(final AbsCallback<?> callback, final long current, final long total,
                                final float fraction, final long speed) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.downloadProgress(current, total, fraction, speed);
            }
        });
    }
}
