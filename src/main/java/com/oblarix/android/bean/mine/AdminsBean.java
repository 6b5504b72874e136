/*
 * Parsed reply in which the top admin is a single object with no user id, and the other admins
 * form a list keyed by user_id. Each entry carries a name, a job and a list of avatar paths.
 */
package com.oblarix.android.bean.mine;

import com.oblarix.android.base.BaseEntity;

import java.util.List;

/**
 * Team administrators: the super admin and the admin list.
 */
public class AdminsBean extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        /**
         * Kept as a single object, separate from the admin list, so it is not one of the entries
         * in admin.
         */
        public SuperAdminBean super_admin;
        public List<AdminBean> admin;

        public static class SuperAdminBean {
            public String name;
            public String job;
            public List<AvatarBean> avatar;
        }

        public static class AdminBean {
            /**
             * Only entries in the admin list carry user_id; SuperAdminBean has no id field.
             */
            public int user_id;
            public String name;
            public String job;
            public List<AvatarBean> avatar;
        }

        public static class AvatarBean {
            public String path;
        }
    }
}
