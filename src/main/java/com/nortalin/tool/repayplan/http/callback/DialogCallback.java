/*
 * Wraps a network request in a modal progress dialog. The dialog is created once per callback,
 * shown when the request starts and dismissed in onAfter, which receives both the result and any
 * exception.
 */
package com.nortalin.tool.repayplan.http.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okgo.request.BaseRequest;

/**
 * A JsonCallback that shows a progress dialog on its Activity while the request runs.
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {
    private final ProgressDialog dialog;

    public DialogCallback(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("请求网络中...");
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        // The isShowing checks keep a reused callback from showing the dialog twice or dismissing
        // one that is already closed.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
