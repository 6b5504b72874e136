/*
 * Holds a plain list of videos under data, each with an id, a title, a cover URL and the card and
 * source ids it links to.
 */
package com.oblarix.android.bean.home;

import com.oblarix.android.base.BaseEntity;

import java.util.List;

/**
 "id":视频id,
 "title":"视频标题",
 "img_url":"封面图片"
 */
public class HomeVideoBean extends BaseEntity{

    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String title;
        public String img_url;
        public int card_id;
        public int source_id;
    }
}
