/*
 * Defines one no-argument signal that is raised when the login succeeds.
 */
package com.oblarix.android.callback;

/**
 * 微信登录
 */
public interface WxLoginCallback {

    void onSuccess();
}
