/*
 * RecyclerView holder that caches child views by id, so each id is looked up with findViewById
 * only once per item view.
 */
package com.oblarix.android.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 优化自己  ViewHolder
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();


    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast to T is unchecked, so asking for the wrong view type fails where the caller assigns
     * the result. An id that is not found is cached as null and looked up again on the next call.
     */
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
