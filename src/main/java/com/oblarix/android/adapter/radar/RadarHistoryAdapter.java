/*
 * Binds each radar history record to a row that shows its create_time, content and content2 in
 * three text views. ListBaseAdapter supplies the records from mDataList and inflates the layout
 * named by getLayoutId. The values are shown as given, and no click handling is attached.
 */
package com.oblarix.android.adapter.radar;

import android.content.Context;
import android.widget.TextView;

import com.oblarix.android.R;
import com.oblarix.android.base.ListBaseAdapter;
import com.oblarix.android.base.SuperViewHolder;
import com.oblarix.android.bean.custom.CustomHistoryBean;

public class RadarHistoryAdapter extends ListBaseAdapter<CustomHistoryBean.DataBeanX.DataBean>{

    public RadarHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_radar_history_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView time=holder.getView(R.id.item_radar_history_time);
        TextView msg=holder.getView(R.id.item_radar_history_msg);
        TextView type=holder.getView(R.id.item_radar_history_type);
        time.setText(mDataList.get(position).create_time);
        msg.setText(mDataList.get(position).content);
        type.setText(mDataList.get(position).content2);

    }
}
