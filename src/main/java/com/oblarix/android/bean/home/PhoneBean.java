/*
 * Holds a phone entry (type, name, number, wz) and five boolean flags; it is Serializable, with
 * only String and boolean fields.
 */
package com.oblarix.android.bean.home;

import java.io.Serializable;

public class PhoneBean implements Serializable {
    public String type;
    public String name;
    public String phone;
    public String wz;
    public boolean isPhone;
    public boolean isPost;
    public boolean isSend;
    public boolean isAdd;
    public boolean isCheck;
}
