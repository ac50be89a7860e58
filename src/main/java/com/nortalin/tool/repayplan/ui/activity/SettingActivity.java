/*
 * Runs the settings page: it opens detail pages, rates the app, checks for updates once storage
 * permission is settled, and shares the app through the UMeng share SDK. onCreate binds views and,
 * in initShareData, builds the share media from a stored URL and shows or hides the new-version
 * badge from a stored flag. The update path runs through checkUpdate, requestStoragePermission and
 * onRequestPermissionsResult. It ends either in UpdateChecker.checkUpdateManually or, after a
 * denial, in a dialog pointing to system settings. The share methods rely on the media built in
 * onCreate, report progress through shareListener, and need onActivityResult and onDestroy to
 * forward to UMShareAPI.
 */
package com.nortalin.tool.repayplan.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortalin.tool.repayplan.R;
import com.nortalin.tool.repayplan.SwipeBackActivity;
import com.nortalin.tool.repayplan.util.AppUtils;
import com.nortalin.tool.repayplan.util.PrefUtil;
import com.nortalin.tool.repayplan.util.UpdateChecker;
import com.nortalin.tool.repayplan.widget.LoadingDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 设置Activity
 */
public class SettingActivity extends SwipeBackActivity {
    @BindView(R.id.iv_new_version)
    ImageView mIvNewVersion;

    //分享
    private String shareTitle = "没想到这个软件算的还挺准~";
    private String shareContent =
            "不算不知道，一算吓一跳，输入你想归还的金额，看看能省多少钱，《提前还贷计算器》推荐给你用一下";
    /**
     * Read from preferences in initShareData. shareTargetUrl takes its value, and that is the URL
     * both the web card and the Sina text carry.
     */
    private String shareUrl;
    private UMImage shareImage;
    private UMWeb shareWebMedia;
    private String shareTargetUrl = "";

    /**
     * Matched in onRequestPermissionsResult to tell this page's storage request apart from any
     * other.
     */
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 0x01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setTitleText("更多");
        initTitleBar();
        initShareData();
    }

    private void initShareData() {
        shareImage = new UMImage(this, R.drawable.um_share_img);
        // Reads the stored share URL and falls back to a default when the key is unset. An empty
        // string can still come back if one was stored.
        shareUrl = (String) PrefUtil.get("umShareUrl", "http://www.loan-calc.example");
        if (TextUtils.isEmpty(shareUrl)) {
            // Asks AppUtils to fetch the URL. shareUrl is not reread in this branch, so this
            // page's share media is built with the empty value.
            AppUtils.fetchUmShareUrl();
        } else {
            shareUrl = (String) PrefUtil.get("umShareUrl", "http://www.loan-calc.example");
        }
        shareTargetUrl = shareUrl;
        // Link card used by both WeChat share methods. It is built once here, so later changes to
        // the stored URL reach only a new page instance.
        shareWebMedia = new UMWeb(shareTargetUrl);
        shareWebMedia.setTitle(shareTitle);
        shareWebMedia.setThumb(shareImage);
        shareWebMedia.setDescription(shareContent);
        //显示最新版本图标
        boolean hasNewVersion = (boolean) PrefUtil.get("hasNewVersion", false);
        // The stored value comes back as an Object that is cast and unboxed, so the key must hold
        // a Boolean; an unset key yields the false default and hides the badge.
        if(hasNewVersion == true){
            mIvNewVersion.setVisibility(View.VISIBLE);
        }else {
            mIvNewVersion.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_call_phone, R.id.rl_detail_interest_rate, R.id.rl_um_share, R.id.rl_feedback,
            R.id.rl_check_update, R.id.rl_about_us, R.id.rl_score})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_call_phone:
                openActivity(new Intent(this, ConsultBankActivity.class));
                break;
            case R.id.rl_detail_interest_rate:
                openActivity(new Intent(this, DetailInterestRateActivity.class));
                break;
            case R.id.rl_feedback:
                openActivity(new Intent(this, FeedBackActivity.class));
                break;
            // This entry only shows LoadingDialog; its buttons call the public shareTo methods.
            case R.id.rl_um_share:
                showLoadingDialog();
                break;
            case R.id.rl_about_us:
                openActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rl_score:
                AppUtils.openAppMarket();
                break;
            case R.id.rl_check_update:
                checkUpdate();
                break;
        }
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        //6.0动态权限申请
        int sdkVersion = AppUtils.getSdkVersion(this);
        int targetSdkVersion = AppUtils.getTargetSdkVersion(this);
        // Runtime permissions apply only when both the device and the app's target are at API 23
        // or above. Otherwise the check runs at once, relying on install-time permission.
        if(sdkVersion < Build.VERSION_CODES.M || targetSdkVersion < Build.VERSION_CODES.M){
            //直接检查更新
            UpdateChecker checker = new UpdateChecker(this);
            checker.checkUpdateManually();
        }else{
            requestStoragePermission();
        }
    }

    private void requestStoragePermission(){
        // If the permission is already granted, the prompt is skipped. Otherwise the answer
        // arrives asynchronously in onRequestPermissionsResult under
        // REQUEST_CODE_STORAGE_PERMISSION.
        if ( ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CODE_STORAGE_PERMISSION);
        } else {
            //已有权限
            //直接检查更新
            UpdateChecker checker = new UpdateChecker(this);
            checker.checkUpdateManually();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_STORAGE_PERMISSION) {
            // An empty result array, which the system can deliver when the request is interrupted,
            // is treated like a denial and shows the dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //申请到权限
                //直接检查更新
                UpdateChecker checker = new UpdateChecker(this);
                checker.checkUpdateManually();
            } else {
                //告知用户
                showPermissionDialog();
            }
        }else{
            // Other request codes are passed on to the superclass untouched.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 告知用户授予权限
     */
    private void showPermissionDialog() {
        //拒绝后的对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("权限申请");
        builder.setMessage("在设置-应用-"+getString(R.string.app_name)+"-权限中开启存储空间权限，以正常使用App功能");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //去设置
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI opens this app's own details page in system settings.
                intent.setData( Uri.fromParts("package", getPackageName(), null));
                // The result lands in onActivityResult, which does not filter by request code and
                // passes it to UMShareAPI like any other.
                startActivityForResult(intent, 0x01);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void showLoadingDialog(){
        LoadingDialog dialog = new LoadingDialog(this);
        // The user can dismiss the share chooser with back or with a tap outside.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 分享到微信好友
     */
    public void shareToWeixin() {
        // Shares shareWebMedia, so it depends on initShareData having run in onCreate; before that
        // the media field is null.
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .withMedia(shareWebMedia)
                .share();
    }

    /**
     * 分享到微信朋友圈
     */
    public void shareToWeixinCircle() {
        new ShareAction(SettingActivity.this)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .withMedia(shareWebMedia)
                .share();
    }

    /**
     * 分享到新浪微博
     */
    public void shareToSina() {
        // Sina gets the image plus one text string that joins title, content and URL with no
        // separators.
        String shareText = shareTitle + shareContent + shareTargetUrl;

        new ShareAction(SettingActivity.this)
                .setPlatform(SHARE_MEDIA.SINA)
                .setCallback(shareListener)
                .withMedia(shareImage)
                .withText(shareText)
                .share();
        Log.e("devlog", "shareTargetUrl-----3" + shareTargetUrl);
    }

    /**
     * Field initializers run at construction, so the listener exists before any share call. Every
     * ending callback hides the loading indicator shown in onStart.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
            showLoading();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            hideLoading();
            Toast.makeText(SettingActivity.this, platform + " 分享成功啦",
                    Toast.LENGTH_SHORT)
                    .show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(SettingActivity.this, platform + " 分享失败啦",
                    Toast.LENGTH_SHORT)
                    .show();
            hideLoading();
            // t may be null, so the message is logged only when a throwable is present.
            if (t != null) {
                Log.e("devlog", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            hideLoading();
            Toast.makeText(SettingActivity.this, platform + " 分享取消了",
                    Toast.LENGTH_SHORT)
                    .show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMeng's SDK relies on receiving the activity result to learn how a share in another app
        // ended and to deliver the shareListener callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK's hold on this activity once the page is gone.
        UMShareAPI.get(this).release();
    }
}
