/*
 * Response model made of BaseEntity's code and message plus one data record. The record holds ids,
 * sort and flag ints, time strings, an image URL and content text.
 */
package com.oblarix.android.bean;

import com.oblarix.android.base.BaseEntity;

public class FriendBean extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public int id;
        public int img_id;
        public int class_id;
        public int is_del;
        public int sort;
        public String created_at;
        public String updated_at;
        public String img_url;
        public int class1;
        public String content;
    }
}
