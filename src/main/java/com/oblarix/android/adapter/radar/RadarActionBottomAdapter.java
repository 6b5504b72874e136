/*
 * Shows radar action entries as rows, each with a count, a title and a round icon, and opens
 * NineActivity for the tapped entry. ListBaseAdapter holds the rows in mDataList, inflates the
 * layout from getLayoutId and calls onBindItemHolder for each row. The click passes the row's
 * title and name to NineActivity as Bundle extras.
 */
package com.oblarix.android.adapter.radar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarix.android.R;
import com.oblarix.android.activity.radar.NineActivity;
import com.oblarix.android.base.ListBaseAdapter;
import com.oblarix.android.base.SuperViewHolder;
import com.oblarix.android.bean.radar.RadarLeiBean;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.ImageUtils;
import com.oblarix.android.view.PromptDialog;

public class RadarActionBottomAdapter extends ListBaseAdapter<RadarLeiBean.DataBean> {


    private PromptDialog promptDialog;

    public RadarActionBottomAdapter(Context context) {
        super(context);
        promptDialog = new PromptDialog(context, false);
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_action_item_bottom;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView num=holder.getView(R.id.item_action_bottom_num);
        TextView title=holder.getView(R.id.item_action_bottom_title);
        ImageView icon=holder.getView(R.id.item_action_bottom_icon);
        // Appending an empty string turns count into a String, so the text overload of setText is
        // the one chosen.
        num.setText(mDataList.get(position).count+"");
        title.setText(mDataList.get(position).title);
        ImageUtils.loadImageCircleAvater(mContext,mDataList.get(position).icon,icon);
        // The listener reads mDataList only when the row is clicked, using the bound position, so
        // the title and name come from the list as it is at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", mDataList.get(position).title);
                bundle.putString("name", mDataList.get(position).name);
                ActivityTools.goNextActivity(mContext, NineActivity.class, bundle);
            }
        });
    }
}
