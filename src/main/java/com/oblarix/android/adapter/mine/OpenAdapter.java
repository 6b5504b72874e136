/*
 * Lists the VIP packages. Each row shows days and price, with a background chosen by the bean's
 * isCheck, and a tap reports only the row position to the static OpenItemCallback. setList swaps
 * the list without redrawing, so the caller has to notify the adapter after calling it.
 */
package com.oblarix.android.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.bean.mine.PackBagBean;
import com.oblarix.android.callback.OpenItemCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP packages: days and price, the checked one drawn selected. A tap hands the position to the
 * callback. The list is held by reference, so the caller's isCheck changes show on notify.
 */
public class OpenAdapter extends RecyclerView.Adapter<OpenAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This empty list is replaced, not filled, by setList, so until then the adapter shows no
     * rows.
     */
    private List<PackBagBean.DataBean.PackageBean> list = new ArrayList<>();
    /**
     * Static and shared by every instance; it must be set through setCallback before a row is
     * tapped.
     */
    private static OpenItemCallback callback;

    public OpenAdapter(Context context) {
        this.mContext = context;
    }

    public static void setCallback(OpenItemCallback callback1) {
        callback = callback1;
    }

    public void setList(List<PackBagBean.DataBean.PackageBean> list) {
        // No notify is issued here; the new packages appear only after the caller calls
        // notifyDataSetChanged.
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the XML layout params apply
        // while RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_open, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PackBagBean.DataBean.PackageBean bean = list.get(position);
        // For example, days 30 and money "199.00" show as "30天" and "¥199.00"; money is displayed
        // as received, with no formatting.
        holder.days.setText(bean.days + "天");
        holder.money.setText("¥" + bean.money);
        // Both branches set a background, so a recycled holder does not keep the previous row's
        // selected look.
        if (bean.isCheck) {
            holder.itemView.setBackgroundResource(R.drawable.bg_13cb5f);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_f6f5fa);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the index is sent, so the callback owner maps it back to the list it gave
                // setList.
                callback.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView days;
        TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
            days = itemView.findViewById(R.id.item_open_days);
            money = itemView.findViewById(R.id.item_open_money);
        }
    }
}
