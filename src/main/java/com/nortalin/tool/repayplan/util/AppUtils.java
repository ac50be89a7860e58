/*
 * Static helpers shared by the app for device and package queries, keyboard control, opening a
 * store page and small value conversions. Most of them reach the application through
 * AppContext.getInstance(), so the application object must exist before they are called. The two
 * SDK getters cache their results in static fields, with -1 meaning not read yet. fetchUmShareUrl
 * is the only asynchronous member, and it writes its result into PrefUtil.
 */
package com.nortalin.tool.repayplan.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.nortalin.tool.repayplan.AppContext;
import com.nortalin.tool.repayplan.http.callback.JsonCallback;
import com.nortalin.tool.repayplan.bean.BaseResponse;
import com.nortalin.tool.repayplan.bean.ShareUrl;
import com.lzy.okgo.OkGo;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @description APP工具类
 */

public class AppUtils {
    private static final String TAG = AppUtils.class.getName();
    /**
     * -1 means not read yet. Once a real value is stored, later calls return it without looking it
     * up again.
     */
    private static int sdkVersion = -1, targetSdkVersion = -1;

    /**
     * 获取手机系统版本号
     */
    public static int getSdkVersion(Context context) {
        // The context argument is unused; SDK_INT is copied into the cache on the first call only.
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
        // With a null context, the cached value is returned without a lookup, which is -1 if it
        // was never read.
        if (context == null) return targetSdkVersion;
        if (targetSdkVersion == -1) {
            try {
                // If the lookup throws or returns null, the cache stays at -1, so the next call
                // with a context tries again.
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
        // Fire-and-forget POST. Only a successful response whose Data carries a non-empty url
        // writes anything, storing it under umShareUrl. Empty or failed responses leave any
        // earlier value in place.
        OkGo.<BaseResponse<ShareUrl>>post("http://api.calc-service.example/process/otherapp/client.api?cmd=get-downpage")
                .params("p", 2)
                .params("pid", 4)
                .execute(new JsonCallback<BaseResponse<ShareUrl>>() {
                    @Override
                    public void onSuccess(BaseResponse<ShareUrl> response, Call call, Response response2) {
                        if (response.Data != null) {
                            String umShareUrl = response.Data.getUrl();
                            if (!TextUtils.isEmpty(umShareUrl)) {
                                // PrefUtil.put writes through a static editor that only PrefUtil's
                                // constructor sets, so preferences are prepared here before the
                                // write.
                                AppContext.getInstance().initPreferences();
                                PrefUtil.put("umShareUrl", umShareUrl);
                            }
                        }

                    }
                });
    }


    /**
     * 隐藏键盘直接调用此方法即可
     */
    public static void hideKeyboard(View v) {
        if (v != null) {
            Context context = v.getContext();
            if (context != null && context instanceof Activity) {
                // If the view's context is an Activity, that activity's focused view replaces the
                // argument. Passing any view on the screen then hides the keyboard for whichever
                // field has focus; with nothing focused, nothing happens.
                v = ((Activity) context).getCurrentFocus();
            }
            if (v != null) {
                v.clearFocus();
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 显示键盘直接调用此方法即可，使用场景弹出的时候输入框额焦点是设置不了的
     */
    public static void showKeyboard(View edit) {
        if (edit != null) {
            // The view is made focusable, including in touch mode, before requestFocus, because
            // requestFocus fails on a view that cannot take focus. showSoftInput works on the
            // focused view.
            edit.setFocusable(true);
            edit.setFocusableInTouchMode(true);
            if (!edit.isFocused()) {
                edit.requestFocus();
            }
            InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edit, 0);
        }
    }

    /**
     * 判断某个APP是否安装
     */
    public static boolean isAppInstalled(Context context, String pkgname) {
        // Collects every installed package name and then checks whether pkgname is among them. If
        // the package list comes back null, the result is false.
        List<PackageInfo> pInfo = context.getPackageManager().getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                pName.add(pInfo.get(i).packageName);
            }
        }
        return pName.contains(pkgname);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // True whenever the system reports an active network entry. A null entry means false.
        return info != null;
    }

    public static int getVersionCode() {
        // 0 is returned when the package lookup fails.
        int versionCode = 0;
        try {
            versionCode = AppContext.getInstance().getPackageManager().getPackageInfo(AppContext.getInstance().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    public static int getVersionCodeOf(String packageName) {
        // An uninstalled package yields 0, the same as a missing versionCode.
        int versionCode = 0;
        try {
            versionCode = AppContext.getInstance().getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }


    public static String getVersionName() {
        // The empty string is returned on lookup failure. The manifest's versionName itself may
        // also be null.
        String versionName = "";
        try {
            versionName = AppContext.getInstance().getPackageManager().getPackageInfo(AppContext.getInstance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10dp at density
        // 2.75 is 27.5 + 0.5 = 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 打开应用市场
     */
    public static void openAppMarket() {

        try {
            if (isAppInstalled(AppContext.getInstance(), "com.tencent.android.qqdownloader")) {
                Uri uri = Uri.parse("market://details?id=" + AppContext.getInstance().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.tencent.android.qqdownloader");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.getInstance().startActivity(intent);
            } else {
                Uri uri = Uri.parse("market://details?id=" + AppContext.getInstance().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.getInstance().startActivity(intent);
            }

        } catch (Exception e) {
            Toast.makeText(AppContext.getInstance(), "暂时无法打开应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    //获取第一次使用APK的时间
    public static String getFirstInstallTime() {
        PackageInfo packageInfo = null;
        //获取包管理者
        PackageManager pm = AppContext.getInstance().getPackageManager();
        try {
            //获取当前应用的应用信息
            packageInfo = pm.getPackageInfo(AppContext.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //第一次安装当前应用的时间
        long time = packageInfo.firstInstallTime;
        // firstInstallTime is in milliseconds since the epoch. It is formatted in the device's
        // default time zone as year-month-day hour:minute:second.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = format.format(new Date(time));
        Logger.error("firstInstallTime---" + date);
        return date;
    }

    /**
     * Clamps begin into 0..length and stops at begin+count or the string's end, whichever comes
     * first. Null input returns the empty string, and a negative count becomes 1. With "abcdef":
     * begin 3, count 10 gives "def"; begin -2, count 2 gives "ab"; begin 9 is clamped to 6 and
     * gives "".
     */
    public static String safeSubstring(int begin, int count, String srcString) {
        if (srcString == null) {
            return "";
        }

        final int srcLen = srcString.length();

        if (begin < 0) {
            begin = 0;
        }

        if (begin > srcLen) {
            begin = srcLen;
        }

        if (count < 0) {
            count = 1;
        }

        final int end = begin + count;
        return srcString.substring(begin, end <= srcLen ? end : srcLen);
    }
}
