/*
 * Response model that BaseActivity's handler receives as a user-info reply; it reads only
 * data.end_time. data nests a company with a logo list, a card with radar and avatar lists, and a
 * card_avatar list. Each of these is a plain class of public fields, and any list or nested object
 * stays null when its key is missing. Gson's SerializedName maps the JSON key new onto newX.
 */
package com.oblarix.android.bean;

import com.google.gson.annotations.SerializedName;
import com.oblarix.android.base.BaseEntity;

import java.util.List;

public class WxLoginBean extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public int id;
        public String phone;
        public String openid;
        public int fx_time;
        public String unionid;
        public int identity;
        public int card_id;
        public String nickName;
        public int gender;
        public String language;
        public String city;
        public String province;
        public String country;
        public String avatarUrl;
        public String city_new;
        public String province_new;
        public int company_id;
        public String update_time;
        public String create_time;
        public int status;
        public int uniacid;
        public int type;
        public String gzh_openid;
        public int pid;


        public String session_key;
        public String card_name;
        public int normal_card;
        /**
         * This int is what BaseActivity saves as text under "end_time_cord". It differs from
         * CompanyBean.end_time, which is a String, and from CardBean.end_time, which is a separate
         * int.
         */
        public int end_time;
        public int have_waiting;
        /**
         * Null when the reply has no company key.
         */
        public CompanyBean company;
        public CardBean card;
        public boolean checkArticle;
        public int is_article;


        public static class CompanyBean {

            public int id;
            public String operator;
            public String name;
            public String short_name;
            public String pay;
            public String end_time;
            public int package_id;
            public int trial;
            public int uniacid;
            public List<LogoBean> logo;
            public int old_single;
            public int old;
            public int status;
            public int admin_user;
            public int create_user;
            public int is_manage_trial;
            public int staff_number;
            public int status_number;
            public int trial_time;
            public String status_text;
            public String create_time;
            public String update_time;
            public String address;


            /**
             * new is a Java keyword and can't be a field name, so the annotation binds the key to
             * newX. newX may be renamed, but changing the annotation value breaks the mapping.
             */
            @SerializedName("new")
            public int newX;

            public static class LogoBean {
                public String path;
                public String path_thumb;
                public String id;
            }
        }

        public static class CardBean {

            public int id;
            /**
             * latitude and longitude are strings here, while CustomDetailBean keeps them as
             * doubles.
             */
            public String latitude;
            public String longitude;
            public String duration;
            public int phone_count;
            public String images;
            public String cover_image;
            public String plate_type;
            public String desc;
            public int company_id;
            public int user_id;
            public String name;
            public String phone;
            public String tel;
            public String job;
            public String create_time;
            public String update_time;
            public int uniacid;
            public String wechat;
            public String qr;
            public String email;
            public int thumbs;
            public int view;
            public int status;
            public int sup_share;
            public int sup_thumb;
            public int sup_view;
            public String address;
            public List<RadarBean> radar;
            public int article_by_company;
            public int end_time;
            public String voice;


            public List<AvatarBean> avatar;

            public static class RadarBean {

                public int id;
                public int uniacid;
                public int uid;
                public int u_card_id;
                public int obj_card_id;
                public int zuid;
                public int obj_id;
                public int obj_uid;
                public int table_id;
                public int create_time;
                public String create_time2;
                public int update_time;
                public String scene;
                public int duration;
                public String status;
                public int length;
                public String move;
                public String module;
                public String nick_name;
                public String event_name;
                public int forword;
                public String words;
                public int event_id;
                public int count_time;
                public String person_avatar;
            }


            /**
             * AvatarBean has the same three string fields as LogoBean and CardAvatarBean. The
             * three are still separate classes, so a list of one can't be assigned to another.
             */
            public static class AvatarBean {
                public String path;
                public String path_thumb;
                public String id;
            }


        }


        /**
         * A top-level list in data, apart from CardBean.avatar; each is filled only from its own
         * key.
         */
        public List<CardAvatarBean> card_avatar;

        public static class CardAvatarBean {
            public String path;
            public String path_thumb;
            public String id;
        }

    }
}
