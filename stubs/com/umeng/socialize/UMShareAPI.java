// Stands in for the Umeng share SDK (com.umeng.socialize), which no public registry serves.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * The share entry point the activities forward their lifecycle to. ShareAction hands the content
 * to the platform's app and reports at once, so no result comes back through an activity and
 * nothing is held that would need releasing.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
