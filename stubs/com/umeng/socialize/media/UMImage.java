// Stands in for the Umeng share SDK (com.umeng.socialize), which no public registry serves.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image given by its drawable resource. The platforms' apps are handed text only, so the
 * image itself is not kept.
 */
public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
