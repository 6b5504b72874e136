package com.oblarix.android.view.wheelview.adapter;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 *用于将文本数据显示到滚轮视图
 */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {
    /**
     * Text view resource. Used as a default view for adapter.
     */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;

    /**
     * No resource constant.
     */
    protected static final int NO_RESOURCE = 0;

    /**
     * Default text color
     */
    public static final int LABEL_COLOR = 0xFF700070;

    /**
     * Default text color
     */
    public static final int un_selected_text_color = 0xFF000000;
    public static final int selected_text_color = 0xFF43AAFC;

    public static final int un_selected_text_size = 12;
    public static final int selected_text_size = 20;

    /** Wheel context */
    protected Context context;

    /**
     * 类充气器
     */
    protected LayoutInflater inflater;

    // 项目的资源
    /** Items resources */
    protected int itemResourceId;

    //项目文本资源
    /** Items text resource */
    protected int itemTextResourceId;

    /** Empty items resource */
    protected int emptyItemResourceId;
    public int currentIndex=0;

    private ArrayList<View> textViews=new ArrayList<>();

    /**
     * 传入布局资源作为WheelView子项
     * 资源包含一个TextView，应该
     * >它的id由</p> <code>itemTextResourceId</code>提供<p>
     *
     * @param context the current context
     * @param itemResource the resource ID for a layout file containing a TextView to use when instantiating items views
     * -用于在实例化项目视图时使用的包含TextView的布局文件
     * @param itemTextResource the resource ID for a text view in the item layout
     * 使用要用来实例化项目视图的TextView布局定义文件
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentIndex) {
        this.context = context;
        itemResourceId = itemResource;
        itemTextResourceId = itemTextResource;
        this.currentIndex=currentIndex;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Constructor
     * 将默认TEXT_VIEW_ITEM_RESOURCE用于WheelView项
     *
     * @param context the current context
     *               当前上下文
     */
    protected AbstractWheelTextAdapter(Context context) {
        this(context, TEXT_VIEW_ITEM_RESOURCE);
    }

    /**
     * Constructor
     * 传入布局资源作为WheelView子项
     * 布局包含TextView，使用TextView或TextView
     * 使用<code>TEXT_VIEW_ITEM_RESOURCE</code>的id
     *
     * @param context          the current context
     *                         当前上下文
     * @param itemResource     the resource ID for a layout file containing a TextView to use when instantiating items views
     *                         资源ID用于包含TextView的布局文件，用于实例化项目视图时
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this(context, itemResource, NO_RESOURCE,0);
    }

    public ArrayList<View> getTextViews(){
        return textViews;
    }
    /**
     * Gets resource Id for items views
     * 获取项目视图的资源Id
     * @return the item resource Id
     */
    public int getItemResource() {
        return itemResourceId;
    }

    /**
     * Sets resource Id for items views
     * 设置项目视图的资源Id
     * @param itemResourceId the resource Id to set
     */
    public void setItemResource(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    /**
     * Gets resource Id for text view in items views
     * 在项目视图中获取文本视图的资源Id
     * @return the item text resource Id
     */
    public int getItemTextResource() {
        return itemTextResourceId;
    }

    /**
     * Sets resource Id for text view in items views
     * 在项目视图中为文本视图集资源Id
     *
     * @param itemTextResourceId the item text resource Id to set
     */
    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /**
     * Gets resource Id for empty items views
     * 获取空项目视图的资源Id
     * @return the empty item resource Id
     */
    public int getEmptyItemResource() {
        return emptyItemResourceId;
    }

    /**
     * Sets resource Id for empty items views
     * 为空项目视图设置资源Id
     *
     * @param emptyItemResourceId the empty item resource Id to set
     */
    public void setEmptyItemResource(int emptyItemResourceId) {
        this.emptyItemResourceId = emptyItemResourceId;
    }

    /* (non-Javadoc)
     * @see com.oblarix.android.view.wheelview.adapter.WheelViewAdapter#getItem(int, View, ViewGroup)
     */
    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        if (index >= 0 && index < getItemsCount()) {
            if (cachedView == null) {
                cachedView = getView(itemResourceId, parent);
            }
            TextView textView = getTextView(cachedView, itemTextResourceId);
            if(!textViews.contains(textView)){
                textViews.add(textView);
            }

            if (textView != null) {
                CharSequence text = getItemText(index);
                if (text == null) {
                    text = "";
                }
                textView.setText(text);
                if (index == currentIndex) {
                    textView.setTextSize(selected_text_size);
                    textView.setTextColor(selected_text_color);
                } else {
                    textView.setTextSize(un_selected_text_size);
                    textView.setTextColor(un_selected_text_color);
                }

                textView.setGravity(Gravity.CENTER);
                textView.setLines(1);
            }
            return cachedView;
        }
        return null;
    }

    /* (non-Javadoc)
     * @see com.oblarix.android.view.wheelview.adapter.WheelViewAdapter#getEmptyItem(View, ViewGroup)
     */
    @Override
    public View getEmptyItem(View cachedView, ViewGroup parent) {
        if (cachedView == null) {
            cachedView = getView(emptyItemResourceId, parent);
        }
        return cachedView;
    }



    /**
     * Configures text view. Is called for the listing text view.
     * 
     * @param view the text view to be configured
     */

    protected  void configureTextView(TextView view) {
    }

    /**
     * 获取项目的文本
     *文本位置索引
     * @param index the item index
     * @return 项目文本或null
     */
    protected abstract CharSequence getItemText(int index);

    /**
     * Gets a view for an item in the list
     * @param id the resource Id of the item view 项目视图的资源Id
     * @param parent the context 上下文
     *
     * @return 请求的视图。可以返回null。
     */
    private View getView(int id, ViewGroup parent) {
        switch (id) {
            case NO_RESOURCE:
                return null;
            case TEXT_VIEW_ITEM_RESOURCE:
                return new TextView(context);
            default:
                return inflater.inflate(id, parent, false);
        }
    }

    /**
     * Gets text view
     *在视图中获取文本字段
     *
     * @param view the text view or layout containing it
     *             文本视图或包含文本的布局
     * @param id the identifier. of the text field
     *           标识符文本字段
     * @return the text view
     */
    private TextView getTextView(View view, int id) {
        TextView text = null;
        try {
            if (id == NO_RESOURCE && view instanceof TextView) {
                text = (TextView) view;
            } else if (id != NO_RESOURCE) {
                text = (TextView) view.findViewById(id);
            }
        } catch (ClassCastException e) {
            Log.e("AbstractWheelAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException("AbstractWheelAdapter requires the resource ID to be a TextView", e);
        }

        return text;
    }
}
