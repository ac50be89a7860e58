// Stands in for the Umeng share SDK (com.umeng.socialize), which no public registry serves.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Hands a title, text and link to the chosen platform's app with ACTION_SEND, when that app is
 * installed.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private UMWeb webMedia;
    private String text;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb webMedia) {
        this.webMedia = webMedia;
        return this;
    }

    /** The image goes with the text; the platform's app is handed the text only. */
    public ShareAction withMedia(UMImage image) {
        // The image is dropped here, unlike the Umeng SDK, which attaches it to the share.
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    /**
     * onCancel is never called here, unlike the Umeng SDK, which calls it when the user backs out
     * of the share.
     */
    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        String pkg = platform == SHARE_MEDIA.SINA ? "com.sina.weibo" : "com.tencent.mm";
        Throwable error = null;
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            activity.startActivity(buildIntent(pkg));
        } catch (PackageManager.NameNotFoundException ex) {
            error = new IllegalStateException(pkg + " is not installed");
        } catch (ActivityNotFoundException ex) {
            error = new IllegalStateException(pkg + " does not accept shared text", ex);
        }
        if (listener != null) {
            if (error == null) {
                listener.onResult(platform);
            } else {
                listener.onError(platform, error);
            }
        }
    }

    private Intent buildIntent(String pkg) {
        StringBuilder body = new StringBuilder();
        String title = null;
        if (webMedia != null) {
            title = webMedia.getTitle();
            append(body, webMedia.getDescription());
            append(body, webMedia.getUrl());
        }
        append(body, text);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(pkg);
        if (title != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        return intent;
    }

    private static void append(StringBuilder body, String part) {
        if (!TextUtils.isEmpty(part)) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(part);
        }
    }
}
