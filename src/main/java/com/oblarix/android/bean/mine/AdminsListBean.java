/*
 * Reply model for one page of members, nested as data.data. Each member has three int ids, a name,
 * a job and avatar paths, plus a selection flag the device sets.
 */
package com.oblarix.android.bean.mine;

import com.oblarix.android.base.BaseEntity;

import java.util.List;

/**
 * One page of team members.
 */
public class AdminsListBean extends BaseEntity {

    public DataBeanX data;

    public static class DataBeanX {

        /**
         * The member list sits one level down, at data.data, under the DataBeanX wrapper.
         */
        public List<DataBean> data;

        public static class DataBean {
            public int id;
            public int user_id;
            /**
             * card_id is an int here, while AddCompanyBean keeps card_id as a String.
             */
            public int card_id;
            public String name;
            public String job;
            public List<AvatarBean> avatar;
            /**
             * Selection state on this device; not in the reply.
             */
            public boolean isCheck;

            public static class AvatarBean {
                public String path;
            }
        }
    }
}
