/*
 * Reply model for the user's team under data.company: its name, the admin's user id, its
 * categories as id and title pairs, and its logo entries.
 */
package com.oblarix.android.bean.mine;

import com.oblarix.android.base.BaseEntity;

import java.util.List;

/**
 * The user's team.
 */
public class MyCompanyInfoBean extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public CompanyBean company;

        public static class CompanyBean {
            public String name;
            /**
             * admin_user is an int, so it compares directly with int user ids such as AdminsBean's
             * user_id.
             */
            public int admin_user;
            public List<CategoryBean> category;
            /**
             * Logo ids are Strings, while category ids are ints.
             */
            public List<LogoBean> logo;

            public static class CategoryBean {
                public int id;
                public String title;
            }

            public static class LogoBean {
                public String id;
                public String path;
            }
        }
    }
}
