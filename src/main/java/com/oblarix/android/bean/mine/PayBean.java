package com.oblarix.android.bean.mine;

import com.google.gson.annotations.SerializedName;
import com.oblarix.android.base.BaseEntity;

/**
 * WeChat Pay order signed by the server; its fields fill a PayReq.
 */
public class PayBean extends BaseEntity {

    public DataBean data;

    public static class DataBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * The JSON key is "package", a Java keyword.
         */
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public long timestamp;
        public String sign;
    }
}
