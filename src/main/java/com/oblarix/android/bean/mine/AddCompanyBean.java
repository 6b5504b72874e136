package com.oblarix.android.bean.mine;

import com.oblarix.android.base.BaseEntity;

/**
 * Reply of the create-team request: the new team's id and the creator's card id.
 */
public class AddCompanyBean extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public ListBean list;

        public static class ListBean {
            public String id;
            public String card_id;
        }
    }
}
