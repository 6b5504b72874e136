/*
 * Shows the child categories passed to setData as title rows and reports taps by index to a
 * BottomClickCallback. The callback is a static field shared by every instance, so whichever
 * screen set it last receives the taps, and it must be set before the first tap.
 */
package com.oblarix.android.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.bean.mine.CompanyClassBean;
import com.oblarix.android.callback.BottomClickCallback;

import java.util.ArrayList;
import java.util.List;

public class CompanyBottomAdapter extends RecyclerView.Adapter<CompanyBottomAdapter.MyViewHolder> {

    private Context mContext;
    private static BottomClickCallback callback;
    /**
     * Owned by the adapter: setData copies into it rather than keeping the caller's list.
     */
    private List<CompanyClassBean.DataBean.ContactsCategoryBean.ChildBean> categoryBeans = new ArrayList<>();

    public CompanyBottomAdapter(Context context) {
        mContext = context;
    }

    public static void setCallback(BottomClickCallback callback) {
        CompanyBottomAdapter.callback = callback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_company_item_bottom, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.itemTitle.setText(categoryBeans.get(position).title);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the bind-time index goes out, so the receiver must resolve it against the
                // same list it passed to setData.
                callback.onBottomClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryBeans.size();
    }

    public void setData(List<CompanyClassBean.DataBean.ContactsCategoryBean.ChildBean> data) {
        categoryBeans.clear();
        categoryBeans.addAll(data);
        // Full refresh, as the new list may differ in size and content.
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView itemTitle;
        private TextView itemDel;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemTitle = itemView.findViewById(R.id.class_type1);
            itemDel = itemView.findViewById(R.id.class_delete1);
        }
    }
}
