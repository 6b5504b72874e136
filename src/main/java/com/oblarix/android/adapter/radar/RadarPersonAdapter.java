/*
 * Lists people who interacted with the user. Each row shows an avatar, an interaction count, the
 * last action and a nested list of per-type counts. Row taps go to the RadarOpenCallback set
 * through setCallback, while avatar taps open RadarActivity for that person. Each bind builds a
 * new RadarPersonBottomAdapter for the nested RecyclerView, which is shown only when the row's
 * isTag flag is set.
 */
package com.oblarix.android.adapter.radar;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.activity.radar.RadarActivity;
import com.oblarix.android.base.ListBaseAdapter;
import com.oblarix.android.base.SuperViewHolder;
import com.oblarix.android.bean.radar.RadarPersonBean;
import com.oblarix.android.callback.RadarOpenCallback;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.ImageUtils;
import com.oblarix.android.view.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class RadarPersonAdapter extends ListBaseAdapter<RadarPersonBean.DataBeanX.DataBean>{
    private PromptDialog promptDialog;

    private RadarOpenCallback callback;

    public void setCallback(RadarOpenCallback callback) {
        this.callback = callback;
    }
    public RadarPersonAdapter(Context context) {

        super(context);
        promptDialog = new PromptDialog(context, false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_radar_person_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView title=holder.getView(R.id.item_person_title);
        TextView smg=holder.getView(R.id.item_person_msg);
        ImageView avatar=holder.getView(R.id.item_person_avatar);
        RecyclerView recyclerView=holder.getView(R.id.item_person_recycler);
        // The title reads the nickname followed by "interacted with you", then the count in green
        // through a font tag parsed by Html.fromHtml, then "times".
        title.setText(Html.fromHtml(mDataList.get(position).nick_name_1+" 和你互动了"+"<font color=#21bf34>"+mDataList.get(position).count+"</font>"+"次"));
        // Joins the date, the words for "last time", move, the word for "your" and module into one
        // plain line.
        smg.setText(mDataList.get(position).date+" 最后一次"+mDataList.get(position).move+"你的"+mDataList.get(position).module);
        ImageUtils.loadImageNormalRound(mContext,mDataList.get(position).person_avatar,avatar);
        // Visibility is set in both branches because a recycled holder may keep the state of
        // another row.
        if (mDataList.get(position).isTag){
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // callback has to be set before any row is tapped, because it is called here
               // without a null check.
               callback.onItemClick(position);
            }
        });
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("cid",""+mDataList.get(position).u_card_id);
                bundle.putString("c_uid",""+mDataList.get(position).uid);
                ActivityTools.goNextActivity(mContext,RadarActivity.class,bundle);
            }
        });
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        List<RadarPersonBean.DataBeanX.DataBean.ItemBean> Beanlist=new ArrayList<>();
        // Only item entries with a non-zero count go into the nested list, so counts of 3, 0 and 5
        // give two bars.
        for (int i = 0; i < mDataList.get(position).item.size(); i++) {
            if (mDataList.get(position).item.get(i).count!=0){
                Beanlist.add(mDataList.get(position).item.get(i));
            }
        }

        RadarPersonBottomAdapter bottomAdapter=new RadarPersonBottomAdapter(mContext,Beanlist);
        recyclerView.setAdapter(bottomAdapter);
    }
}
