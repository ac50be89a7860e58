/*
 * Asks a remote endpoint by POST for the latest version record and opens an
 * UpdateVersionAlertDialog when that record's version code is above the installed one. checkUpdate
 * is the silent path: it only runs while the isupdate_version preference is true, which the update
 * dialog sets to false on skip, on download failure and after handing the APK to the installer,
 * and it stores the result in the hasNewVersion preference. checkUpdateManually ignores that
 * preference, runs through a DialogCallback tied to the activity, and shows a toast when nothing
 * newer exists. Both paths store the response's Data in updateVersion, which hasNewVersion reads,
 * so hasNewVersion returns false until a response has arrived.
 */
package com.nortalin.tool.repayplan.util;

import android.app.Activity;
import android.widget.Toast;

import com.nortalin.tool.repayplan.AppContext;
import com.nortalin.tool.repayplan.bean.BaseResponse;
import com.nortalin.tool.repayplan.bean.UpdateVersion;
import com.nortalin.tool.repayplan.http.callback.DialogCallback;
import com.nortalin.tool.repayplan.http.callback.JsonCallback;
import com.nortalin.tool.repayplan.widget.UpdateVersionAlertDialog;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class UpdateChecker {

    private UpdateVersion updateVersion;

    private Activity activity;

    public UpdateChecker(Activity activity) {
        this.activity = activity;
    }

    public void checkUpdate() {
        AppContext.getInstance().getPrefUtil();
        // The automatic check is skipped entirely once isupdate_version is false; true is passed
        // as the value to use when it has never been stored.
        if ((Boolean) PrefUtil.get("isupdate_version", true)) {
            OkGo.post("http://api.vendor.example/process/otherapp/client.api?cmd=get-lastver&p=2&pid=4")
                    .tag(this)
                    .execute(new JsonCallback<BaseResponse<UpdateVersion>>() {
                        @Override
                        public void onSuccess(BaseResponse<UpdateVersion> updateVersionBaseResponse, Call call, Response response) {
                            // A null response changes nothing: neither updateVersion nor the
                            // hasNewVersion preference is touched.
                            if (updateVersionBaseResponse != null) {
                                updateVersion = updateVersionBaseResponse.Data;
                                if (hasNewVersion()) {
                                    AppContext.getInstance().getPrefUtil();
                                    // Every automatic check that gets a response overwrites this
                                    // preference, true here and false in the else branch below.
                                    PrefUtil.put("hasNewVersion", true );
                                    new UpdateVersionAlertDialog(
                                            activity,
                                            android.R.string.cancel,
                                            updateVersion.getUpdateFeature(),
                                            updateVersion.getVersion(),
                                            updateVersion.getFilePath()
                                    );
                                } else {
                                    AppContext.getInstance().getPrefUtil();
                                    PrefUtil.put("hasNewVersion", false);
                                }
                            }
                        }
                    });
        }
    }

    public void checkUpdateManually() {
        OkGo.post("http://api.vendor.example/process/otherapp/client.api?cmd=get-lastver&p=2&pid=4")
                .tag(this)
                .execute(new DialogCallback<BaseResponse<UpdateVersion>>(activity){
                    @Override
                    public void onSuccess(BaseResponse<UpdateVersion> updateVersionBaseResponse, Call call, Response response) {
                        if (updateVersionBaseResponse != null) {
                            updateVersion = updateVersionBaseResponse.Data;
                            if (hasNewVersion()) {
                                new UpdateVersionAlertDialog(
                                        activity,
                                        android.R.string.cancel,
                                        updateVersion.getUpdateFeature(),
                                        updateVersion.getVersion(),
                                        updateVersion.getFilePath()

                                );
                            } else {
                                // The toast says the app is already up to date; it is tied to the
                                // application context, not the activity.
                                Toast.makeText(AppContext.getInstance(), "已是最新版本",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

        // This log line runs as soon as the request is queued, before any response, and uses error
        // level.
        Logger.error("(ConstantUrl.UPDATE_VERSION_URL)" + "http://api.vendor.example/process/otherapp/client.api?cmd=get-lastver&p=2&pid=4");
    }

    /**
     * Uses a strict comparison: an installed code of 5 against a server code of 5 gives false, and
     * a server code of 6 gives true; a null updateVersion gives false.
     */
    public boolean hasNewVersion() {
        return updateVersion != null && AppUtils.getVersionCodeOf(AppContext.getInstance().getPackageName()) < updateVersion.getCode();
    }
}
