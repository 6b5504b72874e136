// Stand-in for com.wx.wheelview's ArrayWheelAdapter (not served): one text row per item; the
// selected row is drawn larger and dark, the others grey.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ArrayWheelAdapter<T> extends BaseAdapter {
    private final Context context;
    private List<T> data = new ArrayList<>();
    private int selection;
    private int selectedTextSize = 16;
    private int rowHeight;

    public ArrayWheelAdapter(Context context) {
        this.context = context;
        rowHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setSelection(int selection) {
        this.selection = selection;
        notifyDataSetChanged();
    }

    public void setSelectedTextSize(int sp) {
        this.selectedTextSize = sp;
        notifyDataSetChanged();
    }

    public int getRowHeight() {
        return rowHeight;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setText(String.valueOf(data.get(position)));
        boolean selected = position == selection;
        tv.setTextColor(selected ? Color.BLACK : Color.GRAY);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : selectedTextSize - 2);
        return tv;
    }
}
