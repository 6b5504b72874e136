/*
 * Serializable holder of one label entry: an isCheck flag, string ids, a name and a url.
 */
package com.oblarix.android.bean.custom;

import java.io.Serializable;

public class LabelAddBean implements Serializable {

    public boolean isCheck;

    public String id;

    public String u_card_id;
    public String uid;
    public String name;

    public String url;
}
