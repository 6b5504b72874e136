/*
 * Shows the top-level contact categories as a selectable column: a row whose bean has isCheck set
 * gets a white background, the others a transparent one. Taps go by index to a static
 * LeftClickCallback shared by all instances. The adapter never changes isCheck itself, so moving
 * the selection means updating the flags and calling setData again, which redraws every row.
 */
package com.oblarix.android.adapter.mine;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.bean.mine.CompanyClassBean;
import com.oblarix.android.callback.LeftClickCallback;

import java.util.ArrayList;
import java.util.List;

public class CompanyLeftAdapter extends RecyclerView.Adapter<CompanyLeftAdapter.MyViewHolder> {

    private Context mContext;
    private static LeftClickCallback clickCallback;
    /**
     * The adapter's own list; setData replaces its contents and never keeps the caller's list.
     */
    private List<CompanyClassBean.DataBean.ContactsCategoryBean> categoryBeans = new ArrayList<>();

    public CompanyLeftAdapter(Context context) {
        mContext = context;
    }

    public static void setClickCallback(LeftClickCallback clickCallback) {
        CompanyLeftAdapter.clickCallback = clickCallback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_ccompany_left, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.itemTitle.setText(categoryBeans.get(position).title);
        // Both branches set the background, so a recycled row never keeps the highlight of the row
        // it showed before.
        if (categoryBeans.get(position).isCheck){
            holder.itemTitle.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_white));
        }else{
            holder.itemTitle.setBackgroundColor(Color.TRANSPARENT);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time; the receiver maps it back to a
                // category in its own data.
                clickCallback.onLeftClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryBeans.size();
    }

    public void setData(List<CompanyClassBean.DataBean.ContactsCategoryBean> data) {
        categoryBeans.clear();
        categoryBeans.addAll(data);
        // Redraws every row, which also repaints the highlight after the selection flags change.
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
