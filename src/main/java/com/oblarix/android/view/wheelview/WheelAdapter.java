package com.oblarix.android.view.wheelview;

/**
 * 滚轮视图的适配器
 */
public interface WheelAdapter
{

    /**
     * 轮子视图的数字项目
     * @return 项目数
     */
    public int getItemsCount();

	/**
	 *得到一个数据项
	 * @param index 项目索引
	 * @return 轮子视图数据项目
	 */
    public String getItem(int index);

    /**
     * 得到最大长度项目的长度
     * @return 文本长度，如果没有文本为零给出。
     */
    public int getMaximumLength();	
}
