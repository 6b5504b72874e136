package com.oblarix.android.bean.mine;

/**
 * A user testimonial on the VIP page (built on the device, not a reply).
 */
public class OpenBottomBean {
    /**
     * R.mipmap id
     */
    public int avatar;
    public String name;
    public String msg;
}
