/*
 * Shows the avatars of the chosen customers in a list with no click handling. The constructor's
 * list is the one the adapter draws from, so a change the caller makes to it appears once the
 * adapter is notified.
 */
package com.oblarix.android.adapter.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.bean.custom.SelectCustomBean;
import com.oblarix.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：已选客户头像列表
 */

public class SelectListAdapter extends RecyclerView.Adapter<SelectListAdapter.MyViewHolder> {

    private Context mContext;
    private List<SelectCustomBean.DataBeanX.DataBean> customers = new ArrayList<>();

    /**
     * Keeps the caller's list itself, so setCustomers clears and refills that same list. Passing
     * that same list to setCustomers leaves it empty, because clear runs before addAll.
     */
    public SelectListAdapter(Context context, List<SelectCustomBean.DataBeanX.DataBean> customers) {
        mContext = context;
        this.customers = customers;
    }

    public void setCustomers(List<SelectCustomBean.DataBeanX.DataBean> customers) {
        // Empties the held list, refills it from the argument and rebinds every avatar; an empty
        // argument leaves an empty strip.
        this.customers.clear();
        this.customers.addAll(customers);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_select_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Only the avatar is bound; the bean's name and selection flags are not shown here.
        ImageUtils.loadImageNormalRound(mContext, customers.get(position).person_avatar, holder.avatar);
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;

        public MyViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_avatar);
        }
    }
}
