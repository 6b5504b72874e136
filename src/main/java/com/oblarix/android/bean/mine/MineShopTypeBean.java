package com.oblarix.android.bean.mine;

import com.oblarix.android.base.BaseEntity;

import java.util.List;

/**
 * The team's goods categories.
 */
public class MineShopTypeBean extends BaseEntity {

    public DataBeanX data;

    public static class DataBeanX {

        public List<ClassifyBean> classify;

        public static class ClassifyBean {
            /**
             * 0 marks the local "全部" / "新增" entries.
             */
            public int id;
            public String title;
        }
    }
}
