/*
 * Plain holder of title, msg and id strings, with no BaseEntity fields.
 */
package com.oblarix.android.bean.custom;

public class CustomTabBean {

    public String title;
    public String msg;
    public String id;
}
