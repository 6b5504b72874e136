/*
 * Pairs one time string with a list of TimeBean entries, each holding name, time, msg and url
 * strings.
 */
package com.oblarix.android.bean.radar;

import com.oblarix.android.base.BaseEntity;

import java.util.List;

public class TimeListBean extends BaseEntity {

    public String time;
    public List<TimeBean> timeBean;

    public static class TimeBean {

        public String name;
        public String time;
        public String msg;
        public String url;
    }
}
