/*
 * Plain holder of a title, content text and an int url, with no BaseEntity fields.
 */
package com.oblarix.android.bean.custom;

public class CustomFourBean {

    public String title;
    public String content;
    public int url;
}
