/*
 * Response model for a login reply: BaseEntity's code and message plus a data object. That object
 * holds account, profile, contact, team and counter fields, and a list of TeamBean entries with
 * id, name and parentall. The fields are public and carry no annotations, so a reader that maps by
 * field name needs the JSON keys to match these names exactly.
 */
package com.oblarix.android.bean;

import com.oblarix.android.base.BaseEntity;

import java.util.List;

public class LoginBean extends BaseEntity {

    public DataBean data;
    public static class DataBean {

        public int id;
        public int card_id;
        public String number;
        public String pwd;
        public int wechat_qrid;
        public String wxchat;
        public int wxqrcode_id;
        public String entry_deadline;
        public String profile;
        public String identity;
        public String fyc;
        public String cdl;
        public String notes;
        public int sort;
        public String personal_signature;
        public String email;
        public String mobile;
        public String cn_name;
        public String en_name;
        public int is_admin;
        public int img_id;
        public int is_del;
        public int is_frozen;
        public int is_hou;
        public String created_at;
        public String area_code;
        /**
         * 坐席号
         */
        public String afyp;
        public String zone;
        public String wechat_qr;
        public String education;
        public String major;
        public String address;
        public String img_url;
        /**
         * Declared as Object, so any JSON type fits here, and callers must check the runtime type
         * before use.
         */
        public Object wx_name;

        public String unionid;

        public String cn_name_admin;
        public String en_name_admin;
        public String team_identity;
        public String team_name;
        public int sign_time;
        public int sign_num;
        public int extended_team;
        public int reg_type;
        public String wxopen_id;
        public String wechat_token;
        public int integral_num;
        public int last_login_time;
        public String duty;
        public String duty_id;
        public String updated_at;

        /**
         * If the reply has no team key this stays null, so check it before iterating.
         */
        public List<TeamBean> team;


        public static class TeamBean {

            public int id;
            public String name;
            public String parentall;
        }
    }
}
