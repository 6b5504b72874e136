/*
 * An adapter that shows members with a check icon, name, job and first avatar. It sends two kinds
 * of taps to one callback: tapping the icon toggles selection, and tapping the submit text acts on
 * that row. The isCheck flag in each row bean sets the icon on every bind, so the caller changes
 * the flag and refreshes the list to change what the icon shows.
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
import com.oblarix.android.callback.LeaveItemClickCallback;
import com.oblarix.android.utils.ImageUtils;

public class Member1Adapter extends ListBaseAdapter<AdminsListBean.DataBeanX.DataBean> {
    /**
     * Must be set before any icon or submit tap, since both click handlers call it directly.
     */
    private LeaveItemClickCallback callback;

    public void setCallback(LeaveItemClickCallback callback) {
        this.callback = callback;
    }

    public Member1Adapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_admin_item_1;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        ImageView iv_type = holder.getView(R.id.item1_type);
        TextView tv_name = holder.getView(R.id.item1_name);
        TextView tv_job = holder.getView(R.id.item1_job);
        TextView tv_submit = holder.getView(R.id.item1_submit);
        ImageView iv_avatar = holder.getView(R.id.item1_avatar);

        tv_name.setText(mDataList.get(position).name);
        tv_job.setText(mDataList.get(position).job);
        // Uses only the first avatar entry. An empty avatar list skips loading.
        if (mDataList.get(position).avatar.size() > 0)
            ImageUtils.loadImageNormalRound(mContext, mDataList.get(position).avatar.get(0).path, iv_avatar);

        // The icon shows the row bean's current isCheck value. Toggling that flag has no effect on
        // screen until the row is bound again.
        if (mDataList.get(position).isCheck) {
            iv_type.setImageResource(R.mipmap.ic_xuanze);
        } else {
            iv_type.setImageResource(R.mipmap.ic_weixuanze);
        }
        iv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is passed. The callback owns the change to isCheck.
                callback.onItemCheckClick(position);
            }
        });
        //离职
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onItemClick(position);
            }
        });


    }
}
