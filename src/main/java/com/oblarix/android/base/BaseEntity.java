package com.oblarix.android.base;

import java.io.Serializable;

/**
 * 和 网络请求相关 的回调  如json    可继承此类
 * 作用：抽取公共的 字段  防止重复 定义
 */
public class BaseEntity implements Serializable {

    /**
     * code错误码
     */
    public int code;
    /**
     * 错误信息
     */
    public String message;

    /**
     * This is a separate field from message, and either one stays null when the reply lacks it.
     */
    public String msg;

}
