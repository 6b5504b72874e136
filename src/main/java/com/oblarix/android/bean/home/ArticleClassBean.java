/*
 * Holds a two-level list of article categories: each top-level entry under data carries its own
 * child categories in classX, and both levels share the same fields apart from is_xuan.
 */
package com.oblarix.android.bean.home;

import com.google.gson.annotations.SerializedName;
import com.oblarix.android.base.BaseEntity;

import java.util.List;

public class ArticleClassBean extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean {
        public String create_time;
        public String update_time;
        public int id;
        public int uniacid;
        public String title;
        public String gzh_desc;
        public int gzh_id;
        public int  parent_id;
        public int is_hot;
        public int top;
        public int status;
        /**
         * Gson maps the JSON key class here, since class is a Java keyword and cannot name a
         * field.
         */
        @SerializedName("class")
        public List<ClassBean> classX;

        /**
         * Child category entry; the is_xuan int exists only at this level, not on its parent.
         */
        public static class ClassBean {
            public String create_time;
            public String update_time;
            public int id;
            public int uniacid;
            public String title;
            public String gzh_desc;
            public int gzh_id;
            public int  parent_id;
            public int is_hot;
            public int top;
            public int status;
            public int is_xuan;

        }
    }
}
