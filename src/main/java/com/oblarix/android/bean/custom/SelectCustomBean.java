/*
 * Paged customer-selection response. Unlike CustomListBean, the page holder and its items
 * implement Serializable, and each item adds isCheck and isClick flags next to the customer
 * fields.
 */
package com.oblarix.android.bean.custom;

import com.oblarix.android.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class SelectCustomBean extends BaseEntity {

    public DataBeanX data;

    public static class DataBeanX implements Serializable {

        public int current_page;
        /**
         * Null when the key is missing, so guard it before iterating.
         */
        public List<DataBean> data;
        public int last_page;
        public int per_page;
        public int total;

        public static class DataBean implements  Serializable {
            public int id;
            public int c_uid;
            public String create_time2;

            public int c_card_id;
            public int days;
            public int status;
            public String openGId;
            public String person_avatar;
            public String nickName;
            public String nick_name;
            public String come_from;
            public String tel;
            public String create_time;
            public int is_stra;
            /**
             * isCheck and isClick start false unless the reply sets them. Because the item is
             * Serializable, their current values are kept when the item is serialized.
             */
            public boolean isCheck;
            public boolean isClick;
        }
    }
}
