/*
 * Holds a name, code and level, all strings; it does not extend BaseEntity.
 */
package com.oblarix.android.bean.home;

public class Hotmaptypes {
    public String name;
    public String code;
    public String level;
}
