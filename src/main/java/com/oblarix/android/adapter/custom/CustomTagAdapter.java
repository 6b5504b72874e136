/*
 * Shows a set of labels to pick from. A tap marks the tapped label checked, clears every other
 * one, redraws all rows and passes the chosen bean to a static callback. setDataBeans copies the
 * given list into the adapter's own list before rebinding.
 */
package com.oblarix.android.adapter.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.bean.custom.LabelListBean;
import com.oblarix.android.callback.CustomTagItemClickCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：自定义标签适配器
 */

public class CustomTagAdapter extends RecyclerView.Adapter<CustomTagAdapter.MyViewHolder> {
    /**
     * Shared by all instances and called without a null check, so it must be set before any label
     * is tapped.
     */
    private static CustomTagItemClickCallback customTagItemClickCallback;
    private Context mContext;
    private List<LabelListBean.DataBean> dataBeans = new ArrayList<>();


    public CustomTagAdapter(Context context) {
        this.mContext = context;
    }

    public static void setCustomTagItemClickCallback(CustomTagItemClickCallback callback) {
        customTagItemClickCallback = callback;
    }

    public void setDataBeans(List<LabelListBean.DataBean> datas) {
        dataBeans.clear();
        dataBeans.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_label_custom_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.item.setText(dataBeans.get(position).name);
        // Checked labels get a green fill with white text; the others get a white outlined chip
        // with black text.
        if (dataBeans.get(position).isCheck) {
            holder.item.setBackgroundResource(R.drawable.bg_13cb5f);
            holder.item.setTextColor(mContext.getResources().getColor(R.color.bg_color_white));
        } else {
            holder.item.setBackgroundResource(R.drawable.bg_white_small_line);
            holder.item.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three labels and a tap on index 1, the flags become false, true, false,
                // whatever they were before.
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (i == position) {
                        dataBeans.get(i).isCheck = true;
                    } else {
                        dataBeans.get(i).isCheck = false;
                    }
                }
                // Every row is rebound because the previously checked label can sit anywhere in
                // the list.
                notifyDataSetChanged();
                customTagItemClickCallback.onItemClick(dataBeans.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item;

        public MyViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item_tag);
        }
    }
}
