/*
 * Models one page of records, holding the page counters and a DataBean list under data.data. Its
 * field layout matches RadarLookBean and RadarNineBean.
 */
package com.oblarix.android.bean.radar;

import com.oblarix.android.base.BaseEntity;

import java.util.List;

public class RadarTimeListBean extends BaseEntity {

    public DataBeanX data;

    public static class DataBeanX {

        /**
         * current_page, last_page, per_page and total are ints that read 0 when unassigned, so a
         * zero total and an unset one look the same.
         */
        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        public List<DataBean> data;

        public static class DataBean {

            public String create_time;
            public String date;
            public int duration;
            public int event_id;
            public String event_name;
            public int forword;
            public int id;
            public int length;
            public String module;
            public String move;
            public String nick_name;
            public String nick_name_1;
            public String nick_name_2;
            public int obj_card_id;
            public int obj_uid;
            public String person_avatar;
            public String person_avatar_1;
            public String person_avatar_2;
            public String scene;
            public String status;
            public int table_id;
            /**
             * time is a separate String field next to date, create_time and update_time, and
             * nothing in this class ties these fields together.
             */
            public String time;
            public int u_card_id;
            public int uid;
            public int uniacid;
            public String update_time;
            public String words;
            public int zuid;
            public List<String> word_tech;
        }
    }
}
