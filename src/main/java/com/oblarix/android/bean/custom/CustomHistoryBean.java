/*
 * Paged response model: data carries current_page, last_page, per_page and total. The page's items
 * sit in data.data, and each holds content and content2 strings, a creation time, an id and an int
 * type.
 */
package com.oblarix.android.bean.custom;

import com.oblarix.android.base.BaseEntity;

import java.util.List;

public class CustomHistoryBean extends BaseEntity {

    public DataBeanX data;

    public static class DataBeanX {
        public int current_page;
        public List<DataBean> data;
        public int last_page;
        public int per_page;
        public int total;

        public static class DataBean {
            public String content;
            public String content2;
            public String create_time;
            public int id;
            public int type;
        }
    }


}
