/*
 * Response model whose data holds one record with url, number, numberz and content strings and
 * type, state and is_phone ints.
 */
package com.oblarix.android.bean;

import com.oblarix.android.base.BaseEntity;

public class UpdateBean extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public int id;
        public String created_at;
        public String updated_at;
        public String url;
        public String number;
        public String content;
        public int type;
        public int state;
        public int is_phone;
        public String numberz;
    }
}
