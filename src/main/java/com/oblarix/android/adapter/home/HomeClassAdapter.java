/*
 * Shows the video category bar. Each cell shows a bean's name, coloured by its isCheck flag, and a
 * tap passes that bean to the static HomeClassCallback. The constructor's list is used as is, so
 * flags the caller changes on those beans show after the adapter is notified.
 */
package com.oblarix.android.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.bean.home.HomeHkVideoClassBean;
import com.oblarix.android.callback.HomeClassCallback;

import java.util.List;

/**
 * Video categories by name; the checked one is drawn selected. A tap hands the bean to the callback.
 */
public class HomeClassAdapter extends RecyclerView.Adapter<HomeClassAdapter.ViewHolder> {

    private Context mContext;
    /**
     * This is the same list object the caller passed; it is never copied.
     */
    private List<HomeHkVideoClassBean> beans;
    /**
     * Static and shared by every instance; it must be set through setCallback before the first
     * tap.
     */
    private static HomeClassCallback callback;

    public HomeClassAdapter(Context context, List<HomeHkVideoClassBean> list) {
        this.mContext = context;
        this.beans = list;
    }

    public static void setCallback(HomeClassCallback callback1) {
        callback = callback1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params on the cell's XML root are not applied.
        View itemView = LinearLayout.inflate(mContext, R.layout.item_home_class, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(beans.get(position).name);
        // Both branches set a colour because a recycled holder keeps its previous row's colour;
        // without the else, a reused cell could stay in the selected colour.
        if (beans.get(position).isCheck) {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.bg_color_13C85F));
        } else {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.bg_color_333333));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is looked up with the position captured at bind time, and the bean
                // itself, not its index, is handed on.
                callback.onClassItemClick(beans.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_home_class_name);
        }
    }
}
