/*
 * Holds a list of DataBean entries, each pairing an int id and count with name, title and icon
 * strings; the list is null until assigned.
 */
package com.oblarix.android.bean.radar;

import com.oblarix.android.base.BaseEntity;

import java.util.List;

public class RadarLeiBean extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean {

        public int count;
        public String icon;
        public int id;
        public String name;
        public String title;
    }
}
