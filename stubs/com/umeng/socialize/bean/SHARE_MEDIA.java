// Stands in for the Umeng share SDK (com.umeng.socialize), which no public registry serves.
package com.umeng.socialize.bean;

/**
 * The share targets the app offers.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA
}
