package com.oblarix.android.view.wheelview;

/**
 * 滚轮滚动监听器
 */
public interface OnWheelScrollListener
{
    /**
     *滚动已经开始了
     * @param wheel 车轮视图的是否滚动
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 滚动已经完成
     * @param wheel 轮子视图
     */
    void onScrollingFinished(WheelView wheel);
}
