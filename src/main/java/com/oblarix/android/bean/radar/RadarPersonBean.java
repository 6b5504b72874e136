/*
 * Models a paged list of records like the other radar beans, reached through data.data. Each
 * DataBean adds count, max_count, a nested item list and an isTag flag. It also stores create_time
 * and update_time as ints rather than strings and has no time or word_tech field.
 */
package com.oblarix.android.bean.radar;

import com.oblarix.android.base.BaseEntity;

import java.util.List;

public class RadarPersonBean extends BaseEntity {

    public DataBeanX data;

    public static class DataBeanX {

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        public List<DataBean> data;

        public static class DataBean {

            public int count;
            /**
             * Stored as an int, unlike the String create_time of the other radar beans;
             * update_time follows the same pattern.
             */
            public int create_time;
            public String date;
            public int duration;
            public int event_id;
            public String event_name;
            public int forword;
            public int id;
            public int length;
            public int max_count;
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
            public int u_card_id;
            public int uid;
            public int uniacid;
            public int update_time;
            public String words;
            public int zuid;
            /**
             * Entries use the same id, count, name and title fields as RadarLeiBean.DataBean, but
             * have no icon; the list is null until assigned.
             */
            public List<ItemBean> item;
            /**
             * Named in camelCase, unlike its neighbours. As a primitive boolean it reads false
             * until something sets it.
             */
            public boolean isTag;
            public static class ItemBean {

                public int count;
                public int id;
                public String name;
                public String title;
            }
        }
    }
}
