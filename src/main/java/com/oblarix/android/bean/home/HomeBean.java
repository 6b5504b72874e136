package com.oblarix.android.bean.home;

import com.oblarix.android.base.BaseEntity;

/**
 * Pairs a display name with an int icon value, on top of BaseEntity.
 */
public class HomeBean extends BaseEntity {
    public String name;
    public int icon;

}
