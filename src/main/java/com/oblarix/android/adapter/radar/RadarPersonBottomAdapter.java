/*
 * Shows a person's per-type counts as labelled progress bars inside each RadarPersonAdapter row.
 * RadarPersonAdapter passes in the item list it has already filtered. Each bar shows its count
 * both as a number and as the bar's progress, and its drawable alternates by position.
 */
package com.oblarix.android.adapter.radar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.bean.radar.RadarPersonBean;

import java.util.List;

public class RadarPersonBottomAdapter extends RecyclerView.Adapter<RadarPersonBottomAdapter.ViewHolder> {

    private List<RadarPersonBean.DataBeanX.DataBean.ItemBean> item;
    private Context mContext;

    public RadarPersonBottomAdapter(Context mContext, List<RadarPersonBean.DataBeanX.DataBean.ItemBean> item) {
        this.mContext = mContext;
        this.item = item;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_radar_preson_item_bottom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.textView2.setText(item.get(position).count+"");
        holder.textTitle.setText(item.get(position).title);
        // The count is used directly as the progress value, so ProgressBar clamps it to the bar's
        // range.
        holder.progressBar2.setProgress(item.get(position).count);
        // Even positions get the green drawable and odd positions the yellow one, so rows 0 and 2
        // are green and row 1 is yellow. Both branches set a drawable, so a recycled holder never
        // keeps the previous colour.
        if (position % 2 == 0) {
            holder.progressBar2.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_green));
        } else {
            holder.progressBar2.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_yellow));
        }

    }

    @Override
    public int getItemCount() {
        return item.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar2;
        TextView textView2,textTitle;

        public ViewHolder(final View itemView) {
            super(itemView);
            progressBar2 = itemView.findViewById(R.id.progress_item2);
            textView2 = itemView.findViewById(R.id.text_item2);
            textTitle = itemView.findViewById(R.id.text_item_title);
        }
    }
}
