package com.belvabex.gvp.adapter;

import android.view.View;

import java.util.List;

/**
 * Adapter of the grid view pager: the item layout and the beans, and bind fills one cell's view.
 */
public abstract class GVPAdapter<T> {

    private int layoutRes;
    private List<T> list;

    public GVPAdapter(int layoutRes, List<T> list) {
        this.layoutRes = layoutRes;
        this.list = list;
    }

    public abstract void bind(View itemView, int position, T bean);
}
