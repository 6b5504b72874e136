/*
 * Shows the child categories of one contact category as a selectable list: a child whose isCheck
 * flag is set shows its title in the bg_color_13C85F color, the rest in black. Taps go by index to
 * a static RightClickCallback shared by all instances. Selection state lives only in the beans, so
 * changing it means updating the flags and passing the list back through setData.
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
import com.oblarix.android.callback.RightClickCallback;

import java.util.ArrayList;
import java.util.List;

public class CompanyRightAdapter extends RecyclerView.Adapter<CompanyRightAdapter.MyViewHolder> {

    private Context mContext;
    private static RightClickCallback callback;
    /**
     * The adapter's own list; setData copies into it instead of keeping the caller's list.
     */
    private List<CompanyClassBean.DataBean.ContactsCategoryBean.ChildBean> categoryBeans = new ArrayList<>();

    public CompanyRightAdapter(Context context) {
        mContext = context;
    }

    public static void setCallback(RightClickCallback callback) {
        CompanyRightAdapter.callback = callback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_ccompany_right, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.itemTitle.setText(categoryBeans.get(position).title);
        // Both branches set the text color, so a recycled row never carries the selected color of
        // a previous child.
        if (categoryBeans.get(position).isCheck) {
            holder.itemTitle.setTextColor(mContext.getResources().getColor(R.color.bg_color_13C85F));
        } else {
            holder.itemTitle.setTextColor(mContext.getResources().getColor(R.color.black));

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time, which indexes the list last passed to
                // setData.
                callback.onRightClick(position);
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
        // Rebinds every row, so all title colors follow the flags in the new list.
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView itemTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemTitle = itemView.findViewById(R.id.item_class);
        }
    }
}
