// Stand-in for the Umeng share SDK's SHARE_MEDIA enum (not served): the share targets the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
