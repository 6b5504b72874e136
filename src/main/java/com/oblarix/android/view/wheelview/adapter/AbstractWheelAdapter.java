/*
 * Base for wheel adapters: keeps the registered data set observers in a list created on first use,
 * and offers no empty item view.
 */
package com.oblarix.android.view.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮适配器基类: keeps the registered data set observers; no empty item by default.
 */
public abstract class AbstractWheelAdapter implements WheelViewAdapter {

    /**
     * Null until the first registration; unregistering before that does nothing.
     */
    private List<DataSetObserver> datasetObservers;

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (datasetObservers == null) {
            datasetObservers = new LinkedList<>();
        }
        // Duplicates are kept: registering an observer twice adds two entries, and each unregister
        // removes one.
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (datasetObservers != null) {
            datasetObservers.remove(observer);
        }
    }
}
