/*
 * Holds one page of article summaries: data wraps the page counters and the list of articles, each
 * with counts, a category title and cover images.
 */
package com.oblarix.android.bean.home;

import com.oblarix.android.base.BaseEntity;

import java.util.List;

public class ArticleListBean extends BaseEntity{

    public DataBeanX data;

    public static class DataBeanX {

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        /**
         * The outer data is the page wrapper and this inner data is the list itself, so items are
         * reached through data.data.
         */
        public List<DataBean> data;

        public static class DataBean {

            public int id;
            public String title;
            public String classify_id;
            public int view;
            public int share;
            public int content;
            public int create_time;
            public String create_time2;
            public int is_normal;
            public String classify_title;
            public List<CoverBean> cover;

            public static class CoverBean {
                public String id;
                public String path;
                public String path_thumb;
            }
        }
    }
}
