package com.oblarix.android.bean.message;

/**
 * A message row (built on the device, not a reply).
 */
public class MessageBean {
    /**
     * avatar image
     */
    public String url;
    public String time;
    public String nickname;
    public String msg;
}
