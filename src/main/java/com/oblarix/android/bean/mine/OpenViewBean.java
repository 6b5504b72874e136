package com.oblarix.android.bean.mine;

/**
 * A line of the scrolling activity ticker on the VIP page (built on the device, not a reply).
 */
public class OpenViewBean {
    public String name;
    /**
     * R.mipmap id
     */
    public int avatar;
}
