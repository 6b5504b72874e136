/*
 * Reports either a click with a name and a position, or a phone click by position alone.
 */
package com.oblarix.android.callback;

public interface PhoneItemClick {

    void onItemClick(String name,int pos);

    void onPhoneItemClick(int pos);

}
