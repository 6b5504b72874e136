/*
 * Holds one video category node with its parent id, type, sort order and an untyped child list.
 */
package com.oblarix.android.bean.home;

import com.google.gson.annotations.SerializedName;
import com.oblarix.android.base.BaseEntity;

import java.util.List;

public class HomeHkVideoClassBean extends BaseEntity{

    public int id;
    public int pid;
    public int type;
    public String name;
    public int sort;
    public int userid;
    public String created_at;
    public int is_del;
    @SerializedName("class")
    public List<?> classX;
    /**
     * Starts false unless the payload has an isCheck key.
     */
    public boolean isCheck;
}
