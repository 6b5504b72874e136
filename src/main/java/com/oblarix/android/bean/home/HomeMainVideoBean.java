/*
 * Holds one page of videos, each just an id, a title and a cover URL, with today_view and
 * total_view counts beside the page counters.
 */
package com.oblarix.android.bean.home;

import com.oblarix.android.base.BaseEntity;

import java.util.List;

/**
 "id":视频id,
 "title":"视频标题",
 "img_url":"封面图片"
 */
public class HomeMainVideoBean extends BaseEntity{

    public DataBeanX data;

    public static class DataBeanX {

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        public int today_view;
        public int total_view;
        /**
         * Inner list; items are reached as data.data.
         */
        public List<DataBean> data;

        public static class DataBean {

            public int id;
            public String title;
            public String img_url;
        }
    }
}
