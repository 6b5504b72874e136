/*
 * Binds a user's own videos to rows that show a cover and a title, and passes taps back to the
 * screen that owns the list. The delete label and the whole row both report their position through
 * VideoDeleteCallback. setCallback must therefore run before any row is tapped. The adapter does
 * not remove or change data itself.
 */
package com.oblarix.android.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.oblarix.android.R;
import com.oblarix.android.base.ListBaseAdapter;
import com.oblarix.android.base.SuperViewHolder;
import com.oblarix.android.bean.home.HomeMainVideoBean;
import com.oblarix.android.callback.VideoDeleteCallback;
import com.oblarix.android.utils.ImageUtils;
import com.oblarix.android.view.UserDefinedCircleImageView;

public class HomeHkMineVideoAdapter extends ListBaseAdapter<HomeMainVideoBean.DataBeanX.DataBean> {
    private VideoDeleteCallback callback;

    public void setCallback(VideoDeleteCallback callback) {
        this.callback = callback;
    }

    public HomeHkMineVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        UserDefinedCircleImageView img = (UserDefinedCircleImageView) holder.getView(R.id.video_img);
        TextView title = (TextView) holder.getView(R.id.video_title);
        TextView look = (TextView) holder.getView(R.id.video_look);
        TextView delete = (TextView) holder.getView(R.id.video_delete);
        ImageUtils.loadImageNormal(mContext, mDataList.get(position).img_url, img);
        title.setText(mDataList.get(position).title);
        // Styles the cover through the custom circle view's own type and radius setters; the
        // arguments go in as they stand.
        img.setType(1, 5, 3);
        img.setBorderRadius(5);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is what gets reported, so the caller maps it
                // to an entry in its own list.
                callback.onItemDeleteClick(position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemClick(position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_home_video_mine;
    }
}
