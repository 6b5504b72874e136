package com.oblarix.android.bean.mine;

import com.oblarix.android.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Team industry categories, two levels.
 */
public class CompanyClassBean extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public List<ContactsCategoryBean> contacts_category;

        public static class ContactsCategoryBean {
            public String title;
            /**
             * Selection state on this device; not in the reply.
             */
            public boolean isCheck;
            public List<ChildBean> _child;

            /**
             * Serializable: the picked children travel back in an Intent extra.
             */
            public static class ChildBean implements Serializable {
                public int id;
                public String title;
                public boolean isCheck;
            }
        }
    }
}
