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
    private List<SelectCustomBean.DataBeanX.DataBean> strings = new ArrayList<>();

    /**
     * Keeps the caller's list itself, so setStrings clears and refills that same list. Passing
     * that same list to setStrings leaves it empty, because clear runs before addAll.
     */
    public SelectListAdapter(Context context, List<SelectCustomBean.DataBeanX.DataBean> strings) {
        mContext = context;
        this.strings = strings;
    }

    public void setStrings(List<SelectCustomBean.DataBeanX.DataBean> strings) {
        this.strings.clear();
        this.strings.addAll(strings);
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
        // Only the avatar is bound. Names are not shown in this strip.
        ImageUtils.loadImageNormalRound(mContext, strings.get(position).person_avatar, holder.avatar);
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;

        public MyViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_avatar);
        }
    }
}
