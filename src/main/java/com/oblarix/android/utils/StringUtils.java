/*
 * Joins the nickNames of a thumb list into one string, with the given separator between entries.
 */
package com.oblarix.android.utils;

import com.oblarix.android.bean.home.HomeMsgListBean;

import java.util.List;

public class StringUtils {
    public static String arrToStr(List<HomeMsgListBean.DataBeanX.ListBean.DataBean.ThumbBean> list, String pu) {
        StringBuffer stringBuffer = new StringBuffer();
        // A null or empty list yields an empty string.
        if(list!=null&&list.size()>0){
            for (HomeMsgListBean.DataBeanX.ListBean.DataBean.ThumbBean thumbBean : list) {
                stringBuffer.append(thumbBean.nickName);
                stringBuffer.append(pu);
            }
            if(stringBuffer.length()>0){
                // Removes exactly one trailing character, so a one-character separator gives
                // ["a","b"] with "," → "a,b".
                stringBuffer=stringBuffer.deleteCharAt(stringBuffer.length()-1);
            }
        }
        return stringBuffer.toString();

    }
}
