/*
 * Paged customer-list response: data holds the paging counters and the item list data.data. Each
 * item is a customer summary with ids, time strings, days and count ints, status and contact
 * fields.
 */
package com.oblarix.android.bean.custom;

import com.oblarix.android.base.BaseEntity;

import java.util.List;

public class CustomListBean extends BaseEntity {

    public DataBeanX data;

    public static class DataBeanX {
        public int current_page;
        /**
         * Stays null when the reply has no data key inside data.
         */
        public List<DataBean> data;
        public int last_page;
        public int per_page;
        public int total;

        public static class DataBean {
            public int id;
            public int is_stra;
            public String create_time;
            public String create_time2;
            public int c_uid;

            public int days;
            public String last_time;
            public int c_card_id;
            public int count;
            public int status;
            public String openGId;
            public String person_avatar;
            /**
             * nick_name and nickName are separate fields filled from separate keys, so only the
             * one present in the reply is set.
             */
            public String nick_name;
            public String nickName;
            public String come_from;
            public String tel;
        }
    }
}
