// Stand-in for LRecyclerView (com.github.jdsjlzx, JitPack only): load-more callback.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
