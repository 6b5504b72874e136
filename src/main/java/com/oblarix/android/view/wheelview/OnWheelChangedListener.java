package com.oblarix.android.view.wheelview;

/**
 * 滚轮变化监听器
 */
public interface OnWheelChangedListener
{
    /**
     * 轮子已经改变时的回调
     * 
     * @param wheel 轮子视图是否更改
     * @param oldValue 以前的值
     * @param newValue 一个新值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
