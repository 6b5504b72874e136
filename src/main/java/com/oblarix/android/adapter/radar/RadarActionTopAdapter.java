/*
 * Fills a RecyclerView with the top radar action summaries, each a count and a title with divider
 * lines, and opens NineActivity with the tapped entry's title and name. Data enters only through
 * setTopBeans, which copies the beans into the adapter's own list and refreshes every row.
 * onCreateViewHolder inflates a row, MyViewHolder caches its views, and onBindViewHolder fills
 * them.
 */
package com.oblarix.android.adapter.radar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.activity.radar.NineActivity;
import com.oblarix.android.bean.radar.RadarLeiBean;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.view.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class RadarActionTopAdapter extends RecyclerView.Adapter<RadarActionTopAdapter.MyViewHolder> {
    /**
     * Starts empty, so getItemCount returns zero until setTopBeans is called.
     */
    private List<RadarLeiBean.DataBean> topBeans=new ArrayList<>();
    private Context context;

    private PromptDialog promptDialog;



    public RadarActionTopAdapter(Context context) {
        this.context=context;
        promptDialog = new PromptDialog(context, false);
    }
    /**
     * Clearing before addAll replaces the contents rather than appending to them. Later changes to
     * the caller's list do not reach the adapter until this method is called again, and a null
     * argument makes addAll throw.
     */
    public void setTopBeans(List<RadarLeiBean.DataBean> beans) {
        this.topBeans.clear();
        this.topBeans.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Because the root is null, the row's own layout parameters are not resolved against the
        // RecyclerView.
        View view=LinearLayout.inflate(context,R.layout.layout_action_item_top,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        myViewHolder.num.setText(topBeans.get(position).count+"");
        myViewHolder.title.setText(topBeans.get(position).title);
        // Only the item at position 2 hides its right line. The else branch is needed because a
        // recycled holder may still carry GONE from that position.
        if (2==position){
            myViewHolder.right.setVisibility(View.GONE);
        }else {
            myViewHolder.right.setVisibility(View.VISIBLE);

        }
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title",  topBeans.get(position).title);
                bundle.putString("name", topBeans.get(position).name);
                ActivityTools.goNextActivity(context, NineActivity.class, bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        return topBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private TextView num;
        private TextView right;
        private TextView bottom;
        public MyViewHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.item_action_top_title);
            num=itemView.findViewById(R.id.item_action_top_num);
            right=itemView.findViewById(R.id.item_action_top_right_line);
            bottom=itemView.findViewById(R.id.item_action_top_bottom_line);
        }
    }
}
