package com.oblarix.android.view.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * android车轮视图的适配器
 */
public interface WheelViewAdapter
{

    /**
     * 返回围绕轮子视图旋转的项目总数
     * @return 所有项目的计数
     */
    public int getItemsCount();

	/**
	 *返回视图以显示轮子中的项目
	 *
	 * @param index 物品数量; 不大于{@link #getItemsCount()}'s
	 * @param cachedView -可以使用的缓存视图（可能为null）
	 *是可用的
	 * @param parent 父视图，需要时可使用
	 * @return 请求项目的视图
	 */
    public View getItem(int index, View cachedView, ViewGroup parent);

	/**
	 * 返回要显示为虚拟项的视图（当滚轮展开到动画限制）
	 *
	 * @param cachedView -可以使用的缓存视图（可能为null）
	 *
	 * @param parent 父视图，当它可用时
	 *
	 * @return 用于循环的空项目视图或null
	 */
    public View getEmptyItem(View cachedView, ViewGroup parent);	
	
	/**
	 * 注册为内部发生时要通知的观察者
	 * 变化
	 *
	 * @param observer 应该注册以接收通知的类的对象
	 */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * 取消注册以前通过调用{@link WheelViewAdapter#registerDataSetObserver}注册的{@link DataSetObserver}
     *
     * @param observer 应该注册以接收更多内容的类的对象以前注册的通知
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
