package com.oblarix.android.bean.mine;

import com.google.gson.annotations.SerializedName;
import com.oblarix.android.base.BaseEntity;

import java.util.List;

/**
 * VIP packages and the team's current package.
 */
public class PackBagBean extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public CompanyBean company;
        /**
         * The JSON key is "package", a Java keyword.
         */
        @SerializedName("package")
        public List<PackageBean> packageX;

        public static class CompanyBean {
            /**
             * 0 when the team has no package yet.
             */
            public int package_id;
            public int now_count;
        }

        public static class PackageBean {
            public int id;
            /**
             * Price per member, e.g. "199.00".
             */
            public String money;
            public int days;
            /**
             * Selection state on this device; not in the reply.
             */
            public boolean isCheck;
        }
    }
}
