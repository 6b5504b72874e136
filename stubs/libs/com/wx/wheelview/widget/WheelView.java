// Stand-in for com.wx.wheelview's WheelView (not served): a vertical list of choices that holds its
// data and the selected row (first row at start; a tapped row becomes the selection), showing
// wheelSize rows at a time.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

public class WheelView<T> extends ListView {
    public enum Skin { Holo }

    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int holoBorderColor = -1;
        public int selectedTextSize = -1;
    }

    private ArrayWheelAdapter<T> wheelAdapter;
    private List<T> wheelData;
    private int selection;
    private int wheelSize = 3;
    private Skin skin;
    private WheelViewStyle style;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setDividerHeight(0);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position);
            }
        });
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        this.wheelAdapter = adapter;
        if (wheelData != null) {
            adapter.setData(wheelData);
        }
        adapter.setSelection(selection);
        setAdapter(adapter);
    }

    /**
     * The skin is only stored, and nothing here reads skin or holoBorderColor, whereas the
     * library's Holo skin draws border lines around the selected row.
     */
    public void setSkin(Skin skin) {
        this.skin = skin;
    }

    /**
     * This stub accepts an even size, while the library throws when the wheel size is not odd.
     */
    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
        requestLayout();
    }

    public void setWheelData(List<T> data) {
        this.wheelData = data;
        selection = 0;
        if (wheelAdapter != null) {
            wheelAdapter.setData(data);
            wheelAdapter.setSelection(0);
        }
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        if (style.backgroundColor != -1) {
            setBackgroundColor(style.backgroundColor);
        }
        if (style.selectedTextSize != -1 && wheelAdapter != null) {
            wheelAdapter.setSelectedTextSize(style.selectedTextSize);
        }
    }

    public T getSelectionItem() {
        if (wheelData == null || wheelData.isEmpty()) {
            return null;
        }
        return wheelData.get(selection);
    }

    private void select(int position) {
        selection = position;
        if (wheelAdapter != null) {
            wheelAdapter.setSelection(position);
        }
        setSelection(Math.max(0, position - wheelSize / 2));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (wheelAdapter != null) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(wheelSize * wheelAdapter.getRowHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
