/*
 * Holds a list of article-like items under data, each with a title, a category id and title, view
 * and share counts, and cover images.
 */
package com.oblarix.android.bean.home;

import com.oblarix.android.base.BaseEntity;

import java.util.List;

public class HomeWorkBean extends BaseEntity {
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
