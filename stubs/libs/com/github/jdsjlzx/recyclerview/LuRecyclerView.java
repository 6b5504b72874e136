// Stand-in for LRecyclerView's LuRecyclerView (com.github.jdsjlzx, JitPack only): an androidx
// RecyclerView that asks its listener for the next page when scrolled to the list's end.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

public class LuRecyclerView extends RecyclerView {
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean noMore;
    private boolean loading;
    private int indicatorColor;
    private int hintColor;
    private int footerBackgroundColor;

    public LuRecyclerView(Context context) {
        super(context);
    }

    public LuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        if (!enabled) {
            loading = false;
        }
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loading = false;
    }

    /** Ends the current load (pageSize: rows now loaded). */
    public void refreshComplete(int pageSize) {
        loading = false;
    }

    /**
     * The colours are only stored and no load-more footer is drawn, unlike LRecyclerView, which
     * shows a footer with a loading indicator and a hint, including the no-more state.
     */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        this.indicatorColor = indicatorColor;
        this.hintColor = hintColor;
        this.footerBackgroundColor = backgroundColor;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        checkLoadMore();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        if (loadMoreListener == null || !loadMoreEnabled || noMore || loading) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        if (lm == null) {
            return;
        }
        int visible = lm.getChildCount();
        int total = lm.getItemCount();
        // Only a list longer than the screen, scrolled so that its last row shows.
        if (visible > 0 && total > visible && lastVisiblePosition(lm) >= total - 1) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }

    private static int lastVisiblePosition(LayoutManager lm) {
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
            return last;
        }
        return -1;
    }
}
