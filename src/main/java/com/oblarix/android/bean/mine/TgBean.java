package com.oblarix.android.bean.mine;

import com.oblarix.android.base.BaseEntity;

/**
 * Promotion QR code: the image and how long it stays valid.
 */
public class TgBean extends BaseEntity {

    public DataBean data;

    public static class DataBean {
        public String url;
        public int expire_seconds;
    }
}
