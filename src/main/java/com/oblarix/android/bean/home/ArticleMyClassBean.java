/*
 * Holds two things under data: the category picture for the current user and one page of articles.
 * classify splits categories into three lists (all, my, left), each entry just an id and a title,
 * while articles carries paging counters and summary items shaped like the plain article list.
 */
package com.oblarix.android.bean.home;

import com.oblarix.android.base.BaseEntity;

import java.util.List;

public class ArticleMyClassBean extends BaseEntity{

    public DataBeanX data;

    public static class DataBeanX {

        public ClassifyBean classify;
        public ArticlesBean articles;

        public static class ClassifyBean {
            /**
             * The three lists use distinct classes of identical shape (id, title), so an entry
             * cannot move between lists without being copied into the other type.
             */
            public List<ClassifyAllBean> classify_all;
            public List<ClassifyMyBean> classify_my;
            public List<ClassifyLeftBean> classify_left;

            public static class ClassifyAllBean {

                public int id;
                public String title;
            }

            public static class ClassifyMyBean {
                public int id;
                public String title;
            }

            public static class ClassifyLeftBean {

                public int id;
                public String title;
            }
        }

        public static class ArticlesBean {

            public int current_page;
            public int last_page;
            public int per_page;
            public int total;
            public List<DataBean> data;

            public static class DataBean {

                public int id;
                public String title;
                public String classify_id;
                public int view;
                public int share;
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
}
