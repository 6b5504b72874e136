/*
 * Customer detail response whose data object holds contact, location and status fields plus
 * interest, active, hudong and labels lists. DataBean and its nested classes implement
 * Serializable, and BaseEntity does too, so the model's own types can be serialized.
 */
package com.oblarix.android.bean.custom;

import com.oblarix.android.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class CustomDetailBean extends BaseEntity {

    public DataBean data;


    public static class DataBean implements Serializable {

        public int id;
        public String address;
        public String birthday;
        public int c_card_id;
        public int c_uid;

        public String come_from;
        public String company_name;
        public String create_time;
        public int deal_rate;
        public String deal_time;
        public String email;
        public int is_shield;
        public int is_stra;
        /**
         * Doubles here, unlike the string coordinates in WxLoginBean's card.
         */
        public double latitude;
        public double longitude;
        /**
         * nickName and nick_name are separate fields, each filled only from its own key, so a
         * reply that sends one leaves the other null.
         */
        public String nickName;
        public String nick_name;
        public String openGId;
        public String person_avatar;
        public String position;
        public String sex;
        public int status;
        public String tel;
        public int u_card_id;
        public int uid;
        public int uniacid;
        public String update_time;

        public List<InterestBean> interest;

        public List<ActiveBean> active;

        public List<HudongBean> hudong;

        public List<LabelsBean> labels;

        /**
         * InterestBean, ActiveBean and HudongBean share the same name and value shape. They are
         * separate types, so their lists are not interchangeable.
         */
        public static class InterestBean implements Serializable {
            public String name;
            public int value;
        }

        public static class ActiveBean implements Serializable {
            public String name;
            public int value;
        }

        public static class HudongBean implements Serializable {
            public String name;
            public int value;
        }

        public static class LabelsBean implements Serializable {
            public int id;
            public String name;
        }
    }
}
