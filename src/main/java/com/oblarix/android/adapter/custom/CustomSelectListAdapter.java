/*
 * Lists customers for picking, each row with an avatar, a name and a check icon whose taps are
 * reported through a callback held in a static field. The adapter never changes isCheck itself, so
 * a row's icon changes only when its data changes and the row is rebound.
 */
package com.oblarix.android.adapter.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarix.android.R;
import com.oblarix.android.base.ListBaseAdapter;
import com.oblarix.android.base.SuperViewHolder;
import com.oblarix.android.bean.custom.SelectCustomBean;
import com.oblarix.android.callback.CustomSelectItemClickCallback;
import com.oblarix.android.utils.ImageUtils;

/**
 * description ：客户列表
 */

public class CustomSelectListAdapter extends ListBaseAdapter<SelectCustomBean.DataBeanX.DataBean> {

    /**
     * Static, so one callback serves every instance of this adapter. It must be set before the
     * first check icon is tapped.
     */
    private static CustomSelectItemClickCallback callback;

    public static void setCallback(CustomSelectItemClickCallback callback) {
        CustomSelectListAdapter.callback = callback;
    }

    public CustomSelectListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_select_custom_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        ImageView headImg = holder.getView(R.id.item_avatar);
        TextView userName = holder.getView(R.id.item_name);
        ImageView imageView = holder.getView(R.id.item_check);
        // A row marked isClick shows as selected whether or not isCheck is set, and its taps are
        // dropped below, so it stays locked in.
        if (mDataList.get(position).isCheck || mDataList.get(position).isClick) {
            imageView.setImageResource(R.mipmap.ic_xuanze);
        } else {
            imageView.setImageResource(R.mipmap.ic_weixuanze);
        }
        ImageUtils.loadImageNormalRound(mContext, mDataList.get(position).person_avatar, headImg);
        userName.setText(mDataList.get(position).nick_name);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataList.get(position).isClick) return;
                callback.onItemClick(position);
            }
        });
    }
}
