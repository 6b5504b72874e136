/*
 * Shows a customer's labels as tappable chips in a RecyclerView. An entry with id -1 is drawn as
 * an outlined add-label placeholder with fixed black text, and every other entry is drawn as a
 * green chip showing its name. setDataList copies the given labels into the adapter's own list and
 * rebinds all rows. Every chip, placeholder or not, reports a tap through the same listener call,
 * which carries no position or label.
 */
package com.oblarix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.bean.custom.CustomDetailBean;
import com.oblarix.android.callback.RadarTagListener;

import java.util.ArrayList;
import java.util.List;

public class RadarTagAdapter extends RecyclerView.Adapter<RadarTagAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Owned by the adapter: setDataList clears and refills it, so later edits to the caller's list
     * never reach the rows.
     */
    private List<CustomDetailBean.DataBean.LabelsBean> labels = new ArrayList<>();
    private RadarTagListener listener;

    public void setListener(RadarTagListener listener) {
        this.listener = listener;
    }

    public RadarTagAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RadarTagAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_tag_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RadarTagAdapter.ViewHolder holder, final int position) {
        // Both branches set background, text and colour, so a recycled chip never keeps the look
        // of the label it showed before.
        if (-1 == labels.get(position).id) {
            holder.itemTag.setBackgroundResource(R.drawable.bg_line);
            holder.itemTag.setText("添加标签");
            holder.itemTag.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            holder.itemTag.setBackgroundResource(R.drawable.bg_e7fbe6_line);
            holder.itemTag.setText(labels.get(position).name);
            holder.itemTag.setTextColor(mContext.getResources().getColor(R.color.bg_color_13C85F));
        }
        holder.itemTag.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // setListener must have been called before any chip is tapped, since this call is
                // made without a null check.
                listener.onTagClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView itemTag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemTag = itemView.findViewById(R.id.custom_add_tag_item);
        }
    }

    public void setDataList(List<CustomDetailBean.DataBean.LabelsBean> datas) {
        labels.clear();
        labels.addAll(datas);
        notifyDataSetChanged();
    }
}
