/*
 * Lists radar view records, each showing its update_time and a message joined from its word_tech
 * fragments. ListBaseAdapter supplies the rows from mDataList.
 */
package com.oblarix.android.adapter.radar;

import android.content.Context;
import android.widget.TextView;

import com.oblarix.android.R;
import com.oblarix.android.base.ListBaseAdapter;
import com.oblarix.android.base.SuperViewHolder;
import com.oblarix.android.bean.radar.RadarLookBean;

public class RadarLookAdapter extends ListBaseAdapter<RadarLookBean.DataBeanX.DataBean>{
    public RadarLookAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_radar_look_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        TextView time=holder.getView(R.id.item_radar_look_time);
        TextView msg=holder.getView(R.id.item_radar_look_msg);
        time.setText(mDataList.get(position).update_time);
        String str="";
        // Each fragment's toString is appended in order, with no separator and no colouring,
        // unlike in RadarBottomAdapter. An empty word_tech leaves the message blank.
        for (int i = 0; i < mDataList.get(position).word_tech.size(); i++) {

                str=str+mDataList.get(position).word_tech.get(i).toString();

        }
        msg.setText(str);

    }
}
