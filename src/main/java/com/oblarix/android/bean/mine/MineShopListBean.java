package com.oblarix.android.bean.mine;

import com.oblarix.android.base.BaseEntity;

import java.util.List;

/**
 * One page of the team's goods.
 */
public class MineShopListBean extends BaseEntity {

    public DataBeanX data;

    public static class DataBeanX {

        public List<DataBean> data;

        public static class DataBean {
            public String name;
            /**
             * A String, because it goes straight to setText.
             */
            public String price;
            public int top;
            public List<CoverBean> cover;

            public static class CoverBean {
                public String path;
            }
        }
    }
}
