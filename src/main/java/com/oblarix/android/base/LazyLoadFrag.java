package com.oblarix.android.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Lazy-load base for ViewPager pages. lazyLoad runs each time the page becomes visible to the
 * user while its view exists, so the first display is left to the subclass (onResume).
 */
public abstract class LazyLoadFrag extends Fragment {

    /**
     * True between onViewCreated and onDestroyView.
     */
    private boolean isPrepared = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isPrepared) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    /**
     * 页面可见时加载数据
     */
    protected abstract void lazyLoad();
}
