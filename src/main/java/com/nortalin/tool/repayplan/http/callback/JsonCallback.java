/*
 * Turns the response body into the subclass's type argument: it reads that argument by reflection
 * and hands GsonUtil the body's character stream.
 */
package com.nortalin.tool.repayplan.http.callback;

import com.lzy.okgo.callback.AbsCallback;
import com.nortalin.tool.repayplan.util.GsonUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Converts a JSON reply into T, the type argument the subclass gives, e.g.
 * new JsonCallback&lt;BaseResponse&lt;ShareUrl&gt;&gt;() { ... }.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertSuccess(Response response) throws Exception {
        // This works only when the subclass fixes T. A raw subclass has no ParameterizedType
        // superclass, so this cast would fail.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return GsonUtil.fromJson(response.body().charStream(), type);
    }
}
