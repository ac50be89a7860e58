package com.nortalin.tool.repayplan.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.nortalin.tool.repayplan.AppContext;
import com.nortalin.tool.repayplan.http.callback.JsonCallback;
import com.nortalin.tool.repayplan.bean.BaseResponse;
import com.nortalin.tool.repayplan.bean.ShareUrl;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class AppUtils {
    private static final String TAG = AppUtils.class.getName();
    /**
     * -1 means not yet read; once set, each value is cached for the process.
     */
    private static int sdkVersion = -1, targetSdkVersion = -1;

    /**
     * 获取手机系统版本号
     */
    public static int getSdkVersion(Context context) {
        try {
            if (sdkVersion == -1) {
                sdkVersion = Build.VERSION.SDK_INT;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return sdkVersion;
    }

    /**
     * 获取targetSdkVersion版本
     * @return the sdk version
     */
    public static int getTargetSdkVersion(Context context) {
        // Without a context the cached value is returned, which is -1 if it was never read.
        if (context == null) return targetSdkVersion;
        if (targetSdkVersion == -1) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (info != null) {
                    targetSdkVersion = info.applicationInfo.targetSdkVersion;
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
        return targetSdkVersion;
    }

    /**
     * 获取友盟分享地址
     */
    public static void fetchUmShareUrl() {
        OkGo.<BaseResponse<ShareUrl>>post("http://api.calc-service.example/process/otherapp/client.api?cmd=get-downpage")
                .params("p", 2)
                .params("pid", 4)
                .execute(new JsonCallback<BaseResponse<ShareUrl>>() {
                    @Override
                    public void onSuccess(BaseResponse<ShareUrl> response, Call call, Response response2) {
                        // Saves the url only when Data and its url are non-empty, so an empty
                        // reply keeps the value stored earlier.
                        if (response.Data != null) {
                            String umShareUrl = response.Data.getUrl();
                            if (!TextUtils.isEmpty(umShareUrl)) {
                                // Runs before put because put uses PrefUtil's static editor, which
                                // only the PrefUtil constructor assigns.
                                AppContext.getInstance().initPreferences();
                                PrefUtil.put("umShareUrl", umShareUrl);
                            }
                        }

                    }
                });
    }
}
