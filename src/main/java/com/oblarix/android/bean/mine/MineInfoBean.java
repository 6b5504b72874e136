/*
 * Gson model of a card reply under data: the contact fields, coordinates, template choice and
 * three image lists.
 */
package com.oblarix.android.bean.mine;

import com.oblarix.android.base.BaseEntity;

import java.util.List;

/**
 * A user's business card.
 */
public class MineInfoBean extends BaseEntity {

    public DataBean data;

    public static class DataBean {
        public String name;
        public String nickName;
        public String job;
        public String company_name;
        /**
         * phone and tel are separate fields, each read on its own.
         */
        public String phone;
        public String tel;
        public String wechat;
        public String email;
        public String address;
        public String desc;
        public String qr;
        /**
         * The coordinates arrive as strings and must be parsed before they are used as numbers.
         */
        public String longitude;
        public String latitude;
        /**
         * Card template: "1", "2" or "3".
         */
        public String plate_type;
        /**
         * All three image fields are lists; avatar and images entries carry an id besides the
         * path, while logo entries carry only the path.
         */
        public List<AvatarBean> avatar;
        public List<LogoBean> logo;
        public List<ImagesBean> images;

        public static class AvatarBean {
            public String id;
            public String path;
        }

        public static class LogoBean {
            public String path;
        }

        public static class ImagesBean {
            public String id;
            public String path;
        }
    }
}
