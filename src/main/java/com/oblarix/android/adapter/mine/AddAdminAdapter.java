/*
 * Lists admin candidates with name, job, first avatar and a selection icon, and hands icon taps to
 * an AdminAddCallback. Selection lives in each bean's isCheck flag; this adapter only draws it, so
 * the callback's owner changes the flag and refreshes the list.
 */
package com.oblarix.android.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarix.android.R;
import com.oblarix.android.base.ListBaseAdapter;
import com.oblarix.android.base.SuperViewHolder;
import com.oblarix.android.bean.mine.AdminsListBean;
import com.oblarix.android.callback.AdminAddCallback;
import com.oblarix.android.utils.ImageUtils;

public class AddAdminAdapter extends ListBaseAdapter<AdminsListBean.DataBeanX.DataBean> {
    /**
     * Held per instance, unlike the static callbacks of the company adapters; set it before rows
     * can be tapped.
     */
    private AdminAddCallback callback;

    public void setCallback(AdminAddCallback callback) {
        this.callback = callback;
    }

    public AddAdminAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView title = holder.getView(R.id.item_title);
        TextView num = holder.getView(R.id.item_num);
        ImageView icon = holder.getView(R.id.item_icon);
        ImageView iv = holder.getView(R.id.item1_type);
        title.setText(mDataList.get(position).name);
        num.setText(mDataList.get(position).job);
        // Only the first avatar entry is loaded; with an empty avatar list the icon is not
        // touched.
        if (mDataList.get(position).avatar.size() > 0)
            ImageUtils.loadImageNormalRound(icon.getContext(), mDataList.get(position).avatar.get(0).path, icon);
        if (mDataList.get(position).isCheck){
            // Both branches set the image, so a recycled row never keeps the selection mark of its
            // previous item.
            iv.setImageResource(R.mipmap.ic_xuanze);
        }else{
            iv.setImageResource(R.mipmap.ic_weixuanze);

        }
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when the row was bound.
                callback.onItemAddClick(position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_admin_add_item;
    }
}
