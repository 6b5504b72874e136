/*
 * Label list response whose data is a JSON array of Serializable label records, each with ids, a
 * name, a clients count and two flags.
 */
package com.oblarix.android.bean.custom;

import com.oblarix.android.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class LabelListBean extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int id;
        public int uniacid;
        public int uid;
        public String name;
        public int card_id;
        public String create_time;

        public int clients;
        /**
         * When the reply carries no isCheck or isImage keys, both flags start false.
         */
        public boolean isCheck;
        /**
         * 是不是图片 标签
         * 记录值
         */
        public boolean isImage;
        public String update_time;
    }
}
