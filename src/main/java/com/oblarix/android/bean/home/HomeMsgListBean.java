/*
 * Holds a feed page under data: untyped user and card info, the company record with its logo, a
 * paged list of posts and a list of cover images. Each post carries an author name and avatar,
 * counters, several preformatted time strings and three child lists for thumbs, comments and
 * images. Only the nested beans' shapes are fixed here; userInfo and cardInfo take whatever JSON
 * they receive.
 */
package com.oblarix.android.bean.home;

import com.google.gson.annotations.SerializedName;
import com.oblarix.android.base.BaseEntity;

import java.util.List;

public class HomeMsgListBean extends BaseEntity {

    public DataBeanX data;

    public static class DataBeanX {

        /**
         * Object-typed, so Gson keeps these as generic values: a JSON object becomes a map, a
         * number a Double, and null stays null.
         */
        public Object userInfo;
        public Object cardInfo;
        public CompanyBean company;
        public ListBean list;
        public List<CoverImageBean> cover_image;

        public static class CompanyBean {

            public int id;
            public int trial;
            public String name;
            public String short_name;
            public String staff_number;
            public String operator;
            public String pay;
            public String address;
            public int package_id;
            public int is_manage_trial;
            public int old;
            /**
             * new is a Java keyword, so the JSON key new is mapped onto newX.
             */
            @SerializedName("new")
            public int newX;
            public int old_single;
            public int admin_user;
            public int status;
            public int uniacid;
            public int create_user;
            /**
             * create_time and end_time are ints here while create_time2 to create_time6 are
             * strings, so each must receive a matching JSON type or Gson fails to parse it.
             */
            public int create_time;
            public String update_time;
            public int end_time;
            public int trial_time;
            public String create_time5;
            public String create_time6;
            public String create_time4;
            public String create_time3;
            public String create_time2;
            public List<LogoBean> logo;

            public static class LogoBean {

                public String id;
                public String path;
                public String path_thumb;
            }
        }

        public static class ListBean {

            public int total;
            public int per_page;
            public int current_page;
            public int last_page;
            /**
             * Post list of this page; the paging counters sit beside it in ListBean.
             */
            public List<DataBean> data;

            public static class DataBean {

                public int id;
                public int user_id;
                public int company_id;
                public int type;
                public String target;
                public String title;
                public String desc;
                public int share;
                public int is_thumb;
                public String content;
                public int view;
                public String create_time2;
                public int create_time;
                public String create_time4;
                public String create_time3;
                public String create_time5;
                public String create_time6;
                public String nickName;
                public String avatarUrl;
                public List<ThumbBean> thumb;
                public List<CommentBean> comment;
                public List<ImagesBean> images;

                /**
                 * Comment and thumb ids are Object, so a numeric id arrives as a Double and a
                 * string id as a String.
                 */
                public static class CommentBean {
                    public Object id;
                    public String nickName;
                    public String content;
                }

                public static class ThumbBean {
                    public Object id;
                    public String nickName;
                }

                public static class ImagesBean {

                    public String id;
                    public String path;
                    public String path_thumb;
                }
            }
        }

        /**
         * Same id, path and path_thumb shape as the logo and post images, but its own class.
         */
        public static class CoverImageBean {
            public String id;
            public String path;
            public String path_thumb;
        }
    }
}
