/*
 * Lists the radar records for one time group, each showing an avatar, a nickname, a time and a
 * line built from its word_tech fragments, with some fragments coloured green. RadarTopAdapter
 * creates one instance per group and passes in that group's list. Tapping a row opens
 * RadarActivity with the record's card id and user id.
 */
package com.oblarix.android.adapter.radar;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.activity.radar.RadarActivity;
import com.oblarix.android.bean.radar.RadarTimeListBean;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.ImageUtils;
import com.oblarix.android.view.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class RadarBottomAdapter extends RecyclerView.Adapter<RadarBottomAdapter.MyViewHolder> {
    private List<RadarTimeListBean.DataBeanX.DataBean> beanList=new ArrayList<>();
    private Context context;
    private PromptDialog promptDialog;

    /**
     * Keeps a reference to the caller's list in place of the empty list from the field
     * initializer. The list must not be null, because getItemCount calls size on it.
     */
    public RadarBottomAdapter(Context context, List<RadarTimeListBean.DataBeanX.DataBean> beanList) {
        this.context=context;
        this.beanList=beanList;
        promptDialog =new PromptDialog(context,false);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_time_item_bottom,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,  int position) {
        ImageUtils.loadImageCircleAvater(context,beanList.get(position).person_avatar,holder.avaTar);
        holder.nickName.setText(beanList.get(position).nick_name_1);
        holder.time.setText(beanList.get(position).time);
        String str="";
        // Fragments at indexes 1, 3, 6, 8 and 10 are wrapped in a green font tag, and the rest are
        // appended as plain text. For fragments A, B and C the markup is A<font
        // color=#21bf34>B</font>C, and Html.fromHtml turns the tag into a coloured span.
        for (int i = 0; i < beanList.get(position).word_tech.size(); i++) {
            if (i==1||i==3||i==6||i==8||i==10){
                str=str+"<font color=#21bf34>"+beanList.get(position).word_tech.get(i).toString()+"</font>";
            }else {
                str=str+beanList.get(position).word_tech.get(i).toString();
            }
        }
        holder.info.setText(Html.fromHtml(str));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                // Both ids become strings by prefixing an empty string, and they are sent under
                // the extras cid and c_uid.
                bundle.putString("cid",""+beanList.get(position).u_card_id);
                bundle.putString("c_uid",""+beanList.get(position).uid);
                ActivityTools.goNextActivity(context,RadarActivity.class,bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView avaTar,msg;
        private TextView nickName,time,info;
        public MyViewHolder(View itemView) {
            super(itemView);
            avaTar=itemView.findViewById(R.id.item_time_avatar);
            nickName=itemView.findViewById(R.id.item_time_nickname);
            time=itemView.findViewById(R.id.item_time_time);
            msg=itemView.findViewById(R.id.item_time_msg);
            info=itemView.findViewById(R.id.item_time_info);
        }
    }
}
