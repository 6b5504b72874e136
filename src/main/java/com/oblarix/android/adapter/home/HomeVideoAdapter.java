/*
 * Binds video rows with a cover and a title, and opens the video detail page in WebActivity when a
 * row is tapped. The URL is Constant.videoDetailUrl, then the stored uid, then "&id=" and the
 * video id. The uid is placed directly after the constant's last character.
 */
package com.oblarix.android.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.oblarix.android.R;
import com.oblarix.android.activity.WebActivity;
import com.oblarix.android.base.ListBaseAdapter;
import com.oblarix.android.base.SuperViewHolder;
import com.oblarix.android.bean.home.HomeVideoBean;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.Constant;
import com.oblarix.android.utils.ImageUtils;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.view.UserDefinedCircleImageView;

public class HomeVideoAdapter extends ListBaseAdapter<HomeVideoBean.DataBean> {
    public HomeVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        UserDefinedCircleImageView img = (UserDefinedCircleImageView) holder.getView(R.id.video_img);
        TextView title = (TextView) holder.getView(R.id.video_title);
        ImageUtils.loadImageNormal(mContext, mDataList.get(position).img_url, img);
        title.setText(mDataList.get(position).title);
        // Uses the same cover styling as the other video adapters: the type and corner radius are
        // set on the custom circle view.
        img.setType(1, 5, 3);
        img.setBorderRadius(5);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // For uid "u1" and id 7, the URL is the constant followed by "u1&id=7". The uid is
                // read at tap time.
                bundle.putString("url", Constant.videoDetailUrl + PreferencesUtils.getString("uid") + "&id=" + mDataList.get(position).id);
                bundle.putString("title", "视频详情");
                ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_home_video_layout;
    }
}
