package com.oblarix.android.callback;

/**
 * 视频信息接口
 */
public interface VideoDeleteCallback {
    /**
     * onItemClick(int) matches TrendsAddCallback, so a class implementing both uses one handler.
     */
    void onItemClick(int index);
    /**
     * 删除图片
     * @param index index
     */
    void onItemDeleteClick(int index);
}
