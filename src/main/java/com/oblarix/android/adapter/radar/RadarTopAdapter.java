/*
 * Lists time groups, each row showing a group key and a nested list of that group's radar records.
 * mDataList holds the keys and is managed by ListBaseAdapter. The map from each key to its records
 * comes from the constructor or from setList.
 */
package com.oblarix.android.adapter.radar;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.base.ListBaseAdapter;
import com.oblarix.android.base.SuperViewHolder;
import com.oblarix.android.bean.radar.RadarTimeListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadarTopAdapter extends ListBaseAdapter<String>{



    private Map<String, List<RadarTimeListBean.DataBeanX.DataBean>> list=new HashMap<>();
    public RadarTopAdapter(Context context, Map<String, List<RadarTimeListBean.DataBeanX.DataBean>> list) {
        super(context);
        this.list=list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_time_item_top;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
       TextView time=holder.getView(R.id.item_time);
       RecyclerView recyclerVIew=holder.getView(R.id.item_time_recycler);
       time.setText(mDataList.get(position));
       LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
       layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
       recyclerVIew.setLayoutManager(layoutManager);
       // Each bind makes a new RadarBottomAdapter from the map entry for the row's key. Every key
       // in mDataList therefore needs an entry, because a missing key hands a null list to
       // RadarBottomAdapter.
       RadarBottomAdapter bottomAdapter=new RadarBottomAdapter(mContext,list.get(mDataList.get(position)));
       recyclerVIew.setAdapter(bottomAdapter);
    }

    /**
     * Replaces the map and refreshes every row. The key list in mDataList is not changed here.
     */
    public void setList(Map<String, List<RadarTimeListBean.DataBeanX.DataBean>> list) {
        this.list=list;
        notifyDataSetChanged();
    }
}
