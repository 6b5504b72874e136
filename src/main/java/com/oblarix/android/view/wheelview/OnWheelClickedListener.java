package com.oblarix.android.view.wheelview;

/**
 * 滚轮点击监听器
 */
public interface OnWheelClickedListener
{
    /**
     *当前项目已被单击。
     * @param wheel 轮子视图
     * @param itemIndex 轮子的索引项目
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
