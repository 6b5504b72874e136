/*
 * Lists labels with their customer counts and works in two modes chosen by type. With type null or
 * empty, the check icon is hidden and a row tap opens LabelAddActivity for that label. With any
 * other type, row taps do nothing and the check icon toggles the label's isImage flag.
 */
package com.oblarix.android.adapter.custom;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarix.android.R;
import com.oblarix.android.activity.custom.LabelAddActivity;
import com.oblarix.android.base.ListBaseAdapter;
import com.oblarix.android.base.SuperViewHolder;
import com.oblarix.android.bean.custom.LabelListBean;
import com.oblarix.android.utils.ActivityTools;

/**
 * description ：标签列表
 */

public class LabelListAdapter extends ListBaseAdapter<LabelListBean.DataBean> {

    private String type;

    public LabelListAdapter(Context context) {
        super(context);
    }

    public void setDataType(String str) {
        type = str;
        // Every row is rebound so a change of mode shows at once.
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_label_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView title = holder.getView(R.id.item_title);
        ImageView checkImg = holder.getView(R.id.image_check);
        TextView number = holder.getView(R.id.item_num);
        title.setText(mDataList.get(position).name);
        number.setText("共" + mDataList.get(position).clients + "个客户");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In selection mode row taps are ignored; only the check icon reacts.
                if (!TextUtils.isEmpty(type)) return;
                Bundle bundle = new Bundle();
                // Values go in as strings under the keys id and name; the "" prefix turns a null
                // name into "null".
                bundle.putString("id", "" + mDataList.get(position).id);
                bundle.putString("name", "" + mDataList.get(position).name);
                ActivityTools.goNextActivity(mContext, LabelAddActivity.class, bundle);

            }
        });

        if (TextUtils.isEmpty(type)) {
            checkImg.setVisibility(View.GONE);
        } else {
            checkImg.setVisibility(View.VISIBLE);
        }

        if (mDataList.get(position).isImage) {
            checkImg.setImageResource(R.mipmap.ic_xuanze);
        } else {
            checkImg.setImageResource(R.mipmap.ic_weixuanze);
        }

        checkImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and rebinds only this row, whose icon then shows the new value.
                mDataList.get(position).isImage = !mDataList.get(position).isImage;
                notifyItemChanged(position);
            }
        });
    }
}
