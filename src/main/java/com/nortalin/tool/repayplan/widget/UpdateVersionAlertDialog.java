/*
 * Shows the update prompt as soon as it is constructed, with the update's feature text. Skip
 * dismisses it and turns off automatic checks. Confirm swaps the buttons for a progress bar and
 * downloads the APK through OkGo under the tag "apk_downloading" into a file named app_update.apk.
 * On success, the archive's package name and signatures are compared with the installed app's
 * before the system installer is opened; on a mismatch, the file is deleted instead. The back key
 * cancels that tagged download and closes the dialog. Skip, a download error, a failed check and a
 * started install all set isupdate_version to false, which stops UpdateChecker.checkUpdate from
 * prompting again.
 */
package com.nortalin.tool.repayplan.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortalin.tool.repayplan.AppContext;
import com.nortalin.tool.repayplan.R;
import com.nortalin.tool.repayplan.util.AppUtils;
import com.nortalin.tool.repayplan.util.PrefUtil;
import com.nortalin.tool.repayplan.widget.downloadProgress.AnimDownloadProgressButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.BaseRequest;

import java.io.File;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @description APP更新 Dialog
 */

public class UpdateVersionAlertDialog {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_wifi_hint)
    TextView mTvWifiHint;
    @BindView(R.id.ll_update_btn)
    LinearLayout mLlUpdateBtn;

    private AlertDialog dialog;
    /**
     * The download location, taken from the server's file path.
     */
    private String downloadUrl;

    @BindView(R.id.tv_lower_version)
    TextView mTvLowerVer;
    @BindView(R.id.tv_high_version)
    TextView mTvHighVer;
    @BindView(R.id.update_progressbar)
    AnimDownloadProgressButton updateProgressBar;
    @BindView(R.id.ll_update_version)
    LinearLayout mLlUpdateVersion;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    private final int cancelTextRes;
    private final String versionName;
    private final String updateFeature;
    private final Context context;

    public UpdateVersionAlertDialog(Context context, int cancelTextRes, String updateFeature, String versionName, String downloadUrl) {
        this.context = context;
        this.cancelTextRes = cancelTextRes;
        this.downloadUrl = downloadUrl;
        this.versionName = versionName;
        this.updateFeature = updateFeature;

        dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        // show() must come before setContentView on the window: showing creates the AlertDialog's
        // own content, which would otherwise replace this layout.
        dialog.show();
        dialog.getWindow().setContentView(R.layout.layout_dialog_update);
        // A ColorDrawable with no color is transparent, so only the layout's own background is
        // drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        // Binding is done after the content is set, so the ids are found in the dialog's window.
        ButterKnife.bind(this, dialog);

        mTvContent.setText(updateFeature);
        mScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the back key is consumed; returning false lets every other key keep its
                // normal handling.
                if(keyCode ==KeyEvent.KEYCODE_BACK){
                    //取消文件下载
                    OkGo.getInstance().cancelTag("apk_downloading");
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
    }


    @OnClick({R.id.btn_skip, R.id.btn_confirm})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_skip:
                dialog.dismiss();
                AppContext.getInstance().getPrefUtil();
                // Turns off automatic prompts in UpdateChecker.checkUpdate; checkUpdateManually
                // still shows the dialog.
                PrefUtil.put("isupdate_version", false);
                break;
            case R.id.btn_confirm:
                mTvWifiHint.setVisibility(View.GONE);//主要是wifi state text
                mLlUpdateBtn.setVisibility(View.GONE);
                mLlUpdateVersion.setVisibility(View.VISIBLE);
                updateProgressBar.setVisibility(View.VISIBLE);
                // The installed version name is shown next to the new one.
                mTvLowerVer.setText("" + AppUtils.getVersionName());
                mTvHighVer.setText(versionName);
                updateProgressBar.setState(AnimDownloadProgressButton.NORMAL);
                updateProgressBar.setTextSize(30);
                updateProgressBar.setCurrentText("网络加载中···");
                updateProgressBar.setProgress(0);

                startDownload();
                break;
        }
    }

    private void startDownload() {
        // The tag here must match the one cancelled in the back-key handler.
        OkGo.get(downloadUrl)
                .tag("apk_downloading")
                .execute(new FileCallback("app_update.apk") {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                    }

                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        // installApk may dismiss the dialog and set it to null, but the progress
                        // bar reference is still held and updated.
                        installApk(file);
                        updateProgressBar.finishProgress();
                        // 下载完成的回调
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                        updateProgressBar.setState(AnimDownloadProgressButton.DOWNLOADING);
                        // progress is a 0–1 fraction; 0.437 becomes 43 percent after the int cast.
                        updateProgressBar.setProgressText("下载中", (int) (progress * 100));
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // 下载失败的回调
                        AppContext.getInstance().getPrefUtil();
                        // After a failed download, automatic checks stop prompting.
                        PrefUtil.put("isupdate_version", false);
                    }
                });
    }


    /**
     * 安装apk文件
     */
    private void installApk(File apkFile) {
        // A signature or package mismatch deletes the file, closes the dialog and stops automatic
        // checks. A null file skips both branches and leaves the dialog open.
        if (null != apkFile && !hasSameSignatureAsApp(apkFile)) {
            apkFile.delete();
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            AppContext.getInstance().getPrefUtil();
            PrefUtil.put("isupdate_version", false);
            return;
        }
        if (null != apkFile) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //Granting temporary permission to provide the file
                Uri apkUri = FileProvider.getUriForFile(context, "com.nortalin.tool.repayplan.fileProvider", apkFile);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                // NEW_TASK allows starting the installer when context is not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            dialog.dismiss();
            dialog = null;

            AppContext.getInstance().getPrefUtil();
            PrefUtil.put("isupdate_version", false);
        }

    }

    /**
     * Returns true only when the file parses as a package, both signature arrays are present, the
     * package name equals this app's and the signature arrays match element by element in order. A
     * NameNotFoundException for the app's own package gives false.
     */
    private boolean hasSameSignatureAsApp(File apkFile) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && archive.signatures != null && installed.signatures != null
                    && context.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
