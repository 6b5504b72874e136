/*
 * Holds one video item with its cover, links and view count, plus the card (owner, company,
 * avatars) it belongs to.
 */
package com.oblarix.android.bean.home;

import com.oblarix.android.base.BaseEntity;

import java.util.List;

public class HomeHkVideoBean extends BaseEntity{

    public int id;
    public int uniacid;
    public String title;
    public String img;
    public int view;
    public String video;
    public int source_id;
    public int card_id;
    /**
     * good_id and good are untyped (Object and List<?>), so their contents arrive as generic
     * values, not as beans.
     */
    public Object good_id;
    public String create_time;
    public int pc_id;
    public CardBean card;
    public String video_url;
    public String img_url;
    public List<?> good;


    public static class CardBean {

        public int id;
        public int user_id;
        public String name;
        public int company_id;
        public CompanyBean company;
        public List<AvatarBean> avatar;

        public static class CompanyBean {

            public int id;
            public String name;
        }

        public static class AvatarBean {

            public String id;
            public String path;
            public String path_thumb;
        }
    }
}
